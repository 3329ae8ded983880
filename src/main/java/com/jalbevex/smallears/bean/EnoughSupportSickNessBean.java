/*
 * Read-only result of the points check: private fields with getters only, and no setters or
 * constructor.
 */
package com.jalbevex.smallears.bean;

/**
 * 诊断积分检查结果（isEnoughSupportDiagnosis）：是否足够，以及剩余积分。
 */
public class EnoughSupportSickNessBean {
    private boolean enough;
    private int balance;

    public boolean isEnough() {
        return enough;
    }

    public int getBalance() {
        return balance;
    }
}
