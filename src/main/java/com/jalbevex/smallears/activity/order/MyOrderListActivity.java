/*
 * Order list for one status: the status read at start is passed with every page request, and each
 * OrderInfoBean becomes an OrderListInfoItem row.
 */
package com.jalbevex.smallears.activity.order;

import android.os.Bundle;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.OrderListInfoItem;
import com.jalbevex.smallears.base.PagedListActivity;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.OrderInfoBean;
import com.jalbevex.smallears.http.CommonApi;

import io.reactivex.Observable;

/**
 * 我的预约: the orders of one status from the "status" extra (10 all, 0 待确定, 1 已预约, 2 已完成).
 */
public class MyOrderListActivity extends PagedListActivity<OrderInfoBean> {

    /**
     * Fixed for the screen's life; a refresh reloads the same status.
     */
    private int status;

    @Override
    public int getContentView() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // super runs first because it finds rv_data and wires refresh and load more.
        super.initContentView(savedInstanceState);
        setTitle("我的预约");
        // Without the extra, 10 is used, the all-orders value.
        status = getIntent().getIntExtra("status", 10);
    }

    @Override
    protected Observable<? extends BaseListBean<OrderInfoBean>> getPage(int pageNum) {
        return CommonApi.getInstance(mContext).getOrderList(status, pageNum);
    }

    @Override
    protected MultiTypeAdapter.IItem toItem(OrderInfoBean bean) {
        return new OrderListInfoItem(bean);
    }
}
