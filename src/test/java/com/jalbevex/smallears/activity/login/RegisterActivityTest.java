/*
 * Tests registration. The first test follows the full path with an SMS code and an inviter code,
 * then logs in and opens the main screen. The second checks the order in which the register button
 * reports problems: phone length, phone format, password length, password kinds, a missing code,
 * and finally a wrong code that the server rejects.
 */
package com.jalbevex.smallears.activity.login;

import static com.jalbevex.smallears.activity.login.LoginActivityTest.account;
import static com.jalbevex.smallears.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

    @Test
    public void registerWithSmsCodeAndInviterLogsIn() throws Exception {
        String phone = "13730003011";
        RegisterActivity a = launch(RegisterActivity.class);
        type(a, R.id.et_phone, phone);
        click(a.findViewById(R.id.countdown_time));
        waitUntil(() -> text(a, R.id.countdown_time).endsWith(" 秒"));
        // server.smsCode returns the code the test server sent to this phone after the send button
        // was tapped.
        type(a, R.id.input_code, server.smsCode(phone));
        type(a, R.id.et_pass_word, "abc12345");
        type(a, R.id.et_inviter_code, "INV811");
        click(a.findViewById(R.id.register_btn));
        waitUntil(a::isFinishing);
        started(MainActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, account());
        // The inviter code is stored in the new account's profile under invitee.
        assertEquals("INV811", server.account(phone).getAsJsonObject("profile").get("invitee").getAsString());
        assertFalse(server.lastTarget("xiaoerduo/register").contains("abc12345"));
    }

    @Test
    public void registerRulesAndServerError() {
        RegisterActivity a = launch(RegisterActivity.class);
        View send = a.findViewById(R.id.countdown_time);
        View register = a.findViewById(R.id.register_btn);
        type(a, R.id.et_phone, "1373000301");
        assertFalse(send.isEnabled());
        click(register);
        assertEquals("少于11位：手机号码位数为11位", text(a, R.id.phone_bottom_remind));
        type(a, R.id.et_phone, "23700000812");
        assertFalse(send.isEnabled());
        click(register);
        assertEquals("请输入正确的11位手机号码", text(a, R.id.phone_bottom_remind));
        type(a, R.id.et_phone, "13730003012");
        assertTrue(send.isEnabled());
        type(a, R.id.et_pass_word, "abc12");
        click(register);
        // A valid phone clears its reminder, so the message that follows concerns only the
        // password.
        assertEquals(View.GONE, a.findViewById(R.id.phone_bottom_remind).getVisibility());
        assertEquals("少于6位：密码位数为6-16位", text(a, R.id.pass_bottom_remind));
        // Eight digits meet the length rule but use only one kind of character.
        type(a, R.id.et_pass_word, "12345678");
        click(register);
        assertEquals("组合少于2种：密码组合至少两种", text(a, R.id.pass_bottom_remind));
        type(a, R.id.et_pass_word, "abc12345");
        click(register);
        // With the phone and password valid, a missing code is reported as a toast, not as a field
        // reminder.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // 000000 is not the code that was sent, so the server answers with its wrong-code toast
        // and the screen stays open.
        type(a, R.id.input_code, "000000");
        click(register);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
