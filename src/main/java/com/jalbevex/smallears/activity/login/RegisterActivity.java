/*
 * Registers a phone account using an SMS code, a password and an optional inviter code. The code
 * button is enabled only while the phone field holds a valid number, and CodeCountDownTimer sends
 * the "register_sms" code. The register button checks its fields in a fixed order and shows only
 * the first failure. On success, the returned login is stored, auto-login is set, and the app
 * returns to MainActivity.
 */
package com.jalbevex.smallears.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.databinding.ActivityRegisterBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.im.UserInfo;
import com.jalbevex.smallears.utils.CodeCountDownTimer;
import com.jalbevex.smallears.utils.TextUtils;

/**
 * 注册：手机号、短信验证码、密码和邀请码（选填），成功后保存登录信息并回到主页。
 */
public class RegisterActivity extends TopBarBaseActivity {
    private ActivityRegisterBinding binding;
    /**
     * Created in initContentData and cancelled in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityRegisterBinding) getContentViewBinding();
        setTitle("注册");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // The watcher checks the phone number again on each edit.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The code button follows phone validity; during a countdown onTick disables it again.
                binding.countdownTime.setEnabled(TextUtils.isPhoneNumber(binding.etPhone.getEditableText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The timer drives the same view that the watcher enables and disables.
        countDownTimer = new CodeCountDownTimer(binding.countdownTime);
        binding.countdownTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed phone number is sent without checks of its own here; the button's
                // enabled state depends on isPhoneNumber.
                countDownTimer.send(RegisterActivity.this, binding.etPhone.getEditableText().toString().trim(), "register_sms");
            }
        });

        binding.registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = binding.etPhone.getEditableText().toString().trim();
                String pwd = binding.etPassWord.getEditableText().toString().trim();
                String code = binding.inputCode.getEditableText().toString().trim();
                // Both reminders are hidden before the checks, so a reminder from an earlier press
                // does not stay visible.
                binding.phoneBottomRemind.setVisibility(View.GONE);
                binding.passBottomRemind.setVisibility(View.GONE);
                // Same rules and texts as the password login.
                if (phone.length() != 11) {
                    binding.phoneBottomRemind.setVisibility(View.VISIBLE);
                    binding.phoneBottomRemind.setText("少于11位：手机号码位数为11位");
                } else if (!TextUtils.isPhoneNumber(phone)) {
                    binding.phoneBottomRemind.setVisibility(View.VISIBLE);
                    binding.phoneBottomRemind.setText("请输入正确的11位手机号码");
                } else if (pwd.length() < 6) {
                    binding.passBottomRemind.setVisibility(View.VISIBLE);
                    binding.passBottomRemind.setText("少于6位：密码位数为6-16位");
                } else if (!TextUtils.isContainTwoLetter(pwd)) {
                    binding.passBottomRemind.setVisibility(View.VISIBLE);
                    binding.passBottomRemind.setText("组合少于2种：密码组合至少两种");
                } else if (StringUtils.isEmpty(code)) {
                    showMessage("请输入验证码");
                } else {
                    // The inviter code is optional and is passed even when it is empty.
                    register(phone, pwd, code, binding.etInviterCode.getEditableText().toString().trim());
                }
            }
        });
    }

    private void register(String phone, String pwd, String code, String inviterCode) {
        showLoadingDialog();
        CommonApi.getInstance(mContext).registerByPhone(phone, pwd, code, inviterCode)
                .subscribe(new CommonSubscriber<LoginBean>(mContext) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        hideLoadingDialog();
                        // A null result only hides the dialog; the user stays on this page.
                        if (loginBean != null) {
                            // The login is stored through the application context.
                            AccountManager.getInstance(mContext.getApplicationContext()).setLoginBean(loginBean);
                            UserInfo.getInstance().setAutoLogin(true);
                            showMessage("注册成功");
                            // This returns to MainActivity and clears the activities above it.
                            RouterManager.backActivityWithClearTop((Activity) mContext, MainActivity.class);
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
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled so that it stops driving the button after the activity is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }
}
