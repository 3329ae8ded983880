/*
 * A plain event object that carries one string authorization code.
 */
package com.jalbevex.smallears.event;

/**
 * 微信授权码
 */
public class WxAuthorizationEvent {
    public String code;

    public WxAuthorizationEvent(String code) {
        this.code = code;
    }
}
