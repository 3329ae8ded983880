/*
 * Settings screen. It shows the app version and cache size and links to notifications, the address
 * list, account security, the about page, cache clearing and logout. The logout and notification
 * rows are shown or hidden on each resume according to the login state. The address and account
 * security entries go through the login check manager, which drives the loading dialog and opens
 * the target only from onFinish. Logout asks for confirmation, then clears the local database,
 * logs out and closes this screen.
 */
package com.jalbevex.smallears.activity.me;

import android.os.Bundle;
import android.view.View;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.PackageUtils;
import com.jalbevex.smallears.MyApplication;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.mall.MyAddressListActivity;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.databinding.ActivitySettingInfoBinding;
import com.jalbevex.smallears.dialog.DefaultTipsDialog;
import com.jalbevex.smallears.dialog.ShareToWxDialog;
import com.jalbevex.smallears.listener.LoginAndCertificationListener;
import com.jalbevex.smallears.manager.CheckLoginAndCertificationManager;
import com.jalbevex.smallears.utils.CacheUtils;

/**
 * 设置
 *
 */
public class SettingActivity extends TopBarBaseActivity {

    private ActivitySettingInfoBinding binding;
    private ShareToWxDialog shareToWxDialog;
    private ShareToWxDialog.OnItemClickListener onItemClickListener;



    @Override
    protected void onResume() {
        super.onResume();
        // Checking in onResume updates both rows after returning from login or logout, without
        // recreating the screen.
        if(AccountManager.getInstance(mContext).checkLogin()){
            binding.tvLoginOut.setVisibility(View.VISIBLE);
            binding.notificationSettingLayout.setVisibility(View.VISIBLE);

        }else {
            binding.tvLoginOut.setVisibility(View.GONE);
            binding.notificationSettingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivitySettingInfoBinding) getContentViewBinding();
        setTitle("设置");

        // Version text is the package version name after a "v" prefix.
        binding.tvVersionName.setText("版本 v"+ PackageUtils.getVersionName(mContext));

        binding.tvLoginOut.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new dialog and listener are built on every tap rather than kept in a
                        // field.
                        DefaultTipsDialog dialog = new DefaultTipsDialog(mContext, "确定退出登录吗？", "否", "是");
                        dialog.setTipDialogListener(
                                new DefaultTipsDialog.TipDialogListener() {

                                    @Override
                                    public void onPositive() {
                                        // The database is cleared before logout, then the screen
                                        // finishes, returning to the screen below.
                                        realm.clearDatabase();
                                        logout(MyApplication.instance());
                                        finish();
                                    }

                                    @Override
                                    public void onNegative() {}
                                });
                        dialog.show();
                    }
                });


        binding.notificationSettingLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This row is visible only when logged in, so it opens the target without
                        // a login check.
                        RouterManager.next(mContext, NotificationSettingActivity.class);
                    }
                });

        binding.myAddressLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The manager reports loading start and end through the listener, and
                        // onFinish is the only place the address list is opened.
                        CheckLoginAndCertificationManager.getInstance()
                                .checkLogin(
                                        mContext,
                                        new LoginAndCertificationListener() {
                                            @Override
                                            public void onStartLoading() {
                                                showLoadingDialog();
                                            }

                                            @Override
                                            public void onFinishLoading() {
                                                hideLoadingDialog();
                                            }

                                            @Override
                                            public void onFinish() {
                                                RouterManager.next(mContext, MyAddressListActivity.class);
                                            }
                                        });
                    }
                });
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        // Computing the cache size may throw; the label then keeps its previous text and the error
        // is only printed.
        try {
            String cacheSize = CacheUtils.getTotalCacheSize(mContext);
            binding.cacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.llAccountSafeLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same login-gated pattern as the address entry: the account security
                        // screen opens only from onFinish.
                        CheckLoginAndCertificationManager.getInstance()
                                .checkLogin(
                                        mContext,
                                        new LoginAndCertificationListener() {
                                            @Override
                                            public void onStartLoading() {
                                                showLoadingDialog();
                                            }

                                            @Override
                                            public void onFinishLoading() {
                                                hideLoadingDialog();
                                            }

                                            @Override
                                            public void onFinish() {
                                                RouterManager.next(mContext, AccountSafeActivity.class);
                                            }
                                        });
                    }
                });

        binding.clearCacheSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears first, then recounts so the label shows what is left; the success message
                // is shown even if the recount throws.
                CacheUtils.clearAllCache(mContext);
                try {
                    String cacheSize = CacheUtils.getTotalCacheSize(mContext);
                    binding.cacheSize.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showMessage("清除缓存成功");
            }
        });

        binding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The about page opens without any login check.
                RouterManager.next(mContext, AboutAllUsActivity.class);
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting_info;
    }
}
