/*
 * Loads one diagnosis record by the id in the "recordId" extra and fills four text fields from it.
 * initContentView binds the layout and sets the title. initContentData shows a loading dialog and
 * starts the request. The subscriber hides the dialog on either outcome, then either fills the
 * fields or shows the error text.
 */
package com.jalbevex.smallears.activity.diagnosis;

import android.os.Bundle;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.DiagnosisRecordInfoBean;
import com.jalbevex.smallears.databinding.ActivityDiagnosisRecordDetailBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

/**
 * 报告详情: the diagnosis record named by the "recordId" extra (from the record list or a push).
 */
public class DiagnosisRecordDetailActivity extends TopBarBaseActivity {

    /**
     * Assigned in initContentView; the subscriber callbacks write the record fields through it.
     */
    private ActivityDiagnosisRecordDetailBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityDiagnosisRecordDetailBinding) getContentViewBinding();
        setTitle("报告详情");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // The dialog stays up until onNext or onError hides it.
        showLoadingDialog();
        // No token is passed, so the call sends the stored login's token.
        CommonApi.getInstance(mContext).getDiagnosisDetail(getIntent().getStringExtra("recordId"), null)
                .subscribe(new CommonSubscriber<DiagnosisRecordInfoBean>(mContext) {
                    @Override
                    public void onNext(DiagnosisRecordInfoBean record) {
                        // The dialog is hidden before the fields are set. The name, date, result
                        // and suggestion values go straight into the views, with no null handling
                        // of their own.
                        hideLoadingDialog();
                        binding.tvName.setText(record.getIllnessName());
                        binding.tvDate.setText(record.getCreateTime());
                        binding.tvResult.setText(record.getResult());
                        binding.tvSuggestion.setText(record.getSuggestion());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError(e) runs before the inherited error field is shown, so the
                        // message is read only after the base handling has run.
                        super.onError(e);
                        hideLoadingDialog();
                        showMessage(error);
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_diagnosis_record_detail;
    }
}
