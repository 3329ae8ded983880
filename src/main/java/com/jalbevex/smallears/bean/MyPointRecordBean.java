package com.jalbevex.smallears.bean;

/**
 * One rights (points) record; num is the signed change, e.g. "+10".
 */
public class MyPointRecordBean {
    private String title;
    private String num;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getCreateTime() {
        return createTime;
    }
}
