/*
 * Tests WebActivity. It covers where the URL comes from (an extra or a view intent's url
 * parameter) and the token header when logged in. It also checks how links are routed: same-host
 * links load in place, other hosts load without the token, tel links go to the system, and the H5
 * index opens MainActivity's fourth tab. The rest covers the progress bar and title, the camera
 * permission for file inputs, and the back and close buttons.
 */
package com.jalbevex.smallears.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebActivityTest extends AppTest {
    /**
     * Two pages on one host, used to build the WebView history.
     */
    private static final String A = "https://h5.example/a", B = "https://h5.example/b";

    private static WebActivity open(Intent intent) {
        return launch(WebActivity.class, intent);
    }

    @Test
    public void loadsUrlShowsTitleGoesBackThenCloses() {
        // A stored login makes the activity send its token as a request header.
        AccountManager.getInstance(RuntimeEnvironment.getApplication())
                .setLoginBean(new Gson().fromJson("{\"tokenId\":\"tok-web\"}", LoginBean.class));
        WebActivity web = open(new Intent().putExtra("url", A));
        WebView wv = web.findViewById(R.id.wv_web);
        ShadowWebView sw = shadowOf(wv);
        assertEquals(A, sw.getLastLoadedUrl());
        assertEquals("tok-web", sw.getLastAdditionalHttpHeaders().get("token"));
        // a link on the page loads in place; the engine keeps both pages in its history
        sw.pushEntryToHistory(A);
        // True means the activity handled the link itself by loading it in the same WebView.
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(wv, B));
        assertEquals(B, sw.getLastLoadedUrl());
        assertEquals("tok-web", sw.getLastAdditionalHttpHeaders().get("token"));
        // a link to another host loads without the token
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(wv, "https://other.example/c"));
        // The load for another host carries a header map without the token.
        assertFalse(sw.getLastAdditionalHttpHeaders().containsKey("token"));
        sw.pushEntryToHistory(B);
        // Progress below 100 shows the bar, and 100 hides it; by then the close button is visible.
        sw.getWebChromeClient().onProgressChanged(wv, 40);
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_pb).getVisibility());
        sw.getWebChromeClient().onProgressChanged(wv, 100);
        assertEquals(View.GONE, web.findViewById(R.id.web_pb).getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.btn_close).getVisibility());
        sw.getWebViewClient().onPageFinished(wv, B);
        assertEquals(wv.getTitle(), text(web, R.id.tv_title));
        // a file input asks for the camera permission; once granted, a chooser opens for the result
        sw.getWebChromeClient().onShowFileChooser(wv, null, null);
        grant(web, Manifest.permission.CAMERA);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(web).getNextStartedActivityForResult().intent.getAction());

        // The back icon steps back in the history once and keeps the screen open.
        click(web.findViewById(R.id.iv_back));
        assertEquals(1, sw.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With no page left to go back to, back closes the screen without another goBack.
        web.onBackPressed();
        assertEquals(1, sw.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }

    @Test
    public void urlFromDataOutsideLinksH5IndexAndCloseButton() {
        // The URL arrives encoded in the data's url parameter, with no extras and no login.
        WebActivity web = open(new Intent(Intent.ACTION_VIEW, Uri.parse("smallears://web?url=" + Uri.encode(A))));
        WebView wv = web.findViewById(R.id.wv_web);
        ShadowWebView sw = shadowOf(wv);
        assertEquals(A, sw.getLastLoadedUrl());
        assertFalse(sw.getLastAdditionalHttpHeaders().containsKey("token")); // logged out
        WebViewClient client = sw.getWebViewClient();

        // A tel link is handed to the system as ACTION_VIEW, and the WebView stays on its page.
        assertTrue(client.shouldOverrideUrlLoading(wv, "tel:4001234567"));
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("tel:4001234567", outside.getDataString());
        assertEquals(A, sw.getLastLoadedUrl());

        // The index page link opens MainActivity's fourth tab with CLEAR_TOP and finishes this
        // screen.
        client.shouldOverrideUrlLoading(wv, "https://files.app.example/h5/index.html?from=share");
        Intent main = started(MainActivity.class);
        assertEquals(3, main.getIntExtra("index", 0));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(web.isFinishing());

        // the close button closes even with pages to go back to
        WebActivity other = open(new Intent().putExtra("url", A));
        ShadowWebView os = shadowOf((WebView) other.findViewById(R.id.wv_web));
        os.pushEntryToHistory(A);
        os.pushEntryToHistory(B);
        // With two history entries, close still finishes the screen and never calls goBack.
        click(other.findViewById(R.id.btn_close));
        assertEquals(0, os.getGoBackInvocations());
        assertTrue(other.isFinishing());
    }
}
