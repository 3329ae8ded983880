/*
 * Pairs an illness code with its display name, both strings read through getters only.
 */
package com.jalbevex.smallears.bean;

/**
 * 病症类型（getSickNessInfo 的一项）。
 */
public class SickNessTypeBean {
    private String illnessCode;
    private String illnessName;

    public String getIllnessCode() {
        return illnessCode;
    }

    public String getIllnessName() {
        return illnessName;
    }
}
