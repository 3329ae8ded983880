/*
 * Lists the stored login's diagnosis records page by page. PagedListActivity asks getPage for each
 * page number and turns each bean into a row with toItem. A tap passes that row's record id to
 * DiagnosisRecordDetailActivity.
 */
package com.jalbevex.smallears.activity.diagnosis;

import android.os.Bundle;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.DiagnosisRecordInfoItem;
import com.jalbevex.smallears.base.PagedListActivity;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.DiagnosisRecordInfoBean;
import com.jalbevex.smallears.http.CommonApi;

import io.reactivex.Observable;

/**
 * 体质报告: the diagnosis records of the stored login; a tap opens the record detail.
 */
public class DiagnosisRecordListActivity extends PagedListActivity<DiagnosisRecordInfoBean> {

    @Override
    public int getContentView() {
        return R.layout.activity_diagnosis_record_list;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        setTitle("体质报告");
    }

    @Override
    protected Observable<? extends BaseListBean<DiagnosisRecordInfoBean>> getPage(int pageNum) {
        // The page number is passed through unchanged, and the token argument is null.
        return CommonApi.getInstance(mContext).getDiagnosisList(pageNum, null);
    }

    @Override
    protected MultiTypeAdapter.IItem toItem(DiagnosisRecordInfoBean bean) {
        return new DiagnosisRecordInfoItem(bean);
    }

    @Override
    protected void onItemClick(int position) {
        // The cast relies on the rows having come from toItem, which always builds a
        // DiagnosisRecordInfoItem.
        DiagnosisRecordInfoItem item = (DiagnosisRecordInfoItem) rvData.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        // This key matches the "recordId" extra that DiagnosisRecordDetailActivity reads.
        bundle.putString("recordId", item.data.getId());
        RouterManager.next(mContext, DiagnosisRecordDetailActivity.class, bundle);
    }
}
