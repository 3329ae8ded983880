/*
 * A singleton that gates an action behind a valid login. checkLogin first asks AccountManager for
 * a stored login and opens LoginActivity when there is none, without calling the listener.
 * Otherwise it wraps a getUserInfo request in onStartLoading and onFinishLoading and calls
 * onFinish only when the server returns a user.
 */
package com.jalbevex.smallears.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.bean.UserInfoBean;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.listener.LoginAndCertificationListener;

/**
 * 检查登录：未登录打开登录页；已登录时向服务器确认用户仍然存在，再回调 onFinish。
 */
public class CheckLoginAndCertificationManager {
    private static CheckLoginAndCertificationManager instance;

    public static synchronized CheckLoginAndCertificationManager getInstance() {
        if (instance == null) {
            instance = new CheckLoginAndCertificationManager();
        }
        return instance;
    }

    public void checkLogin(final Context context, final LoginAndCertificationListener listener) {
        if (!AccountManager.getInstance(context).checkLogin()) {
            RouterManager.next(context, LoginActivity.class);
            return;
        }
        // onFinishLoading is called in both onNext and onError, so the indicator started here is
        // hidden on success and on failure.
        listener.onStartLoading();
        CommonApi.getInstance(context).getUserInfo().subscribe(new CommonSubscriber<UserInfoBean>(context) {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                listener.onFinishLoading();
                if (userInfoBean != null) {
                    listener.onFinish();
                } else {
                    // The user is gone: the stored login is dropped and login opens.
                    AccountManager.getInstance(context).clear();
                    RouterManager.next(context, LoginActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The toast uses the error field inherited from CommonSubscriber, read after
                // super.onError; when that field is empty no toast appears.
                super.onError(e);
                listener.onFinishLoading();
                if (!TextUtils.isEmpty(error)) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
