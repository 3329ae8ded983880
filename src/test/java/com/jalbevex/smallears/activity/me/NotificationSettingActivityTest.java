/*
 * Checks that the notification switch starts from the stored setting. Each tap updates both the
 * stored setting and the push agent's enabled state.
 */
package com.jalbevex.smallears.activity.me;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.manager.SystemSettingManager;
import com.jalbevex.smallears.view.SwitchButton;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NotificationSettingActivityTest extends AppTest {

    /** The switch shows the stored value; each change is stored and turns push on or off. */
    @Test
    public void switchStoresAndTurnsPushOnAndOff() {
        Context app = RuntimeEnvironment.getApplication();
        SystemSettingManager settings = SystemSettingManager.getInstance(app);
        PushAgent push = PushAgent.getInstance(app);
        // Both the stored flag and push are turned off before launch, so the switch starts
        // unchecked regardless of earlier state.
        settings.setNotificationStatus(false);
        push.disable(null);
        Activity a = launch(NotificationSettingActivity.class);
        SwitchButton button = a.findViewById(R.id.notification_switch);
        assertFalse(button.isChecked());
        // The first tap turns both on, and the second turns both off.
        click(button);
        assertTrue(settings.getNotificationStatus() && push.isPushEnabled());
        click(button);
        assertFalse(settings.getNotificationStatus() || push.isPushEnabled());
    }
}
