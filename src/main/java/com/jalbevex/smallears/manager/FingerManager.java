/*
 * A singleton that holds the fingerprint-login switch under one boolean key in the "finger" shared
 * preferences.
 */
package com.jalbevex.smallears.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 指纹登录开关
 */
public class FingerManager {
    private static FingerManager instance;
    private final SharedPreferences sp;

    private FingerManager(Context context) {
        // The application context is used, so the singleton does not hold on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences("finger", Context.MODE_PRIVATE);
    }

    public static synchronized FingerManager getInstance(Context context) {
        if (instance == null) {
            instance = new FingerManager(context);
        }
        return instance;
    }

    public boolean getFingerLogin() {
        // The switch is off until set: a missing key reads false.
        return sp.getBoolean("fingerLogin", false);
    }

    public void setFingerLogin(boolean fingerLogin) {
        sp.edit().putBoolean("fingerLogin", fingerLogin).apply();
    }
}
