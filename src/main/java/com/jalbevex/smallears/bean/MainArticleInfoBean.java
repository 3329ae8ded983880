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
