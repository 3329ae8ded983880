/*
 * Shows a short toast and, after a fixed delay posted on the main looper, notifies an optional
 * listener.
 */
package com.jalbevex.library.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastManager {
    /**
     * Milliseconds allowed for a LENGTH_SHORT toast; the listener fires on this timer, not on the
     * toast's actual dismissal.
     */
    private static final long SHORT_DURATION = 2000;

    /**
     * Shows the message as a short toast and calls onDismiss once it is gone.
     */
    public static void showSuccessMessage(Context context, String message, final ToastListener listener) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // A Handler on the main looper, so onDismiss runs on the main thread whatever thread
        // called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        }, SHORT_DURATION);
    }
}
