package com.jalbevex.smallears.bean;

/**
 * One coin (score) record; num is the signed change, e.g. "+10".
 */
public class MyScoreRecordBean {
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
