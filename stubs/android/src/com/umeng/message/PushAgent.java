// Stand-in for the Umeng push SDK's PushAgent: a push service is not rebuilt here. register issues a
// device token (UUID based, kept in SharedPreferences), enable/disable keep a flag and answer through
// their callback, and the message/click handlers are kept so a message can be delivered to them:
//   PushAgent.getInstance(ctx).getMessageHandler().handleMessage(ctx, msg)            (arrival)
//   PushAgent.getInstance(ctx).getNotificationClickHandler().handleMessage(ctx, msg)  (click)
// Callbacks are posted to the main looper.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void register(final UPushRegisterCallback callback) {
        String token = prefs().getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
            prefs().edit().putString("device_token", token).apply();
        }
        final String t = token;
        if (callback != null) main.post(() -> callback.onSuccess(t));
    }

    public void enable(final IUmengCallback callback) {
        prefs().edit().putBoolean("enabled", true).apply();
        if (callback != null) main.post(callback::onSuccess);
    }

    public void disable(final IUmengCallback callback) {
        prefs().edit().putBoolean("enabled", false).apply();
        if (callback != null) main.post(callback::onSuccess);
    }

    public boolean isPushEnabled() {
        return prefs().getBoolean("enabled", true);
    }

    public void onAppStart() {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) { messageHandler = handler; }

    public UmengMessageHandler getMessageHandler() { return messageHandler; }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { clickHandler = handler; }

    public UmengNotificationClickHandler getNotificationClickHandler() { return clickHandler; }
}
