/*
 * Binds one article into a home list row; onBinding fills title and date and loads the cover
 * through GlideManager.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.MainArticleInfoBean;
import com.jalbevex.smallears.databinding.ItemMainArticleInfoBinding;
import com.jalbevex.smallears.manager.GlideManager;

/**
 * One home article row: title, date and cover image.
 */
public class MainArticleInfoItem extends BaseItem {

    public MainArticleInfoBean data;

    public MainArticleInfoItem(MainArticleInfoBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_main_article_info.
        ItemMainArticleInfoBinding mBind = (ItemMainArticleInfoBinding) bind;
        mBind.tvTitle.setText(data.getTitle());
        mBind.tvDate.setText(data.getCreateTime());
        // The image view's own context is used, so the item needs no reference to the screen.
        GlideManager.displayImage(mBind.ivImage.getContext(), data.getImage(), mBind.ivImage);
    }

    @Override
    public int getLayout() {
        return R.layout.item_main_article_info;
    }
}
