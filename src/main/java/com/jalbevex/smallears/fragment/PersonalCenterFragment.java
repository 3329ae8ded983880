/*
 * Builds the personal-center tab, linking each entry on the page to a screen and refreshing the
 * header and order-count badges from the server. BaseFragment is expected to use getLayoutId, then
 * initView to capture the binding, then initData, which wires every click listener and sets the
 * first logged-in or logged-out panel. onResume and setUserVisibleHint both call getUserInfo. It
 * switches the panels from the local login state, fetches a UserInfoBean and fills the views from
 * it. A null response instead clears the stored account and opens the login screen. The binding
 * field is shared by every method, so it must be assigned before any of them touch views.
 */
package com.jalbevex.smallears.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.jalbevex.library.activity.BaseFragment;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.PhoneUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.enterprise.MyCustomerRecordListActivity;
import com.jalbevex.smallears.activity.invite.MyInviteCodeActivity;
import com.jalbevex.smallears.activity.invite.MyScoreByInviteActivity;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.activity.me.MemberCenterInfoActivity;
import com.jalbevex.smallears.activity.me.ScanQrCodeActivity;
import com.jalbevex.smallears.activity.me.SettingActivity;
import com.jalbevex.smallears.activity.message.MessageCenterInfoActivity;
import com.jalbevex.smallears.activity.order.MyOrderListActivity;
import com.jalbevex.smallears.activity.score.MyPointRecordListActivity;
import com.jalbevex.smallears.activity.score.MyScoreRecordListActivity;
import com.jalbevex.smallears.bean.UserInfoBean;
import com.jalbevex.smallears.databinding.FragmentPersonalCenterBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.listener.LoginAndCertificationListener;
import com.jalbevex.smallears.manager.CheckLoginAndCertificationManager;
import com.jalbevex.smallears.manager.GlideManager;
import com.jalbevex.smallears.manager.UserManager;
import com.jalbevex.smallears.utils.TextUtils;

/**
 * Holds two pieces of state: the view binding used by every method, and the last user bean
 * received from the server.
 */
public class PersonalCenterFragment extends BaseFragment {

    /**
     * Stays null until initView runs, which is why setUserVisibleHint checks it before calling
     * getUserInfo.
     */
    private FragmentPersonalCenterBinding binding;
    /**
     * Assigned from each server response before its null check, so after a null response it is
     * null again.
     */
    private UserInfoBean userData;


    @Override
    public int getLayoutId() {
        // BaseFragment inflates this layout; initView casts the resulting binding, so the layout
        // and FragmentPersonalCenterBinding must stay paired.
        return R.layout.fragment_personal_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast fails with a ClassCastException if getLayoutId ever names a layout whose
        // generated binding is a different class.
        binding = (FragmentPersonalCenterBinding) getViewDataBinding();

    }


