/*
 * Tests account cancellation: the start screen runs a status check on the server and then opens
 * either the reason screen or the confirm screen. A seeded blocked account and a fresh account
 * cover both branches. The confirm path deletes the server account, shows a status dialog, and
 * logs out only after the dialog's countdown. The last test launches the reason screen directly
 * with and without a status object.
 */
package com.jalbevex.smallears.activity.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.bean.UserCancelStatusBean;
import com.jalbevex.smallears.dialog.DefaultStatusTipsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class CancelLationAccountActivityTest extends AppTest {

    /** Taps "next" and returns the screen the status check opened. */
    private static Intent next(Activity a, Class<?> type) {
        click(a.findViewById(R.id.tv_next_step));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(a.isFinishing());
        return started(type);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Blocked (seeded 13900000000): the reason screen shows the wallet and order rows. */
    @Test
    public void blockedAccountSeesTheReasons() throws Exception {
        loginAs("13900000000", "abc654321");
        Activity a = launch(CancelLationAccountActivity.class);
        // The phone is masked as the first three digits, four stars and the last four.
        assertEquals("将139****0000所绑定的\n账号注销", text(a, R.id.tv_phone));
        Intent reason = next(a, CancelLationAccountReasonActivity.class);
        // Relaunching with the captured intent hands the reason screen the extras the status check
        // put in.
        Activity r = launch(CancelLationAccountReasonActivity.class, reason);
        assertTrue(shown(r, R.id.rl_wallet_layout) && shown(r, R.id.rl_order_layout));
    }

    /** Allowed (a fresh account): confirm, cancel, status dialog, then logged out on tab 2. */
    @Test
    public void allowedAccountIsCancelled() throws Exception {
        String phone = register(null, true);
        Intent instance = next(launch(CancelLationAccountActivity.class), CancelLationInstanceActivity.class);
        Activity a = launch(CancelLationInstanceActivity.class, instance);
        click(a.findViewById(R.id.tv_cancel_lation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DefaultStatusTipsDialog);
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("注销成功", ((TextView) status.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("登录界面(3s)", ((TextView) status.findViewById(R.id.tv_button)).getText().toString());
        // The server account is already gone while the local login still holds.
        assertNull(server.account(phone));
        assertTrue(AccountManager.getInstance(a).checkLogin());
        // Idling 4 seconds covers the 3-second countdown shown on the button, after which the
        // login is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(AccountManager.getInstance(a).checkLogin());
        Intent main = started(MainActivity.class);
        // Expects tab index 2; the default of 0 only applies when the extra is missing.
        assertEquals(2, main.getIntExtra("index", 0));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && a.isFinishing());
    }

    /** The reason screen shows only the failed checks, and both rows without a status. */
    @Test
    public void reasonRowsFollowTheStatus() {
        // With amount true and order false, the wallet check passed and the order check failed, so
        // only the order row shows.
        UserCancelStatusBean orderOpen = new Gson().fromJson("{\"amount\":true,\"order\":false}", UserCancelStatusBean.class);
        Activity r = launch(CancelLationAccountReasonActivity.class, new Intent().putExtra("data", orderOpen));
        assertFalse(shown(r, R.id.rl_wallet_layout));
        assertTrue(shown(r, R.id.rl_order_layout));
        // Without a "data" extra the screen has no status and shows both rows.
        r = launch(CancelLationAccountReasonActivity.class);
        assertTrue(shown(r, R.id.rl_wallet_layout) && shown(r, R.id.rl_order_layout));
    }
}
