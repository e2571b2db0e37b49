/*
 * Shows a profile-editing web page inside a WebView, sending the SSO user's access token as the
 * Authorization header on the first load. The chrome client and web client drive the progress bar.
 * When a page whose URL contains the profile-updated marker starts loading, logout is started on
 * loadingController. The authCallback registered in initDagger then dismisses the loading dialog,
 * returns RESULT_OK and closes the screen. The back key walks the page history before leaving the
 * activity.
 */
package com.velronex.companion.activity.settings;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.auth.UserSession;
import component.ActivityComponent;
import component.ActivityModule;
import app.constants.AccountEvents;
import device.ConnectionCallback;
import sso.SsoLoginPresenter;
import statusbar.StatusBarBuilder;
import app.util.Logger;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.SSOUserEntity;
import com.velronex.companion.widget.titleView.TitleView;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class EditSSOProfileActivity extends BaseActivity {
    public WebView webView;
    public TitleView titleView;
    public LinearProgressIndicator progressBar;
    public SsoLoginPresenter loadingController;

    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is copied straight into the bar, so the bar
            // tracks the page load as it goes.
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
        }
    };

    public final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Resetting to 0 before hiding means the next page start shows the bar from empty
            // instead of from the last value.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.INVISIBLE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            // The check runs at the start of every page load, so the redirect to the
            // profile-updated URL is caught before that page renders.
            if (url.contains(AccountEvents.PROFILE_UPDATED)) {
                loadingController.startLogout();
            }
            Logger.log("EditSSOProfileActivity", "onPageStarted(EditSSOProfileActivity.java:99)" + url);
        }
    };
    /**
     * Passed into the module built in initDagger; only onReady acts, and a failure leaves the
     * activity open with no feedback.
     */
    public final ConnectionCallback authCallback = new ConnectionCallback() {

        @Override
        public void onReady() {
            activityComponent.getDialogManager().dismissLoadingDialog();

            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFailed() {

        }
    };

    @Override
    public boolean extendParentStatus() {
        StatusBarBuilder.with(this)
            .statusBarColor(R.color.lib_res_color_white)
            .fitsSystemWindows()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init();
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_sso_profile;
    }

    @Override
    public void initDagger() {
        super.initDagger();
        // The new component is built on top of the existing activityComponent as its app module,
        // so super.initDagger must run first.
        ActivityModule module = new ActivityModule(authCallback);
        ActivityComponent.builder().activityModule(module).appModule(this.activityComponent).build().injectEditSSOProfile(this);
    }

    @Override
    public void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);
        String url = CompanionApplication.getInstance().getAppComponent().getEditProfileUrl();
        Map<String, String> extraHeaders = new HashMap<>();
        // With no SSO user or no token, the header is sent as an empty string and the page still
        // loads.
        extraHeaders.put("Authorization", Optional.ofNullable(UserSession.getInstance().getSsoUser()).map(SSOUserEntity::getAccessToken).orElse(""));
        webView.loadUrl(url, extraHeaders);
    }

    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(this::finish);
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_edit_sso_profile_title);
        webView = findViewById(R.id.activity_edit_sso_profile_webview);
        progressBar = findViewById(R.id.activity_edit_sso_profile_progress);
    }

    @Override
    public void onDestroy() {
        // Loading blank content and clearing history stops the current page before teardown.
        // WebView.destroy is documented to be called only after the view is removed from the
        // hierarchy, hence the removal first.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous web page while history exists. Only when history is empty
        // does the key fall through and close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
