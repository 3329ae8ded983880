/*
 * Hosts a WebView page whose address comes from the launching intent. initWeb configures the
 * WebView and loads the page with a header map. It also installs a WebViewClient that sends
 * non-http links to other apps, returns one fixed page to MainActivity, and reloads every other
 * http link itself. The WebChromeClient drives the progress bar and the close button, and it hands
 * each file request to showFileChooser, which parks the page's callback in a field.
 * onActivityResult later answers that callback with the picked or captured image, or
 * clearUploadMessage answers it with null.
 */
package com.jalbevex.smallears.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.imagepicker.util.Utils;
import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.library.manager.RouterManager;
import com.jalbevex.library.utils.StatusBarUtils;
import com.jalbevex.library.utils.StringUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.BaseActivity;
import com.jalbevex.smallears.databinding.ActivityWebBinding;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;
    /**
     * Address of the current page: set from the intent, then replaced by each http link reloaded
     * in shouldOverrideUrlLoading and by the address of a failing main-frame request.
     */
    private String url;
    /** The host of the page the screen opened with: only its links carry the token. */
    private String tokenHost;
    /**
     * Headers for every load: a fixed Referer plus, when an account is logged in, its token.
     * Per-link loads work on a copy, so removing the token there never alters this map.
     */
    private Map<String, String> header = new HashMap<>();
    /**
     * Pending upload callbacks: the single-Uri one is stored by the openFileChooser overloads, the
     * array one by onShowFileChooser. Each is nulled once answered, so a page request is answered
     * only once.
     */
    private ValueCallback<Uri> mFilePathCallback;
    private ValueCallback<Uri[]> mFilePathCallbacks;
    /**
     * Path the camera was told to write to; onActivityResult falls back to it when the result
     * carries no data Uri.
     */
    private String mCameraFilePath;
    private static final int REQUEST_FILE_PICKER = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ((ActivityWebBinding) getViewDataBinding());
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.wvWeb.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.wvWeb.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initWeb();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.rlRoot.removeView(binding.wvWeb);
        binding.wvWeb.destroy();
    }

    /**
     * Reads the address from three places, each only while the previous gave an empty value: the
     * string extra, the extras bundle, then the url query parameter of the intent data.
     */
    private void initWeb() {
        url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url) && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("url");
        }
        if (StringUtils.isEmpty(url) && getIntent().getData() != null) {
            url = getIntent().getData().getQueryParameter("url");
        }
        LoginBean loginBean = AccountManager.getInstance(mContext).getLoginBean();
        header.put("Referer", "http://www.ctrip.com");
        if (loginBean != null) {
            header.put("token", loginBean.getTokenId());
        }
        // Taken once from the starting address. With an empty address it stays null, and
        // TextUtils.equals then matches only links that also have no host, so the token is dropped
        // for every link with a host.
        tokenHost = StringUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        StatusBarUtils.setTopBarMarginTop(binding.toolbar);
        WebSettings settings = binding.wvWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationDatabasePath(mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        //缓存
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        binding.wvWeb.loadUrl(url, header);
        binding.wvWeb.setWebViewClient(client);
        binding.wvWeb.setWebChromeClient(webChromeClient);

        // The back arrow steps back through the WebView history while there is one and leaves the
        // screen otherwise; throttleFirst drops repeat taps within one second.
        RxView.clicks(binding.ivBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
                        binding.wvWeb.goBack();
                    } else {
                        goBack();
                    }
                });

        // The close button leaves the screen at once, whatever history the WebView holds.
        RxView.clicks(binding.btnClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> goBack());
    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            // Only a non-empty title replaces the toolbar text, so the previous title stays when a
            // page has none.
            if (!TextUtils.isEmpty(title))
                binding.tvTitle.setText(title);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only failures of the page itself are recorded and stop loading; failed subresources
            // such as images leave the page running.
            if (request.isForMainFrame()) {
                WebActivity.this.url = request.getUrl().toString();
                view.stopLoading();
            }
        }

        // Every link passes through here, and true is always returned, so the WebView never
        // navigates on its own. Plain and secure web links are both caught by the "http" prefix
        // test.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http")) {
                // The alipays start-app link is first checked with isAliPayInstalled, so a message
                // is shown instead of a failed start when nothing can open it. Other schemes go
                // straight to ACTION_VIEW, and start failures are only printed.
                if (url.startsWith("alipays://platformapi/startapp")) {
                    if (!isAliPayInstalled(mContext)) {
                        showMessage("请安装支付宝客户端");
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // This one page ends the web flow: MainActivity is brought back with clear-top and
                // an index of 3 in its bundle.
                if (url.startsWith("https://files.app.example/h5/index.html")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 3);
                    RouterManager.backActivityWithClearTop((Activity) mContext, MainActivity.class, bundle);
                } else {
                    // Example: start page on a.example. A link to b.example is loaded without the
                    // token, while a link to a.example/other keeps it.
                    Map<String, String> headers = new HashMap<>(header);
                    if (!TextUtils.equals(Uri.parse(url).getHost(), tokenHost)) {
                        headers.remove("token");
                    }
                    WebActivity.this.url = url;
                    view.loadUrl(url, headers);
                }
            }
            return true;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Mirrors the page title onto the activity title, separately from the toolbar text set
            // in onPageFinished.
            WebActivity.this.setTitle(title);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to every origin without a prompt; the false argument means the grant
            // is not kept for later visits.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides, and the close button appears only when there is history to
            // leave behind. Any lower value shows the bar at that percentage.
            if (newProgress == 100) {
                binding.webPb.setVisibility(View.GONE);
                if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
                    binding.btnClose.setVisibility(View.VISIBLE);
                } else {
                    binding.btnClose.setVisibility(View.GONE);
                }
            } else {
                binding.webPb.setVisibility(View.VISIBLE);
                binding.webPb.setProgress(newProgress);
            }
        }

        // These three carry no @Override. Each stores the single-Uri callback and opens the same
        // chooser, whatever accept type or capture hint is passed.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mFilePathCallback = uploadMsg;
            showFileChooser();
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mFilePathCallback = uploadMsg;
            showFileChooser();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mFilePathCallback = uploadMsg;
            showFileChooser();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the callback will be answered, later, by
            // onActivityResult or clearUploadMessage.
            mFilePathCallbacks = filePathCallback;
            showFileChooser();
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow: WebView history first, then leave the screen.
        if (binding.wvWeb != null && binding.wvWeb.canGoBack()) {
            binding.wvWeb.goBack();
        } else {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Uri is chosen in order. First comes the result's data Uri, used only with RESULT_OK.
        // Otherwise the camera file is used if it exists, and it is also announced to the media
        // scanner.
        if (requestCode == REQUEST_FILE_PICKER) {
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                uri = data.getData();
            }
            if (uri == null) {
                File file = new File(mCameraFilePath);
                if (file.exists()) {
                    uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                }
            }

            if (uri != null) {
                // The Uri is turned into a real file path and back into the Uri that the page
                // receives. From N on this goes through FileProvider; before N it is a plain file
                // Uri.
                String filePath = Utils.getRealPathFromUri(this.getApplicationContext(), uri);
                if (!TextUtils.isEmpty(filePath)) {
                    File selFile = new File(filePath);
                    if (selFile.exists() && selFile.isFile()) {
                        Uri localUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            localUri = FileProvider.getUriForFile(mContext, "com.jalbevex.smallears.provider", new File(filePath));
                        } else {
                            localUri = Uri.fromFile(new File(filePath));
                        }
                        // Callback传递过来的类型不一致
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The early return after answering skips clearUploadMessage below, so
                            // the answered callback is not sent a second, null value.
                            if (mFilePathCallbacks != null && localUri != null) {
                                mFilePathCallbacks.onReceiveValue(new Uri[] { localUri });
                                mFilePathCallbacks = null;
                                return;
                            }
                        } else {
                            if (mFilePathCallback != null && localUri != null) {
                                mFilePathCallback.onReceiveValue(localUri);
                                mFilePathCallback = null;
                                return;
                            }
                        }
                    }
                }
            }

            // Reached whenever no file was delivered, including a cancelled chooser or a missing
            // path. Both callbacks get null, so the page can ask again.
            clearUploadMessage();
        }
    }

    /**
     * 针对性的 选择文件处理
     */

    private void showFileChooser() {
        // Runs only after the camera permission is resolved; on denial the waiting callback gets
        // null. The chooser offers the image gallery as its main intent and a camera capture as an
        // extra entry.
        rxPermission.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Each request gets a fresh target named by System.currentTimeMillis(), so an
                // earlier capture is never overwritten.
                mCameraFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(mContext, "com.jalbevex.smallears.fileProvider", new File(mCameraFilePath)));
                } else {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(mCameraFilePath)));
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { cameraIntent });
                startActivityForResult(chooserIntent, REQUEST_FILE_PICKER);
            } else {
                clearUploadMessage();
            }
        });

    }

    /**
     * Answers and clears both callback forms, so whichever one the page used is released and the
     * next request starts empty.
     */
    private void clearUploadMessage() {
        if (mFilePathCallbacks != null) {
            mFilePathCallbacks.onReceiveValue(null);
            mFilePathCallbacks = null;
        }
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    /**
     * True when some installed activity resolves a VIEW intent for the start-app link. It is
     * static and needs only a Context.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
