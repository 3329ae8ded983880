/*
 * Shows a status, an optional content line and a button that counts down once a second, then
 * closes the dialog and calls finish() once, whether the count ran out or the button was tapped.
 * showDialog copies countDownNum into left and starts the tick chain on a main-thread handler;
 * finishCountDown is the one exit shared by the tick and the button. setCountDownNum must come
 * before showDialog, while the listener is only read at finish time.
 */
package com.jalbevex.smallears.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevex.smallears.databinding.DefaultStatusDialogTipsBinding;

/**
 * A status message whose button counts down the seconds, e.g. "登录界面(3s)"; when the count runs
 * out, or the button is tapped, the dialog closes and finish() is called once.
 */
public class DefaultStatusTipsDialog extends Dialog {

    public interface statusListener {
        void finish();
    }

    private final DefaultStatusDialogTipsBinding binding;
    private final String buttonText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private statusListener statusListener;
    private int countDownNum;
    private int left;
    /**
     * Set on the first finish, so a later tap or tick returns without a second dismiss or
     * finish().
     */
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With countDownNum 3 the button shows 3s, 2s and 1s a second apart, and the next tick
            // finishes; with 0, the default, the dialog closes right after showing.
            if (left <= 0) {
                finishCountDown();
                return;
            }
            binding.tvButton.setText(buttonText + "(" + left + "s)");
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    public DefaultStatusTipsDialog(Context context, String status, String content, String buttonText) {
        super(context);
        this.buttonText = buttonText;
        binding = DefaultStatusDialogTipsBinding.inflate(LayoutInflater.from(context));
        DialogHelper.setCenterContent(this, binding.getRoot());
        // Back and outside taps are ignored, so they never close it without finish() being called.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.tvStatus.setText(status);
        binding.tvContent.setText(content);
        binding.tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        binding.tvButton.setText(buttonText);
        binding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishCountDown();
            }
        });
    }

    public void setCountDownNum(int countDownNum) {
        this.countDownNum = countDownNum;
    }

    public void setStatusListener(statusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void showDialog() {
        finished = false;
        left = countDownNum;
        show();
        // Removes any pending tick, so calling showDialog again doesn't run two chains at once.
        handler.removeCallbacks(tick);
        tick.run();
    }

    private void finishCountDown() {
        handler.removeCallbacks(tick);
        if (finished) {
            return;
        }
        finished = true;
        if (isShowing()) {
            dismiss();
        }
        if (statusListener != null) {
            statusListener.finish();
        }
    }
}
