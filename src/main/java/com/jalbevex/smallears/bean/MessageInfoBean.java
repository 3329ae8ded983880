/*
 * Read-only message entry: an int read marker plus title, creation time and introduction text, all
 * exposed through getters with no setters.
 */
package com.jalbevex.smallears.bean;

public class MessageInfoBean {
    /** 0 means unread. */
    private int num;
    private String title;
    private String createTime;
    private String introduction;

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIntroduction() {
        return introduction;
    }
}
