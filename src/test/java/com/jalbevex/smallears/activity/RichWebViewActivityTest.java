/*
 * Tests RichWebViewActivity: given a title and content, it shows the title once and loads the
 * content either as HTML data or as a URL. Without extras it still loads data, with no URL.
 */
package com.jalbevex.smallears.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

public class RichWebViewActivityTest extends AppTest {

    private static ShadowWebView open(String title, String content) {
        Intent intent = new Intent();
        // Both extras are set only when a title is given, so the blank case has neither.
        if (title != null) intent.putExtra("title", title).putExtra("content", content);
        RichWebViewActivity page = launch(RichWebViewActivity.class, intent);
        if (title != null) {
            ArrayList<View> found = new ArrayList<>();
            page.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            // Exactly one view on screen carries the title.
            assertEquals(1, found.size());
        }
        return shadowOf((WebView) page.findViewById(R.id.web_view));
    }

    @Test
    public void showsTitleAndHtmlContent() {
        ShadowWebView web = open("关于我们", "<p>听力健康</p>");
        assertEquals("<p>听力健康</p>", web.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        // HTML content goes through loadDataWithBaseURL only, never loadUrl.
        assertNull(web.getLastLoadedUrl());
    }

    @Test
    public void urlContentIsLoadedAndMissingExtrasShowBlank() {
        ShadowWebView web = open("隐私政策", "https://h5.example/privacy");
        assertEquals("https://h5.example/privacy", web.getLastLoadedUrl());
        assertNull(web.getLastLoadDataWithBaseURL());
        ShadowWebView blank = open(null, null);
        // Missing content still produces a data load, with no text, and never a URL load.
        assertEquals("", blank.getLastLoadDataWithBaseURL().data);
        assertNull(blank.getLastLoadedUrl());
    }
}
