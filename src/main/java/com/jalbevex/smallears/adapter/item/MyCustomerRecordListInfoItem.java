/*
 * Binds one customer record into a list row, passing the mobile number through the app's formatter
 * before display.
 */
package com.jalbevex.smallears.adapter.item;

import androidx.databinding.ViewDataBinding;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.MyCustomerRecordBean;
import com.jalbevex.smallears.databinding.ItemMyCustomerRecordListInfoBinding;
import com.jalbevex.smallears.utils.TextUtils;

/**
 * One customer row: name, masked phone and the date added.
 */
public class MyCustomerRecordListInfoItem extends BaseItem {

    public MyCustomerRecordBean data;

    public MyCustomerRecordListInfoItem(MyCustomerRecordBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_my_customer_record_list_info.
        ItemMyCustomerRecordListInfoBinding mBind = (ItemMyCustomerRecordListInfoBinding) bind;
        mBind.tvName.setText(data.getConsumerName());
        // formatPhoneNumStar comes from the app's own TextUtils, not android.text.TextUtils; the
        // raw number is never set on the view.
        mBind.tvPhone.setText(TextUtils.formatPhoneNumStar(data.getConsumerMobileNumber()));
        mBind.tvDate.setText(data.getCreateTime());
    }

    @Override
    public int getLayout() {
        return R.layout.item_my_customer_record_list_info;
    }
}
