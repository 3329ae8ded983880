/*
 * Binds one news entry into a list row: title and creation time as text, the cover loaded through
 * GlideManager.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.NewsInfoBean;
import com.jalbevex.smallears.databinding.ItemNewsInfoBinding;
import com.jalbevex.smallears.manager.GlideManager;

/**
 * One news row: title, date and cover image.
 */
public class NewsInfoItem extends BaseItem {

    public NewsInfoBean data;

    public NewsInfoItem(NewsInfoBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_news_info.
        ItemNewsInfoBinding mBind = (ItemNewsInfoBinding) bind;
        mBind.tvTitle.setText(data.getTitle());
        mBind.tvDate.setText(data.getCreateTime());
        // The image view's context is used for loading, so the item keeps no screen reference.
        GlideManager.displayImage(mBind.ivImage.getContext(), data.getImage(), mBind.ivImage);
    }

    @Override
    public int getLayout() {
        return R.layout.item_news_info;
    }
}
