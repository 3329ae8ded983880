package com.jalbevex.smallears.bean;

import io.realm.RealmObject;

/**
 * A home banner. type 1: richText holds Base64 HTML; type 2: url is opened. banner is the image
 * path on the host.
 */
public class BannerBean extends RealmObject {
    private int type;
    private String title;
    private String richText;
    private String url;
    private String banner;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRichText() {
        return richText;
    }

    public String getUrl() {
        return url;
    }

    public String getBanner() {
        return banner;
    }
}
