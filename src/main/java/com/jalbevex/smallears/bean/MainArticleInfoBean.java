package com.jalbevex.smallears.bean;

import io.realm.RealmObject;

/**
 * A home article; content is the page path on the host.
 */
public class MainArticleInfoBean extends RealmObject {
    private String title;
    private String content;
    private String image;
    private String createTime;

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
