/*
 * Binds one coin record into a list row; onBinding fills title, amount and time, and getLayout
 * names the row layout.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.MyScoreRecordBean;
import com.jalbevex.smallears.databinding.ItemMyScoreRecordListInfoBinding;

/**
 * One coin (score) record row: title, change and date.
 */
public class MyScoreRecordListInfoItem extends BaseItem {

    public MyScoreRecordBean data;

    /**
     * Built by MyScoreRecordListActivity.toItem for each bean of a page.
     */
    public MyScoreRecordListInfoItem(MyScoreRecordBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_my_score_record_list_info.
        ItemMyScoreRecordListInfoBinding mBind = (ItemMyScoreRecordListInfoBinding) bind;
        mBind.tvTitle.setText(data.getTitle());
        mBind.tvNum.setText(data.getNum());
        mBind.tvDate.setText(data.getCreateTime());
    }

    @Override
    public int getLayout() {
        return R.layout.item_my_score_record_list_info;
    }
}
