/*
 * Callback that ToastManager.showSuccessMessage runs on the main thread once its fixed display
 * time has passed.
 */
package com.jalbevex.library.manager;

public interface ToastListener {
    void onDismiss();
}
