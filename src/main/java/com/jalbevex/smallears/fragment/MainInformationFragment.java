/*
 * Loads a paged news list from CommonApi into a refreshable, load-more list and opens each tapped
 * item's page in WebActivity. The field pageNum is shared between the list callbacks and the
 * response handler. Both initData and pull-to-refresh reset it to 1. A response advances it only
 * while more items remain. When a first-page response arrives, the current items are replaced.
 * Later pages are appended, until the adapter's item count equals the server's total.
 */
package com.jalbevex.smallears.fragment;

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
import com.jalbevex.smallears.databinding.FragmentMainInformationBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-资讯
 */
public class MainInformationFragment extends BaseFragment {
    private FragmentMainInformationBinding binding;
    /**
     * One-based number of the next page to request.
     */
    private int pageNum = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (FragmentMainInformationBinding) getViewDataBinding();

    }
    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding.rvData.setEnableRefresh(true);
        RecycleViewDivider divider = new RecycleViewDivider.Builder(mContext).color(ContextCompat.getColor(mContext, R.color.line_color)).thickness(DensityUtil.dp2px(mContext, 1)).firstLineVisible(false).lastLineVisible(false).create();
        binding.rvData.setItemDecoration(divider);
        binding.rvData.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {
            @Override
            public void onLoadMoreData() {
                // pageNum was already advanced by the previous successful response, so this
                // fetches the next page.
                getList(false);
            }

            @Override
            public void onRefreshData() {
                // Resetting to 1 makes the response clear the old items instead of appending to
                // them.
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onItemClick(int pos) {
                NewsInfoItem item = (NewsInfoItem) binding.rvData.getAdapter().getItem(pos);
                Bundle bundle = new Bundle();
                // The item's content is appended straight after the fixed host and port, with no
                // separator added.
                bundle.putString("url", "http://www.news-host.example:82"+item.data.content);
                RouterManager.next(mContext,WebActivity.class,bundle);
            }
        });

        pageNum = 1;
        // Passing false skips the loading dialog.
        getList(false);
    }
    private void getList(boolean loading) {
        if (loading) {
            showLoadingDialog();
        }
        CommonApi.getInstance(mContext).getNewsList(pageNum)
                .subscribe(new CommonSubscriber<BaseListBean<NewsInfoBean>>(mContext) {
                    @Override
                    public void onNext(BaseListBean<NewsInfoBean> baseListBean) {
                        hideLoadingDialog();
                        // Ends any running refresh or load-more animation before the list state is
                        // updated.
                        binding.rvData.finish();
                        if (baseListBean != null && !StringUtils.isListEmpty(baseListBean.list)) {
                            binding.rvData.showSuccess();
                            // Only the first page replaces the list. Later pages add to it.
                            if (pageNum == 1) {
                                binding.rvData.getAdapter().clearItems();
                            }
                            List<MultiTypeAdapter.IItem> items = new ArrayList<>();
                            for (NewsInfoBean info : baseListBean.list) {
                                items.add(new NewsInfoItem(info));
                            }
                            binding.rvData.addItems(true,items);
                            // With a total of 25 and ten items per page, the third page brings the
                            // count to 25. Load-more is then turned off, and because pageNum is 3
                            // the end marker is shown.
                            if (binding.rvData.getAdapter().getItemCount() == baseListBean.total) {
                                binding.rvData.setEnableLoadMore(false);

                                // A list that fits in one page shows no end marker.
                                if (pageNum > 1) {
                                    binding.rvData.setTheEndVisble(true);
                                }

                            } else {
                                // The page number advances only when items remain, so the next
                                // load-more requests the following page.
                                pageNum++;
                                binding.rvData.setTheEndVisble(false);
                                binding.rvData.setEnableLoadMore(true);
                            }
                        } else {
                            // An empty first page shows the no-data view. An empty later page
                            // keeps the shown items and only stops load-more.
                            if (pageNum == 1) {
                                binding.rvData.showNoDataView();
                            }
                            binding.rvData.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        binding.rvData.finish();
                        // A failed later page leaves pageNum unchanged, so the next load-more asks
                        // for the same page again.
                        if(pageNum==1){
                            binding.rvData.showNoDataView();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_information;
    }


}
