package com.jalbevex.smallears.bean;

/**
 * One page of AddressInfoBean and the total count on the server.
 */
public class AddressInfoListBean extends BaseListBean<AddressInfoBean> {
}
