// Stand-in for the Umeng common SDK's UMConfigure: no Umeng service is contacted; preInit and init
// only keep the app key (read back through getAppKey).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    public static void preInit(Context context, String key, String ch) {
        appKey = key;
    }

    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        appKey = key;
    }

    public static String getAppKey() { return appKey; }
}
