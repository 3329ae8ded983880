package com.jalbevex.smallears.bean;

import java.util.List;

/**
 * One page of OrderInfoBean and the total count on the server.
 */
public class OrderListInfoBean {
    public List<OrderInfoBean> list;
    public int total;
}
