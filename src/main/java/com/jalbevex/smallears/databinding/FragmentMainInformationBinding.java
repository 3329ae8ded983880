/*
 * Gives a final reference to the single RecyclerViewBase, rv_data, in the
 * fragment_main_information layout, plus static factories that build the binding by inflating that
 * layout or by wrapping an existing view. Each path hands R.layout.fragment_main_information to
 * ViewDataBinding, and overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.jalbevex.smallears.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;

public abstract class FragmentMainInformationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewBase rvData;

  /**
   * FragmentMainInformationBindingImpl supplies rvData from slot 1 of its view array and passes 0
   * local fields.
   */
  protected FragmentMainInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerViewBase rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
  }

  @NonNull
  public static FragmentMainInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainInformationBinding>inflateInternal(inflater, R.layout.fragment_main_information, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back detached and its root layout parameters are not
   * applied to any container.
   */
  @NonNull
  public static FragmentMainInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainInformationBinding>inflateInternal(inflater, R.layout.fragment_main_information, null, false, component);
  }

  /**
   * The view must be the root of a fragment_main_information layout; the cast in the component
   * overload expects a binding of this type.
   */
  public static FragmentMainInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMainInformationBinding)bind(component, view, R.layout.fragment_main_information);
  }
}
