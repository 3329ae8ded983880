/*
 * Robolectric tests of the Umeng push setup. The first test starts the app before and after the
 * user agreement flag is set. It checks that the app key is set on pre-init, that a device token
 * is registered only after agreement, and that the server then binds that token to the account.
 * The second test sends messages, which raise the launcher badge count. A notification click
 * carrying a custom recordId opens the record detail. boundToken reads the token from the server's
 * account record, and custom builds a go_custom message.
 */
package com.jalbevex.smallears.push.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.activity.WelcomeActivity;
import com.jalbevex.smallears.activity.diagnosis.DiagnosisRecordDetailActivity;
import com.jalbevex.smallears.manager.SystemSettingManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class PushHelperTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device token the server holds for the account. */
    private static String boundToken(String phone) {
        JsonObject account = server.account(phone);
        return account.has("deviceToken") ? account.get("deviceToken").getAsString() : null;
    }

    @Test
    public void appStartRegistersAndBindsDeviceTokenAfterAgreement() throws Exception {
        String phone = register(null, true);
        SystemSettingManager settings = SystemSettingManager.getInstance(app);
        // An empty token lets the later non-empty check show that a new token was registered.
        settings.setUmDeviceToken("");
        UMConfigure.preInit(app, null, null);
        app.onCreate(); // agreement not given yet: pre-initialised only
        assertEquals(PushConstants.APP_KEY, UMConfigure.getAppKey());
        shadowOf(Looper.getMainLooper()).idle();
        // Still empty after idling, because agreement is not yet given.
        assertEquals("", settings.getUmDeviceToken());

        // A false isFirstAgreeProtocol in the "data" preferences marks agreement as given; commit
        // writes it synchronously before the second onCreate.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isFirstAgreeProtocol", false).commit();
        app.onCreate();
        waitUntil(() -> !settings.getUmDeviceToken().isEmpty());
        String token = settings.getUmDeviceToken();
        // The token is saved locally first, then the test waits for the server to hold the same
        // value.
        waitUntil(() -> token.equals(boundToken(phone)));
    }

    @Test
    public void notificationRaisesBadgeAndRecordActionOpensDetail() throws Exception {
        PushHelper.init(app);
        PushAgent agent = PushAgent.getInstance(app);
        // Two messages give a badge count of 2, carried by the last broadcast sent.
        for (String id : new String[]{"m1", "m2"}) {
            agent.getMessageHandler().handleMessage(app, new UMessage(new JSONObject(
                    "{\"msg_id\":\"" + id + "\",\"body\":{\"title\":\"报告\",\"text\":\"已生成\"}}")));
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent badge = sent.get(sent.size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(2, badge.getIntExtra("badge_count", 0));
        assertEquals(WelcomeActivity.class.getName(), badge.getStringExtra("badge_count_class_name"));

        UmengNotificationClickHandler click = agent.getNotificationClickHandler();
        // In Java, \\\" becomes \" in the JSON text, so the custom field parses to the string
        // {"recordId":"12"}.
        click.handleMessage(app, custom("{\\\"recordId\\\":\\\"12\\\"}"));
        assertEquals("12", started(DiagnosisRecordDetailActivity.class).getStringExtra("recordId"));
        // without a recordId, or with a malformed custom field, nothing opens
        click.handleMessage(app, custom("{\\\"type\\\":\\\"news\\\"}"));
        click.handleMessage(app, custom("not json"));
        assertNull(nextStarted());
    }

    private static UMessage custom(String custom) throws Exception {
        return new UMessage(new JSONObject("{\"msg_id\":\"c\",\"body\":{\"after_open\":\"go_custom\",\"custom\":\"" + custom + "\"}}"));
    }
}
