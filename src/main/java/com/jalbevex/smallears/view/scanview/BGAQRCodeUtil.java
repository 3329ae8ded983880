package com.jalbevex.smallears.view.scanview;

import android.content.Context;
import android.util.TypedValue;

public class BGAQRCodeUtil {

    /**
     * dp to px, truncated: 24dp at density 3 is 72px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
