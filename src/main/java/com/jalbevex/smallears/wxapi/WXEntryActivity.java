/*
 * Receives the SDK's callbacks: onCreate and onNewIntent pass the intent to the IWXAPI, which
 * calls back onReq or onResp. A successful authorization response posts its code on the default
 * EventBus. The callbacks and any intent the SDK rejects all end in finish.
 */
package com.jalbevex.smallears.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalbevex.smallears.event.WxAuthorizationEvent;
import com.jalbevex.smallears.utils.WXPayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：授权成功时把 code 以 WxAuthorizationEvent 发给登录页，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created again on each onCreate with the app id; onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, WXPayUtils.APP_ID, false);
        // An intent the SDK does not recognise gets no callback, so the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types and any error code post nothing, so the login screen receives no
        // event.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxAuthorizationEvent(((SendAuth.Resp) baseResp).code));
        }
        finish();
    }
}
