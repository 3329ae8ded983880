package com.jalbevex.smallears.config;

/**
 * 协议页面地址
 */
public class CommonConfig {
    //服务协议
    public static final String USER_AGREEMENT_URL = "https://h5.hearing.example/agreement/user.html";
    //隐私政策
    public static final String PRIVACY_POLICY_URL = "https://h5.hearing.example/agreement/privacy.html";
    //用户注销协议
    public static final String USER_CANCEL_URL = "https://h5.hearing.example/agreement/cancel.html";
}
