/*
 * Tests the login screen: password login with the agreement box, validation messages, and
 * switching between the password, SMS-code and fingerprint layouts. It also covers the agreement
 * links and WeChat login. WeChat is simulated in two steps. installWeChat adds a package signed
 * with the signature the SDK checks, so the SDK's request leaves as an intent to it. fromWeChat
 * then sends a reply through the SDK's message channel and launches the WXEntryActivity that
 * results. type and account are reused by the other login-package tests.
 */
package com.jalbevex.smallears.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.activity.RichWebViewActivity;
import com.jalbevex.smallears.activity.WebActivity;
import com.jalbevex.smallears.config.CommonConfig;
import com.jalbevex.smallears.manager.SystemSettingManager;
import com.jalbevex.smallears.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class LoginActivityTest extends AppTest {
    /**
     * setText triggers the field's text watchers just as typing would, so the button and reminder
     * states update.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String account() {
        // getLoginBean is dereferenced, so this fails when nobody is logged in; call it only after
        // a successful login.
        return AccountManager.getInstance(RuntimeEnvironment.getApplication()).getLoginBean().getAccount();
    }

    @Test
    public void passwordLoginSendsDeviceTokenStoresLoginAndReturnsToMain() throws Exception {
        String phone = register(null, false);
        // The stored push token must reach the server with the login; it is checked below against
        // the account's deviceToken.
        SystemSettingManager.getInstance(RuntimeEnvironment.getApplication()).setUmDeviceToken("dt-t3-0801");
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_pass_phone, phone);
        type(a, R.id.et_pass_word, "abc12345");
        ((CheckBox) a.findViewById(R.id.checkpassbox)).setChecked(true);
        click(a.findViewById(R.id.login_by_pass_btn));
        waitUntil(a::isFinishing);
        // FLAG_ACTIVITY_CLEAR_TOP is tested by bit mask because other flags may also be set.
        assertTrue((started(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(phone, account());
        assertEquals("dt-t3-0801", server.account(phone).get("deviceToken").getAsString());
        // the password goes in the body, not in the URL that servers and proxies log
        assertFalse(server.lastTarget("xiaoerduo/login").contains("abc12345"));
    }

    @Test
    public void passwordRulesButtonsAgreementAndServerError() {
        LoginActivity a = launch(LoginActivity.class);
        EditText phone = a.findViewById(R.id.et_pass_phone);
        EditText pwd = a.findViewById(R.id.et_pass_word);
        View login = a.findViewById(R.id.login_by_pass_btn);
        // Ten digits keep the login button disabled.
        phone.setText("1380000000");
        pwd.setText("abc123");
        assertFalse(login.isEnabled());
        // Focus loss is simulated by calling the listener directly, which makes the length
        // reminder appear.
        phone.getOnFocusChangeListener().onFocusChange(phone, false);
        assertEquals("少于11位：手机号码位数为11位", text(a, R.id.pass_layout_phone_bottom_remind));
        // Eleven digits enable the button, but a leading 2 fails the format check when clicked.
        phone.setText("23800000000");
        assertTrue(login.isEnabled());
        click(login);
        assertEquals("请输入正确的11位手机号码", text(a, R.id.pass_layout_phone_bottom_remind));
        click(a.findViewById(R.id.pass_layout_clear_phone));
        assertEquals("", phone.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.pass_layout_clear_phone).getVisibility());
        // Typing a valid number hides the phone reminder again.
        phone.setText("13800000000");
        assertEquals(View.GONE, a.findViewById(R.id.pass_layout_phone_bottom_remind).getVisibility());
        // Eight letters meet the length rule but use only one kind of character.
        pwd.setText("abcdefgh");
        click(login);
        assertEquals("组合少于2种：密码组合至少两种", text(a, R.id.pass_layout_pass_bottom_remind));
        // Three characters disable the button, and losing focus reports the 6-16 length rule.
        pwd.setText("ab1");
        assertFalse(login.isEnabled());
        pwd.getOnFocusChangeListener().onFocusChange(pwd, false);
        assertEquals("少于6位：密码位数为6-16位", text(a, R.id.pass_layout_pass_bottom_remind));

        View eye = a.findViewById(R.id.pass_layout_show_pass);
        click(eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        click(a.findViewById(R.id.pass_layout_clear_pass));
        assertEquals("", pwd.getText().toString());
        // Clearing hides the whole eye layout, not just the icon.
        assertEquals(View.GONE, a.findViewById(R.id.pass_layout_show_pass_layout).getVisibility());

        // Box unticked: refusing leaves it so; agreeing ticks it and logs in, the server error shows.
        pwd.setText("wrong123");
        CheckBox box = a.findViewById(R.id.checkpassbox);
        // With the box unticked, the first click opens the agreement dialog instead of logging in.
        click(login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_negative));
        assertFalse(dialog.isShowing());
        assertFalse(box.isChecked());
        click(login);
        // The second click shows the same dialog object again, so its buttons are found through
        // the reference kept from the first click.
        click(dialog.findViewById(R.id.tv_positive));
        assertTrue(box.isChecked());
        // The server rejects the password, so its error toast appears and the screen stays open.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void layoutsKeepThePhoneAndLinksOpenTheirScreens() {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_pass_phone, "13800000000");
        // Switching to the SMS-code layout copies in the phone typed in the password layout.
        click(a.findViewById(R.id.bottom_vali_cate_code_login));
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_by_valicate_code_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.login_by_password_layout).getVisibility());
        assertEquals("13800000000", text(a, R.id.et_phone));
        type(a, R.id.et_phone, "13900000000");
        click(a.findViewById(R.id.bottom_finger_login));
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_by_fingerprint_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.login_by_valicate_code_layout).getVisibility());
        click(a.findViewById(R.id.bottom_pass_login));
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_by_password_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.login_by_fingerprint_layout).getVisibility());
        // The number typed in the code layout comes back to the password field after a pass
        // through the fingerprint layout, so the phone follows each switch.
        assertEquals("13900000000", text(a, R.id.et_pass_phone));

        TextView agree = a.findViewById(R.id.agree_control_tp);
        Spanned spanned = (Spanned) agree.getText();
        // The agreement text holds LinkTextSpan spans in text order, service agreement first and
        // privacy policy second; calling onClick on a span replaces a touch on its text.
        LoginActivity.LinkTextSpan[] links = spanned.getSpans(0, spanned.length(), LoginActivity.LinkTextSpan.class);
        links[0].onClick(agree);
        Intent page = started(RichWebViewActivity.class);
        assertEquals("服务协议", page.getStringExtra("title"));
        assertEquals(CommonConfig.USER_AGREEMENT_URL, page.getStringExtra("content"));
        links[1].onClick(agree);
        page = started(RichWebViewActivity.class);
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals(CommonConfig.PRIVACY_POLICY_URL, page.getStringExtra("content"));
        click(a.findViewById(R.id.tv_patrol));
        // tv_patrol opens the plain WebActivity with a fixed URL, not RichWebViewActivity.
        assertEquals("https://www.agreement.example/useragreement.html", started(WebActivity.class).getStringExtra("url"));
        click(a.findViewById(R.id.register_btn));
        started(RegisterActivity.class);
        click(a.findViewById(R.id.forget_pwd_btn));
        started(ForgetPassSettingNewPwdActivity.class);
    }

    @Test
    public void wechatLoginExchangesTheCodeLogsInAndOpensMain() throws Exception {
        installWeChat();
        LoginActivity a = launch(LoginActivity.class);
        click(a.findViewById(R.id.ll_login_by_wx));
        // The SDK's auth request leaves as an intent to the WeChat package; its scope is read back
        // from the extras through SendAuth.Req.
        Intent request = nextStarted();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);
        // WXEntryActivity finishes itself once it has handed the response on.
        assertTrue(fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-code-0001").isFinishing());
        waitUntil(a::isFinishing);
        started(MainActivity.class);
        // On the test server, the code wx-code-0001 belongs to this account.
        assertEquals("13800000000", account());
    }

    @Test
    public void wechatCancelAndExpiredCodeStayOnLogin() {
        LoginActivity a = launch(LoginActivity.class);
        // A user cancel closes the entry screen but leaves the login screen open.
        assertTrue(fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, "wx-code-0001").isFinishing());
        assertFalse(a.isFinishing());
        // The server treats wx-code-9999 as expired, so the login fails with a toast and nothing
        // is stored.
        fromWeChat(BaseResp.ErrCode.ERR_OK, "wx-code-9999");
        waitUntil(() -> "微信授权已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(AccountManager.getInstance(a).getLoginBean());
    }

    /** A WeChat app signed as the SDK checks, so the SDK sends to it. */
    private static void installWeChat() throws Exception {
        // The signature the SDK expects is a private static field, read by reflection so that the
        // installed package matches it.
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        // Installing through the shadow package manager makes the SDK treat WeChat as present, so
        // it sends its request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat answers the auth request through the SDK's own channel. */
    private static WXEntryActivity fromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The content URI and the token key mark the bundle as a response in the SDK's message
        // format.
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // MMessageActV2.send starts an activity in the app's own package; the intent that started
        // captures is then launched to run WXEntryActivity.
        return launch(WXEntryActivity.class, started(WXEntryActivity.class));
    }
}
