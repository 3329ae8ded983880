/*
 * Shows a page titled by the "title" extra, either by loading the "content" extra as a web address
 * or by rendering it as inline HTML. initContentData reads binding, so it relies on
 * initContentView having set it first.
 */
package com.jalbevex.smallears.activity;

import android.os.Bundle;

import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.TopBarBaseActivity;
import com.jalbevex.smallears.databinding.ActivityRichWebBinding;

/**
 * 富文本页面："title" 为标题，"content" 以 http 开头时按网址打开，否则按 HTML 显示。
 */
public class RichWebViewActivity extends TopBarBaseActivity {
    /**
     * Assigned in initContentView and read when the content is loaded.
     */
    private ActivityRichWebBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = (ActivityRichWebBinding) getContentViewBinding();
        // JavaScript is switched on for both ways of loading content.
        binding.webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initContentData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        // A missing title becomes an empty title rather than a null one.
        setTitle(title == null ? "" : title);
        // A missing content extra becomes an empty string, which is rendered as an empty HTML
        // page.
        if (content == null) {
            content = "";
        }
        if (content.startsWith("http")) {
            binding.webView.loadUrl(content);
        } else {
            // With a null base URL, the HTML has no base address for resolving relative links.
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_rich_web;
    }
}
