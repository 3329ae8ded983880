/*
 * Base for every screen here: onCreate sets up the context, a RealmHelper and an RxPermissions,
 * binds the layout when getLayoutId is non-zero, then calls initView and initData in that order.
 * It also owns one lazily built loading dialog, a toast helper that skips empty text, and static
 * logout helpers that clear the stored account.
 */
package com.jalbevex.smallears.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.realm.RealmHelper;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Activity 基类：绑定 getLayoutId() 的布局，先 initView 再 initData。
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ViewDataBinding viewDataBinding;
    private ProgressDialog loadingDialog;
    protected Context mContext;
    protected RealmHelper realm;
    protected RxPermissions rxPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        realm = new RealmHelper();
        // These three are set before initView and initData, so subclasses can use them from
        // either.
        rxPermission = new RxPermissions(this);
        // TopBarBaseActivity returns 0 and builds its own frame in initView.
        if (getLayoutId() != 0) {
            // With a layout id of 0 the binding stays null and getViewDataBinding returns null.
            viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    public void showLoadingDialog() {
        // The dialog is built once and reused; the outside-touch setting keeps taps around it from
        // closing it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skips a finishing activity, and a second call while showing does not stack another
        // dialog.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * An empty message (a 401 leaves CommonSubscriber.error null) shows nothing.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void goBack() {
        finish();
    }

    /**
     * 退出登录并打开登录页
     */
    public static void logout(Context context) {
        logoutNoToLogin(context);
        Intent intent = new Intent(context, LoginActivity.class);
        // Needed because context may not be an Activity, and starting an activity from other
        // contexts requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 只清除登录信息，不打开登录页
     */
    public static void logoutNoToLogin(Context context) {
        AccountManager.getInstance(context).clear();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        hideLoadingDialog();
        super.onDestroy();
    }
}
