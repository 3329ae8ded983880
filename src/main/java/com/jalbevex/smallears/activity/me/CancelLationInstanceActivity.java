/*
 * Lets a signed-in user delete their account. A tap on the cancel text opens a confirmation
 * dialog, and a positive answer sends the account-cancel request. On success a counting-down
 * status dialog appears; when it finishes, it clears local data, logs out and returns to the main
 * screen. Both dialogs are built on first use and kept in fields, so later taps reuse the same
 * instances and listeners.
 */
package com.jalbevex.smallears.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.smallears.MyApplication;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.databinding.ActivityCancelLationInstanceLayoutBinding;
import com.jalbevex.smallears.dialog.DefaultStatusTipsDialog;
import com.jalbevex.smallears.dialog.DefaultTipsDialog;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

/**
 * 注销账号
 *
 */
public class CancelLationInstanceActivity extends TopBarBaseActivity {

    private ActivityCancelLationInstanceLayoutBinding binding;
    /**
     * Confirmation dialog, created on the first tap and reused for every later tap.
     */
    private DefaultTipsDialog dialog;
    /**
     * Success dialog, created on the first successful response and reused if the request succeeds
     * again.
     */
    private DefaultStatusTipsDialog statusTipsDialog;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityCancelLationInstanceLayoutBinding) getContentViewBinding();
        setTitle("注销账号");
        binding.tvCancelLation.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The null check keeps one dialog and one listener however many times the
                        // text is tapped.
                        if(dialog==null){
                            dialog = new DefaultTipsDialog(mContext, "是否确认注销账号，注销后无法恢复", "取消", "确定");
                            dialog.setTipDialogListener(
                                    new DefaultTipsDialog.TipDialogListener() {

                                        @Override
                                        public void onPositive() {
                                            cancelLation();
                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    });
                        }
                        dialog.show();
                    }
                });
    }

    private void cancelLation() {
        // The loading dialog stays up until either onNext or onError hides it.
        showLoadingDialog();
        CommonApi.getInstance(mContext).cancelLationUser().subscribe(new CommonSubscriber<Object>(mContext) {
            @Override
            public void onNext(Object object) {
                hideLoadingDialog();
                if(statusTipsDialog==null){
                    statusTipsDialog =new DefaultStatusTipsDialog(mContext,"注销成功","","登录界面");
                    // With a count of 3 the dialog counts down before its finish callback fires,
                    // so the user sees the result before being moved on.
                    statusTipsDialog.setCountDownNum(3);
                    statusTipsDialog.setStatusListener(new DefaultStatusTipsDialog.statusListener() {
                        @Override
                        public void finish() {
                            // The local database is cleared before logout and navigation, so the
                            // main screen opened next does not read the deleted account's records.
                            realm.clearDatabase();
                            logoutNoToLogin(MyApplication.instance());
                            Bundle bundle = new Bundle();
                            // Index 2 goes to the main screen under the "index" key; that screen
                            // decides what the value selects.
                            bundle.putInt("index", 2);
                            // Clear-top navigation back to the main screen drops this screen and
                            // any opened above it.
                            RouterManager.backActivityWithClearTop((Activity)mContext,MainActivity.class,bundle);


                        }
                    });
                }
                statusTipsDialog.showDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs first, so the shared subscriber handling happens before the
                // loader is hidden and the message shown.
                super.onError(throwable);
                hideLoadingDialog();
                showMessage(error);
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.activity_cancel_lation_instance_layout;
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {

    }
}
