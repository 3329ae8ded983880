/*
 * Runs the login screen, where one layout holds a code panel, a password panel and a fingerprint
 * panel. loginMethod picks which panel chageLoginWay shows. Text watchers and focus listeners
 * check the phone (11 characters starting with "1") and the password (at least 6 characters plus a
 * TextUtils check), enable buttons and show or hide hint texts. commonPhone carries the typed
 * phone across panels. Password login and the Wx login chain (event code, then openid, then login)
 * both save the returned LoginBean through AccountManager before opening MainActivity. initData
 * relies on initView having set binding, and its EventBus registration is undone in onDestroy.
 */
package com.jalbevex.smallears.activity.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.http.ApiException;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.utils.ViewUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.activity.RichWebViewActivity;
import com.jalbevex.smallears.activity.WebActivity;
import com.jalbevex.smallears.base.BaseActivity;
import com.jalbevex.smallears.config.CommonConfig;
import com.jalbevex.smallears.databinding.ActivityLoginBinding;
import com.jalbevex.smallears.dialog.DefaultTipsDialog;
import com.jalbevex.smallears.event.WxAuthorizationEvent;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.im.UserInfo;
import com.jalbevex.smallears.manager.UserManager;
import com.jalbevex.smallears.utils.TextUtils;
import com.jalbevex.smallears.utils.WXPayUtils;

