/*
 * Rights record list: PagedListActivity requests each page through getPage and renders every
 * MyPointRecordBean as a MyPointRecordListInfoItem.
 */
package com.jalbevex.smallears.activity.score;

import android.os.Bundle;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.MyPointRecordListInfoItem;
import com.jalbevex.smallears.base.PagedListActivity;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.MyPointRecordBean;
import com.jalbevex.smallears.http.CommonApi;

import io.reactivex.Observable;

/**
 * 我的权益: the rights (points) records.
 */
public class MyPointRecordListActivity extends PagedListActivity<MyPointRecordBean> {

    @Override
    public int getContentView() {
        // The layout must contain the RecyclerViewBase with id rv_data that PagedListActivity
        // finds.
        return R.layout.activity_my_point_record_list;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // super runs first so rv_data is found and its listeners are set.
        super.initContentView(savedInstanceState);
        setTitle("我的权益");
    }

    @Override
    protected Observable<? extends BaseListBean<MyPointRecordBean>> getPage(int pageNum) {
        // Only the page number varies; no filter is sent.
        return CommonApi.getInstance(mContext).getMyPointRecordList(pageNum);
    }

    @Override
    protected MultiTypeAdapter.IItem toItem(MyPointRecordBean bean) {
        return new MyPointRecordListInfoItem(bean);
    }
}
