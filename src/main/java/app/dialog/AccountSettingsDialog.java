/*
 * Shows an account-settings web page inside a bottom dialog and authenticates it with an SSO
 * access token sent as an Authorization header. onCreate calls onContentReady, which configures
 * the WebView, puts the accounts host in the title and calls loadUrlWithToken. loadUrlWithToken
 * builds the sign-in URL from the stored locale. It then loads the page at once, or, when the
 * token has expired, asks the presenter for a new token and lets AccessTokenCallback load the page
 * later. The two web clients drive the progress bar and the back/forward tint, and they start
 * logout when a page URL carries a profile-updated or account-deleted marker. Dismissing the
 * dialog tears down the WebView and sets the field to null.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.SSOUserEntity;
import com.velronex.companion.widget.LoadingPlaceholderView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import app.constants.AccountEvents;
import app.util.Logger;
import app.util.PreferenceUtils;

import app.auth.UserSession;

import sso.SsoLoginPresenter;
import sso.TokenStore;

import app.util2.Helpers;
import app.util2.LocaleUtils;

import http.ResponseCallback;
import config.ClientConfig;
import toast.MessageToast;

public class AccountSettingsDialog extends BottomDialog {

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
     * Set by loadUrlWithToken before any token check, so AccessTokenCallback can load the same
     * address once a fresh token arrives.
     */
    public String url;
    /**
     * Presenter used in two ways: it fetches a new SSO token, and it starts logout on terminal
     * failures or account-change markers.
     */
    public SsoLoginPresenter callback;

    public AccountSettingsDialog(SsoLoginPresenter callback, Context context)
    {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_lidl_account_settings;
    }

    @Override
    public int getGravity()
    {
        return Gravity.BOTTOM;
    }

    @Override
    public void onContentReady()
    {
        // JavaScript and DOM storage are on for the account pages; wide viewport with overview
        // mode fits the page to the dialog width, and zoom is off.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // Both clients are attached before loadUrlWithToken runs, so the first load already
        // updates the progress bar and the navigation tint.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);
        // The title shows the accounts host with its scheme removed.
        String res = "https://accounts.shop.example".replace("https://", "");
        titleView.setText(res);
        loadUrlWithToken();
    }

    /**
     * Outcomes depend on the token. An empty token means getAccessToken has already started logout
     * and dismissed the dialog, so nothing loads. An expired token shows the placeholder and
     * defers the load to AccessTokenCallback. A valid token is sent unchanged as the Authorization
     * value.
     */
    public final void loadUrlWithToken(){
        url = buildAuthUrl();
        Map<String, String> extraHeaders = new HashMap<>(1);
        String accessToken = getAccessToken();
        if(TextUtils.isEmpty(accessToken)){
            return;
        }
        if (Helpers.isTokenExpired(accessToken)) {
            loadingView.startLoading();
            callback.fetchSsoToken(new AccessTokenCallback(this));
        } else {
            extraHeaders.put("Authorization", accessToken);
            webView.loadUrl(url, extraHeaders);
        }
    }

    /**
     * Reads the stored SSO language and derives the country from it through LocaleUtils. Both go
     * into the login URL, together with a track flag of true and the client id. With nothing
     * stored, the language is en-GB.
     */
    public String buildAuthUrl() {
        String ssoLanguageCode = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_sso_language", "en-GB");
        String ssoCountryCode = LocaleUtils.getCountryFromCode(ssoLanguageCode);
        Logger.e("SSO_CODE", "LidlAccountSettingsDialog ----ssoLanguageCode : " + ssoCountryCode+ "  , "+"ssoCountryCode: " + ssoLanguageCode);
        Map<String, Object> params = new HashMap<>();
        params.put("country_code", ssoCountryCode);
        params.put("language", ssoLanguageCode);
        params.put("track", Boolean.TRUE);
        params.put("client_id", ClientConfig.CLIENT_ID);
        return Helpers.buildLoginUrl(
                "https://accounts.shop.example",
                "https://myaccount.shop.example",
                params);
    }

    public final WebChromeClient chromeClient = new WebChromeClient() {
        // The progress value passed in by WebView is written straight into the bar.
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            progressBar.setProgress(progress);
        }
    };

    public final WebViewClient viewClient = new WebViewClient() {
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            // Checked on every page start, redirects included. A URL that contains either marker
            // logs the user out, and the page still goes on loading.
            if (url.contains(AccountEvents.PROFILE_UPDATED) || url.contains(AccountEvents.ACCOUNT_DELETED)) {
                callback.startLogout();
            }
            Logger.e("LidlAccountSettingsDialog.java", "onPageStarted(LidlAccountSettingsDialog.java:95)"+url);
        }

        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Resetting to 0 means the next load starts from an empty bar. Each arrow then gets
            // the active tint when that direction is possible and the disabled tint when it is
            // not.
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            backView.setColorFilter(getContext().getColor(AccountSettingsDialog.this.webView.canGoBack() ? R.color.lib_res_color_007AFF : R.color.lib_res_color_E1E1E1));
            forwardView.setColorFilter(getContext().getColor(!AccountSettingsDialog.this.webView.canGoForward() ? R.color.lib_res_color_E1E1E1 : R.color.lib_res_color_007AFF));
        }
    };

    @Override
    public void initViews()
    {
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
    public void bindListeners()
    {
        // Teardown runs on every dismissal, whether it comes from cancel, the token callback or
        // getAccessToken.
        setOnDismissListener((dialog) -> clearWebView());
        cancelView.setOnClickListener((view) -> dismiss());
        backView.setOnClickListener(this::onBackClicked);
        forwardView.setOnClickListener(this::onForwardClicked);
        refreshView.setOnClickListener(this::onRefreshClicked);
    }

    /**
     * A blank page is loaded and the history cleared, then the view is detached from its parent
     * before destroy. Setting the field to null lets a late AccessTokenCallback see that the view
     * is gone.
     */
    public final void clearWebView()
    {
        webView.loadDataWithBaseURL((String)null, "", "text/html", "utf-8", (String)null);
        webView.clearHistory();
        ((ViewGroup)webView.getParent()).removeView(webView);
        webView.destroy();
        webView = (WebView)null;
    }

    public final void onBackClicked(View view)
    {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }

    public final void onForwardClicked(View view)
    {
        if (this.webView.canGoForward()) {
            this.webView.goForward();
        }
    }

    public final void onRefreshClicked(View view)
    {
        this.webView.reload();
    }

    /**
     * Holds the dialog weakly so a pending token request does not keep a dismissed dialog alive;
     * each callback does nothing once the dialog has been collected.
     */
    public static class AccessTokenCallback implements ResponseCallback<String>{
        public final WeakReference<AccountSettingsDialog> dialogRef;
        public AccessTokenCallback(final AccountSettingsDialog dialog){
            dialogRef=new WeakReference<>(dialog);
        }
        @Override
        public void onResponse(String message, String authorization){
            AccountSettingsDialog dialog=dialogRef.get();
            if(dialog!=null){
                dialog.loadingView.stopLoading();
                Map<String, String> extraHeaders = new HashMap<>(1);
                extraHeaders.put("Authorization",authorization);
                // The field is null when the dialog was dismissed while the token request was in
                // flight.
                if(dialog.webView != null)
                    dialog.webView.loadUrl(dialog.url, extraHeaders);
            }
        }

        @Override
        public void onFailure(int code, String message){
            AccountSettingsDialog dialog=dialogRef.get();
            if(dialog!=null){
                dialog.loadingView.stopLoading();
                if(code<0){
                    showToast(R.drawable.remote_button_btn_classic_failed,
                            CompanionApplication.getAppContext().getString(R.string.an_error_occured)+" ("+code+")");
                }
                if(code==400||code==401){
                    SsoLoginPresenter callback=dialog.callback;
                    if(callback!=null){
                        callback.startLogout();
                    }
                }
                dialog.dismiss();
            }
        }
    }

    public final String getAccessToken(){
        // Optional turns a missing SSO user, or a user with no token, into an empty string, and
        // that empty string sends the lookup on to the token store.
        String accessToken = Optional.ofNullable(UserSession.getInstance().getSsoUser()).map(SSOUserEntity::getAccessToken).orElse("");
        if(TextUtils.isEmpty(accessToken)){
            accessToken = TokenStore.getInstance(CompanionApplication.getAppContext()).getState().getAccessToken();
            // When both sources are empty, the user is logged out and the dialog dismissed;
            // loadUrlWithToken then treats the null as empty and returns.
            if(TextUtils.isEmpty(accessToken)){
                callback.startLogout();
                dismiss();
                return null;
            }
        }
        return accessToken;
    }

    /**
     * Uses the application context, so the static callback can show it without holding the dialog.
     */
    public static void showToast(int drawable,String msg){
        MessageToast messageToast=new MessageToast(CompanionApplication.getAppContext());
        messageToast.setIcon(drawable);
        messageToast.setMessage(msg);
        messageToast.setDuration(Toast.LENGTH_SHORT);
        messageToast.show();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Setup runs after the base class's own onCreate, once for each creation of the dialog.
        onContentReady();
    }

}