import java.security.Key;
import java.security.KeyStore;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in the fields below, and the anonymous listeners in initData read and write
 * them directly.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    /**
     * Set only by initKey and read by initCipher, so initCipher needs initKey to have run first.
     */
    private KeyStore keyStore; // 密钥仓库
    /**
     * Alias under which initKey generates the AES key and initCipher looks it up, so both must use
     * this same value.
     */
    private String DEFAULT_KEY_NAME = "default_key";
    /**
     * Starts at 1, so the first chageLoginWay call in initView shows the password panel. Any value
     * other than 0 to 3 leaves all panels as they were.
     */
    private int loginMethod = 1;//0表示验证码 1表示密码 2表示指纹
    /**
     * False while the password is masked. The toggle handler flips it after it applies the new
     * input type, so it always describes the current state.
     */
    private boolean isShowPass = false;//是否显示密码
    /**
     * Created lazily and shared by the password and code panels. Each use sets a new listener
     * before show(), so "同意" runs the action of the panel that opened it.
     */
    private DefaultTipsDialog defaultTipsDialog = null;
    /**
     * Latest trimmed phone typed in either panel. chageLoginWay copies it into the newly shown
     * panel's field when it is not empty.
     */
    private String commonPhone = "";
    /**
     * Chooses what a successful password login does: true clears back to MainActivity, false just
     * finishes and returns to the caller.
     */
    private boolean isBackMainActivity = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Called on the main thread, and only while this activity is registered (from initData until
     * onDestroy). The authorization code in the event starts the openid exchange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WxAuthorizationEvent event){
       getOpenId(event.code);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come first, because every later line and every listener goes through binding.
        binding = (ActivityLoginBinding) getViewDataBinding();
        // Starts masked, which matches isShowPass being false.
        binding.etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Each step of the chain is null-checked, so the fingerprint panel shows a starred phone
        // only when a current user with an account exists.
        if (UserManager.getInstance(mContext) != null && UserManager.getInstance(mContext).getCurUser() != null && UserManager.getInstance(mContext).getCurUser().getUserAccount() != null) {
            binding.fingerPrintDefaultPhone.setText(TextUtils.formatPhoneNumStar(UserManager.getInstance(mContext).getCurUser().getUserAccount()));
        }
        // Applies the starting mode, so with loginMethod = 1 the password panel is shown.
        chageLoginWay();
        binding.tvPatrol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // -1 is passed to RouterManager as the request code.
                bundle.putString("url", "https://www.agreement.example/useragreement.html");
                RouterManager.next(mContext, WebActivity.class,bundle,-1);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to true when the caller gives no extra.
        isBackMainActivity = getIntent().getBooleanExtra("isBackMainActivity",true);
        // Attaches clickable spans to the two bracketed titles inside the consent sentence.
        setTextLinkedStringBuilder("《服务协议》", "《隐私政策》", binding.agreeControlTp, "我已阅读并同意《服务协议》、《隐私政策》", CommonConfig.USER_AGREEMENT_URL, CommonConfig.PRIVACY_POLICY_URL);
        // Without LinkMovementMethod, the ClickableSpans set above would be drawn but would not
        // receive taps.
        binding.agreeControlTp.setMovementMethod(LinkMovementMethod.getInstance());
        // Uses the realm field inherited from the base class to clear the local database each time
        // this screen is set up.
        realm.clearDatabase();
        // Needed so wxLogin receives WxAuthorizationEvent. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Enlarges the tap area around both consent checkboxes so they are easier to hit.
        ViewUtils.expandViewTouchDelegate(binding.checkbox, 200);
        ViewUtils.expandViewTouchDelegate(binding.checkpassbox, 200);
        binding.changeLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the code panel, the same as the bottom code-login switch.
                loginMethod = 0;
                chageLoginWay();
            }
        });

        binding.llLoginByWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only starts the Wx authorization. The result comes back later as a
               // WxAuthorizationEvent handled by wxLogin.
               WXPayUtils.toWxLogin(mContext);
            }
        });

        //切换到指纹登陆
        binding.bottomFingerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginMethod = 2;
                chageLoginWay();
            }
        });

        //切换到验证码登陆
        binding.bottomValiCateCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginMethod = 0;
                chageLoginWay();
            }
        });

        binding.bottomPassLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginMethod = 1;
                chageLoginWay();
            }
        });
        //------------------------------账号登陆相关控件监听
        //账号登陆 手机号EditText监听
        binding.etPassPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the field text rather than s, so the trimmed content decides: a phone of
                // only spaces keeps the clear button hidden.
                if (!binding.etPassPhone.getEditableText().toString().trim().equals("")) {//只有输入了数据才显示清除按钮
                    binding.passLayoutClearPhone.setVisibility(View.VISIBLE);
                } else {
                    binding.passLayoutClearPhone.setVisibility(View.GONE);
                }
                // Uses the same rule as the password watcher, so the button is recomputed
                // whichever field changes. For example, "13800000000" with "abc12" (5 characters)
                // stays disabled, and one more password character enables it.
                if (binding.etPassPhone.getEditableText().toString().trim().length() == 11 && binding.etPassWord.getEditableText().toString().trim().length() >= 6) {
                    binding.loginByPassBtn.setEnabled(true);
                } else {
                    binding.loginByPassBtn.setEnabled(false);
                }

                // This only hides the hint once the phone becomes valid. Showing it is left to
                // focus loss and the login click.
                if (binding.etPassPhone.getEditableText().toString().trim().length() == 11 && binding.etPassPhone.getEditableText().toString().trim().startsWith("1")) {
                    binding.passLayoutPhoneBottomRemind.setVisibility(View.GONE);
                }
                // Runs on every change, including the setText that chageLoginWay makes, so
                // switching panels keeps commonPhone in step.
                commonPhone = binding.etPassPhone.getEditableText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置焦点改变监听
        binding.etPassPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The length check runs first, so a 10-digit "2380000000" gets the length hint and
                // not the prefix hint.
                if (!hasFocus) {
                    // 此处为失去焦点时的处理内容
                    if (binding.etPassPhone.getEditableText().toString().trim().length() != 11) {
                        binding.passLayoutPhoneBottomRemind.setVisibility(View.VISIBLE);
                        binding.passLayoutPhoneBottomRemind.setText("少于11位：手机号码位数为11位");
                    } else if (!binding.etPassPhone.getEditableText().toString().trim().startsWith("1")) {
                        binding.passLayoutPhoneBottomRemind.setVisibility(View.VISIBLE);
                        binding.passLayoutPhoneBottomRemind.setText("请输入正确的11位手机号码");
                    } else {
                        binding.passLayoutPhoneBottomRemind.setVisibility(View.GONE);
                    }
                }
            }
        });

        //清空登陆手机号
        binding.passLayoutClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting "" fires the watcher again, which hides the clear button and disables
                // login.
                binding.etPassPhone.setText("");
            }
        });

        //账号登陆 密码EditText监听
        binding.etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button and the show-password toggle appear and disappear together.
                if (!binding.etPassWord.getEditableText().toString().trim().equals("")) {//只有输入了数据才显示清除按钮和显示密码按钮
                    binding.passLayoutClearPass.setVisibility(View.VISIBLE);
                    binding.passLayoutShowPassLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.passLayoutClearPass.setVisibility(View.GONE);
                    binding.passLayoutShowPassLayout.setVisibility(View.GONE);
                }

                if (binding.etPassPhone.getEditableText().toString().trim().length() == 11 && binding.etPassWord.getEditableText().toString().trim().length() >= 6) {
                    binding.loginByPassBtn.setEnabled(true);
                } else {
                    binding.loginByPassBtn.setEnabled(false);
                }
                // This hides the hint only at 8 or more characters that also pass
                // TextUtils.isContainTwoLetter, a stricter rule than the 6-character enable rule.
                // A 6 or 7 character password can enable the button while an earlier hint stays
                // visible.
                if (binding.etPassWord.getEditableText().toString().trim().length() >= 8 && TextUtils.isContainTwoLetter(binding.etPassWord.getEditableText().toString().trim())) {
                    binding.passLayoutPassBottomRemind.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置焦点改变监听
        binding.etPassWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 此处为失去焦点时的处理内容
                    if (binding.etPassWord.getEditableText().toString().trim().length() < 6) {
                        binding.passLayoutPassBottomRemind.setVisibility(View.VISIBLE);
                        binding.passLayoutPassBottomRemind.setText("少于6位：密码位数为6-16位");
                    } else if (!TextUtils.isContainTwoLetter(binding.etPassWord.getEditableText().toString().trim())) {
                        binding.passLayoutPassBottomRemind.setVisibility(View.VISIBLE);
                        binding.passLayoutPassBottomRemind.setText("组合少于2种：密码组合至少两种");
                    } else {
                        binding.passLayoutPassBottomRemind.setVisibility(View.GONE);
                    }
                }
            }
        });

        //清空密码
        binding.passLayoutClearPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etPassWord.setText("");
            }
        });

        //显示密码
        binding.passLayoutShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isShowPass) {
                    // Switches to the visible-password variation and swaps the eye icon to match.
                    binding.etPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    binding.passLayoutShowPass.setImageResource(R.mipmap.edit_icon_password_show);
                } else {
                    binding.etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.passLayoutShowPass.setImageResource(R.mipmap.edit_icon_password_hidden);
                }
                binding.etPassWord.setSelection(binding.etPassWord.getEditableText().toString().length());//设置光标在文末；
                // Flipped after the type is applied, so it always records the state now on screen.
                isShowPass = !isShowPass;
            }
        });

        //密码登陆按钮
        binding.loginByPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation is repeated on click because the enable rule checks only lengths, not
                // the "1" prefix or the TextUtils combination. Checks run phone first, then
                // password, and the first failure shows its hint and stops.
                if (binding.etPassPhone.getEditableText().toString().trim().length() != 11){
                    binding.passLayoutPhoneBottomRemind.setVisibility(View.VISIBLE);
                    binding.passLayoutPhoneBottomRemind.setText("少于11位：手机号码位数为11位");
                }else if (!binding.etPassPhone.getEditableText().toString().trim().startsWith("1")){
                    binding.passLayoutPhoneBottomRemind.setVisibility(View.VISIBLE);
                    binding.passLayoutPhoneBottomRemind.setText("请输入正确的11位手机号码");
                }else {
                    binding.passLayoutPhoneBottomRemind.setVisibility(View.GONE);
                    if (binding.etPassWord.getEditableText().toString().trim().length() < 6) {
                        binding.passLayoutPassBottomRemind.setVisibility(View.VISIBLE);
                        binding.passLayoutPassBottomRemind.setText("少于6位：密码位数为6-16位");
                    } else if (!TextUtils.isContainTwoLetter(binding.etPassWord.getEditableText().toString().trim())) {
                        binding.passLayoutPassBottomRemind.setVisibility(View.VISIBLE);
                        binding.passLayoutPassBottomRemind.setText("组合少于2种：密码组合至少两种");
                    } else {
                        binding.passLayoutPassBottomRemind.setVisibility(View.GONE);
                        // checkpassbox belongs only to the password panel. When it is unchecked,
                        // login waits for the dialog's positive answer.
                        if (!binding.checkpassbox.isChecked()) {
                            if (defaultTipsDialog == null){
                                defaultTipsDialog = new DefaultTipsDialog(mContext,true,"为了更好的保障您的合法权益，请您阅读并同意《服务协议》、《隐私政策》","拒绝"," 同意");
                            }
                            defaultTipsDialog.setTipDialogListener(new DefaultTipsDialog.TipDialogListener() {
                                @Override
                                public void onPositive() {
                                    binding.checkpassbox.setChecked(true);
                                    // Reads both fields when "同意" is tapped, not when the dialog
                                    // opened, so edits made in between are used.
                                    loginByPwd(binding.etPassPhone.getText().toString().trim(),binding.etPassWord.getText().toString().trim());
                                }

                                @Override
                                public void onNegative() {

                                }
                            });

                            defaultTipsDialog.show();
                        } else {
                            // Passes the trimmed values, so surrounding spaces are never sent.
                            loginByPwd(binding.etPassPhone.getText().toString().trim(),binding.etPassWord.getText().toString().trim());
                        }
                    }
                }
            }
        });

        //忘记密码
        binding.forgetPwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext,ForgetPassSettingNewPwdActivity.class);
            }
        });

        //------------------------------验证码登陆相关控件监听
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the password-panel phone watcher, using the code panel's own clear
                // button.
                if (binding.etPhone.getEditableText().toString().trim().equals("")) {//只有输入了数据才显示清除按钮
                    binding.identifyLayoutClearPhone.setVisibility(View.GONE);

                } else {
                    binding.identifyLayoutClearPhone.setVisibility(View.VISIBLE);
                }
                // Enabled at exactly 11 characters whatever the first digit is. The prefix hint is
                // checked separately below.
                if (binding.etPhone.getEditableText().toString().trim().length() == 11) {
                    binding.getValidateCodeBtn.setEnabled(true);
                } else {
                    binding.getValidateCodeBtn.setEnabled(false);
                }

                // The prefix hint is shown or hidden only once 11 characters are present, so a
                // shorter entry leaves it as it was.
                if (binding.etPhone.getEditableText().toString().trim().length() == 11) {
                    if (binding.etPhone.getEditableText().toString().trim().startsWith("1")) {
                        binding.identifyLayoutPhoneBottomRemind.setVisibility(View.GONE);
                    } else {
                        binding.identifyLayoutPhoneBottomRemind.setVisibility(View.VISIBLE);
                        binding.identifyLayoutPhoneBottomRemind.setText("请输入正确的11位手机号码");
                    }
                }
                // Shares commonPhone with the password panel, so switching to password mode
                // prefills "etPassPhone".
                commonPhone = binding.etPhone.getEditableText().toString().trim();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.identifyLayoutClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etPhone.setText("");
            }
        });

        binding.getValidateCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs of any other length do nothing on click, since the button is disabled for
                // them anyway.
                if (binding.etPhone.getEditableText().toString().trim().length() == 11) {
                    if (binding.etPhone.getEditableText().toString().trim().startsWith("1")) {
                        binding.identifyLayoutPhoneBottomRemind.setVisibility(View.GONE);
                        // Uses checkbox, which is separate from checkpassbox, so agreeing in one
                        // panel does not tick the other.
                        if (!binding.checkbox.isChecked()) {
                            if (defaultTipsDialog == null){
                                defaultTipsDialog = new DefaultTipsDialog(mContext,true,"为了更好的保障您的合法权益，请您阅读并同意《服务协议》、《隐私政策》","拒绝"," 同意");
                            }
                            defaultTipsDialog.setTipDialogListener(new DefaultTipsDialog.TipDialogListener() {
                                @Override
                                public void onPositive() {
                                    // The positive answer here only ticks the box. Nothing else is
                                    // started.
                                    binding.checkbox.setChecked(true);
                                }

                                @Override
                                public void onNegative() {

                                }
                            });

                            defaultTipsDialog.show();
                        }
                    } else {
                        binding.identifyLayoutPhoneBottomRemind.setVisibility(View.VISIBLE);
                        binding.identifyLayoutPhoneBottomRemind.setText("请输入正确的11位手机号码");
                    }
                }
            }
        });

        //指纹登陆按钮
        binding.loginByFingerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext,RegisterActivity.class);
            }
        });
    }

    //初始化一些本地加密参数
    private void initKey() {
        try {
            // The "AndroidKeyStore" provider must be loaded with a null parameter before keys can
            // be generated in it or read from it.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // AES key for encrypt and decrypt with CBC and PKCS7 padding. Because user
            // authentication is required, the platform allows the key to be used only after the
            // user has authenticated.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(DEFAULT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // 设置用户认证
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyGenerator.init(builder.build());
            // Generates the key inside the Android keystore under DEFAULT_KEY_NAME, so initCipher
            // can fetch it by that alias.
            keyGenerator.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化加密用的Cipher
    private void initCipher(Context context) {
        try {
            // If initKey never set keyStore, the NullPointerException raised here is caught by the
            // catch below.
            Key key = keyStore.getKey(DEFAULT_KEY_NAME, null);
            // The transformation string is assembled from the same constants as the key spec (AES,
            // CBC, PKCS7Padding), so the cipher matches how the key was generated.
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case shows one panel, hides the other two, hides the bottom switch for the current mode
     * and shows the other two. Values 2 and 3 give the same layout. For example, mode 0 with
     * commonPhone "13800000000" fills etPhone, and its watcher then enables the get-code button.
     */
    private void chageLoginWay() {
        switch (loginMethod) {
            case 0://验证码
                // The prefill only happens for a non-empty phone, so an empty commonPhone never
                // wipes what the field already holds.
                if (!commonPhone.equals("")) {
                    binding.etPhone.setText(commonPhone);
                }
                binding.loginByValicateCodeLayout.setVisibility(View.VISIBLE);
                binding.loginByFingerprintLayout.setVisibility(View.GONE);
                binding.loginByPasswordLayout.setVisibility(View.GONE);
                binding.bottomValiCateCodeLogin.setVisibility(View.GONE);
                binding.bottomPassLogin.setVisibility(View.VISIBLE);
                binding.bottomFingerLogin.setVisibility(View.VISIBLE);
                break;
            case 1://密码
                if (!commonPhone.equals("")) {
                    binding.etPassPhone.setText(commonPhone);
                }
                binding.loginByPasswordLayout.setVisibility(View.VISIBLE);
                binding.loginByValicateCodeLayout.setVisibility(View.GONE);
                binding.loginByFingerprintLayout.setVisibility(View.GONE);
                binding.bottomValiCateCodeLogin.setVisibility(View.VISIBLE);
                binding.bottomPassLogin.setVisibility(View.GONE);
                binding.bottomFingerLogin.setVisibility(View.VISIBLE);
                break;
            case 2://指纹
                binding.loginByFingerprintLayout.setVisibility(View.VISIBLE);
                binding.loginByPasswordLayout.setVisibility(View.GONE);
                binding.loginByValicateCodeLayout.setVisibility(View.GONE);
                binding.bottomFingerLogin.setVisibility(View.GONE);
                binding.bottomValiCateCodeLogin.setVisibility(View.VISIBLE);
                binding.bottomPassLogin.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.loginByFingerprintLayout.setVisibility(View.VISIBLE); //指纹识别登陆
                binding.loginByPasswordLayout.setVisibility(View.GONE);
                binding.loginByValicateCodeLayout.setVisibility(View.GONE);
                binding.bottomFingerLogin.setVisibility(View.GONE);
                binding.bottomValiCateCodeLogin.setVisibility(View.VISIBLE);
                binding.bottomPassLogin.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen started with request code 113 returns RESULT_OK, the login screen closes
        // as well. Other results are ignored.
        if (requestCode == 113 && resultCode == RESULT_OK) {
           finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so no event is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private boolean shouldInit() {
        // Returns true only when a running process has this pid and the application's default
        // process name, meaning the code runs in the main process.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void loginTIM(final String userName, final String userSig) {

    }

    /**
     * 密码登陆
     *
     * @param phone 手机号
     * @param pwd 密码
     */
    private void loginByPwd(String phone, String pwd) {
        // Empty input shows a message and returns before any request or loading dialog.
        if (StringUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }

        if (StringUtils.isEmpty(pwd)) {
            showMessage("请输入密码");
            return;
        }

        // The loading dialog is hidden again in both onNext and onError.
        showLoadingDialog();
        CommonApi.getInstance(mContext).loginByPwd(phone, pwd).subscribe(new CommonSubscriber<LoginBean>(this.mContext) {

            @Override
            public void onNext(LoginBean loginBean) {

                hideLoadingDialog();
                // A null bean only hides the dialog, and the user stays on this screen with no
                // message.
                if (loginBean != null) {

                    // 保存用户最后一次登录成功之后的数据
                    AccountManager.getInstance(LoginActivity.this.mContext.getApplicationContext()).setLoginBean(loginBean);
                    // Set together with the saved LoginBean, and only on a successful password
                    // login.
                    UserInfo.getInstance().setAutoLogin(true);
                    // The value comes from the starting intent. See isBackMainActivity.
                    if (isBackMainActivity) {
                        RouterManager.backActivityWithClearTop((Activity) LoginActivity.this.mContext, MainActivity.class);
                    }else{
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // error is read only after super.onError has run, so the message shown is whatever
                // the subscriber holds at that point.
                super.onError(e);
                hideLoadingDialog();
                showMessage(error);
            }
        });
    }

    /**
     * 微信登陆获取openid
     *
     * @param authorizationCode 微信授权码
     */
    private void getOpenId(String authorizationCode) {
        // On success this dialog is not hidden here. loginByOpenId shows the dialog and hides it
        // in its own callbacks.
        showLoadingDialog();
        CommonApi.getInstance(mContext).getWxOpenId(authorizationCode).subscribe(new CommonSubscriber<String>(this.mContext) {
            @Override
            public void onNext(String s) {
                // The string from the exchange is passed on as the openid for the second request.
                loginByOpenId(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showMessage(error);
            }
        });
    }

    private void loginByOpenId(String openId){
        showLoadingDialog();
        // On success the bean is saved only when it is non-null, but MainActivity is always opened
        // and this screen finished. isBackMainActivity and the auto-login flag are not used here.
        CommonApi.getInstance(mContext).loginByOpenId(openId).subscribe(new CommonSubscriber<LoginBean>(this.mContext) {
            @Override
            public void onNext(LoginBean loginBean) {
                hideLoadingDialog();
                //保存登录信息
                if (loginBean != null) {
                    // 保存用户最后一次登录成功之后的数据
                    AccountManager.getInstance(LoginActivity.this.mContext.getApplicationContext()).setLoginBean(loginBean);
                }
                //进入主页
                RouterManager.next(LoginActivity.this.mContext, MainActivity.class);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the loading dialog is hidden here, and no message is shown.
                hideLoadingDialog();
                ApiException apiException = (ApiException) e;
            }
        });
    }



    /**
     * Clickable span for the consent sentence. The page it opens is chosen by matching name
     * against the two bracketed titles, and any other name does nothing on tap.
     */
    class LinkTextSpan extends ClickableSpan {
        private String url, name;
        /**
         * Highlight color applied in updateDrawState.
         */
        private static final String COLOR_HIGHT = "#3364F6";

        public LinkTextSpan(String name, String url) {
            this.url = url;
            this.name = name;
        }
        @Override
        public void onClick(View widget) {
            switch (this.name) {
                case "《服务协议》":
                    // An empty configured URL makes the tap do nothing. Otherwise the URL goes to
                    // RichWebViewActivity as "content", with a plain title.
                    if (!CommonConfig.USER_AGREEMENT_URL.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "服务协议");
                        bundle.putString("content", CommonConfig.USER_AGREEMENT_URL);
                        RouterManager.next(mContext, RichWebViewActivity.class, bundle, -1);
                    }
                    break;
                case "《隐私政策》":
                    if (!CommonConfig.PRIVACY_POLICY_URL.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "隐私政策");
                        bundle.putString("content", CommonConfig.PRIVACY_POLICY_URL);
                        RouterManager.next(mContext, RichWebViewActivity.class, bundle, -1);
                    }
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the highlight color, bold and without an underline.
            ds.setColor(Color.parseColor(COLOR_HIGHT));
            ds.setUnderlineText(false);
            ds.setFakeBoldText(true);
        }
    }

    /**
     * Compiles each link text as a case-insensitive regex and attaches a LinkTextSpan to every
     * match. If either pattern fails to compile, it returns the unstyled builder without touching
     * tv. With "我已阅读并同意《服务协议》、《隐私政策》", the spans cover indices 7 to 13 and 14 to 20.
     */
    protected SpannableStringBuilder setTextLinkedStringBuilder(String Linkstring, String Linkstring1, TextView tv, CharSequence tvString, String url, String url1) {
        SpannableStringBuilder style = new SpannableStringBuilder(tvString);
        Pattern pattern, pattern1;
        try {
            pattern = Pattern.compile(Linkstring, Pattern.CASE_INSENSITIVE);
            pattern1 = Pattern.compile(Linkstring1, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return style;
        }
        // Matching runs over the builder itself. setSpan does not change the text, so find keeps
        // advancing correctly.
        Matcher m = pattern.matcher(style);
        while (m.find()) {
            LinkTextSpan span = new LinkTextSpan(Linkstring, url);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted right at either edge does not become
            // part of the link.
            style.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher m1 = pattern1.matcher(style);
        while (m1.find()) {
            LinkTextSpan span = new LinkTextSpan(Linkstring1, url1);
            style.setSpan(span, m1.start(), m1.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(style);
        // Also turns web addresses, email addresses, phone numbers and map addresses found in the
        // text into links.
        Linkify.addLinks(tv, Linkify.ALL);
        return style;
    }

}
