/*
 * Shows the invitation activity notices as one refreshable list with no pages and no tap action.
 * getNoticeList fetches all the notices and rebuilds the rows as MoreInfoItem objects. It shows
 * the loading dialog only for the first load, not for pull-to-refresh.
 */
package com.jalbevex.smallears.activity.invite;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.widget.RecycleViewDivider;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.MoreInfoItem;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.MyScoreInviteNoticeBean;
import com.jalbevex.smallears.databinding.ActivityMyScoreByInviteBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 精彩活动奖: the invitation activity notices, one list without pages.
 */
public class MyScoreByInviteActivity extends TopBarBaseActivity {

    private ActivityMyScoreByInviteBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityMyScoreByInviteBinding) getContentViewBinding();
        setTitle("精彩活动奖");
        // All notices come in one call, so refresh is on and load-more is off.
        binding.rvData.setEnableRefresh(true);
        binding.rvData.setEnableLoadMore(false);
        // The divider is a 1 dp line in line_color, drawn between rows only, not above the first
        // or below the last.
        binding.rvData.setItemDecoration(new RecycleViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.line_color))
                .thickness(DensityUtil.dp2px(mContext, 1))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
        binding.rvData.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {

            @Override
            public void onLoadMoreData() {
            }

            @Override
            public void onRefreshData() {
                // A refresh reloads without the loading dialog.
                getNoticeList(false);
            }

            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // The first load shows the loading dialog.
        getNoticeList(true);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_score_by_invite;
    }

    private void getNoticeList(boolean showLoading) {
        // hideLoadingDialog is called on every outcome, even when the dialog was not shown.
        if (showLoading) showLoadingDialog();
        CommonApi.getInstance(mContext).getMyScoreInviteNoticeInfo()
                .subscribe(new CommonSubscriber<List<MyScoreInviteNoticeBean>>(mContext) {
                    @Override
                    public void onNext(List<MyScoreInviteNoticeBean> notices) {
                        hideLoadingDialog();
                        binding.rvData.finish();
                        // The rows are cleared before the empty check, so an empty result also
                        // removes the rows from the previous load.
                        binding.rvData.getAdapter().clearItems();
                        if (StringUtils.isListEmpty(notices)) {
                            binding.rvData.showNoDataView();
                            return;
                        }
                        binding.rvData.showSuccess();
                        List<MultiTypeAdapter.IItem> list = new ArrayList<>();
                        for (MyScoreInviteNoticeBean itemBean : notices) {
                            // Each notice becomes one MoreInfoItem row, in the order the server
                            // returned them.
                            list.add(new MoreInfoItem(itemBean));
                        }
                        binding.rvData.addItems(true, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // On failure the refresh is finished, the error text is shown, and then
                        // the no-data view is shown.
                        binding.rvData.finish();
                        showMessage(error);
                        binding.rvData.showNoDataView();
                    }
                });
    }
}
