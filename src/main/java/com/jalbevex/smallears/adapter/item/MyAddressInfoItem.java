/*
 * Binds one address into a list row and shows the default mark only for the default address.
 */
package com.jalbevex.smallears.adapter.item;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.bean.AddressInfoBean;
import com.jalbevex.smallears.databinding.ItemMyAddressInfoBinding;

/**
 * One address row: name, phone, address and the default mark.
 */
public class MyAddressInfoItem extends BaseItem {

    public AddressInfoBean data;

    public MyAddressInfoItem(AddressInfoBean data) {
        this.data = data;
    }

    @Override
    public void onBinding(int position, ViewDataBinding bind) {
        super.onBinding(position, bind);
        // The cast holds only while getLayout returns item_my_address_info.
        ItemMyAddressInfoBinding mBind = (ItemMyAddressInfoBinding) bind;
        mBind.tvName.setText(data.getName());
        mBind.tvPhone.setText(data.getTelephoneNumber());
        mBind.tvAddress.setText(data.getAddress());
        // Only the string "1" shows the mark; "0", null or any other value hides it with GONE so
        // it takes no space, and the constant-first equals cannot throw on null.
        mBind.tvDefault.setVisibility("1".equals(data.getIsDefault()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.item_my_address_info;
    }
}
