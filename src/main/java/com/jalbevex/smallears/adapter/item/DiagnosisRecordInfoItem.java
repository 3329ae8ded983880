/*
 * Binds one diagnosis record into a list row; the adapter calls getLayout to inflate and onBinding
 * to fill the three text views.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.DiagnosisRecordInfoBean;
import com.jalbevex.smallears.databinding.ItemDiagnosisRecordInfoBinding;

/**
 * One diagnosis record row: sickness, date and result.
 */
public class DiagnosisRecordInfoItem extends BaseItem {

    public DiagnosisRecordInfoBean data;

    /**
     * Holds the bean by reference; onBinding reads it each time the row is bound.
     */
    public DiagnosisRecordInfoItem(DiagnosisRecordInfoBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_diagnosis_record_info; another layout
        // here throws ClassCastException.
        ItemDiagnosisRecordInfoBinding mBind = (ItemDiagnosisRecordInfoBinding) bind;
        mBind.tvName.setText(data.getIllnessName());
        mBind.tvDate.setText(data.getCreateTime());
        mBind.tvResult.setText(data.getResult());
    }

    @Override
    public int getLayout() {
        return R.layout.item_diagnosis_record_info;
    }
}
