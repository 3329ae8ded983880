/*
 * Lists the user's customer records page by page. PagedListActivity requests each page through
 * getPage and turns each bean into a row with toItem.
 */
package com.jalbevex.smallears.activity.enterprise;

import android.os.Bundle;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.MyCustomerRecordListInfoItem;
import com.jalbevex.smallears.base.PagedListActivity;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.MyCustomerRecordBean;
import com.jalbevex.smallears.http.CommonApi;

import io.reactivex.Observable;

/**
 * 客户维护: the customers of the user.
 */
public class MyCustomerRecordListActivity extends PagedListActivity<MyCustomerRecordBean> {

    @Override
    public int getContentView() {
        return R.layout.activity_my_customer_record_list;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState);
        setTitle("客户维护");
    }

    @Override
    protected Observable<? extends BaseListBean<MyCustomerRecordBean>> getPage(int pageNum) {
        // The page number is passed through, and the second argument is an empty string.
        return CommonApi.getInstance(mContext).getMyCustomerRecordList(pageNum, "");
    }

    @Override
    protected MultiTypeAdapter.IItem toItem(MyCustomerRecordBean bean) {
        // Each record becomes one MyCustomerRecordListInfoItem row.
        return new MyCustomerRecordListInfoItem(bean);
    }
}
