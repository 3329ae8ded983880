/*
 * A plain event object that carries one int code for the home page.
 */
package com.jalbevex.smallears.event;

/**
 * 首页事件：1 滚动到推荐，2 隐藏拍照引导
 */
public class HomePageEvent {
    public int index;

    public HomePageEvent(int index) {
        this.index = index;
    }
}
