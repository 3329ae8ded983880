/*
 * Base RxJava observer for network calls that turns a failure into a user-facing message.
 * Subclasses implement onNext and call super.onError first, so error and code are set before they
 * read them.
 */
package com.jalbevex.smallears.http;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.jalbevex.library.http.ApiException;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.event.TokenInvalidationEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * 功能描述：网络访问订阅类
 **/

public abstract class CommonSubscriber<T> implements Observer<T> {
    /**
     * Message from the most recent onError; null before any error, and a 401 leaves it unchanged.
     */
    public String error;
    /**
     * Written only for an ApiException, where it becomes 200; otherwise it keeps its earlier
     * value, initially 0.
     */
    public int code;
    private Context mContext;

    public CommonSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Types are checked in order and the first match wins.
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            //time out
            error = "网络环境较差，请稍后重试";
        } else if (e instanceof ConnectException) {
            //无法连接服务器
            error = "网络异常，请检查网络";
        } else if (e instanceof NoRouteToHostException
                || e instanceof UnknownHostException) {
            //网络错误
            error = "域名解析失败";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // A 401 posts a TokenInvalidationEvent on the default EventBus when a user is logged
            // in. Any other HTTP status gets a generic server-busy message.
            if (httpException.code() == 401) {//token失效
                if (AccountManager.getInstance(mContext).checkLogin()) {
                    EventBus.getDefault().post(new TokenInvalidationEvent(true));
                }
            } else {
                error = "服务器繁忙，请稍后刷新重试";
            }
        } else if (e instanceof JsonSyntaxException
                || e instanceof JsonIOException
                || e instanceof JsonParseException) {
            //数据结构解析错误
            error = "数据解析失败";
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            code = 200;
            // The server's own result message is shown as it is.
            error = apiException.result.msg;
        } else {
            if (e != null) {
                error = e.getMessage();
            } else {
                error = "未知错误";
            }
        }
    }
}
