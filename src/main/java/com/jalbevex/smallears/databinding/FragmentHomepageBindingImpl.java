/*
 * Concrete binding for fragment_homepage that locates its views and tracks whether a rebind is
 * pending. A static table maps each view id to a slot in an object array, mapBindings fills that
 * array from the root view, and the private constructor passes the slots to the parent in the
 * parent's parameter order before scheduling the first rebind. No data reaches the views:
 * invalidateAll sets a dirty flag and requests a rebind, and executeBindings only clears that
 * flag.
 */
package com.jalbevex.smallears.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbevex.smallears.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 holds the
        // root view, so mapped ids start at slot 1, and the highest slot here is 20, giving the 21
        // slots requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.img_diagnose, 4);
        sViewsWithIds.put(R.id.tv_physique_report, 5);
        sViewsWithIds.put(R.id.tv_use_tutorials, 6);
        sViewsWithIds.put(R.id.tv_today_footer, 7);
        sViewsWithIds.put(R.id.tv_acupoint_recognition, 8);
        sViewsWithIds.put(R.id.tv_food_recognition, 9);
        sViewsWithIds.put(R.id.tv_real_time_info, 10);
        sViewsWithIds.put(R.id.tv_chinese_medicine_lib, 11);
        sViewsWithIds.put(R.id.tv_service, 12);
        sViewsWithIds.put(R.id.ll_recommend_layout, 13);
        sViewsWithIds.put(R.id.rv_product, 14);
        sViewsWithIds.put(R.id.rv_article, 15);
        sViewsWithIds.put(R.id.detailTitleBar, 16);
        sViewsWithIds.put(R.id.tv_city, 17);
        sViewsWithIds.put(R.id.tv_temperature, 18);
        sViewsWithIds.put(R.id.new_guide_layout, 19);
        sViewsWithIds.put(R.id.new_take_photo_guide_layout, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by field, not in order: banner comes from slot 3 and detailTitleBar
        // from slot 16. The 0 means the binding observes no fields.
        super(bindingComponent, root, 0
            , (com.jalbevex.smallears.widget.TopBanner) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.jalbevex.library.widget.RecyclerViewBase) bindings[15]
            , (com.jalbevex.library.widget.RecyclerViewBase) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock because hasPendingBindings and executeBindings read or
        // clear the same flag under that lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Clearing the flag is the whole binding step, so hasPendingBindings reports false until
        // invalidateAll runs again. The flag starts as all ones, which also reads as pending
        // before the constructor sets it to 0x1.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
