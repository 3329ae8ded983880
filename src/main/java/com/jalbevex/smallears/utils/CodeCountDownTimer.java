package com.jalbevex.smallears.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 s countdown of a "get code" button once an SMS code was sent; the button is disabled
 * until it ends.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final TextView button;

    public CodeCountDownTimer(TextView button) {
        super(60 * 1000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long l) {
        button.setText((l / 1000) + " 秒");
        button.setEnabled(false);
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
