/*
 * Read-only notice entry: title, content and creation time, each a private string with one getter
 * and no setter.
 */
package com.jalbevex.smallears.bean;

/**
 * One invitation activity notice.
 */
public class MyScoreInviteNoticeBean {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
