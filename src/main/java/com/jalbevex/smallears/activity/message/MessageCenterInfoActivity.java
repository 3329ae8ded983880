/*
 * Notice message list: PagedListActivity asks getPage for each page number and toItem turns every
 * returned bean into a row.
 */
package com.jalbevex.smallears.activity.message;

import android.os.Bundle;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.MessageCenterInfoItem;
import com.jalbevex.smallears.base.PagedListActivity;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.MessageInfoBean;
import com.jalbevex.smallears.http.CommonApi;

import io.reactivex.Observable;

/**
 * 消息中心: the notice messages (category "0"; "1" is the knowledge messages).
 */
public class MessageCenterInfoActivity extends PagedListActivity<MessageInfoBean> {

    @Override
    public int getContentView() {
        // This layout must hold the RecyclerViewBase with id rv_data that PagedListActivity looks
        // up.
        return R.layout.activity_message_center_info;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // super runs first because it finds rv_data and wires refresh, load more and clicks.
        super.initContentView(savedInstanceState);
        setTitle("消息中心");
    }

    @Override
    protected Observable<? extends BaseListBean<MessageInfoBean>> getPage(int pageNum) {
        // The category stays "0", so refresh and load more differ only in pageNum.
        return CommonApi.getInstance(mContext).getMessageList(pageNum, "0");
    }

    @Override
    protected MultiTypeAdapter.IItem toItem(MessageInfoBean bean) {
        return new MessageCenterInfoItem(bean);
    }
}
