/*
 * Null-safe emptiness checks, phone number masking and reading the channel name from the
 * application's manifest meta-data.
 */
package com.jalbevex.library.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class StringUtils {

    public static boolean isEmpty(String s) {
        // null and "" are empty; a string of spaces is not.
        return s == null || s.length() == 0;
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 13800000000 -> 138****0000. Shorter values come back unchanged.
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first 3 characters and everything from index 7 on, so a 12-character value
        // keeps its last 5 characters.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The UMENG_CHANNEL meta-data of the application, or "default" when there is none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf because manifest meta-data can be stored as a number as well as a
                // string.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup falls through to "default".
            e.printStackTrace();
        }
        return "default";
    }
}
