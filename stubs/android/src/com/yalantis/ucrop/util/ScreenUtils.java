// Stand-in for the ScreenUtils bundled with the uCrop module the app used: the screen width taken
// from the context's display metrics.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
