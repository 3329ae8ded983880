/*
 * Shows the app's about screen, with a title, a version label and four tappable rows. The about-us
 * row reads the bundled aboutus.txt and hands its text to a rich web view screen. The two policy
 * rows pass fixed web addresses to a plain web screen. The update row asks the server whether a
 * newer build exists for the installed version code, then shows an update dialog or a toast.
 */
package com.jalbevex.smallears.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.PackageUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.activity.RichWebViewActivity;
import com.jalbevex.smallears.activity.WebActivity;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.bean.VersionBean;
import com.jalbevex.smallears.databinding.ActivityAllAboutUsBinding;
import com.jalbevex.smallears.dialog.VersionUpdateDialog;
import com.jalbevex.smallears.http.CommonApi;
import com.jalbevex.smallears.http.CommonSubscriber;
import com.jalbevex.smallears.utils.ReadStorageUtil;

public class AboutAllUsActivity extends TopBarBaseActivity {

  private ActivityAllAboutUsBinding binding;

  @Override public void initContentView(Bundle savedInstanceState) {
    // The generic binding from the base class is cast here, which only matches because
    // getContentView returns the activity_all_about_us layout.
    binding = (ActivityAllAboutUsBinding) getContentViewBinding();
    setTitle("关于晓耳朵");
    setTopBarLineVisible(false);
  }

  @Override
  public void initContentData(Bundle savedInstanceState) {
    // The label shows the human-readable version name, while the update check sends the integer
    // version code.
    binding.versionCode.setText("版本 v" + PackageUtils.getVersionName(mContext));
    binding.aboutUs.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "关于我们");
        // The text file is read on each click, so its content goes into the bundle fresh every
        // time, under the key "content" beside "title".
        bundle.putString("content", ReadStorageUtil.getJson("aboutus.txt", mContext));
        RouterManager.next(mContext, RichWebViewActivity.class, bundle, -1);
      }
    });

    binding.updateLayout.setOnClickListener(new View.OnClickListener(){

      @Override public void onClick(View v) {
        checkVersionUpdate();
      }
    });

    binding.serviceBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.vendor.example/useragreement.html");
        RouterManager.next(mContext, WebActivity.class, bundle, -1);
      }
    });

    binding.privacyBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.vendor.example/privacypolicy.html");
        RouterManager.next(mContext, WebActivity.class, bundle, -1);
      }
    });
  }

  @Override public int getContentView() {
    return R.layout.activity_all_about_us;
  }

  private void checkVersionUpdate(){
    // The installed integer version code is sent; the result arrives in onNext or onError of the
    // subscriber below.
    CommonApi.getInstance(mContext).checkVersionUpdate(PackageUtils.getVersionCode(mContext))
            .subscribe(new CommonSubscriber<VersionBean>(mContext){

              @Override public void onNext(VersionBean versionBean) {
                if(versionBean != null){
                  // Only type 1 or 3 opens the update dialog; any other type gets the same
                  // up-to-date toast as a null response.
                  if(versionBean.type == 1 || versionBean.type == 3){
                    showVersionDialog(versionBean);
                  }else {
                    showMessage("当前已是最新版本");
                  }
                }else {
                  showMessage("当前已是最新版本");
                }
              }

              @Override public void onError(Throwable e) {
                // The inherited error field is shown after super.onError has handled the
                // throwable.
                super.onError(e);
                showMessage(error);
              }
            });
  }

  private void showVersionDialog(VersionBean bean){
    // The dialog constructor takes an Activity, so mContext is cast to one here.
    new VersionUpdateDialog((Activity) mContext, bean).show();
  }
}
