/*
 * Changes the password of the stored login, verified by an SMS code. The account is read from
 * AccountManager and shown masked. CodeCountDownTimer sends the "update_pwd_sms" code to that
 * account. The confirm button checks the fields in order and then calls modifyPwd, which closes
 * the page on success.
 */
package com.jalbevex.smallears.activity.login;

import android.os.Bundle;
import android.view.View;

import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.databinding.ActivityUpdatePasswordBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.utils.CodeCountDownTimer;
import com.jalbevex.smallears.utils.TextUtils;

/**
 * 修改登录密码：验证码发到当前登录的账号，填写原密码和新密码。
 */
public class UpdatePassWordActivity extends TopBarBaseActivity {
    private ActivityUpdatePasswordBinding binding;
    private CodeCountDownTimer countDownTimer;
    /**
     * Stays "" when there is no stored login or it has no account. That empty value is then used
     * for both the code request and modifyPwd.
     */
    private String account = "";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityUpdatePasswordBinding) getContentViewBinding();
        setTitle("修改密码");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        LoginBean loginBean = AccountManager.getInstance(mContext).getLoginBean();
        if (loginBean != null && loginBean.getAccount() != null) {
            account = loginBean.getAccount();
            // Only the masked form from formatPhoneNumStar is displayed; the full account is kept
            // in the field.
            binding.tvAccount.setText("当前账号：" + TextUtils.formatPhoneNumStar(account));
        }

        countDownTimer = new CodeCountDownTimer(binding.countdownTime);
        binding.countdownTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code goes to the stored account, not to any number typed on this page.
                countDownTimer.send(UpdatePassWordActivity.this, account, "update_pwd_sms");
            }
        });

        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = binding.inputCode.getEditableText().toString().trim();
                String oldPwd = binding.etOldPassWord.getEditableText().toString().trim();
                String newPwd = binding.etNewPassWord.getEditableText().toString().trim();
                // The reminder is hidden before the checks, so only the current failure is shown.
                binding.passBottomRemind.setVisibility(View.GONE);
                // The checks run in this order: code, old password, new password length, new
                // password mix. The old password is only checked for being non-empty.
                if (StringUtils.isEmpty(code)) {
                    showMessage("请输入验证码");
                } else if (StringUtils.isEmpty(oldPwd)) {
                    showMessage("请输入原密码");
                } else if (newPwd.length() < 6) {
                    binding.passBottomRemind.setVisibility(View.VISIBLE);
                    binding.passBottomRemind.setText("少于6位：密码位数为6-16位");
                } else if (!TextUtils.isContainTwoLetter(newPwd)) {
                    binding.passBottomRemind.setVisibility(View.VISIBLE);
                    binding.passBottomRemind.setText("组合少于2种：密码组合至少两种");
                } else {
                    modifyPwd(oldPwd, newPwd, code);
                }
            }
        });
    }

    private void modifyPwd(String oldPwd, String newPwd, String code) {
        showLoadingDialog();
        // The account comes from the stored login, not from user input.
        CommonApi.getInstance(mContext).modifyPwd(account, oldPwd, newPwd, code)
                .subscribe(new CommonSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object o) {
                        // The response body is ignored; any onNext counts as success.
                        hideLoadingDialog();
                        showMessage("密码修改成功");
                        finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops it from touching the button after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_update_password;
    }
}
