/*
 * Drives the app's home screen: it loads banners, a paged article list and a paged two-column
 * product grid, and shows the weather for the device's location. initView wires every view and
 * listener and registers the step sensors and the EventBus subscriber; initData then starts the
 * network requests, fills the views from the home cache and sets up pull-to-refresh, banner clicks
 * and the location lookup. The article and product lists each keep their own page counter, which
 * their request methods read, reset on page one and advance after each partial response. onDestroy
 * undoes the sensor and EventBus registrations made in initView, so the two must stay paired.
 */
package com.jalbevex.smallears.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalbevex.library.activity.BaseFragment;
import com.jalbevex.library.adapter.MultiTypeAdapter;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.library.widget.RecycleViewDivider;
import com.jalbevex.library.widget.RecyclerViewBase;
import com.jalbevex.smallears.MyApplication;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.RichWebViewActivity;
import com.jalbevex.smallears.activity.WebActivity;
import com.jalbevex.smallears.activity.diagnosis.DiagnosisRecordListActivity;
import com.jalbevex.smallears.activity.diagnosis.SelectSicknessTypeActivity;
import com.jalbevex.smallears.activity.login.LoginActivity;
import com.jalbevex.smallears.activity.mall.ProductDetailActivity;
import com.jalbevex.smallears.adapter.item.MainArticleInfoItem;
import com.jalbevex.smallears.adapter.item.MainHomeProductInfoItem;
import com.jalbevex.smallears.bean.BannerBean;
import com.jalbevex.smallears.bean.BaseListBean;
import com.jalbevex.smallears.bean.BaseWeatherNowDetailBean;
import com.jalbevex.smallears.bean.MainArticleInfoBean;
import com.jalbevex.smallears.bean.MainHomeProductInfoBean;
import com.jalbevex.smallears.bean.MainHomeProductListInfoBean;
import com.jalbevex.smallears.databinding.FragmentHomepageBinding;
import com.jalbevex.smallears.event.HomePageEvent;
import com.jalbevex.smallears.event.TokenInvalidationEvent;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.http.WeatherCommonApi;
import com.jalbevex.smallears.listener.LoginAndCertificationListener;
import com.jalbevex.smallears.manager.CheckLoginAndCertificationManager;
import com.jalbevex.smallears.manager.HomeCacheManager;
import com.jalbevex.smallears.utils.LocationUtils;
import com.jalbevex.smallears.view.scanview.BGAQRCodeUtil;
import com.jalbevex.smallears.widget.TopBanner;
import com.yalantis.ucrop.util.ScreenUtils;
import com.zhongjh.albumcamerarecorder.recorder.common.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab fragment; the base class calls getLayoutId for the layout, then initView and initData,
 * whose binding and view lookups depend on that order.
 */
public class HomePageFragment extends BaseFragment {

    /**
     * Data binding for the layout; it is assigned in initView, and every listener and response
     * callback below reads views through it.
     */
    FragmentHomepageBinding binding;
    /**
     * Kept as fields so onDestroy can unregister the same listener instance from the same manager
     * that registered it.
     */
    private SensorManager mSensorManager;
    private MySensorEventListener mListener;

    /**
     * Banner data that matches, index for index, the image list last handed to the banner view;
     * the click listener reads entries by the clicked index, so both must always be replaced
     * together.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private int mStepDetector = 0;// 步数探测器
    private int mStepCounter = 0;// 步数计数器

    /**
     * Next page to request for the article list; 1 means the first page, whose response clears the
     * list before adding, and getNewsList raises it after each response that leaves the list short
     * of the server total.
     */
    private int pageNum = 1;
    /** The same for the product list, which pages on its own. */
    private int productPageNum = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The binding is created by the base class from getLayoutId, so this cast only holds while
        // that layout stays fragment_homepage.
        binding = (FragmentHomepageBinding) getViewDataBinding();

        //1.注册
        EventBus.getDefault().register(this);

