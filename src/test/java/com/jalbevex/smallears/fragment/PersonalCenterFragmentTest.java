/*
 * Robolectric tests of the mine page at item 3 of MainActivity's pager. They cover the logged-out
 * prompt versus the user header, order counts, where each entry leads, and a page selected before
 * its view is made. The open method, or visibleBeforeItsViewIsMade directly, sets the main and
 * page fields, which text and shown then read, so one of these must run first. The account is
 * changed with loginAs or AccountManager.clear. The page shows the change after a pause and
 * resume, or after its tab is shown again.
 */
package com.jalbevex.smallears.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.MainActivity;
import com.jalbevex.smallears.activity.enterprise.MyCustomerRecordListActivity;
import com.jalbevex.smallears.activity.invite.MyInviteCodeActivity;
import com.jalbevex.smallears.activity.invite.MyScoreByInviteActivity;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.activity.me.MemberCenterInfoActivity;
import com.jalbevex.smallears.activity.me.ScanQrCodeActivity;
import com.jalbevex.smallears.activity.me.SettingActivity;
import com.jalbevex.smallears.activity.message.MessageCenterInfoActivity;
import com.jalbevex.smallears.activity.order.MyOrderListActivity;
import com.jalbevex.smallears.activity.score.MyPointRecordListActivity;
import com.jalbevex.smallears.activity.score.MyScoreRecordListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PersonalCenterFragmentTest extends AppTest {
    /**
     * The controller is kept so tests can drive pause and resume.
     */
    private ActivityController<MainActivity> main;
    private View page;

    private void open() {
        main = openMain(new Intent().putExtra("index", 3));
        assertEquals(3, ((ViewPager) main.get().findViewById(R.id.view_pager)).getCurrentItem());
        page = page(main.get(), PersonalCenterFragment.class);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the view's own visibility, not whether its parents are shown.
     */
    private boolean shown(int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Prompt, then the user on resume, another user when the tab shows again, prompt after logout. */
    @Test
    public void showsPromptThenTheUser() throws Exception {
        open();
        assertTrue(shown(R.id.ll_unLogin));
        assertFalse(shown(R.id.ll_user_info));

        loginAs("13800000000", "abc123456");
        // The pause and resume make the page reload the logged-in user.
        main.pause().resume();
        waitUntil(() -> text(R.id.tv_name).equals("小耳朵"));
        // The middle four digits are masked: 13800000000 keeps 138 and 0000 and shows 138****0000.
        assertEquals("138****0000", text(R.id.tv_account));
        assertTrue(shown(R.id.ll_user_info) && shown(R.id.tv_is_vip) && shown(R.id.tv_customer_maintenance));
        assertFalse(shown(R.id.ll_unLogin));
        // The three order counts are joined by spaces: 1 waiting for payment, 1 waiting for
        // receipt, 2 complete.
        assertEquals("1 1 2", text(R.id.tv_order_wait_pay_count) + " " + text(R.id.tv_order_wait_receive_count)
                + " " + text(R.id.tv_order_complete_count));
        assertFalse(shown(R.id.tv_order_sale_count));

        loginAs("13900000000", "abc654321");
        // The second user logs in without a pause, so the page picks them up when the mine tab is
        // shown again after the home tab.
        click(main.get().findViewById(R.id.tv_tab_home));
        click(main.get().findViewById(R.id.tv_tab_mine));
        waitUntil(() -> text(R.id.tv_name).equals("听友"));
        assertEquals("139****0000", text(R.id.tv_account));
        assertFalse(shown(R.id.tv_is_vip) || shown(R.id.tv_customer_maintenance) || shown(R.id.tv_order_wait_pay_count));

        AccountManager.getInstance(RuntimeEnvironment.getApplication()).clear();
        main.pause().resume();
        assertTrue(shown(R.id.ll_unLogin));
        assertFalse(shown(R.id.ll_user_info) || shown(R.id.tv_is_vip) || shown(R.id.tv_customer_maintenance));
    }

    /** Every entry opens its screen; login-checked ones show loading while the check runs. */
    @Test
    public void entriesOpenTheirScreens() throws Exception {
        loginAs("13800000000", "abc123456");
        open();
        waitUntil(() -> text(R.id.tv_name).equals("小耳朵"));
        // scan: the camera permission is asked for, and once granted the scanner opens
        click(page.findViewById(R.id.img_scan));
        // Answers the camera request the scan click made.
        grant(main.get(), Manifest.permission.CAMERA);
        waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        started(ScanQrCodeActivity.class);
        int[] orders = {R.id.ll_order_layout, R.id.ll_wait_pay_layout, R.id.ll_wait_receiving_layout, R.id.ll_complete_layout};
        // The status values pair with the views by index: all orders 10, waiting for payment 0,
        // waiting for receipt 1, complete 2.
        int[] status = {10, 0, 1, 2};
        for (int i = 0; i < orders.length; i++) {
            click(page.findViewById(orders[i]));
            assertEquals(status[i], started(MyOrderListActivity.class).getIntExtra("status", -1));
        }
        // Both service entries dial the same number.
        for (int id : new int[]{R.id.ll_service_layout, R.id.tv_service}) {
            click(page.findViewById(id));
            Intent dial = nextStarted();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:12345678900", dial.getDataString());
        }
        click(page.findViewById(R.id.tv_setting));
        started(SettingActivity.class);
        click(page.findViewById(R.id.ll_top_info));
        started(MemberCenterInfoActivity.class);

        // Pairs of view id and target screen; each of these shows a ProgressDialog while its login
        // check runs.
        Object[][] checked = {
                {R.id.tv_my_equity, MyPointRecordListActivity.class}, {R.id.tv_member_center, MemberCenterInfoActivity.class},
                {R.id.tv_my_bank, MyScoreRecordListActivity.class}, {R.id.tv_customer_maintenance, MyCustomerRecordListActivity.class},
                {R.id.tv_my_invite, MyInviteCodeActivity.class}, {R.id.tv_activities_award, MyScoreByInviteActivity.class},
                {R.id.rl_msg_layout, MessageCenterInfoActivity.class}, {R.id.img_scan, ScanQrCodeActivity.class}};
        for (Object[] entry : checked) {
            page.findViewById((Integer) entry[0]).performClick();
            // The dialog is captured before waiting, so the same dialog can be checked as closed
            // once the screen opens.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog && loading.isShowing());
            waitUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
            started((Class<?>) entry[1]);
            assertFalse(loading.isShowing());
        }
    }

    /** The pager shows the mine page before the page's view is made; the page shows once made. */
    @Test
    public void visibleBeforeItsViewIsMade() {
        // Setting item 3 after create but before start selects the page before its view exists.
        main = build(MainActivity.class, null).create();
        ((ViewPager) main.get().findViewById(R.id.view_pager)).setCurrentItem(3, false);
        awaitMain(main.start().postCreate(null).resume().visible());
        page = page(main.get(), PersonalCenterFragment.class);
        assertTrue(shown(R.id.ll_unLogin));
    }

    /** Logged out, the order, checked and header entries open login instead. */
    @Test
    public void loggedOutEntriesOpenLogin() {
        open();
        // Logged out, each of these entries opens LoginActivity, including tv_login itself.
        for (int id : new int[]{R.id.ll_order_layout, R.id.ll_complete_layout, R.id.tv_my_equity, R.id.img_scan,
                R.id.ll_top_info, R.id.tv_login}) {
            click(page.findViewById(id));
            started(LoginActivity.class);
        }
    }
}
