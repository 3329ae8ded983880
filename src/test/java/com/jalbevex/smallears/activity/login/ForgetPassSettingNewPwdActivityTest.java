/*
 * Tests the password-reset screen. The happy path reads the SMS code from the test server, sets a
 * new password, and watches the success dialog count down three seconds before it logs out and
 * opens the main screen on a given tab. It then idles the main looper until the send button's own
 * countdown ends. The rules test covers phone and password validation, the clear and show-password
 * controls, and confirms that a wrong code leaves no success dialog.
 */
package com.jalbevex.smallears.activity.login;

import static com.jalbevex.smallears.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.dialog.DefaultStatusTipsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ForgetPassSettingNewPwdActivityTest extends AppTest {

    @Test
    public void resetCountsDownThenLogsOutToMainTab2() throws Exception {
        String phone = register(null, true);
        ForgetPassSettingNewPwdActivity a = launch(ForgetPassSettingNewPwdActivity.class);
        type(a, R.id.et_phone, phone);
        View send = a.findViewById(R.id.countdown_time);
        click(send);
        // Once the countdown starts, the label changes to a count in seconds, and the button stays
        // disabled while it runs.
        waitUntil(() -> text(a, R.id.countdown_time).endsWith(" 秒"));
        assertFalse(send.isEnabled());
        // server.smsCode returns the code the test server issued for this phone.
        type(a, R.id.input_code, server.smsCode(phone));
        type(a, R.id.et_again_pass_word, "newpwd123");
        click(a.findViewById(R.id.confirm_pass_btn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DefaultStatusTipsDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("新密码设置成功", ((TextView) done.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("登录界面(3s)", ((TextView) done.findViewById(R.id.tv_button)).getText().toString());
        // After 2 of the dialog's 3 seconds it is still showing; one more second closes it and
        // triggers the toast and the navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(done.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(done.isShowing());
        assertEquals("密码找回成功！", ShadowToast.getTextOfLatestToast());
        // The index extra picks the main screen's tab; the default of -1 would show that the extra
        // is missing.
        assertEquals(2, started(MainActivity.class).getIntExtra("index", -1));
        // A successful reset also logs out, so no login bean remains.
        assertNull(AccountManager.getInstance(a).getLoginBean());
        assertEquals("newpwd123", server.account(phone).get("password").getAsString());
        // The new password must not appear in the target of the last getback request.
        assertFalse(server.lastTarget("xiaoerduo/password/getback").contains("newpwd123"));
        // The send button's countdown outlasts the dialog: it is still running 55 seconds later
        // and has ended 3 seconds after that, when the label and enabled state come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("获取验证码", text(a, R.id.countdown_time));
        assertTrue(send.isEnabled());
    }

    @Test
    public void resetRulesAndServerError() {
        ForgetPassSettingNewPwdActivity a = launch(ForgetPassSettingNewPwdActivity.class);
        View send = a.findViewById(R.id.countdown_time);
        View confirm = a.findViewById(R.id.confirm_pass_btn);
        EditText pwd = a.findViewById(R.id.et_again_pass_word);
        // This number has 11 digits but starts with 2 and fails the phone format, so send stays
        // disabled.
        type(a, R.id.et_phone, "23700000822");
        assertFalse(send.isEnabled());
        click(a.findViewById(R.id.pass_layout_clear_pass));
        assertEquals("", text(a, R.id.et_phone));
        type(a, R.id.et_phone, "13730003022");
        assertTrue(send.isEnabled());
        type(a, R.id.input_code, "1234");
        // Seven characters keep confirm disabled and eight enable it; letters alone then fail the
        // two-kinds rule when clicked.
        pwd.setText("abc1234");
        assertFalse(confirm.isEnabled());
        pwd.setText("abcdefgh");
        assertTrue(confirm.isEnabled());
        click(confirm);
        assertEquals("组合少于2种：密码组合至少两种", text(a, R.id.code_again_bottom_remind));
        View eye = a.findViewById(R.id.pass_again_layout_show_pass);
        click(eye);
        // The eye toggles between the visible and hidden password input types.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        click(a.findViewById(R.id.pass_again_layout_clear_pass));
        // Clearing the password also hides the eye and disables confirm again.
        assertEquals(View.GONE, eye.getVisibility());
        assertFalse(confirm.isEnabled());
        pwd.setText("abcd1234");
        click(confirm);
        // A valid password hides the reminder, and the request is sent with the code 1234, which
        // the server rejects.
        assertEquals(View.GONE, a.findViewById(R.id.code_again_bottom_remind).getVisibility());
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DefaultStatusTipsDialog);
    }
}
