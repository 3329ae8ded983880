/*
 * Shows the member profile. Each time the screen resumes it fetches the current user and fills the
 * VIP badge, balance, points, expiry date, masked account, name and avatar, then stores the user
 * in the user manager. A null result is treated as signed out: the local database, account and
 * user data are cleared, and the login screen is opened before the existing activities are
 * destroyed. On request failure only the avatar is reset, to the default image.
 */
package com.jalbevex.smallears.activity.me;

import android.os.Bundle;
import android.view.View;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.UserInfoBean;
import com.jalbevex.smallears.databinding.ActivityMemberCenterInfoBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.manager.GlideManager;
import com.jalbevex.smallears.manager.UserManager;
import com.jalbevex.smallears.utils.TextUtils;

/**
 * 个人中心
 */
public class MemberCenterInfoActivity extends TopBarBaseActivity {

    private ActivityMemberCenterInfoBinding binding;
    /**
     * Holds the last response, which is null when the server returned no user.
     */
    private UserInfoBean userData;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityMemberCenterInfoBinding) getContentViewBinding();
        setTitle("个人中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once at creation refreshes the data whenever the user
        // comes back from screens that may have changed it.
        getUserInfo();
    }

    private void getUserInfo() {
        showLoadingDialog();
        CommonApi.getInstance(mContext).getUserInfo().subscribe(new CommonSubscriber<UserInfoBean>(mContext) {
            @Override
            public void onNext(UserInfoBean userInfoResultBean) {
                hideLoadingDialog();
                userData = userInfoResultBean;

                if (userInfoResultBean != null) {
                    // Only user types 0 and 1 change the badge; any other value leaves its
                    // previous visibility as it was.
                    if (userInfoResultBean.getUserType() == 0) {
                        binding.tvIsVip.setVisibility(View.GONE);
                    } else if (userInfoResultBean.getUserType() == 1) {
                        binding.tvIsVip.setVisibility(View.VISIBLE);
                    }
                    binding.tvBalance.setText("我的AI耳宝点数：" + userInfoResultBean.getVipBalance());
                    binding.tvScore.setText("我的积分：" + userInfoResultBean.getIntegrate());

                    // Expiry visibility follows this response, as the badge above does.
                    if (userInfoResultBean.getUserType() == 1) {
                        binding.tvMemberEndTime.setText("会员到期日期：" + userInfoResultBean.getExpirationTime());
                        binding.tvMemberEndTime.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMemberEndTime.setVisibility(View.GONE);
                    }

                    // The account is shown through a star-masking formatter, not as the raw value.
                    String mobile = TextUtils.formatPhoneNumStar(userInfoResultBean.getUserAccount());
                    binding.tvAccount.setText(mobile);
                    binding.llUserInfo.setVisibility(View.VISIBLE);

                    // Storing the fresh user here lets other code read it from the user manager
                    // without another request.
                    UserManager.getInstance(mContext).setCurUser(userInfoResultBean);
                    binding.tvName.setText(userInfoResultBean.getUserName());
                    GlideManager.displayCircleImageWithPlaceImg(mContext, userInfoResultBean.getUserHeadPortrait(), binding.ivAvatar, R.mipmap.login_top_default_head_icon);

                } else {
                    realm.clearDatabase();
                    AccountManager.getInstance(mContext).clear();
                    UserManager.getInstance(mContext).clear();
                    // Login is opened first, and only then are the existing activities destroyed
                    // through the router.
                    RouterManager.next(mContext, LoginActivity.class);
                    RouterManager.destroyActivities();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
                // Only the avatar is reset; the text fields keep whatever an earlier successful
                // load put there.
                binding.ivAvatar.setImageResource(R.mipmap.login_top_default_head_icon);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_member_center_info;
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
    }
}
