/*
 * Shows a language-specific service web page in the same bottom-sheet layout that the account
 * settings dialog uses. onCreate configures the WebView, sets the title from the constructor
 * argument or from the page's host, and loads the page with the stored language in its path. The
 * web clients drive the progress bar and the back/forward tint. Links ending in .pdf go to an
 * external viewer through an ACTION_VIEW intent instead of loading in the view. Dismissal destroys
 * the WebView.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velronex.companion.R;
import com.velronex.companion.widget.LoadingPlaceholderView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

import app.util.Logger;
import app.util.PreferenceUtils;

public class WebLinkDialog extends BottomDialog {

    public CommonTextView cancelView;
    public CommonTextView titleView;
    public ImageView refreshView;
    public WebView webView;
    public FrameLayout containerFrame;
    public LinearProgressIndicator progressBar;
    public ImageView backView;
    public ImageView forwardView;
    public LoadingPlaceholderView loadingView;
    /**
     * A null or empty value makes the title fall back to the host taken from the page URL.
     */
    public String titleText;

    public WebLinkDialog(Context context, String titleText) {
        super(context);
        this.titleText = titleText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_lidl_account_settings;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onContentReady() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);

        // With the scheme removed, the text runs host/{}/service; cutting at one before the
        // placeholder also drops the slash, which leaves only the host.
        String url = "https://www2.kitchen.example/{}/service".replace("https://", "");
        String title = url.substring(0, url.indexOf("{}") - 1);
        titleView.setText(TextUtils.isEmpty(titleText) ? title : titleText);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);
        loadPage();
    }

    public final void loadPage() {
        // The stored language replaces the placeholder unchanged, so de gives /de/service; the
        // only rewrite is pt, which becomes pt-pt. With nothing stored, en is used.
        String language = (String) PreferenceUtils.get(context, "sp_locale_language", "en");
        String url = "https://www2.kitchen.example/{}/service";
        url = url.replace("{}", TextUtils.equals(language, "pt") ? "pt-PT".toLowerCase() : language);
        webView.loadUrl(url);
    }

    public final WebChromeClient chromeClient = new WebChromeClient() {
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // The bar follows the progress value that WebView reports.
            progressBar.setProgress(progress);
        }
    };

    public final WebViewClient viewClient = new WebViewClient() {
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            Logger.e("WebLinkDialog onPageStarted" + url);
        }

        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Resetting to 0 means the next load starts from an empty bar. Each arrow then gets
            // the active tint when that direction is possible and the disabled tint when it is
            // not.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            backView.setColorFilter(getContext().getColor(WebLinkDialog.this.webView.canGoBack() ? R.color.lib_res_color_007AFF : R.color.lib_res_color_E1E1E1));
            forwardView.setColorFilter(getContext().getColor(!WebLinkDialog.this.webView.canGoForward() ? R.color.lib_res_color_E1E1E1 : R.color.lib_res_color_007AFF));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString().trim();
            Logger.log("    shouldOverrideUrlLoading " + " url " + url);
            if (url.endsWith(".pdf")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.e("WebLinkDialog no activity to view " + url);
                }
                // true is returned even when no app can open the file, so the WebView never tries
                // to render the PDF itself.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }
    };

    @Override
    public void initViews() {
        cancelView = findViewById(R.id.widget_dialog_lidl_account_settings_cancel);
        titleView = findViewById(R.id.widget_dialog_lidl_account_settings_title);
        refreshView = findViewById(R.id.widget_dialog_lidl_account_settings_refresh);
        webView = findViewById(R.id.widget_dialog_lidl_account_settings_web_view);
        containerFrame = findViewById(R.id.widget_dialog_lidl_account_settings_frame_layout);
        progressBar = findViewById(R.id.widget_dialog_lidl_account_settings_progress);
        backView = findViewById(R.id.widget_dialog_lidl_account_settings_back);
        forwardView = findViewById(R.id.widget_dialog_lidl_account_settings_forward);
        loadingView = findViewById(R.id.widget_dialog_lidl_account_settings_loading_placeholder_view);
    }

    @Override
    public void bindListeners() {
        // Teardown runs on every dismissal, cancel included.
        setOnDismissListener((dialog) -> clearWebView());
        cancelView.setOnClickListener((view) -> dismiss());
        backView.setOnClickListener(this::onBackClicked);
        forwardView.setOnClickListener(this::onForwardClicked);
        refreshView.setOnClickListener(this::onRefreshClicked);
    }

    /**
     * A blank page is loaded and the history cleared, then the view is detached from its parent
     * before destroy, and the field is set to null afterwards.
     */
    public final void clearWebView() {
        webView.loadDataWithBaseURL((String) null, "", "text/html", "utf-8", (String) null);
        webView.clearHistory();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        webView = (WebView) null;
    }

    public final void onBackClicked(View view) {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }

    public final void onForwardClicked(View view) {
        if (this.webView.canGoForward()) {
            this.webView.goForward();
        }
    }

    public final void onRefreshClicked(View view) {
        this.webView.reload();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setup runs after the base class's own onCreate, once for each creation of the dialog.
        onContentReady();
    }

}
