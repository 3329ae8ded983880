/*
 * Adds to a running badge count kept in the "badge" shared preferences and broadcasts the new
 * total with the package name and the launcher activity name.
 */
package com.jalbevex.smallears.utils.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * 桌面角标：累计条数保存在本地，并发出角标广播
 */
public class BadgerUtil {

    public static void addBadger(Context context, int count) {
        SharedPreferences sp = context.getSharedPreferences("badge", Context.MODE_PRIVATE);
        // The count adds up: with 3 stored, adding 2 stores and broadcasts 5, and a negative count
        // lowers it.
        int total = sp.getInt("count", 0) + count;
        sp.edit().putInt("count", total).apply();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", total);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // Without a launch intent the class name is sent as an empty string.
        intent.putExtra("badge_count_class_name", component == null ? "" : component.getClassName());
        context.sendBroadcast(intent);
    }
}