        // A logged-out user is sent to the login screen, but setup still runs to the end so the
        // home screen is ready when they come back.
        if(!AccountManager.getInstance(mContext).checkLogin()){
            RouterManager.next(mContext, LoginActivity.class);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // Banner height follows the screen width: width minus 24dp of margin, times a fixed ratio,
        // plus 30dp; for example, if width minus the margin comes to 1000px, the image part is
        // 395px and 30dp is added on top.
        params.height = (int) ((ScreenUtils.getScreenWidth(mContext) - BGAQRCodeUtil.dp2px(mContext,24))*0.39574468F) + BGAQRCodeUtil.dp2px(mContext,30);
        binding.banner.setLayoutParams(params);

        // Pull-to-refresh reloads the page, while paging the lists is left to each
        // RecyclerViewBase, so load-more is off here.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(true);
        // Content is blocked during refresh and loading so taps can't reach items that the pending
        // response is about to clear.
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        binding.refreshLayout.setDisableContentWhenLoading(true);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()).setColorSchemeColors(getResources().getColor(R.color.color_gold)));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // 获取传感器管理器的实例
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mListener = new MySensorEventListener();
        // Step sensors exist only from KitKat on, so on older devices nothing is registered; the
        // sensor callback checks the same version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 注册传感器
            mSensorManager.registerListener(mListener,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                    SensorManager.SENSOR_DELAY_NORMAL);
            // 注册传感器
            mSensorManager.registerListener(mListener,
                    mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Article divider: a 1dp line in the line colour, drawn only between items, not above the
        // first or below the last.
        RecycleViewDivider divider = new RecycleViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(mContext,R.color.line_color))
                .thickness(DensityUtil.dp2px(mContext,1))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create();

        binding.rvArticle.setItemDecoration(divider);
        // Load-more just requests the current pageNum, which the previous response already
        // advanced; refresh resets it to 1 first so the response clears the list.
        binding.rvArticle.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {
            @Override
            public void onLoadMoreData() {
                getNewsList(false);
            }

            @Override
            public void onRefreshData() {
                pageNum = 1;
                getNewsList(false);
            }

            @Override
            public void onItemClick(int position) {
                // The article adapter only ever holds MainArticleInfoItem entries, so the cast
                // holds; the item's content path is joined to the server base to form the page
                // address opened in WebActivity.
                MainArticleInfoItem item = (MainArticleInfoItem) binding.rvArticle.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.host.example:82" + item.data.getContent());
                RouterManager.next(mContext, WebActivity.class,bundle);
            }
        });

        // Transparent divider, so products are spaced without a visible line.
        RecycleViewDivider divider1 = new RecycleViewDivider.Builder(mContext)
                .color(ContextCompat.getColor(mContext,R.color.transparent))
                .firstLineVisible(false)
                .lastLineVisible(false)
                .create();

        binding.rvProduct.setItemDecoration(divider1);
        // Two products per row; the product list's own load-more and refresh callbacks are empty,
        // so only the page-level refresh reloads it.
        binding.rvProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rvProduct.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter holds only MainHomeProductInfoItem entries; the product id goes to
                // the detail screen under the "productId" key.
                MainHomeProductInfoItem item = (MainHomeProductInfoItem) binding.rvProduct.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("productId", item.data.getId());
                RouterManager.next(mContext, ProductDetailActivity.class, bundle);
            }

            @Override
            public void onLoadMoreData() {
            }

            @Override
            public void onRefreshData() {
            }
        });

        binding.imgDiagnose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext, SelectSicknessTypeActivity.class);
            }
        });

        // Several shortcuts are wired only to a not-yet-available notice, the same message in each
        // case.
        binding.tvChineseMedicineLib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("暂未开放该功能");
            }
        });
        binding.tvUseTutorials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.host.example/web/html/course.html");
                RouterManager.next(mContext, WebActivity.class,bundle,-1);
            }
        });
        binding.tvTodayFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("暂未开放该功能");
            }
        });

        binding.tvTodayFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("暂未开放该功能");
            }
        });

        binding.tvAcupointRecognition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("暂未开放该功能");
            }
        });

        binding.tvFoodRecognition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("暂未开放该功能");
            }
        });

        binding.tvRealTimeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a TokenInvalidationEvent for another subscriber to handle; this fragment
                // does not subscribe to that event.
                EventBus.getDefault().post(new TokenInvalidationEvent(false,2));
            }
        });

        binding.tvPhysiqueReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manager reports loading through onStartLoading and onFinishLoading, which
                // drive this fragment's dialog, and calls onFinish once the login check passes,
                // which opens the diagnosis record list.
                CheckLoginAndCertificationManager.getInstance().checkLogin(mContext, new LoginAndCertificationListener() {
                    @Override
                    public void onStartLoading() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinishLoading() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        RouterManager.next(mContext, DiagnosisRecordListActivity.class);
                    }
                });
            }
        });

        binding.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("暂未开放该功能");
            }
        });

        // Fades the title bar in as the page scrolls: fully clear up to 10px, linear between 10
        // and 200px, solid white beyond.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY <= 10) {
                    binding.detailTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                }
                else if (scrollY > 10 && scrollY <= 200) {
                    // Alpha grows in proportion to scrollY up to 200; for example, scrollY 100
                    // gives scale 0.5 and alpha 127.5, truncated to 127.
                    float scale = (float) scrollY / 200;
                    float alpha = (255 * scale);
                    binding.detailTitleBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    binding.detailTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });

        binding.tvTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the temperature asks for both fine and coarse location, showing the same
                // explanation text when a dialog is needed and offering to open settings once the
                // user has denied permanently.
                PermissionX.init(HomePageFragment.this)
                        .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .onExplainRequestReason((scope, deniedList) -> {
                            scope.showRequestReasonDialog(deniedList, "需要打开定位权限功能，才能使用该功能", "好的", "取消");
                        })
                        .onForwardToSettings((scope, deniedList) -> {
                            scope.showForwardToSettingsDialog(deniedList, "需要打开定位权限功能，才能使用该功能", "好的", "取消");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // Location starts only if both permissions are granted; a partial
                            // grant does nothing.
                            if (allGranted) {
                                // 启动定位
                                LocationUtils.getInstance(mContext).startLocation(true,new LocationUtils.OnLocationListener() {
                                    @Override
                                    public void onLocation(AMapLocation amapLocation) {
                                        // A null location is ignored; otherwise it is stored on
                                        // the application first, because getWeatherData reads the
                                        // city back from there.
                                        if (amapLocation != null) {
                                            MyApplication.getInstance().setCurrentLocation(amapLocation);
                                            binding.tvCity.setText(amapLocation.getDistrict());
                                            getWeatherData();
                                        }
                                    }
                                });
                            }
                        });
            }
        });

        // First step of the new-user guide: opens the first product in the grid, records that this
        // guide was seen and moves on to the photo guide.
        binding.newGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty product grid there is no first item to open, so the tap is ignored
                // and the guide stays up.
                if(binding.rvProduct.getAdapter().getItemCount() == 0){
                    return;
                }
                MainHomeProductInfoItem productInfoItem = (MainHomeProductInfoItem) binding.rvProduct.getAdapter().getItem(0);
                Bundle bundle = new Bundle();
                bundle.putString("productId", productInfoItem.data.getId());
                RouterManager.next(mContext, ProductDetailActivity.class, bundle);
                MySharedPreferences.setNewGuideHomeTakePhotoFirstIn(mContext,false);
                binding.newTakePhotoGuideLayout.setVisibility(View.VISIBLE);
                binding.newGuideLayout.setVisibility(View.GONE);
            }
        });

        // Second and last guide step: opens sickness type selection and hides both guide overlays.
        binding.newTakePhotoGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.next(mContext, SelectSicknessTypeActivity.class);
                binding.newTakePhotoGuideLayout.setVisibility(View.GONE);
                binding.newGuideLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Delivered on the main thread, as the view calls need; index 1 scrolls to the recommendation
     * section and index 2 hides the photo guide, while other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeEvent(HomePageEvent event) {
        if(event.index == 1){
            binding.scrollView.smoothScrollTo(0, binding.llRecommendLayout.getTop());//滚动到猜你喜欢对应的位置
        }else if(event.index == 2) {
            binding.newTakePhotoGuideLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Requests go out first, then any cached banners and articles are shown, so the screen has
        // content from the last successful load even while offline.
        getBanners();
        getHomeProductList(false);
        getNewsList(true);

        // Same banner setup as a successful getBanners response, using cached data; bannerBeanList
        // is replaced along with the image list to keep click indexes aligned.
        if(HomeCacheManager.getInstance(mContext).getHomeBannerData() != null && HomeCacheManager.getInstance(mContext).getHomeBannerData().size() > 0){
            binding.banner.setCurrentItem(0);
            bannerBeanList = HomeCacheManager.getInstance(mContext).getHomeBannerData();
            List<String> list = new ArrayList<>();
            for (BannerBean bannerBean : bannerBeanList) {
                list.add("http://www.host.example:82" + bannerBean.getBanner());
            }
            binding.banner.loadData(list);
            binding.banner.display(true);
        }

        // The cached articles replace whatever the list holds, so no page is shown twice.
        if(HomeCacheManager.getInstance(mContext).getHomeNewsData() != null && HomeCacheManager.getInstance(mContext).getHomeNewsData().size() > 0){
            List<MainArticleInfoBean> articleInfoBeanList = HomeCacheManager.getInstance(mContext).getHomeNewsData();
            binding.rvArticle.getAdapter().clearItems();
            List<MultiTypeAdapter.IItem> list = new ArrayList<>();
            for (MainArticleInfoBean articleInfoBean : articleInfoBeanList) {
                list.add(new MainArticleInfoItem(articleInfoBean));
            }
            binding.rvArticle.addItems(true, list);
        }

        // If both location permissions were granted earlier, the location and weather load without
        // any prompt; otherwise they wait for a tap on the temperature.
        if(PermissionX.isGranted(mContext,Manifest.permission.ACCESS_FINE_LOCATION) && PermissionX.isGranted(mContext,Manifest.permission.ACCESS_COARSE_LOCATION)){
            // 启动定位
            LocationUtils.getInstance(mContext).startLocation(true, new LocationUtils.OnLocationListener() {
                @Override
                public void onLocation(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        MyApplication.getInstance().setCurrentLocation(amapLocation);
                        binding.tvCity.setText(amapLocation.getDistrict());
                        getWeatherData();
                    }
                }
            });
        }

        // A pull resets both page counters to 1 so each response clears and refills its list; the
        // spinner is stopped by the product response, not the article one.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBanners();
                pageNum = 1;
                productPageNum = 1;
                getNewsList(false);
                getHomeProductList(false);
            }
        });

        // Posted so it runs after the pending layout pass: it stops any scroll momentum and
        // returns to the top, rather than staying wherever the content loading left it.
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fling(0);
                binding.scrollView.smoothScrollTo(0, 0);
            }
        });

        // The clicked index is looked up in bannerBeanList, so it must hold the beans for the
        // images currently loaded.
        binding.banner.setBannerClicklistener(new TopBanner.BannerClicklistener() {
            @Override
            public void onClickListener(int index) {

                // Type 1 shows rich text in RichWebViewActivity, type 2 opens the banner's URL in
                // WebActivity, and any other type is ignored.
                switch (bannerBeanList.get(index).getType()){
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bannerBeanList.get(index).getTitle());
                        // The rich text arrives Base64-encoded; it is decoded to bytes and turned
                        // into the HTML string with the platform default charset.
                        String html = new String(Base64.decode(bannerBeanList.get(index).getRichText(),Base64.DEFAULT));
                        bundle.putString("content",html);
                        RouterManager.next(mContext, RichWebViewActivity.class, bundle,-1);
                        break;
                    case 2:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", bannerBeanList.get(index).getUrl());
                        RouterManager.next(mContext, WebActivity.class,bundle1);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Removes the sensor listener and the EventBus subscription made in initView; leaving either
     * one registered would keep this fragment referenced after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mSensorManager.unregisterListener(mListener);
        //2.解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the top banners; an empty or missing list leaves the current banners and
     * bannerBeanList untouched, so the cached ones stay on screen.
     */
    private void getBanners() {
        CommonApi.getInstance(mContext)
                .getTopBanners()
                .subscribe(new CommonSubscriber<List<BannerBean>>(mContext) {
                    @Override
                    public void onNext(List<BannerBean> list) {
                        // Only a non-empty result is cached, which keeps the last good banners for
                        // the next start.
                        if(!StringUtils.isListEmpty(list)){
                            HomeCacheManager.getInstance(mContext).setBannerData(list);
                            binding.banner.setCurrentItem(0);
                            bannerBeanList = list;
                            List<String> bannerPathList = new ArrayList<>();
                            for (BannerBean bannerBean : list) {
                                bannerPathList.add("http://www.host.example:82" + bannerBean.getBanner());
                            }
                            binding.banner.loadData(bannerPathList);
                            binding.banner.display(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Needs a current location already set on the application, since it reads the city from it; it
     * is only called from the location callbacks after setCurrentLocation.
     */
    final void getWeatherData(){
        WeatherCommonApi.getInstance(mContext)
                .getWeatherCurrentDayInfo(MyApplication.getInstance().getCurrentLocation().getCity())
                .subscribe(new CommonSubscriber<List<BaseWeatherNowDetailBean>>(mContext) {
                    @Override
                    public void onNext(List<BaseWeatherNowDetailBean> list) {
                        // Only the first entry is shown, as its weather text followed by its
                        // temperature in degrees Celsius.
                        if(!StringUtils.isListEmpty(list)){
                            binding.tvTemperature.setText(list.get(0).weather + "  " + list.get(0).temperature + "°c");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the article page named by pageNum; the flag shows a blocking dialog only for the first
     * load from initData.
     */
    private void getNewsList(boolean showLoadingDialog){
        if(showLoadingDialog){
            showLoadingDialog();
        }
        CommonApi.getInstance(mContext)
                .getHomeNewsList(pageNum)
                .subscribe(new CommonSubscriber<BaseListBean<MainArticleInfoBean>>(mContext) {
                    @Override
                    public void onNext(BaseListBean<MainArticleInfoBean> articleInfoBeanBaseListBean) {
                        // The dialog and the list's loading state are closed before the result is
                        // checked, so an empty page also ends the loading state.
                        hideLoadingDialog();
                        binding.rvArticle.finish();
                        // Page one replaces the list, which covers both refresh and a first load
                        // over cached items.
                        if(pageNum == 1){
                            binding.rvArticle.getAdapter().clearItems();
                        }
                        // Each non-empty page is handed to the cache as it arrives.
                        if(articleInfoBeanBaseListBean != null && !StringUtils.isListEmpty(articleInfoBeanBaseListBean.list)) {
                            HomeCacheManager.getInstance(mContext).setNewsData(articleInfoBeanBaseListBean.list);
                            binding.rvArticle.showSuccess();
                            List<MultiTypeAdapter.IItem> list = new ArrayList<>();
                            for (MainArticleInfoBean articleInfoBean : articleInfoBeanBaseListBean.list) {
                                list.add(new MainArticleInfoItem(articleInfoBean));
                            }
                            binding.rvArticle.addItems(true, list);
                            // Paging stops once the adapter holds the server total; for example,
                            // with a total of 25 and 10 items loaded, pageNum moves to 2 and
                            // load-more stays on. The end marker is shown only past page one, so a
                            // list that fits on one page shows no end marker.
                            if(binding.rvArticle.getAdapter().getItemCount() == articleInfoBeanBaseListBean.total){
                                binding.rvArticle.setEnableLoadMore(false);
                                if(pageNum > 1){
                                    binding.rvArticle.setTheEndVisble(true);
                                }
                            }else{
                                pageNum = pageNum + 1;
                                binding.rvArticle.setTheEndVisble(false);
                                binding.rvArticle.setEnableLoadMore(true);
                            }
                        }else{
                            // An empty page ends paging; the empty view appears only when page one
                            // is empty, so items already loaded stay visible.
                            if (pageNum == 1) {
                                binding.rvArticle.showNoDataView();
                            }
                            binding.rvArticle.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        binding.rvArticle.finish();
                    }
                });
    }

    /**
     * Loads the product page named by productPageNum and also ends the pull-to-refresh, in both
     * onNext and onError.
     */
    private void getHomeProductList(boolean showLoadingDialog){
        if(showLoadingDialog){
            showLoadingDialog();
        }
        CommonApi.getInstance(mContext)
                .getHomeProductList(productPageNum)
                .subscribe(new CommonSubscriber<MainHomeProductListInfoBean>(mContext) {
                    @Override
                    public void onNext(MainHomeProductListInfoBean mainHomeProductListInfoBean) {
                        hideLoadingDialog();
                        binding.rvProduct.finish();
                        // The spinner is stopped here for the whole page, since the refresh
                        // listener reloads products as well as articles.
                        binding.refreshLayout.finishRefresh();
                        if(productPageNum == 1){
                            binding.rvProduct.getAdapter().clearItems();
                        }
                        // A null body or an empty list is handled like the last page, so it only
                        // shows the empty view on page one.
                        if(mainHomeProductListInfoBean!=null && !StringUtils.isListEmpty(mainHomeProductListInfoBean.list)) {
                            binding.rvProduct.showSuccess();
                            List<MultiTypeAdapter.IItem> list = new ArrayList<>();
                            for (MainHomeProductInfoBean mainHomeProductInfoBean : mainHomeProductListInfoBean.list) {
                                // Each product item gets a like callback that does nothing.
                                list.add(new MainHomeProductInfoItem(mainHomeProductInfoBean, new MainHomeProductInfoItem.OnItemListener() {
                                    @Override
                                    public void like(int position, String isLike) {
                                    }
                                }));
                            }
                            binding.rvProduct.addItems(true, list);
                            // The same paging rule applies here: stop when the adapter holds the
                            // server's total, otherwise advance productPageNum.
                            if(binding.rvProduct.getAdapter().getItemCount() == mainHomeProductListInfoBean.total){
                                binding.rvProduct.setEnableLoadMore(false);
                                if(productPageNum > 1){
                                    binding.rvProduct.setTheEndVisble(true);
                                }
                            }else{
                                productPageNum = productPageNum + 1;
                                binding.rvProduct.setTheEndVisble(false);
                                binding.rvProduct.setEnableLoadMore(true);
                            }
                            // 是否是新手的引导
                            if(MySharedPreferences.isNewGuideHomeFirstIn(mContext)){
                                // On the first non-empty product load ever, the page scrolls to
                                // the recommendation section and shows the guide, and the flag is
                                // cleared so it never shows again; otherwise the guide is kept
                                // hidden.
                                binding.scrollView.smoothScrollTo(0, binding.llRecommendLayout.getTop());
                                binding.newGuideLayout.setVisibility(View.VISIBLE);
                                MySharedPreferences.setNewGuideHomeFirstIn(mContext,false);
                            }else{
                                binding.newGuideLayout.setVisibility(View.GONE);
                            }
                        }else{
                            if (productPageNum == 1) {
                                binding.rvProduct.showNoDataView();
                            }
                            binding.rvProduct.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        binding.rvProduct.finish();
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     *
     * 该类实现传感器事件监听接口，
     * 用于在传感器状态发生变化时通知客户程序；
     *
     */
    private class MySensorEventListener implements SensorEventListener {
        public MySensorEventListener() {}

        /**
         * Step detector events add one per reported step with value 1.0, while the step counter
         * reports the total since the last reboot, so its value replaces rather than adds to
         * mStepCounter.
         */
        public void onSensorChanged(SensorEvent event) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                    if (event.values[0] == 1.0f) {
                        mStepDetector++;
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    // The counter value is a float and is truncated to an int here.
                    mStepCounter = (int) event.values[0];
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

}
