/*
 * Gives typed, final references to thirty views of the fragment_personal_center layout, which are
 * image views, linear and relative layouts, a QMUIRoundButton and text views, plus static
 * factories that create the binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_personal_center, and each bind overload ends in the inherited bind for
 * the same id. Overloads without a component take DataBindingUtil.getDefaultComponent().
 * FragmentPersonalCenterBindingImpl collects the views and passes them through the protected
 * constructor.
 */
package com.jalbevex.smallears.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalbevex.smallears.R;

public abstract class FragmentPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Declared as RelativeLayout despite the ll prefix, as are llWaitPayLayout and
   * llWaitReceivingLayout, so code using them gets RelativeLayout's API.
   */
  @NonNull
  public final RelativeLayout llCompleteLayout;

  @NonNull
  public final LinearLayout llOrderLayout;

  @NonNull
  public final LinearLayout llServiceLayout;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final LinearLayout llUnLogin;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RelativeLayout llWaitPayLayout;

  @NonNull
  public final RelativeLayout llWaitReceivingLayout;

  @NonNull
  public final RelativeLayout rlMsgLayout;

  @NonNull
  public final TextView sumMsgCount;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvActivitiesAward;

  @NonNull
  public final TextView tvCustomerMaintenance;

  @NonNull
  public final TextView tvIsVip;

  /**
   * Typed as QMUIRoundButton, not TextView. The subclass casts slot 9 to that class, so the view
   * with id tv_login must be one.
   */
  @NonNull
  public final QMUIRoundButton tvLogin;

  @NonNull
  public final TextView tvMemberCenter;

  @NonNull
  public final TextView tvMyBank;

  @NonNull
  public final TextView tvMyEquity;

  @NonNull
  public final TextView tvMyInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCompleteCount;

  @NonNull
  public final TextView tvOrderSaleCount;

  @NonNull
  public final TextView tvOrderWaitPayCount;

  @NonNull
  public final TextView tvOrderWaitReceiveCount;

  @NonNull
  public final TextView tvPersonNoCertificaitonStatus;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSetting;

  /**
   * Parameters follow the alphabetical order of the field names, and
   * FragmentPersonalCenterBindingImpl must pass its thirty views in exactly this order. Seventeen
   * of them are declared TextView, so a swap among those would compile and still bind the wrong
   * view.
   */
  protected FragmentPersonalCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMsg, ImageView imgScan, ImageView ivAvatar,
      RelativeLayout llCompleteLayout, LinearLayout llOrderLayout, LinearLayout llServiceLayout,
      LinearLayout llTopInfo, LinearLayout llUnLogin, LinearLayout llUserInfo,
      RelativeLayout llWaitPayLayout, RelativeLayout llWaitReceivingLayout,
      RelativeLayout rlMsgLayout, TextView sumMsgCount, TextView tvAccount,
      TextView tvActivitiesAward, TextView tvCustomerMaintenance, TextView tvIsVip,
      QMUIRoundButton tvLogin, TextView tvMemberCenter, TextView tvMyBank, TextView tvMyEquity,
      TextView tvMyInvite, TextView tvName, TextView tvOrderCompleteCount,
      TextView tvOrderSaleCount, TextView tvOrderWaitPayCount, TextView tvOrderWaitReceiveCount,
      TextView tvPersonNoCertificaitonStatus, TextView tvService, TextView tvSetting) {
    // The base constructor runs first and takes the component, the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMsg = imgMsg;
    this.imgScan = imgScan;
    this.ivAvatar = ivAvatar;
    this.llCompleteLayout = llCompleteLayout;
    this.llOrderLayout = llOrderLayout;
    this.llServiceLayout = llServiceLayout;
    this.llTopInfo = llTopInfo;
    this.llUnLogin = llUnLogin;
    this.llUserInfo = llUserInfo;
    this.llWaitPayLayout = llWaitPayLayout;
    this.llWaitReceivingLayout = llWaitReceivingLayout;
    this.rlMsgLayout = rlMsgLayout;
    this.sumMsgCount = sumMsgCount;
    this.tvAccount = tvAccount;
    this.tvActivitiesAward = tvActivitiesAward;
    this.tvCustomerMaintenance = tvCustomerMaintenance;
    this.tvIsVip = tvIsVip;
    this.tvLogin = tvLogin;
    this.tvMemberCenter = tvMemberCenter;
    this.tvMyBank = tvMyBank;
    this.tvMyEquity = tvMyEquity;
    this.tvMyInvite = tvMyInvite;
    this.tvName = tvName;
    this.tvOrderCompleteCount = tvOrderCompleteCount;
    this.tvOrderSaleCount = tvOrderSaleCount;
    this.tvOrderWaitPayCount = tvOrderWaitPayCount;
    this.tvOrderWaitReceiveCount = tvOrderWaitReceiveCount;
    this.tvPersonNoCertificaitonStatus = tvPersonNoCertificaitonStatus;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot true also adds the view to root,
   * as with LayoutInflater.
   */
  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to inflateInternal along with the caller's component, which may be
    // null.
    return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the view comes back detached.
    return ViewDataBinding.<FragmentPersonalCenterBinding>inflateInternal(inflater, R.layout.fragment_personal_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_personal_center instead of inflating a new one.
   */
  public static FragmentPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base ViewDataBinding returned for this layout id down to this type.
    return (FragmentPersonalCenterBinding)bind(component, view, R.layout.fragment_personal_center);
  }
}
