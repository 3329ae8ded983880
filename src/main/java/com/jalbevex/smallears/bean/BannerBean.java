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

    public int realmGet$type() {
        return type;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$richText() {
        return richText;
    }

    public String realmGet$url() {
        return url;
    }

    public String realmGet$banner() {
        return banner;
    }
}
