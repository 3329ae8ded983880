/*
 * Binds one rights record into a list row; onBinding fills title, amount and time, and getLayout
 * names the row layout.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.MyPointRecordBean;
import com.jalbevex.smallears.databinding.ItemMyPointRecordListInfoBinding;

/**
 * One rights (points) record row: title, change and date.
 */
public class MyPointRecordListInfoItem extends BaseItem {

    public MyPointRecordBean data;

    /**
     * Built by MyPointRecordListActivity.toItem for each bean of a page.
     */
    public MyPointRecordListInfoItem(MyPointRecordBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_my_point_record_list_info.
        ItemMyPointRecordListInfoBinding mBind = (ItemMyPointRecordListInfoBinding) bind;
        mBind.tvTitle.setText(data.getTitle());
        mBind.tvNum.setText(data.getNum());
        mBind.tvDate.setText(data.getCreateTime());
    }

    @Override
    public int getLayout() {
        return R.layout.item_my_point_record_list_info;
    }
}
