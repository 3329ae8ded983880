package com.jalbevex.smallears.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 欢迎页基类：全屏，绑定 getLayoutId() 的布局，先 initView 再 initData。
 */
public abstract class WelcomeBaseActivity extends AppCompatActivity {
    private ViewDataBinding viewDataBinding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }
}
