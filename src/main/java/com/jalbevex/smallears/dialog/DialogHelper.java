/*
 * Gives each dialog a title-less window with a transparent background and sizes it either as a
 * centred card or as a full-width bottom sheet; both helpers go through setContent first.
 */
package com.jalbevex.smallears.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window setup shared by the dialogs: a centred card 80% of the screen wide, or a sheet along the
 * bottom edge.
 */
final class DialogHelper {

    private DialogHelper() {
    }

    static void setCenterContent(Dialog dialog, View content) {
        setContent(dialog, content);
        // E.g. a screen 1080 px wide gives 864; the cast drops any fraction.
        int width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    static void setBottomContent(Dialog dialog, View content) {
        setContent(dialog, content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private static void setContent(Dialog dialog, View content) {
        // Must run before setContentView, since Android refuses window features once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Transparent, so the layout's own background and corners show instead of the default
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
