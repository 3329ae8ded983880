/*
 * A singleton that stores the auto-login flag under one key in the "user_info" shared preferences
 * of the application instance.
 */
package com.jalbevex.smallears.im;

import android.content.Context;

import com.jalbevex.smallears.MyApplication;

/**
 * 自动登录标记
 */
public class UserInfo {
    private static UserInfo instance;

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public void setAutoLogin(boolean autoLogin) {
        // apply writes asynchronously, so the call returns before the value reaches disk.
        MyApplication.getInstance().getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .edit().putBoolean("autoLogin", autoLogin).apply();
    }
}
