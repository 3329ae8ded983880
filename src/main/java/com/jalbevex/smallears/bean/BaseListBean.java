package com.jalbevex.smallears.bean;

import java.util.List;

/**
 * One page of a list response: the items of this page and the total count on the server.
 */
public class BaseListBean<T> {
    public List<T> list;
    public int total;
}
