/*
 * Read-only customer entry; name, mobile number and creation time are strings, so the number keeps
 * leading zeros and any formatting as sent.
 */
package com.jalbevex.smallears.bean;

/**
 * One customer of the user.
 */
public class MyCustomerRecordBean {
    private String consumerName;
    private String consumerMobileNumber;
    private String createTime;

    public String getConsumerName() {
        return consumerName;
    }

    public String getConsumerMobileNumber() {
        return consumerMobileNumber;
    }

    public String getCreateTime() {
        return createTime;
    }
}
