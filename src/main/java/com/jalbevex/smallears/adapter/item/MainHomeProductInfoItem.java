/*
 * Binds one product into a cell of the home grid, filling name and price text and loading the
 * image through GlideManager from the view's own context.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.MainHomeProductInfoBean;
import com.jalbevex.smallears.databinding.ItemMainProductInfoBinding;
import com.jalbevex.smallears.manager.GlideManager;

/**
 * One product cell of the home grid: image, name and price.
 */
public class MainHomeProductInfoItem extends BaseItem {

    public interface OnItemListener {

        void like(int position, String isLike);
    }

    public MainHomeProductInfoBean data;

    private OnItemListener mListener;

    public MainHomeProductInfoItem(MainHomeProductInfoBean data, OnItemListener l) {
        this.data = data;
        mListener = l;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_main_product_info, whose binding is
        // ItemMainProductInfoBinding.
        ItemMainProductInfoBinding mBind = (ItemMainProductInfoBinding) bind;
        mBind.tvName.setText(data.getName());
        // Price is shown after a ¥ sign, e.g. 99 becomes ¥99.
        mBind.tvPrice.setText("¥" + data.getPrice());
        GlideManager.displayImage(mBind.ivImage.getContext(), data.getImage(), mBind.ivImage);
    }

    @Override
    public int getLayout() {
        return R.layout.item_main_product_info;
    }
}
