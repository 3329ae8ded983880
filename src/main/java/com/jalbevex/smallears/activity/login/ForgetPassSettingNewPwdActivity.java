/*
 * Runs the screen for resetting a forgotten password, where the user enters a phone number, an SMS
 * code and a new password. Three text watchers recompute on every keystroke whether the confirm
 * button and the send-code button are enabled, and which clear, show and hint views are visible.
 * Sending a code starts a 60-second countdown on the send button, and onDestroy cancels it.
 * Confirming checks the password locally, then submits phone, password and code. On success a
 * dialog leads to clearing local data, logging out and returning to MainActivity.
 */
package com.jalbevex.smallears.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.smallears.MyApplication;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.base.BaseActivity;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.databinding.ActivitySettingNewPwdBinding;
import com.jalbevex.smallears.dialog.DefaultStatusTipsDialog;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.utils.TextUtils;

public class ForgetPassSettingNewPwdActivity extends TopBarBaseActivity {
    /**
     * View binding for the layout returned by getContentView, assigned in initContentView before
     * initContentData wires any listeners.
     */
    private ActivitySettingNewPwdBinding binding;
    /**
     * Created lazily on the first successful code send and reused on later sends.
     */
    private CountDownTimer countDownTimer;
    private boolean isShowPass = false;
    /**
     * Tracks whether the password field shows plain text. It starts false to match the hidden
     * input type set in initContentView, and is flipped after each toggle.
     */
    private boolean isAgainShowPass = false;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivitySettingNewPwdBinding) getContentViewBinding();
        setTopBarLineVisible(false);
        setTitle("找回密码");
        // Makes the password field masked from the start, so the first tap on the show icon
        // reveals it.
        binding.etAgainPassWord.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty or whitespace-only phone hides both the clear button and the phone hint
                // below the field.
                if (binding.etPhone.getEditableText().toString().trim().equals("")){
                    binding.passLayoutClearPass.setVisibility(View.GONE);
                    binding.codeBottomRemind.setVisibility(View.GONE);
                }else{
                    binding.passLayoutClearPass.setVisibility(View.VISIBLE);
                }

                // The confirm button needs all three fields valid at once: exactly 11 trimmed
                // phone characters, at least 8 password characters and at least 4 code characters.
                // For example, 11 digits with "abcd1234" and "1234" enables it, but a 7-character
                // password keeps it off. The same check is repeated in the other two watchers, so
                // the button updates whichever field changes.
                if (binding.etPhone.getEditableText().toString().trim().length() == 11 && binding.etAgainPassWord.getEditableText().toString().trim().length()>=8 && binding.inputCode.getEditableText().toString().trim().length()>=4){
                    binding.confirmPassBtn.setEnabled(true);
                }else{
                    binding.confirmPassBtn.setEnabled(false);
                }
                // The send-code button follows TextUtils.isPhoneNumber rather than the plain
                // length check used for the confirm button.
                if (TextUtils.isPhoneNumber(binding.etPhone.getEditableText().toString().trim())){
                    binding.countdownTime.setEnabled(true);
                }else{
                    binding.countdownTime.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.passLayoutClearPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the phone watcher, which then hides this clear button
                // and disables both buttons.
                binding.etPhone.setText("");
            }
        });

        binding.etAgainPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With an empty password there is nothing to clear or reveal, so both icons and
                // the password hint are hidden.
                if (binding.etAgainPassWord.getEditableText().toString().trim().equals("")){
                    binding.passAgainLayoutClearPass.setVisibility(View.GONE);
                    binding.passAgainLayoutShowPass.setVisibility(View.GONE);
                    binding.codeAgainBottomRemind.setVisibility(View.GONE);
                }else{
                    binding.passAgainLayoutClearPass.setVisibility(View.VISIBLE);
                    binding.passAgainLayoutShowPass.setVisibility(View.VISIBLE);
                }

                if (binding.etPhone.getEditableText().toString().trim().length() == 11 && binding.etAgainPassWord.getEditableText().toString().trim().length()>=8 && binding.inputCode.getEditableText().toString().trim().length()>=4){
                    binding.confirmPassBtn.setEnabled(true);
                }else{
                    binding.confirmPassBtn.setEnabled(false);
                }
                // Hides the phone hint once the password has at least 8 characters and passes
                // isContainTwoLetter. Nothing here shows it again.
                if (binding.etAgainPassWord.getEditableText().toString().trim().length()>=8 && TextUtils.isContainTwoLetter(binding.etAgainPassWord.getEditableText().toString().trim())){
                    binding.codeBottomRemind.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Changing the code re-evaluates the password icons from the password field's
                // current content, then the shared button rule.
                if (binding.etAgainPassWord.getEditableText().toString().trim().equals("")){
                    binding.passAgainLayoutClearPass.setVisibility(View.GONE);
                    binding.passAgainLayoutShowPass.setVisibility(View.GONE);
                    binding.codeAgainBottomRemind.setVisibility(View.GONE);
                }else{
                    binding.passAgainLayoutClearPass.setVisibility(View.VISIBLE);
                    binding.passAgainLayoutShowPass.setVisibility(View.VISIBLE);
                }

                if (binding.etPhone.getEditableText().toString().trim().length() == 11 && binding.etAgainPassWord.getEditableText().toString().trim().length()>=8 && binding.inputCode.getEditableText().toString().trim().length()>=4){
                    binding.confirmPassBtn.setEnabled(true);
                }else{
                    binding.confirmPassBtn.setEnabled(false);
                }
                if (binding.etAgainPassWord.getEditableText().toString().trim().length()>=8 && TextUtils.isContainTwoLetter(binding.etAgainPassWord.getEditableText().toString().trim())){
                    binding.codeBottomRemind.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        binding.passAgainLayoutClearPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Triggers the password watcher, which hides the clear and show icons and disables
                // confirm.
                binding.etAgainPassWord.setText("");
            }
        });

        binding.passAgainLayoutShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAgainShowPass) {
                    //显示密码
                    binding.etAgainPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.passAgainLayoutShowPass.setImageResource(R.mipmap.edit_icon_password_show);
                } else {
                    //隐藏密码
                    binding.etAgainPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.passAgainLayoutShowPass.setImageResource(R.mipmap.edit_icon_password_hidden);
                }
                // Moves the cursor back to the end of the text after the input type is swapped.
                binding.etAgainPassWord.setSelection(binding.etAgainPassWord.getEditableText().toString().length());
                isAgainShowPass = !isAgainShowPass;
            }
        });

        binding.confirmPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: length first, then character-type composition, and only
                // input that passes both is submitted. For example, "abcdefgh" passes the length
                // check but is then judged by isContainTwoLetter.
                if (binding.etAgainPassWord.getEditableText().toString().trim().length() < 8) {
                    binding.codeAgainBottomRemind.setVisibility(View.VISIBLE);
                    binding.codeAgainBottomRemind.setText("少于八位：密码位数为8-16位");
                } else {
                    if (!TextUtils.isContainTwoLetter(binding.etAgainPassWord.getEditableText().toString().trim())) {
                        binding.codeAgainBottomRemind.setVisibility(View.VISIBLE);
                        binding.codeAgainBottomRemind.setText("组合少于2种：密码组合至少两种");
                    }else{
                        binding.codeAgainBottomRemind.setVisibility(View.GONE);
                        settingNewPwd(binding.etPhone.getEditableText().toString().trim(), binding.etAgainPassWord.getEditableText().toString().trim(),binding.inputCode.getEditableText().toString().trim());
                    }
                }
                // Runs after every branch, so the phone hint is always hidden once confirm is
                // tapped.
                binding.codeBottomRemind.setVisibility(View.GONE);
            }
        });

        binding.countdownTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
    }

    /**
     * Requests an SMS code for the trimmed phone number using the "forget_pwd_sms" type. Only a
     * successful response starts the countdown, so a failed request leaves the button ready to
     * retry.
     */
    private void sendCode() {
        showLoadingDialog();
        CommonApi.getInstance(mContext).sendCode(binding.etPhone.getEditableText().toString().trim(), "forget_pwd_sms")
                .subscribe(new CommonSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object o) {
                        hideLoadingDialog();

                        startTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent handler runs before the dialog is hidden and the message is
                        // shown.
                        super.onError(e);
                        hideLoadingDialog();
                        showMessage(error);
                    }
                });

    }

    /**
     * Counts down 60 seconds in 1-second ticks, showing the remaining seconds on the send button
     * and disabling it on each tick. Integer division truncates, so 59,400 ms remaining shows as
     * 59. When it finishes, the button is re-enabled and its label restored. Calling start() on
     * the existing timer restarts it from 60 seconds.
     */
    private void startTimer() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    binding.countdownTime.setText((l / 1000) + " 秒");
                    // Re-disabled on every tick because the phone watcher can enable the button
                    // again while the countdown is running.
                    binding.countdownTime.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    binding.countdownTime.setEnabled(true);
                    binding.countdownTime.setText("获取验证码");
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops further ticks from updating views after the activity is destroyed.
            countDownTimer.cancel();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting_new_pwd;
    }

    /**
     * Rejects an empty phone number or password with a message before any network call. The SMS
     * code is not checked here, because the confirm button already requires at least 4 characters.
     */
    private void settingNewPwd(final String phone, final String newPwd,final String smsCode) {
        if (StringUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(newPwd)) {
            showMessage("请输入密码");
            return;
        }
        showLoadingDialog();
        CommonApi.getInstance(mContext).setNewPwd(phone, newPwd,smsCode)
                .subscribe(new CommonSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object responseUser) {
                        hideLoadingDialog();
                        // A null response hides the loading dialog but shows nothing else and
                        // stays on this screen.
                        if (responseUser != null) {
                            DefaultStatusTipsDialog dialog = new DefaultStatusTipsDialog(mContext,"新密码设置成功","","登录界面");
                            // The tips dialog is given a count of 3 and calls finish() through its
                            // status listener.
                            dialog.setCountDownNum(3);
                            dialog.setStatusListener(new DefaultStatusTipsDialog.statusListener() {
                                @Override
                                public void finish() {
                                    showMessage("密码找回成功！");
                                    // Clears the local Realm database and logs out before
                                    // navigating, so the next screen starts without the old
                                    // session.
                                    realm.clearDatabase();
                                    BaseActivity.logoutNoToLogin(MyApplication.instance());
                                    Bundle bundle = new Bundle();
                                    // Index 2 is passed to MainActivity in the bundle, and the
                                    // back navigation clears the activities above it in the stack.
                                    bundle.putInt("index",2);
                                    RouterManager.backActivityWithClearTop((Activity) mContext,
                                            MainActivity.class,bundle);
                                }
                            });
                            dialog.showDialog();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // The same error path as sendCode: the parent handler runs, then the
                        // loading dialog is hidden and the message shown.
                        showMessage(error);
                    }
                });
    }
}
