/*
 * Drives a paged list: initContentView wires rv_data's refresh, load-more and click events,
 * initContentData loads page 1 with the loading dialog, and getList requests getPage(pageNum) from
 * the subclass, maps each bean through toItem and appends the rows. pageNum is the only state
 * shared between the event callbacks and the response handler, so a refresh simply resets it
 * before requesting.
 */
package com.jalbevex.smallears.base;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.widget.RecycleViewDivider;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.http.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A list screen whose content holds a RecyclerViewBase with id rv_data, paged like
 * NewsListFragment: pageNum is the page the next request asks for, page 1 clears the list, and
 * load more stops once the adapter holds the server's total.
 */
public abstract class PagedListActivity<T> extends TopBarBaseActivity {

    protected RecyclerViewBase rvData;
    private int pageNum = 1;

    protected abstract Observable<? extends BaseListBean<T>> getPage(int pageNum);

    protected abstract MultiTypeAdapter.IItem toItem(T bean);

    protected void onItemClick(int position) {
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Subclasses that override initContentView must call super, otherwise rvData stays null
        // and getList fails on the first response.
        rvData = getContentViewBinding().getRoot().findViewById(R.id.rv_data);
        rvData.setEnableRefresh(true);
        rvData.setItemDecoration(new RecycleViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.line_color))
                .thickness(DensityUtil.dp2px(mContext, 1))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
        rvData.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {

            @Override
            public void onLoadMoreData() {
                getList(false);
            }

            @Override
            public void onRefreshData() {
                pageNum = 1;
                // Refresh and load more pass false, so only the first load shows the dialog.
                getList(false);
            }

            @Override
            public void onItemClick(int position) {
                PagedListActivity.this.onItemClick(position);
            }
        });
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        pageNum = 1;
        getList(true);
    }

    private void getList(boolean showLoading) {
        if (showLoading) showLoadingDialog();
        getPage(pageNum).subscribe(new CommonSubscriber<BaseListBean<T>>(mContext) {
            @Override
            public void onNext(BaseListBean<T> listBean) {
                // Hiding is harmless when nothing was shown, since hideLoadingDialog checks
                // isShowing first.
                hideLoadingDialog();
                rvData.finish();
                if (listBean == null || StringUtils.isListEmpty(listBean.list)) {
                    // An empty later page keeps the rows already shown and only stops further
                    // loading.
                    if (pageNum == 1)
                        rvData.showNoDataView();
                    rvData.setEnableLoadMore(false);
                    return;
                }
                rvData.showSuccess();
                if (pageNum == 1)
                    rvData.getAdapter().clearItems();
                List<MultiTypeAdapter.IItem> list = new ArrayList<>();
                for (T itemBean : listBean.list) {
                    list.add(toItem(itemBean));
                }
                rvData.addItems(true, list);
                // Example with 25 rows in total and 10 per page: page 1 gives 10 and pageNum
                // becomes 2, page 2 gives 20 and pageNum becomes 3, page 3 reaches 25, load more
                // stops and the end mark shows because pageNum is 3; a list that fits in page 1
                // stops without the end mark.
                if (rvData.getAdapter().getItemCount() == listBean.total) {
                    rvData.setEnableLoadMore(false);
                    if (pageNum > 1)
                        rvData.setTheEndVisble(true);
                } else {
                    pageNum++;
                    rvData.setTheEndVisble(false);
                    rvData.setEnableLoadMore(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                rvData.finish();
                showMessage(error);
                // pageNum is left as is, so the next load more retries the same page.
                if (pageNum == 1)
                    rvData.showNoDataView();
            }
        });
    }
}
