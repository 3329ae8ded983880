/*
 * Binds a MessageInfoBean to one row of the message center list through a data binding generated
 * for item_message_center_list_info. onBinding shows the isRead marker only when getNum() is 0,
 * and fills in the title, creation time and introduction text.
 */
package com.jalbevex.smallears.adapter.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.MessageInfoBean;
import com.jalbevex.smallears.databinding.ItemMessageCenterListInfoBinding;

public class MessageCenterInfoItem extends BaseItem {

    public interface OnItemListener {

        void like(int postitin,String id);

        void share(String json);

        void delete(int postition,String id);
    }

    public MessageInfoBean data;

    public MessageCenterInfoItem(MessageInfoBean data, OnItemListener l) {
        this.data = data;
        mListener = l;
    }

    /**
     * Leaves mListener null, for rows that need no like, share or delete callbacks.
     */
    public MessageCenterInfoItem(MessageInfoBean data) {
        this.data = data;
    }


    private ItemMessageCenterListInfoBinding mBind;

    private OnItemListener mListener;

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        mBind = (ItemMessageCenterListInfoBinding) bind;
        // The bean is read at each bind, so changes to data appear the next time the row is bound.
        mBind.isRead.setVisibility(data.getNum() == 0 ? View.VISIBLE:View.GONE);
        mBind.title.setText(data.getTitle());
        mBind.date.setText(data.getCreateTime());
        mBind.content.setText(data.getIntroduction());
    }

    @Override
    public int getLayout() {
        return R.layout.item_message_center_list_info;
    }
}
