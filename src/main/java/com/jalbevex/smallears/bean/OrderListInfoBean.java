package com.jalbevex.smallears.bean;

/**
 * One page of OrderInfoBean and the total count on the server.
 */
public class OrderListInfoBean extends BaseListBean<OrderInfoBean> {
}
