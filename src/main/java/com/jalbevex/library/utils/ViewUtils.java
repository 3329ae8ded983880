/*
 * Enlarges a view's touch area through a TouchDelegate on its parent.
 */
package com.jalbevex.library.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ViewUtils {

    /**
     * Widens the view's tap area by size px on every side, through its parent's TouchDelegate.
     */
    public static void expandViewTouchDelegate(final View view, final int size) {
        final View parent = (View) view.getParent();
        // A view that is not attached has no parent and is left unchanged.
        if (parent == null) {
            return;
        }
        // Posted so the hit rect is read after layout; before layout the view's bounds are still
        // empty.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.left -= size;
                bounds.top -= size;
                bounds.right += size;
                bounds.bottom += size;
                // A parent holds only one TouchDelegate, so a later call for another child
                // replaces this one.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