    /**
     * Pager-hosted fragments get this call when their tab is shown or hidden, which onResume does
     * not cover. A pager may call it before the view exists; onResume then loads the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this and onResume for the same showing, so the request may go out
        // twice; each response simply rewrites the same views.
        if (isVisibleToUser && binding != null) {

            //更新数据
            getUserInfo();


        }
    }


    @Override
    public void onResume() {
        // Coming back from LoginActivity, SettingActivity or any other screen opened here reruns
        // getUserInfo, so the panels reflect a login or logout that happened there.
        super.onResume();
        //更新数据
        getUserInfo();

    }

    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //我的预约图标点击
        binding.llOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order entries use AccountManager's local login check and go straight to
                // LoginActivity when it fails, with no loading dialog or server round trip.
                if (AccountManager.getInstance(mContext).checkLogin()) {
                    Bundle bundle = new Bundle();
                    // The order list receives its filter under the key "status": 10 from this
                    // overall entry, and 0, 1 and 2 from the three sub-entries below.
                    bundle.putInt("status", 10);
                    RouterManager.next(mContext, MyOrderListActivity.class, bundle);
                } else {
                    RouterManager.next(mContext, LoginActivity.class);
                }

            }
        });


        //联系客服图标点击
        binding.llServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //电话拨打
                PhoneUtils.callPhone(mContext, "12345678900");
            }
        });


        //联系客服按钮点击
        binding.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //电话拨打
                PhoneUtils.callPhone(mContext, "12345678900");
            }
        });


        //我的预约==待确定点击
        binding.llWaitPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AccountManager.getInstance(mContext).checkLogin()) {
                    Bundle bundle = new Bundle();
                    // Status 0 opens the order list on the same filter whose count getUserInfo
                    // shows in tvOrderWaitPayCount.
                    bundle.putInt("status", 0);
                    RouterManager.next(mContext, MyOrderListActivity.class, bundle);
                } else {
                    RouterManager.next(mContext, LoginActivity.class);
                }
            }
        });

        //我的预约==已预约点击
        binding.llWaitReceivingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AccountManager.getInstance(mContext).checkLogin()) {
                    Bundle bundle = new Bundle();
                    // Status 1 pairs with the tvOrderWaitReceiveCount badge filled from
                    // getNotReceivingCount.
                    bundle.putInt("status", 1);
                    RouterManager.next(mContext, MyOrderListActivity.class, bundle);
                } else {
                    RouterManager.next(mContext, LoginActivity.class);
                }
            }
        });

        //我的预约==已完成点击
        binding.llCompleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AccountManager.getInstance(mContext).checkLogin()) {
                    Bundle bundle = new Bundle();
                    // Status 2 pairs with the tvOrderCompleteCount badge filled from
                    // getFinishedCount.
                    bundle.putInt("status", 2);
                    RouterManager.next(mContext, MyOrderListActivity.class, bundle);
                } else {
                    RouterManager.next(mContext, LoginActivity.class);
                }
            }
        });

        //------我的权益
        binding.tvMyEquity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated entries hand a listener to CheckLoginAndCertificationManager instead of
                // checking locally; it reports progress through onStartLoading and onFinishLoading
                // and signals success through onFinish.
                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
                    @Override
                    public void onStartLoading() {
                        // The dialog shown here is hidden again in onFinishLoading, so the two
                        // callbacks have to stay paired.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinishLoading() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        // The new screen is opened only from onFinish, so it waits until the
                        // manager reports that its check is done.
                        RouterManager.next(mContext, MyPointRecordListActivity.class);
                    }
                });

            }
        });
        //------会员中心
        binding.tvMemberCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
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
                        RouterManager.next(mContext, MemberCenterInfoActivity.class);
                    }
                });

            }
        });
        //-------我的拥币
        binding.tvMyBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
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
                        RouterManager.next(mContext, MyScoreRecordListActivity.class);
                    }
                });

            }
        });
        //-------客户维护
        binding.tvCustomerMaintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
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
                        RouterManager.next(mContext, MyCustomerRecordListActivity.class);
                    }
                });

            }
        });
        //--------我的邀约
        binding.tvMyInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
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
                        RouterManager.next(mContext, MyInviteCodeActivity.class);
                    }
                });

            }
        });
        //---------精彩活动奖
        binding.tvActivitiesAward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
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
                        RouterManager.next(mContext, MyScoreByInviteActivity.class);
                    }
                });

            }
        });


        //--------立即登录
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login link needs no check because it is only visible on the logged-out
                // panel.
                RouterManager.next(mContext, LoginActivity.class);

            }
        });
        //----------Top
        binding.llTopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header opens the member center when logged in, the same target
                // tvMemberCenter reaches through the manager's check.
                if (AccountManager.getInstance(mContext).checkLogin()) {
                    RouterManager.next(mContext, MemberCenterInfoActivity.class);
                } else {
                    RouterManager.next(mContext, LoginActivity.class);
                }

            }
        });
        //----------设置
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens without any login check, so it is reachable from the logged-out
                // panel as well.
                RouterManager.next(mContext, SettingActivity.class);

            }
        });


        // Sets the first panel state from the local login flag; getUserInfo repeats the same
        // switch on every refresh.
        if (AccountManager.getInstance(mContext).checkLogin()) {
            binding.llUserInfo.setVisibility(View.VISIBLE);
            binding.llUnLogin.setVisibility(View.GONE);
        } else {
            binding.llUserInfo.setVisibility(View.GONE);
            binding.llUnLogin.setVisibility(View.VISIBLE);
        }



        /*
         * 点击进入消息列表页面
         * */
        binding.rlMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message-list access goes through the same manager check as the other gated
                // entries.
                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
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
                        //打开消息列表页面
                        RouterManager.next(mContext, MessageCenterInfoActivity.class);
                    }
                });


            }
        });


        /*
         * 扫码
         * */
        binding.imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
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
                        // PermissionX is given mContext cast to FragmentActivity, so this fragment
                        // must be hosted by a FragmentActivity or the cast throws.
                        PermissionX.init((FragmentActivity) mContext)
                                .permissions(Manifest.permission.CAMERA)
                                .onExplainRequestReason((scope, deniedList) -> {
                                    scope.showRequestReasonDialog(deniedList, "需要打开相机权限功能，才能使用该功能", "好的", "取消");
                                })
                                .onForwardToSettings((scope, deniedList) -> {
                                    scope.showForwardToSettingsDialog(deniedList, "需要打开相机权限功能，才能使用该功能", "好的", "取消");
                                })
                                .request((allGranted, grantedList, deniedList) -> {
                                    // Only a full grant opens the scanner; if any permission stays
                                    // denied the click ends with nothing opened.
                                    if (allGranted) {
                                        RouterManager.next(mContext, ScanQrCodeActivity.class);
                                    }
                                });
                    }
                });

            }
        });


    }

    /*
     * 获取个人信息
     * */
    private void getUserInfo() {
        // The panels are switched from the local login flag before the request is sent, so the
        // logged-in layout appears at once and its contents fill in when the response arrives.
        if (AccountManager.getInstance(mContext).checkLogin()){
            binding.llUnLogin.setVisibility(View.GONE);
            binding.llUserInfo.setVisibility(View.VISIBLE);

            // The response arrives in onNext on the CommonSubscriber below, and a failure goes to
            // its onError.
            CommonApi.getInstance(mContext)
                    .getUserInfo()
                    .subscribe(new CommonSubscriber<UserInfoBean>(mContext) {
                        @Override
                        public void onNext(UserInfoBean userInfoBean) {

                            userData = userInfoBean;
                            if (userData != null) {
                                //判断ViP类型
                                if (userData.getUserType() == 0) {
                                    binding.tvIsVip.setVisibility(View.GONE);
                                } else if (userData.getUserType() == 1) {
                                    binding.tvIsVip.setVisibility(View.VISIBLE);
                                }

                                //判断客户维护==用户角色   0为普通用户   1为维护人员
                                if (userData.getUserRole() == 1) {
                                    binding.tvCustomerMaintenance.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvCustomerMaintenance.setVisibility(View.GONE);
                                }

                                // The account shown is passed through TextUtils.formatPhoneNumStar
                                // rather than displayed raw.
                                binding.tvAccount.setText(TextUtils.formatPhoneNumStar(userData.getUserAccount()));
                                binding.llUnLogin.setVisibility(View.GONE);
                                binding.llUserInfo.setVisibility(View.VISIBLE);

                                // The fresh bean is handed to UserManager on every successful
                                // refresh, and UserManager is cleared again on the null-response
                                // path below.
                                UserManager.getInstance(mContext).setCurUser(userData);

                                binding.tvName.setText(userData.getUserName());
                                //设置头像
                                GlideManager.displayCircleImageWithPlaceImg(mContext, userData.getUserHeadPortrait(), binding.ivAvatar, R.mipmap.login_top_default_head_icon);



                                //待确定数目
                                if (userData.getNonPaymentCount() != 0) {
                                    binding.tvOrderWaitPayCount.setText(String.valueOf(userData.getNonPaymentCount()));
                                    binding.tvOrderWaitPayCount.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvOrderWaitPayCount.setVisibility(View.GONE);
                                }
                                //已预约
                                if (userData.getNotReceivingCount() != 0) {
                                    binding.tvOrderWaitReceiveCount.setText(String.valueOf(userData.getNotReceivingCount()));
                                    binding.tvOrderWaitReceiveCount.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvOrderWaitReceiveCount.setVisibility(View.GONE);
                                }
                                //已完成
                                if (userData.getFinishedCount() != 0) {
                                    binding.tvOrderCompleteCount.setText(String.valueOf(userData.getFinishedCount()));
                                    binding.tvOrderCompleteCount.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvOrderCompleteCount.setVisibility(View.GONE);
                                }
                                //售后
                                if (userData.getAfterSaleCount() != 0) {
                                    binding.tvOrderSaleCount.setText(String.valueOf(userData.getAfterSaleCount()));
                                    binding.tvOrderSaleCount.setVisibility(View.VISIBLE);
                                } else {
                                    binding.tvOrderSaleCount.setVisibility(View.GONE);
                                }


                            } else {

                                //清除数据
                                realm.clearDatabase();
                                // A null bean ends the session here: the message badge is hidden,
                                // the AccountManager and UserManager data are cleared, the login
                                // screen opens and RouterManager.destroyActivities is called.
                                binding.sumMsgCount.setVisibility(View.GONE);
                                AccountManager.getInstance(mContext).clear();
                                UserManager.getInstance(mContext).clear();
                                //跳转到登录页面
                                RouterManager.next(mContext, LoginActivity.class);
                                //销毁页面
                                RouterManager.destroyActivities();

                            }


                        }


                        @Override
                        public void onError(Throwable e) {
                            // The base subscriber handles the error first; then the dialog is
                            // hidden and only the avatar is reset, so the other views keep
                            // whatever the last successful refresh put there.
                            super.onError(e);
                            hideLoadingDialog();
                            //设置默认头像
                            binding.ivAvatar.setImageResource(R.mipmap.login_top_default_head_icon);
                        }
                    });
        }else{

            // When logged out, the VIP badge and the customer-maintenance entry are hidden as
            // well, so a previous user's values do not stay on screen after a logout.
            binding.llUnLogin.setVisibility(View.VISIBLE);
            binding.llUserInfo.setVisibility(View.GONE);


            binding.tvIsVip.setVisibility(View.GONE);

            //判断客户维护==用户角色   0为普通用户   1为维护人员
           binding.tvCustomerMaintenance.setVisibility(View.GONE);

        }



    }

}
