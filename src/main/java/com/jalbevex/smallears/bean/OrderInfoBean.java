/*
 * Read-only order entry: order number, goods name and image, quantity, total price, status code
 * and creation time, each with one getter.
 */
package com.jalbevex.smallears.bean;

/**
 * One order; status 0 待确定, 1 已预约, 2 已完成.
 */
public class OrderInfoBean {
    private String orderNumber;
    private String goodsName;
    private String goodsImage;
    /**
     * An int, so an unset count reads as 0.
     */
    private int buyCount;
    /**
     * A string; nothing here derives it from buyCount.
     */
    private String totalPrice;
    private int status;
    private String createTime;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
