/*
 * Binds one order into a list row, turning the numeric status into a label and prefixing number,
 * count and price for display.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.OrderInfoBean;
import com.jalbevex.smallears.databinding.ItemOrderListInfoBinding;
import com.jalbevex.smallears.manager.GlideManager;

/**
 * One order row: number, status, goods image, name, count, price and time.
 */
public class OrderListInfoItem extends BaseItem {

    public OrderInfoBean data;

    public OrderListInfoItem(OrderInfoBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_order_list_info.
        ItemOrderListInfoBinding mBind = (ItemOrderListInfoBinding) bind;
        mBind.tvOrderNumber.setText("订单号：" + data.getOrderNumber());
        // 0 待确定, 1 已预约, 2 已完成, as the order entries of the personal center.
        int status = data.getStatus();
        // Any other status value, e.g. 3, leaves the label blank rather than failing.
        mBind.tvStatus.setText(status == 0 ? "待确定" : status == 1 ? "已预约" : status == 2 ? "已完成" : "");
        mBind.tvGoodsName.setText(data.getGoodsName());
        // Count and price get fixed prefixes, e.g. buying 2 at a total of 198 shows x2 and ¥198.
        mBind.tvCount.setText("x" + data.getBuyCount());
        mBind.tvPrice.setText("¥" + data.getTotalPrice());
        mBind.tvTime.setText(data.getCreateTime());
        GlideManager.displayImage(mBind.ivImage.getContext(), data.getGoodsImage(), mBind.ivImage);
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_list_info;
    }
}
