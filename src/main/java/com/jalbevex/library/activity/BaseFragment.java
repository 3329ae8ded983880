/*
 * Base for fragments whose layout is inflated through data binding. onAttach stores the context
 * and creates a RealmHelper. onCreateView inflates getLayoutId() into a binding, then calls
 * initView and initData in that order before returning the binding's root, so subclasses can read
 * getViewDataBinding() in both hooks. A loading dialog is created on first use and reused, and
 * showMessage shows a short toast with the stored context.
 */
package com.jalbevex.library.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.jalbevex.library.realm.RealmHelper;

/**
 * Inflates getLayoutId() as a binding, then calls initView and initData each time the view is made.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected RealmHelper realm;
    private ViewDataBinding viewDataBinding;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        realm = new RealmHelper();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView(savedInstanceState);
        initData(inflater, container, savedInstanceState);
        return viewDataBinding.getRoot();
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    public void showLoadingDialog() {
        // Created once on first use and kept for later calls; a tap outside does not close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skips show() when the dialog is already visible, so repeated calls still give a single
        // dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
