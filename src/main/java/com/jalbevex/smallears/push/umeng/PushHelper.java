/*
 * Sets up Umeng push for the app. preInit configures the ACCS connection and Umeng
 * pre-initialization. init then does full initialization, installs the message and click handlers,
 * requests a device token and registers the Xiaomi, Huawei, OPPO and vivo channels. The received
 * token is saved locally and sent to the server through bindUMDeviceToken only while a user is
 * logged in. Clicking a notification whose custom payload carries a recordId opens the diagnosis
 * record detail screen.
 */
package com.jalbevex.smallears.push.umeng;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.smallears.activity.diagnosis.DiagnosisRecordDetailActivity;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.manager.SystemSettingManager;
import com.jalbevex.smallears.utils.badge.BadgerUtil;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper {

    private static final String TAG = "PushHelper";

    // 友盟预初始化
    public static void preInit(Context context) {

        // ACCS setup errors are caught and only printed, so UMConfigure.preInit below still runs.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            builder.setAppKey("umeng:" + PushConstants.APP_KEY);
            builder.setAppSecret(PushConstants.MESSAGE_SECRET);
            // The "default" tag here must match the one handed to TaobaoRegister on the next call.
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same channel lookup is used in init, so preInit and init report one channel.
        String channel = StringUtils.getChannel(context);
        UMConfigure.preInit(context, PushConstants.APP_KEY, channel);

    }

    public static void init(final Context context) {
        String channel = StringUtils.getChannel(context);
        UMConfigure.init(context, PushConstants.APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);

        PushAgent pushAgent = PushAgent.getInstance(context);

        // The message and click handlers are installed on the PushAgent before register is called.
        pushAdvancedFunction(context);

        //注册推送服务
        pushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "deviceToken --> " + deviceToken);
                // The token is stored whether or not anyone is logged in. Binding to the server
                // happens only for a logged-in user, and a later bindUMDeviceToken call can bind
                // it after login.
                SystemSettingManager.getInstance(context).setUmDeviceToken(deviceToken);
                if (AccountManager.getInstance(context).checkLogin()) {
                    bindUMDeviceToken(context);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // A registration failure is only logged, and nothing here retries it.
                Log.e(TAG, "register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });
        // Vendor channels are registered right after register is requested, without waiting for
        // its callback.
        registerDeviceChannel(context);
    }

    /**
     * Takes no token argument, because CommonApi builds the request itself. Success is only
     * logged, and errors fall through to CommonSubscriber's default handling.
     */
    public static void bindUMDeviceToken(Context context) {
        CommonApi.getInstance(context).bindUMDeviceToken()
                .subscribe(new CommonSubscriber<LoginBean>(context) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        Log.e("adfasdf", "ascvawfde");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private static void registerDeviceChannel(Context context) {
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY, false);
        HuaWeiRegister.register((Application) context.getApplicationContext());
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        VivoRegister.register(context);
    }

    private static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);

        mPushAgent.setDisplayNotificationNumber(0);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {


            @Override
            public void dealWithNotificationMessage(Context context, UMessage umsg) {
                // The default handler shows the notification first. After that, each notification
                // adds 1 to the app icon badge, and badge errors are caught so they stay inside
                // the handler.
                super.dealWithNotificationMessage(context, umsg);
                Log.i(TAG, "notification receiver:" + "====" + umsg.getRaw().toString());
                try {
                    BadgerUtil.addBadger(context, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Delegates unchanged, so notifications keep the SDK's default look.
                return super.getNotification(context, uMessage);
            }

            // Custom (non-notification) messages are only logged and do not touch the badge.
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }
        };


        mPushAgent.setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // Each click callback runs the SDK default action first and then logs the raw
                // message.
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);
                Log.i(TAG, "dealWithCustomAction: " + msg.getRaw().toString());

                // The raw message's "body" is parsed as JSON, and its "custom" string is parsed
                // again as JSON. For example, body {"custom":"{\"recordId\":\"42\"}"} opens the
                // detail screen with extra recordId "42". A missing or non-JSON body or custom
                // value throws JSONException, which is caught, so nothing opens. If there is no
                // recordId, nothing opens either.
                String bodytext = msg.getRaw().optString("body");
                try {
                    JSONObject object = new JSONObject(bodytext);
                    String custom = object.getString("custom");
                    JSONObject customObject = new JSONObject(custom);
                    if (customObject.has("recordId")) {
                        Intent intent = new Intent(context, DiagnosisRecordDetailActivity.class);
                        intent.putExtra("recordId", customObject.getString("recordId"));
                        // The context passed to this handler need not be an Activity, and starting
                        // an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

    }
}
