// Stand-in for the Umeng common SDK's UMConfigure: no Umeng service is contacted; the calls only keep
// the key and channel so the push stand-in can run.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey, channel;
    private static boolean initialized, logEnabled;

    public static void preInit(Context context, String key, String ch) {
        appKey = key;
        channel = ch;
    }

    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        appKey = key;
        channel = ch;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }

    public static boolean isInit() { return initialized; }

    public static String getAppKey() { return appKey; }

    public static String getChannel() { return channel; }
}
