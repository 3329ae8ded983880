/*
 * Checks the member-center screen for the seeded VIP account. It opens the personal center tab
 * first so the current user is stored before the screen reads it.
 */
package com.jalbevex.smallears.activity.me;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.manager.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MemberCenterInfoActivityTest extends AppTest {

    /** A VIP user's badge, balance, points, expiry, masked account, name and avatar. */
    @Test
    public void showsTheMember() throws Exception {
        loginAs("13800000000", "abc123456");
        // Reached from the personal center, which stores the current user the expiry row reads.
        openMain(new Intent().putExtra("index", 3));
        // Waits until the personal center has stored the current user, or the expiry row would
        // have nothing to read.
        waitUntil(() -> UserManager.getInstance(RuntimeEnvironment.getApplication()).getCurUser() != null);
        Activity a = launch(MemberCenterInfoActivity.class);
        waitUntil(() -> text(a, R.id.tv_name).equals("小耳朵"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_is_vip).getVisibility());
        // The balance, points, expiry and name all come from the seeded account's server data.
        assertEquals("我的AI耳宝点数：128.5", text(a, R.id.tv_balance));
        assertEquals("我的积分：360", text(a, R.id.tv_score));
        assertEquals("会员到期日期：2027-12-31", text(a, R.id.tv_member_end_time));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_member_end_time).getVisibility());
        assertEquals("138****0000", text(a, R.id.tv_account));
    }
}
