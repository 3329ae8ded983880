package com.jalbevex.smallears.bean;

import java.util.List;

/**
 * One page of AddressInfoBean and the total count on the server.
 */
public class AddressInfoListBean {
    public List<AddressInfoBean> list;
    public int total;
}
