package com.jalbevex.smallears.bean;

import io.realm.RealmObject;

/**
 * A news entry; content is the page path on the host and is read both as a field and through
 * realmGet$content().
 */
public class NewsInfoBean extends RealmObject {
    private String title;
    public String content;
    private String image;
    private String createTime;
    private int isFlag;
    private String financeId;

    public String realmGet$title() {
        return title;
    }

    public String realmGet$content() {
        return content;
    }

    public String realmGet$image() {
        return image;
    }

    public String realmGet$createTime() {
        return createTime;
    }
}
