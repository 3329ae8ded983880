/*
 * Shows a paged list of news items that can be refreshed and opens a tapped item in a web page.
 * initData sets up the list widget and requests the first page. The widget's refresh, load-more
 * and click callbacks then drive getList, whose subscriber fills the adapter and decides whether
 * more pages remain. The binding and pageNum fields are shared by these callbacks, and pageNum
 * advances only after a successful page that leaves items still to fetch.
 */
package com.jalbevex.smallears.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.jalbevex.library.activity.BaseFragment;
import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.widget.RecycleViewDivider;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.WebActivity;
import com.jalbevex.smallears.adapter.item.NewsInfoItem;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.NewsInfoBean;
import com.jalbevex.smallears.databinding.FragmentNewsListBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment {

    /**
     * Assigned in initView; initData and every callback dereference it, so initView must run
     * first.
     */
    private FragmentNewsListBinding binding;
    /**
     * One-based number of the next page to request; reset to 1 by refresh and the initial load,
     * and incremented only in onNext.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (FragmentNewsListBinding) getViewDataBinding();
    }

    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding.rvData.setEnableRefresh(true);
        RecycleViewDivider divider = new RecycleViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.line_color))
                .thickness(DensityUtil.dp2px(mContext, 1))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create();
        binding.rvData.setItemDecoration(divider);

        binding.rvData.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {

            @Override
            public void onLoadMoreData() {
                getList(false);
            }

            @Override
            public void onRefreshData() {
                // Going back to page 1 makes onNext clear the old items before adding the fresh
                // first page.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onItemClick(int position) {
                NewsInfoItem item = (NewsInfoItem) binding.rvData.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                // The item's content is used as a path appended to a fixed host, and WebActivity
                // receives the full address under the "url" key.
                bundle.putString("url", "http://www.news-host.example:82" + item.data.getContent());
                RouterManager.next(mContext, WebActivity.class, bundle);
            }
        });

        pageNum = 1;
        getList(false);
    }

    /**
     * showLoading only decides whether a loading dialog appears; every caller here passes false.
     */
    private void getList(boolean showLoading) {
        if (showLoading) showLoadingDialog();
        CommonApi.getInstance(mContext).getNewsList(pageNum)
                .subscribe(new CommonSubscriber<BaseListBean<NewsInfoBean>>(mContext) {
                    @Override
                    public void onNext(BaseListBean<NewsInfoBean> newsInfoBeanBaseListBean) {
                        hideLoadingDialog();
                        binding.rvData.finish();
                        // A null response or an empty list stops paging. On the first page the
                        // empty view is shown, and load-more is switched off in either case, so
                        // pageNum does not change.
                        if (newsInfoBeanBaseListBean == null || StringUtils.isListEmpty(newsInfoBeanBaseListBean.list)) {
                            if (pageNum == 1)
                                binding.rvData.showNoDataView();
                            binding.rvData.setEnableLoadMore(false);
                            return;
                        }
                        binding.rvData.showSuccess();
                        if (pageNum == 1)
                            binding.rvData.getAdapter().clearItems();
                        List<MultiTypeAdapter.IItem> list = new ArrayList<>();
                        for (NewsInfoBean itemBean : newsInfoBeanBaseListBean.list) {
                            list.add(new NewsInfoItem(itemBean));
                        }
                        binding.rvData.addItems(true, list);
                        // Paging ends when the adapter's item count equals the server's total.
                        // Example: a total of 25 delivered as 10, 10 and 5 items. After page 1 the
                        // count is 10, so pageNum becomes 2. After page 3 the count is 25, so
                        // load-more is disabled and the end marker shows because pageNum is 3. If
                        // every item arrives on page 1, the marker stays hidden.
                        if (binding.rvData.getAdapter().getItemCount() == newsInfoBeanBaseListBean.total) {
                            binding.rvData.setEnableLoadMore(false);
                            if (pageNum > 1)
                                binding.rvData.setTheEndVisble(true);
                        } else {
                            pageNum++;
                            binding.rvData.setTheEndVisble(false);
                            binding.rvData.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        binding.rvData.finish();
                        // pageNum is not advanced on failure, so the next load-more asks for the
                        // same page again; only a failed first page shows the empty view.
                        if (pageNum == 1)
                            binding.rvData.showNoDataView();
                    }
                });
    }
}
