/*
 * Sets a view's top margin to the status bar height read from the platform dimension resource.
 */
package com.jalbevex.library.utils;

import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {

    /**
     * Pushes the top bar below the status bar.
     */
    public static void setTopBarMarginTop(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the resource is not found the id is 0 and the margin becomes 0.
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        // A view whose layout params carry no margins is left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = height;
            view.setLayoutParams(params);
        }
    }
}
