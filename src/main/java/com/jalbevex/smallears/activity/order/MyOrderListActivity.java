package com.jalbevex.smallears.activity.order;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.widget.RecycleViewDivider;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.OrderListInfoItem;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.OrderInfoBean;
import com.jalbevex.smallears.bean.OrderListInfoBean;
import com.jalbevex.smallears.databinding.ActivityMyOrderListBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约: the orders of one status from the "status" extra (10 all, 0 待确定, 1 已预约, 2 已完成).
 * Pages like NewsListFragment: pageNum is the page the next request asks for.
 */
public class MyOrderListActivity extends TopBarBaseActivity {

    private ActivityMyOrderListBinding binding;
    private int pageNum = 1;
    private int status;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityMyOrderListBinding) getContentViewBinding();
        setTitle("我的预约");
        status = getIntent().getIntExtra("status", 10);
        binding.rvData.setEnableRefresh(true);
        binding.rvData.setItemDecoration(new RecycleViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(mContext, R.color.line_color))
                .thickness(DensityUtil.dp2px(mContext, 1))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create());
        binding.rvData.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {

            @Override
            public void onLoadMoreData() {
                getList(false);
            }

            @Override
            public void onRefreshData() {
                pageNum = 1;
                getList(false);
            }

            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        pageNum = 1;
        getList(true);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_order_list;
    }

    private void getList(boolean showLoading) {
        if (showLoading) showLoadingDialog();
        CommonApi.getInstance(mContext).getOrderList(status, pageNum)
                .subscribe(new CommonSubscriber<OrderListInfoBean>(mContext) {
                    @Override
                    public void onNext(OrderListInfoBean listBean) {
                        hideLoadingDialog();
                        binding.rvData.finish();
                        if (listBean == null || StringUtils.isListEmpty(listBean.list)) {
                            if (pageNum == 1)
                                binding.rvData.showNoDataView();
                            binding.rvData.setEnableLoadMore(false);
                            return;
                        }
                        binding.rvData.showSuccess();
                        if (pageNum == 1)
                            binding.rvData.getAdapter().clearItems();
                        List<MultiTypeAdapter.IItem> list = new ArrayList<>();
                        for (OrderInfoBean itemBean : listBean.list) {
                            list.add(new OrderListInfoItem(itemBean));
                        }
                        binding.rvData.addItems(true, list);
                        if (binding.rvData.getAdapter().getItemCount() == listBean.total) {
                            binding.rvData.setEnableLoadMore(false);
                            if (pageNum > 1)
                                binding.rvData.setTheEndVisble(true);
                        } else {
                            pageNum++;
                            binding.rvData.setTheEndVisble(false);
                            binding.rvData.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        binding.rvData.finish();
                        showMessage(error);
                        if (pageNum == 1)
                            binding.rvData.showNoDataView();
                    }
                });
    }
}
