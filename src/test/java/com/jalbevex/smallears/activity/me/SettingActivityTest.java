/*
 * Drives the settings screen logged in and logged out. Logged in, it checks the version and cache
 * size, clears the cache, opens each entry and logs out. Logged out, it checks that the logout and
 * notification rows are hidden and the protected entries open login.
 */
package com.jalbevex.smallears.activity.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.activity.mall.MyAddressListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SettingActivityTest extends AppTest {

    /** Version, cache size and clearing, the entries, and logout clearing the login. */
    @Test
    public void settingsWhenLoggedIn() throws Exception {
        loginAs("13800000000", "abc123456");
        // A 2048-byte file in the cache directory is shown as "2.00KB".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin").toPath(), new byte[2048]);
        Activity a = launch(SettingActivity.class);
        assertEquals("版本 v1.0.0", text(a, R.id.tv_version_name));
        TextView size = a.findViewById(R.id.cache_size);
        assertEquals("2.00KB", size.getText().toString());
        click(a.findViewById(R.id.clear_cache_size));
        // After clearing, the size reads "0K".
        assertEquals("0K", size.getText().toString());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.about_us));
        started(AboutAllUsActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.notification_setting_layout).getVisibility());
        click(a.findViewById(R.id.notification_setting_layout));
        started(NotificationSettingActivity.class);
        // These two rows show a loading dialog and only start their screen after an asynchronous
        // step.
        for (Object[] entry : new Object[][]{{R.id.ll_account_safe_layout, AccountSafeActivity.class},
                {R.id.my_address_layout, MyAddressListActivity.class}}) {
            // performClick skips idling, so the loading dialog can be seen while it is still
            // showing.
            a.findViewById((Integer) entry[0]).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog && loading.isShowing());
            waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
            started((Class<?>) entry[1]);
        }

        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_login_out).getVisibility());
        click(a.findViewById(R.id.tv_login_out));
        // Logout is confirmed through the dialog's positive button, which clears the login and
        // opens the login screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        assertFalse(AccountManager.getInstance(a).checkLogin());
        started(LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    /** Logged out: no logout or notification row; account safety and addresses ask for login. */
    @Test
    public void loggedOutAsksForLogin() {
        Activity a = launch(SettingActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.tv_login_out).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.notification_setting_layout).getVisibility());
        // Logged out, the same rows open the login screen directly, with no loading step.
        for (int id : new int[]{R.id.ll_account_safe_layout, R.id.my_address_layout}) {
            click(a.findViewById(id));
            started(LoginActivity.class);
        }
    }
}
