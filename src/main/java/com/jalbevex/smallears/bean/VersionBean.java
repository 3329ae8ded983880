package com.jalbevex.smallears.bean;

/**
 * type: 1 an update is offered, 3 a forced update, anything else up to date.
 */
public class VersionBean {
    public int type;
    public String versionName;
    public String content;
    public String downloadUrl;
}
