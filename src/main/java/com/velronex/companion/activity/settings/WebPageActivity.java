/*
 * Displays a web page whose address and optional title arrive as intent extras, with a linear
 * progress bar tracking page loads. initView finds the views and makes the title's back button
 * finish the screen. initData then enables JavaScript and DOM storage, sets zoom and viewport
 * options, attaches the two clients and finally loads the page. The chrome client feeds load
 * progress into the bar, while the view client shows the bar when a page starts and resets and
 * hides it when it finishes. A title equal to the helpdesk string also adds a top margin to the
 * web view.
 */
package com.velronex.companion.activity.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.widget.titleView.TitleView;

import app.util.DensityUtils;

public class WebPageActivity extends BaseActivity {

    public TitleView titleView;
    public WebView webView;
    public LinearProgressIndicator progressBar;

    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100, matching the indicator's default maximum.
            progressBar.setProgress(newProgress);
        }
    };

    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Resetting to 0 makes the next page's bar start empty instead of at the previous 100.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown again for each new navigation, including links followed inside the page.
            progressBar.setVisibility(View.VISIBLE);
        }
    };

    public final void loadPageFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String url = intent.getStringExtra("key_web_page_link");
        // A missing or empty link loads nothing, but a title, when present, is still applied.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        // Intents without a title extra skip the title and margin setup below.
        if (!intent.hasExtra("key_web_page_title")) {
            return;
        }

        String title = intent.getStringExtra("key_web_page_title");
        // Only intents carrying key_web_page_title reach this point, so title.equals is called
        // on it with no null check.
        titleView.setTitle(title);

        // Helpdesk
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
        if (title.equals(getString(R.string.helpdesk))) {
            // Only the helpdesk title changes the margin; other titles keep the layout's value.
            lp.topMargin = DensityUtils.dp(10.0F);
            webView.setLayoutParams(lp);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initData() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        // Wide viewport together with overview mode fits wide pages to the screen width on first
        // load.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        // Runs last so the first load already uses these settings and reports progress through
        // both clients.
        loadPageFromIntent();
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.activity_web_page_webView);
        progressBar = findViewById(R.id.activity_web_page_progress);

        titleView = findViewById(R.id.activity_web_page_title_view);
        titleView.setOnTitleLeftBtnClickListener(this::finish);
    }
}
