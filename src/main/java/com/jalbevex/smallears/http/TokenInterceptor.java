/*
 * OkHttp interceptor that, on every request, reads the stored login and adds its token as the
 * Authorization header before passing the request on.
 */
package com.jalbevex.smallears.http;

import android.content.Context;

import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.utils.PackageUtils;
import com.jalbevex.library.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述：为请求添加公共请求头
 **/

public class TokenInterceptor implements Interceptor {

    private String token = "";
    //App版本名称
    private String version = "";
    //App构建版本
    private int buildNum;
    private String installTime = "";
    private Context mContext;

    public TokenInterceptor(Context context) {
        mContext = context;
        version = PackageUtils.getVersionName(mContext);
        buildNum = PackageUtils.getVersionCode(mContext);
        installTime = PackageUtils.getInstallTime(mContext);
    }

    /**
     * intercept overwrites token from the stored login on every request, so a value set here lasts
     * only until the next call.
     */
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reading the login on every request means a login or logout takes effect on the next
        // call. With no login the header is sent with an empty value, and the token never gets a
        // scheme prefix.
        LoginBean bean = AccountManager.getInstance(mContext.getApplicationContext()).getLoginBean();
        if (bean != null) {
            token = bean.getTokenId();
        } else {
            token = "";
        }
        //头部添加登录令牌
        Request request = chain.request()
                .newBuilder()
                .addHeader("Authorization", !StringUtils.isEmpty(token) ? token : "")
                .build();
        return chain.proceed(request);
    }
}
