package com.jalbevex.smallears.bean;

import java.util.List;

/**
 * One page of home products and the total count on the server.
 */
public class MainHomeProductListInfoBean {
    public List<MainHomeProductInfoBean> list;
    public int total;
}
