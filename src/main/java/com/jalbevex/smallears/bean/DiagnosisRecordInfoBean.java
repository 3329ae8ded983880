package com.jalbevex.smallears.bean;

import java.util.List;

/**
 * A diagnosis record. The list call fills list and total, the detail call fills the record fields.
 */
public class DiagnosisRecordInfoBean {
    public List<DiagnosisRecordInfoBean> list;
    public int total;
    private String id;
    private String illnessName;
    private String createTime;
    private String result;
    private String suggestion;

    public String getId() {
        return id;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getResult() {
        return result;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
