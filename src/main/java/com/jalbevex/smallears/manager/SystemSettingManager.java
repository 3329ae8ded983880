/*
 * A singleton over the "system_setting" shared preferences that holds a notification switch and a
 * push device token.
 */
package com.jalbevex.smallears.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 系统设置：消息通知开关和友盟设备号
 */
public class SystemSettingManager {
    private static SystemSettingManager instance;
    private final SharedPreferences sp;

    private SystemSettingManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("system_setting", Context.MODE_PRIVATE);
    }

    public static synchronized SystemSettingManager getInstance(Context context) {
        if (instance == null) {
            instance = new SystemSettingManager(context);
        }
        return instance;
    }

    public boolean getNotificationStatus() {
        // Notifications count as on until set: a missing key reads true.
        return sp.getBoolean("notificationStatus", true);
    }

    public void setNotificationStatus(boolean status) {
        sp.edit().putBoolean("notificationStatus", status).apply();
    }

    public String getUmDeviceToken() {
        // An unset token reads as an empty string, not null.
        return sp.getString("umDeviceToken", "");
    }

    public void setUmDeviceToken(String deviceToken) {
        sp.edit().putString("umDeviceToken", deviceToken).apply();
    }
}
