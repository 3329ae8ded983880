/*
 * Lists the user's delivery addresses page by page. PagedListActivity requests each page through
 * getPage and turns each address into a row with toItem.
 */
package com.jalbevex.smallears.activity.mall;

import android.os.Bundle;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.MyAddressInfoItem;
import com.jalbevex.smallears.base.PagedListActivity;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.AddressInfoBean;
import com.jalbevex.smallears.http.CommonApi;

import io.reactivex.Observable;

/**
 * 我的收货地址.
 */
public class MyAddressListActivity extends PagedListActivity<AddressInfoBean> {

    @Override
    public int getContentView() {
        return R.layout.activity_my_address_list;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        setTitle("我的收货地址");
    }

    @Override
    protected Observable<? extends BaseListBean<AddressInfoBean>> getPage(int pageNum) {
        // Only the page number is passed; there is no second argument.
        return CommonApi.getInstance(mContext).getAddressList(pageNum);
    }

    @Override
    protected MultiTypeAdapter.IItem toItem(AddressInfoBean bean) {
        // Each address becomes one MyAddressInfoItem row.
        return new MyAddressInfoItem(bean);
    }
}
