/*
 * Lists sickness types in a single non-paged, refreshable list. A tap on a row checks whether the
 * account has enough points for a diagnosis. getList loads the types either on start or on
 * pull-to-refresh, and rebuilds the rows as SickNessItem objects. The item listener reads the
 * tapped row's illness code and passes it to checkBalance. checkBalance sends a visitor to login;
 * otherwise it asks the server and shows the result, including the remaining balance.
 */
package com.jalbevex.smallears.activity.diagnosis;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.widget.RecycleViewDivider;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.adapter.item.BaseItem;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.EnoughSupportSickNessBean;
import com.jalbevex.smallears.bean.SickNessTypeBean;
import com.jalbevex.smallears.databinding.ActivitySelectSicknessTypeBinding;
import com.jalbevex.smallears.databinding.ItemSelectDataBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择病症类型：列出 getSickNessInfo，点选后检查诊断积分是否足够并显示结果。
 */
public class SelectSicknessTypeActivity extends TopBarBaseActivity {
    private ActivitySelectSicknessTypeBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivitySelectSicknessTypeBinding) getContentViewBinding();
        setTitle("选择病症类型");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // The whole list arrives in one call, so refresh is on and load-more is off.
        binding.rvData.setEnableRefresh(true);
        binding.rvData.setEnableLoadMore(false);
        // The divider is a 1 dp line in line_color, drawn only between rows: there is no line
        // above the first row or below the last.
        RecycleViewDivider divider = new RecycleViewDivider.Builder(mContext).color(ContextCompat.getColor(mContext, R.color.line_color)).thickness(DensityUtil.dp2px(mContext, 1)).firstLineVisible(false).lastLineVisible(false).create();
        binding.rvData.setItemDecoration(divider);
        binding.rvData.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {
            @Override
            public void onLoadMoreData() {
            }

            @Override
            public void onRefreshData() {
                // A pull-to-refresh reloads without the loading dialog.
                getList(false);
            }

            @Override
            public void onItemClick(int position) {
                // The cast holds because getList adds only SickNessItem rows.
                SickNessItem item = (SickNessItem) binding.rvData.getAdapter().getItem(position);
                checkBalance(item.data.getIllnessCode());
            }
        });
        // The first load shows the loading dialog.
        getList(true);
    }

    /**
     * loading is true only for the first load. Both outcomes call hideLoadingDialog, whether or
     * not the dialog was shown.
     */
    private void getList(boolean loading) {
        if (loading) {
            showLoadingDialog();
        }
        CommonApi.getInstance(mContext).getSickNessInfo()
                .subscribe(new CommonSubscriber<List<SickNessTypeBean>>(mContext) {
                    @Override
                    public void onNext(List<SickNessTypeBean> sickNessTypeBeans) {
                        hideLoadingDialog();
                        // finish() is called on every successful result, before the empty check.
                        binding.rvData.finish();
                        // For a null or empty list, the no-data view is shown and the method
                        // returns before the adapter is touched.
                        if (StringUtils.isListEmpty(sickNessTypeBeans)) {
                            binding.rvData.showNoDataView();
                            return;
                        }
                        binding.rvData.showSuccess();
                        // The old rows are cleared before the new list is added, so a refresh
                        // replaces the rows rather than appending to them.
                        binding.rvData.getAdapter().clearItems();
                        List<MultiTypeAdapter.IItem> list = new ArrayList<>();
                        for (SickNessTypeBean bean : sickNessTypeBeans) {
                            list.add(new SickNessItem(bean));
                        }
                        binding.rvData.addItems(true, list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // On failure the refresh is finished and the no-data view is shown, in
                        // addition to the message.
                        binding.rvData.finish();
                        binding.rvData.showNoDataView();
                        showMessage(error);
                    }
                });
    }

    private void checkBalance(String illnessCode) {
        // The balance belongs to the stored account, so a visitor logs in first.
        if (!AccountManager.getInstance(mContext).checkLogin()) {
            RouterManager.next(mContext, LoginActivity.class);
            return;
        }
        // This point is reached only with a logged-in account.
        showLoadingDialog();
        CommonApi.getInstance(mContext).isEnoughSupportDiagnosis(illnessCode)
                .subscribe(new CommonSubscriber<EnoughSupportSickNessBean>(mContext) {
                    @Override
                    public void onNext(EnoughSupportSickNessBean bean) {
                        hideLoadingDialog();
                        // Both branches show the balance. For example, with a balance of 30 the
                        // message ends "（剩余积分：30）", and isEnough alone picks the wording.
                        if (bean.isEnough()) {
                            showMessage("积分充足，可以进行诊断（剩余积分：" + bean.getBalance() + "）");
                        } else {
                            showMessage("积分不足，无法进行诊断（剩余积分：" + bean.getBalance() + "）");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showMessage(error);
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_sickness_type;
    }

    /**
     * One sickness type row.
     */
    public static class SickNessItem extends BaseItem {
        /**
         * Public so that the item listener can read the illness code of the tapped row.
         */
        public SickNessTypeBean data;

        public SickNessItem(SickNessTypeBean data) {
            this.data = data;
        }

        @Override
        public void onBinding(int position, ViewDataBinding bind) {
            // The base binding runs first; then the row shows the illness name.
            super.onBinding(position, bind);
            ((ItemSelectDataBinding) bind).tvName.setText(data.getIllnessName());
        }

        @Override
        public int getLayout() {
            return R.layout.item_select_data;
        }
    }
}
