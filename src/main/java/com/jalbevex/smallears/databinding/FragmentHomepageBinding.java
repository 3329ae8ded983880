/*
 * Gives typed, final references to twenty views of the fragment_homepage layout, plus static
 * factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_homepage, and every bind overload ends in
 * the inherited bind keyed by the same layout id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). FragmentHomepageBindingImpl finds the views and passes
 * them to the protected constructor.
 */
package com.jalbevex.smallears.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.widget.TopBanner;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final TopBanner banner;

  @NonNull
  public final RelativeLayout detailTitleBar;

  @NonNull
  public final ImageView imgDiagnose;

  @NonNull
  public final LinearLayout llRecommendLayout;

  @NonNull
  public final LinearLayout newGuideLayout;

  @NonNull
  public final RelativeLayout newTakePhotoGuideLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewBase rvArticle;

  @NonNull
  public final RecyclerViewBase rvProduct;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAcupointRecognition;

  @NonNull
  public final TextView tvChineseMedicineLib;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvFoodRecognition;

  @NonNull
  public final TextView tvPhysiqueReport;

  @NonNull
  public final TextView tvRealTimeInfo;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTodayFooter;

  @NonNull
  public final TextView tvUseTutorials;

  /**
   * Views arrive in the alphabetical order of the field names, not in their slot order, so a
   * subclass must pass them in exactly this sequence. Two TextViews swapped by mistake would still
   * compile but point each field at the wrong view. _localFieldCount is the number of observable
   * fields the base class tracks for this binding.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBanner banner, RelativeLayout detailTitleBar, ImageView imgDiagnose,
      LinearLayout llRecommendLayout, LinearLayout newGuideLayout,
      RelativeLayout newTakePhotoGuideLayout, SmartRefreshLayout refreshLayout,
      RecyclerViewBase rvArticle, RecyclerViewBase rvProduct, NestedScrollView scrollView,
      TextView tvAcupointRecognition, TextView tvChineseMedicineLib, TextView tvCity,
      TextView tvFoodRecognition, TextView tvPhysiqueReport, TextView tvRealTimeInfo,
      TextView tvService, TextView tvTemperature, TextView tvTodayFooter, TextView tvUseTutorials) {
    // The base constructor must run first, as Java requires, and gets the component, root view and
    // local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.detailTitleBar = detailTitleBar;
    this.imgDiagnose = imgDiagnose;
    this.llRecommendLayout = llRecommendLayout;
    this.newGuideLayout = newGuideLayout;
    this.newTakePhotoGuideLayout = newTakePhotoGuideLayout;
    this.refreshLayout = refreshLayout;
    this.rvArticle = rvArticle;
    this.rvProduct = rvProduct;
    this.scrollView = scrollView;
    this.tvAcupointRecognition = tvAcupointRecognition;
    this.tvChineseMedicineLib = tvChineseMedicineLib;
    this.tvCity = tvCity;
    this.tvFoodRecognition = tvFoodRecognition;
    this.tvPhysiqueReport = tvPhysiqueReport;
    this.tvRealTimeInfo = tvRealTimeInfo;
    this.tvService = tvService;
    this.tvTemperature = tvTemperature;
    this.tvTodayFooter = tvTodayFooter;
    this.tvUseTutorials = tvUseTutorials;
  }

  /**
   * A non-null root supplies the layout parameters, and attachToRoot true also adds the inflated
   * view to root, following LayoutInflater's usual rules.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view comes back detached and its root layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_homepage, using the default component, instead of
   * inflating a new one.
   */
  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding for this layout id, so the result is
    // cast down to this type.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
