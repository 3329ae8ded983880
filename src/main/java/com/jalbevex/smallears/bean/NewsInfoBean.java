package com.jalbevex.smallears.bean;

import io.realm.RealmObject;

/**
 * A news entry; content is the page path on the host and is read both as a field and through
 * getContent().
 */
public class NewsInfoBean extends RealmObject {
    private String title;
    public String content;
    private String image;
    private String createTime;
    private int isFlag;
    private String financeId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }
}
