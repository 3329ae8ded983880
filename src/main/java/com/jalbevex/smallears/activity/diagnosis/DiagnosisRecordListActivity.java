package com.jalbevex.smallears.activity.diagnosis;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.widget.RecycleViewDivider;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.DiagnosisRecordInfoItem;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.DiagnosisRecordInfoBean;
import com.jalbevex.smallears.databinding.ActivityDiagnosisRecordListBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import java.util.ArrayList;
import java.util.List;

/**
 * 体质报告: the diagnosis records of the stored login; a tap opens the record detail.
 * Pages like NewsListFragment: pageNum is the page the next request asks for.
 */
public class DiagnosisRecordListActivity extends TopBarBaseActivity {

    private ActivityDiagnosisRecordListBinding binding;
    private int pageNum = 1;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityDiagnosisRecordListBinding) getContentViewBinding();
        setTitle("体质报告");
        binding.rvData.setEnableRefresh(true);
        binding.rvData.setItemDecoration(new RecycleViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.line_color))
                .thickness(DensityUtil.dp2px(mContext, 1))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
        binding.rvData.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {

            @Override
            public void onLoadMoreData() {
                getList(false);
            }

            @Override
            public void onRefreshData() {
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onItemClick(int position) {
                DiagnosisRecordInfoItem item = (DiagnosisRecordInfoItem) binding.rvData.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("recordId", item.data.getId());
                RouterManager.next(mContext, DiagnosisRecordDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        pageNum = 1;
        getList(true);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_diagnosis_record_list;
    }

    private void getList(boolean showLoading) {
        if (showLoading) showLoadingDialog();
        CommonApi.getInstance(mContext).getDiagnosisList(pageNum, null)
                .subscribe(new CommonSubscriber<DiagnosisRecordInfoBean>(mContext) {
                    @Override
                    public void onNext(DiagnosisRecordInfoBean listBean) {
                        hideLoadingDialog();
                        binding.rvData.finish();
                        if (listBean == null || StringUtils.isListEmpty(listBean.list)) {
                            if (pageNum == 1)
                                binding.rvData.showNoDataView();
                            binding.rvData.setEnableLoadMore(false);
                            return;
                        }
                        binding.rvData.showSuccess();
                        if (pageNum == 1)
                            binding.rvData.getAdapter().clearItems();
                        List<MultiTypeAdapter.IItem> list = new ArrayList<>();
                        for (DiagnosisRecordInfoBean itemBean : listBean.list) {
                            list.add(new DiagnosisRecordInfoItem(itemBean));
                        }
                        binding.rvData.addItems(true, list);
                        if (binding.rvData.getAdapter().getItemCount() == listBean.total) {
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
                        showMessage(error);
                        if (pageNum == 1)
                            binding.rvData.showNoDataView();
                    }
                });
    }
}
