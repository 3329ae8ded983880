/*
 * A CountDownTimer that drives a verification-code button. send shows the activity's loading
 * dialog and requests a code for the phone and type through CommonApi. It starts the countdown
 * only after the request succeeds. Each tick shows the remaining seconds and keeps the button
 * disabled, and finishing enables it again.
 */
package com.jalbevex.smallears.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.jalbevex.smallears.base.BaseActivity;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;

/**
 * A "get code" button: sends the SMS code, then counts down 60 s with the button disabled.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final TextView button;

    public CodeCountDownTimer(TextView button) {
        super(60 * 1000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long l) {
        // l is the remaining time in milliseconds; integer division truncates, so 59,500 ms shows
        // "59 秒".
        button.setText((l / 1000) + " 秒");
        button.setEnabled(false);
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }

    public void send(final BaseActivity activity, String phone, String type) {
        activity.showLoadingDialog();
        CommonApi.getInstance(activity).sendCode(phone, type)
                .subscribe(new CommonSubscriber<Object>(activity) {
                    @Override
                    public void onNext(Object o) {
                        activity.hideLoadingDialog();
                        start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure start is not called, so the button is not disabled by this
                        // request.
                        activity.hideLoadingDialog();
                        activity.showMessage(error);
                    }
                });
    }
}
