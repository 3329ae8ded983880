/*
 * Called by CheckLoginAndCertificationManager.checkLogin around its server request.
 */
package com.jalbevex.smallears.listener;

/**
 * 登录检查的回调：开始加载、结束加载、检查通过
 */
public interface LoginAndCertificationListener {
    void onStartLoading();

    void onFinishLoading();

    void onFinish();
}
