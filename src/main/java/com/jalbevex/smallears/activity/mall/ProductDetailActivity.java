/*
 * Shows one product: initContentView grabs the data binding and sets the title, then
 * initContentData fetches the product by the id from the launching intent and fills name, price,
 * description and image, with a loading dialog covering the request.
 */
package com.jalbevex.smallears.activity.mall;

import android.os.Bundle;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.ProductDetailGoodsBean;
import com.jalbevex.smallears.databinding.ActivityProductDetailBinding;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.manager.GlideManager;

/**
 * 产品详情: the product named by the "productId" extra (from the home page).
 */
public class ProductDetailActivity extends TopBarBaseActivity {

    private ActivityProductDetailBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The cast holds only while getContentView returns activity_product_detail, whose
        // generated binding is ActivityProductDetailBinding.
        binding = (ActivityProductDetailBinding) getContentViewBinding();
        setTitle("产品详情");
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        showLoadingDialog();
        // A missing "productId" extra is passed on as null.
        CommonApi.getInstance(mContext).getHomeProductTopDetail(getIntent().getStringExtra("productId"))
                .subscribe(new CommonSubscriber<ProductDetailGoodsBean>(mContext) {
                    @Override
                    public void onNext(ProductDetailGoodsBean goods) {
                        hideLoadingDialog();
                        binding.tvName.setText(goods.getName());
                        // The price gets a ¥ prefix, e.g. a price of 99 shows as ¥99.
                        binding.tvPrice.setText("¥" + goods.getPrice());
                        binding.tvDescription.setText(goods.getDescription());
                        GlideManager.displayImage(mContext, goods.getImage(), binding.ivImage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // error is read only after super.onError(e) has run; an empty one shows no
                        // toast.
                        super.onError(e);
                        hideLoadingDialog();
                        showMessage(error);
                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_product_detail;
    }
}
