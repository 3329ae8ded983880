/*
 * Coin record list: PagedListActivity requests each page through getPage and renders every
 * MyScoreRecordBean as a MyScoreRecordListInfoItem.
 */
package com.jalbevex.smallears.activity.score;

import android.os.Bundle;

import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.MyScoreRecordListInfoItem;
import com.jalbevex.smallears.base.PagedListActivity;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.MyScoreRecordBean;
import com.jalbevex.smallears.http.CommonApi;

import io.reactivex.Observable;

/**
 * 我的拥币: the coin (score) records.
 */
public class MyScoreRecordListActivity extends PagedListActivity<MyScoreRecordBean> {

    @Override
    public int getContentView() {
        // The layout must contain the RecyclerViewBase with id rv_data that PagedListActivity
        // finds.
        return R.layout.activity_my_score_record_list;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // super runs first so rv_data is found and its listeners are set.
        super.initContentView(savedInstanceState);
        setTitle("我的拥币");
    }

    @Override
    protected Observable<? extends BaseListBean<MyScoreRecordBean>> getPage(int pageNum) {
        // Only the page number varies; no filter is sent.
        return CommonApi.getInstance(mContext).getMyScoreRecordList(pageNum);
    }

    @Override
    protected MultiTypeAdapter.IItem toItem(MyScoreRecordBean bean) {
        return new MyScoreRecordListInfoItem(bean);
    }
}
