package com.jalbevex.smallears.activity.mall;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.widget.RecycleViewDivider;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.adapter.item.MyAddressInfoItem;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.AddressInfoBean;
import com.jalbevex.smallears.bean.AddressInfoListBean;
import com.jalbevex.smallears.databinding.ActivityMyAddressListBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址.
 * Pages like NewsListFragment: pageNum is the page the next request asks for.
 */
public class MyAddressListActivity extends TopBarBaseActivity {

    private ActivityMyAddressListBinding binding;
    private int pageNum = 1;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityMyAddressListBinding) getContentViewBinding();
        setTitle("我的收货地址");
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
        return R.layout.activity_my_address_list;
    }

    private void getList(boolean showLoading) {
        if (showLoading) showLoadingDialog();
        CommonApi.getInstance(mContext).getAddressList(pageNum)
                .subscribe(new CommonSubscriber<AddressInfoListBean>(mContext) {
                    @Override
                    public void onNext(AddressInfoListBean listBean) {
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
                        for (AddressInfoBean itemBean : listBean.list) {
                            list.add(new MyAddressInfoItem(itemBean));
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
