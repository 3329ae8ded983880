/*
 * Checks the change-password screen against the test server, on an account freshly registered
 * through register(null, true). The shared helper fills the phone field, opens the screen and
 * requests an SMS code. Each test then reads that code back from the server. One test follows the
 * successful path to the stored password. The other steps through each input rule in the order the
 * screen checks them, and ends on a server-side rejection.
 */
package com.jalbevex.smallears.activity.login;

import static com.jalbevex.smallears.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpdatePassWordActivityTest extends AppTest {

    private String phone;

    /**
     * Stores the registered phone in the field so tests can build the masked account text and look
     * up the SMS code. It waits for the countdown label to end in " 秒", which shows the code
     * request has started.
     */
    private UpdatePassWordActivity openWithCode() throws Exception {
        phone = register(null, true);
        UpdatePassWordActivity a = launch(UpdatePassWordActivity.class);
        click(a.findViewById(R.id.countdown_time));
        waitUntil(() -> text(a, R.id.countdown_time).endsWith(" 秒"));
        return a;
    }

    @Test
    public void changePasswordWithSmsCode() throws Exception {
        UpdatePassWordActivity a = openWithCode();
        // The mask keeps the first three digits and everything from index 7 on, so 13812345678
        // becomes 138****5678.
        assertEquals("当前账号：" + phone.substring(0, 3) + "****" + phone.substring(7), text(a, R.id.tv_account));
        type(a, R.id.input_code, server.smsCode(phone));
        type(a, R.id.et_old_pass_word, "abc12345");
        type(a, R.id.et_new_pass_word, "new12345");
        click(a.findViewById(R.id.confirm_btn));
        waitUntil(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new12345", server.account(phone).get("password").getAsString());
        // The password must reach the server without appearing in the recorded request target of
        // the update call.
        assertFalse(server.lastTarget("xiaoerduo/password/update").contains("new12345"));
    }

    @Test
    public void changePasswordRulesAndServerError() throws Exception {
        UpdatePassWordActivity a = openWithCode();
        View confirm = a.findViewById(R.id.confirm_btn);
        // Each missing or invalid field is reported in turn: code first, then the old password,
        // then the new-password rules.
        click(confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.input_code, server.smsCode(phone));
        click(confirm);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_old_pass_word, "wrong123");
        type(a, R.id.et_new_pass_word, "ab1");
        click(confirm);
        // "ab1" has 3 characters, under the 6-character minimum.
        assertEquals("少于6位：密码位数为6-16位", text(a, R.id.pass_bottom_remind));
        type(a, R.id.et_new_pass_word, "abcdefgh");
        click(confirm);
        // "abcdefgh" has a valid length but uses only letters, so it has one kind of character
        // where two are needed.
        assertEquals("组合少于2种：密码组合至少两种", text(a, R.id.pass_bottom_remind));
        type(a, R.id.et_new_pass_word, "new12345");
        click(confirm);
        // A valid new password hides the hint and sends the request. The server refuses the wrong
        // old password, and the screen stays open.
        assertEquals(View.GONE, a.findViewById(R.id.pass_bottom_remind).getVisibility());
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
