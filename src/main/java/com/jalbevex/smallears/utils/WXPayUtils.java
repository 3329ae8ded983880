/*
 * Starts a WeChat login: it registers the app id with the Open SDK, then sends a SendAuth request
 * with the user-info scope and a fixed state string.
 */
package com.jalbevex.smallears.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录授权；结果由 wxapi.WXEntryActivity 以 WxAuthorizationEvent 发出
 */
public class WXPayUtils {
    public static final String APP_ID = "wx0000000000000000";

    public static void toWxLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state comes back with the authorization response, so it can be matched to this
        // request.
        req.state = "smallears_wx_login";
        api.sendReq(req);
    }
}
