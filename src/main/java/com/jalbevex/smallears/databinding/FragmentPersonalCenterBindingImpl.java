/*
 * Concrete binding for fragment_personal_center. A static table gives each of thirty view ids a
 * slot from 1 to 30, and mapBindings fills a 31-slot array from the root. The private constructor
 * passes the slots to the parent in its alphabetical parameter order and keeps slot 0, the
 * LinearLayout root, for itself. No data reaches any view: a long dirty flag, guarded by the
 * instance lock, only records whether invalidateAll has requested a rebind that executeBindings
 * has not yet cleared.
 */
package com.jalbevex.smallears.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbevex.smallears.R;

public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order listed here, not the field names. A new id must take an unused
        // slot, and the count passed to mapBindings must grow with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_msg_layout, 1);
        sViewsWithIds.put(R.id.img_msg, 2);
        sViewsWithIds.put(R.id.sum_msg_count, 3);
        sViewsWithIds.put(R.id.img_scan, 4);
        sViewsWithIds.put(R.id.tv_is_vip, 5);
        sViewsWithIds.put(R.id.ll_top_info, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.ll_unLogin, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
        sViewsWithIds.put(R.id.ll_user_info, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_account, 12);
        sViewsWithIds.put(R.id.tv_person_no_certificaiton_status, 13);
        sViewsWithIds.put(R.id.ll_order_layout, 14);
        sViewsWithIds.put(R.id.ll_wait_pay_layout, 15);
        sViewsWithIds.put(R.id.tv_order_wait_pay_count, 16);
        sViewsWithIds.put(R.id.ll_wait_receiving_layout, 17);
        sViewsWithIds.put(R.id.tv_order_wait_receive_count, 18);
        sViewsWithIds.put(R.id.ll_complete_layout, 19);
        sViewsWithIds.put(R.id.tv_order_complete_count, 20);
        sViewsWithIds.put(R.id.ll_service_layout, 21);
        sViewsWithIds.put(R.id.tv_order_sale_count, 22);
        sViewsWithIds.put(R.id.tv_member_center, 23);
        sViewsWithIds.put(R.id.tv_my_equity, 24);
        sViewsWithIds.put(R.id.tv_my_bank, 25);
        sViewsWithIds.put(R.id.tv_my_invite, 26);
        sViewsWithIds.put(R.id.tv_activities_award, 27);
        sViewsWithIds.put(R.id.tv_setting, 28);
        sViewsWithIds.put(R.id.tv_customer_maintenance, 29);
        sViewsWithIds.put(R.id.tv_service, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is slot 0 for the root plus the thirty mapped slots; a smaller count would leave no
        // room for the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by field: imgMsg takes slot 2, imgScan slot 4 and ivAvatar
        // slot 7, while rlMsgLayout, in slot 1, is passed twelfth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; requestRebind then asks the base class to
                // schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true whenever the flag is nonzero, including the all-ones start value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 is the whole binding step; the views are left as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
