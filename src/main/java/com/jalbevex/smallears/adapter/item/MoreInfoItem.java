/*
 * Binds one invitation notice into a list row: title, creation time and content go to three text
 * views.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.MyScoreInviteNoticeBean;
import com.jalbevex.smallears.databinding.ItemMoreInfoLayoutBinding;

/**
 * One invitation activity notice: title, date and content.
 */
public class MoreInfoItem extends BaseItem {

    public MyScoreInviteNoticeBean data;

    /**
     * The bean is kept as given and read again on each bind.
     */
    public MoreInfoItem(MyScoreInviteNoticeBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_more_info_layout.
        ItemMoreInfoLayoutBinding mBind = (ItemMoreInfoLayoutBinding) bind;
        mBind.tvTitle.setText(data.getTitle());
        mBind.tvDate.setText(data.getCreateTime());
        mBind.tvContent.setText(data.getContent());
    }

    @Override
    public int getLayout() {
        return R.layout.item_more_info_layout;
    }
}
