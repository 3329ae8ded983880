/*
 * Abstract welcome-screen base that sets the fullscreen window flag first, and only then runs
 * BaseActivity's own onCreate.
 */
package com.jalbevex.smallears.base;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * 欢迎页基类：与 BaseActivity 相同，全屏显示。
 */
public abstract class WelcomeBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
