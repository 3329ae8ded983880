/*
 * Holds one switch for push notifications. onResume sets it from the stored setting, and each
 * change saves the new value and turns the push agent on or off. Both push callbacks are empty, so
 * the result of enabling or disabling is not reported and does not alter the saved setting.
 */
package com.jalbevex.smallears.activity.me;

import android.os.Bundle;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.databinding.ActivityNotificationSettingInfoBinding;
import com.jalbevex.smallears.manager.SystemSettingManager;
import com.jalbevex.smallears.view.SwitchButton;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

/**
 * 通知设置
 *
 */
public class NotificationSettingActivity extends TopBarBaseActivity {

    /**
     * View binding, set in initContentView and read again in onResume.
     */
    private ActivityNotificationSettingInfoBinding binding;


    @Override
    protected void onResume() {
        super.onResume();
        // Reading the value in onResume keeps the switch in step with the stored setting every
        // time the screen comes back.
        binding.notificationSwitch.setChecked(SystemSettingManager.getInstance(mContext).getNotificationStatus());
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityNotificationSettingInfoBinding) getContentViewBinding();
        setTitle("消息通知设置");
        binding.notificationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The setting is saved before the push call, regardless of that call's outcome.
                SystemSettingManager.getInstance(mContext).setNotificationStatus(isChecked);

                // The agent is fetched per change and enabled for checked, disabled for unchecked.
                PushAgent pushAgent = PushAgent.getInstance(mContext);
                if(isChecked) {
                    pushAgent.enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                             }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                } else {
                    pushAgent.disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String s, String s1) {

                        }
                    });
                }
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.activity_notification_setting_info;
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {

    }
}
