package com.jalbevex.smallears.bean;

/**
 * A diagnosis record. The list call fills list and total, the detail call fills the record fields.
 */
public class DiagnosisRecordInfoBean extends BaseListBean<DiagnosisRecordInfoBean> {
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
