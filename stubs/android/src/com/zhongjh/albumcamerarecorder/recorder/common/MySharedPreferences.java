// Stand-in for the album/camera/recorder library's MySharedPreferences: only the two first-visit
// guide flags the home page uses, kept in SharedPreferences (true until set otherwise).
package com.zhongjh.albumcamerarecorder.recorder.common;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    private static final String NAME = "guide_flags";
    private static final String HOME = "new_guide_home_first_in";
    private static final String HOME_TAKE_PHOTO = "new_guide_home_take_photo_first_in";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isNewGuideHomeFirstIn(Context context) {
        return prefs(context).getBoolean(HOME, true);
    }

    public static void setNewGuideHomeFirstIn(Context context, boolean firstIn) {
        prefs(context).edit().putBoolean(HOME, firstIn).apply();
    }

    public static void setNewGuideHomeTakePhotoFirstIn(Context context, boolean firstIn) {
        prefs(context).edit().putBoolean(HOME_TAKE_PHOTO, firstIn).apply();
    }
}
