/*
 * Process-wide setup and state for the app: onCreate installs the crash handler, locale hooks,
 * server endpoints, account storage, app config, video player, API services and the token-invalid
 * callback, in that order. It keeps a static instance for context access and a list of live
 * activities in creation order, fed by its own lifecycle callbacks. When the API layer reports an
 * invalid token, handleTokenInvalid moves to the main thread, clears the session, favourites,
 * paired devices and gRPC bindings, and then shows a re-login dialog on the top activity that
 * leads to LoginHomeActivity. It also trims Glide's memory cache on low-memory signals.
 */
package com.velronex.companion.application;

import app.auth.EncryptedFileStore;
import app.auth.SessionRefresher;
import app.auth.UserSession;
import app.config.AppConfig;
import app.dialog.AppRatingManager;
import app.display.DisplayScaler;
import app.callback.ApiCallbackWrapper;
import api.ApiClient;
import config.ApiKeys;
import config.ClientConfig;
import endpoints.GrpcConfig;
import app.recipe2.EncryptKeyLoader;
import app.recipe3.FavouriteRecipeManager;
import app.recipe3.MainHandler;
import io.reactivex.plugins.RxJavaPlugins;
import app.sync.PairedDeviceManager;
import app.upgrade.UpgradeManager;
import app.util.Logger;
import app.util.PreferenceUtils;
import app.util2.ActivityStack;
import app.util2.CrashHandler;
import app.util2.LocaleManager;
import app.util2.LocaleUtils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.SplashActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.CompanionAppApiService;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.dalrodor.library.net.utils.EncryptedFileUtils;
import com.dalrodor.library.net.utils.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import recipe.feed.RecipeFeedRepository;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class CompanionApplication extends Application implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Created lazily by initAppComponent, at most once, and returned by getAppComponent and
     * getAppManager.
     */
    public AppConfig appComponent;

    /**
     * Activities in creation order: added in onActivityCreated, removed in onActivityDestroyed, so
     * the last entry is the most recently created one still alive.
     */
    public ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Assigned at the start of onCreate; the static context getters dereference it and only work
     * after that.
     */
    public static CompanionApplication instance;
    /**
     * Starts true in onCreate and is set true again after a forced logout.
     */
    public boolean loggedOut;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static CompanionApplication getInstance() {
        return instance;
    }

    public static Context getGlobalContext() {
        return getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    @Override
    public void onCreate() {
        Logger.info("CompanionApplication 启动");
        // Set before any other setup so code run during initialisation can already reach the
        // application through the static getters.
        instance = this;
        loggedOut = true;

        super.onCreate();


        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance(this));

        registerActivityLifecycleCallbacks(LocaleUtils.activityCallbacks);
        // Registers this class as well as the locale callbacks so the activities list is kept
        // current.
        registerActivityLifecycleCallbacks(this);
        DisplayScaler.init(this, 375.f);
        // Endpoint statics are filled before the account SDK and API services are initialised
        // further down.
        configureEndpoints();
        initAccountSdk();
        initAppComponent();

        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        Logger.setDebugEnabled(false);

        // Errors RxJava cannot deliver to a subscriber go to ignoreError and are dropped, instead
        // of going to the default handler, which rethrows them.
        RxJavaPlugins.setErrorHandler(CompanionApplication::ignoreError);
        registerApiServices();
        registerTokenInvalidCallback();
        UpgradeManager.getInstance().initRemoteConfig();
        EncryptKeyLoader.loadPublicKey();
        checkSkipOnboarding();
    }

    public AppConfig getAppManager() {
        return getAppComponent();
    }

    public AppConfig getAppComponent() {
        if (appComponent == null) initAppComponent();
        return appComponent;
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public void requestReview() {
        new AppRatingManager().scheduleCheck(new WeakReference<>(getTopActivity()));
    }

    public Activity getTopActivity() {
        Activity activity=null;
        // Returns null when no activity is alive.
        if (activities.size()>0){
            activity =  activities.get(activities.size()-1);
        }
        return activity;
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through the application goes through LocaleManager, so strings
        // come from the app's chosen locale.
        return LocaleManager.getInstance().applyLocale(this, super.getResources());
    }

    public static void ignoreError(Throwable throwable) throws Exception {
    }

    public final void initAppComponent() {
        // Guards against a second AppConfig; loadSettings runs only on the instance first created.
        if (appComponent == null) {
            appComponent = new AppConfig();
            appComponent.loadSettings();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.debug("Application  onTerminate");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Both levels drop Glide's whole memory cache, and every level is then passed on to
        // Glide's own trimming.
        if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_COMPLETE) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    public final void registerApiServices() {
        ApiClient.getInstance().registerApiService(CompanionAppApiService.class);
        ApiClient.getInstance().registerApiService(CompanionAppUserApiService.class);
    }

    public final void configureEndpoints() {
        // 初始化API地址
        ApiKeys.baseUrl = System.getProperty("companion.server.url", "https://api.vendor.example");
        ApiKeys.API_KEY = "";

        // 初始化AccountSDK
        ClientConfig.ISSUER_URI = System.getProperty("companion.auth.url", "https://accounts.retailer.example");
        ClientConfig.REDIRECT_URI = "com.example.app://login/prod";
        ClientConfig.CLIENT_ID = "YOUR_CLIENT_ID";

        // 初始化grpc地址
        GrpcConfig.host = System.getProperty("companion.grpc.host", "grpc.vendor.example");
        // Integer.getInteger keeps the existing GrpcConfig.port when the property is absent or not
        // a valid integer.
        GrpcConfig.port = Integer.getInteger("companion.grpc.port", GrpcConfig.port);
    }

    public final void initAccountSdk() {
        EncryptedFileStore.getInstance().init(this);
        UserSession.getInstance().init();
        EncryptedFileUtils.getInstance().init(this);
        UserManager.getInstance().init(this);
    }

    // token失效回调，在主线程中处理
    public void handleTokenInvalid() {
        // Token failures may be reported from network threads, and the logout below touches
        // activities and dialogs, so it is posted to the main thread when not already there.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainHandler.getInstance().post(this::logoutIfTokenInvalid);
        } else {
            logoutIfTokenInvalid();
        }
    }

    public void checkSkipOnboarding(){
        // Reads a stored boolean flag, false when it has never been written; when set, the full
        // recipe feed is loaded at startup with no callback.
        boolean isSkipOnboarding = (boolean) PreferenceUtils.get(this,"sp_skip_onboarding", false);
        if (isSkipOnboarding){
            RecipeFeedRepository.getInstance().loadFullFeed(null);
        }
    }

    public final void logoutIfTokenInvalid() {
        // Returns early when no valid user is left, so repeated token failures after a logout do
        // nothing.
        if (!UserSession.getInstance().hasValidUser()) {
            return;
        }

        Logger.info("Token invalid, invoke setTokenInvalidCallback method to logout......");
        // 取消token刷新
        SessionRefresher.getInstance().cancelRefresh();

        Activity topActivity = ActivityStack.getInstance().peek();
        // Without a live top activity there is nowhere to show the re-login dialog, and the whole
        // logout is skipped.
        if (topActivity == null || topActivity.isDestroyed() || topActivity.isFinishing()) {
            return;
        }

        BaseActivity destActivity = (BaseActivity) topActivity;
        // Splash and login screens need no re-login prompt, so nothing is cleared while one of
        // them is on top.
        if ((destActivity instanceof SplashActivity)
                || (destActivity instanceof LoginHomeActivity)
                || (destActivity instanceof MCConnectLoginActivity)) {
            return;
        }

        if (destActivity instanceof HomeActivity) {
            ((HomeActivity) ActivityStack.getInstance().peek()).connectionManager.reset();
        }

        // The session is checked again after the connection reset, so the logout runs only if a
        // valid user still remains.
        if (!UserSession.getInstance().hasValidUser()) {
            return;
        }

        // 清除user信息
        UserSession.getInstance().logout();
        // 清除所有缓存和资源
        FavouriteRecipeManager.getInstance().resetFavourites();
        PairedDeviceManager.clearPairedDevices();
        GrpcClient.getInstance().clearConnectedDevices();
        // Resets the stored paired-device preference to 0 together with the in-memory device lists
        // cleared above.
        PreferenceUtils.put(this, "sp_paired_device", 0);
        GrpcClient.getInstance().unbindServices();
        // 标示客户端已主动退出登录
        loggedOut = true;
        // The dialog is posted 50 ms later on the main handler, after the session and device state
        // have already been cleared.
        MainHandler.getInstance().postDelayed(() -> {
            showReLoginDialog(destActivity);
        }, 50);
    }

    private void showReLoginDialog(BaseActivity destActivity) {
        // The dialog's single button, labelled with the upper-cased login string, runs
        // navigateToLogin.
        destActivity.activityComponent.getDialogManager().showActivityErrorDialog(
                R.drawable.lib_res_svg_msg_error,
                getString(R.string.re_login_title),
                getString(R.string.re_login_content),
                getString(R.string.login).toUpperCase(Locale.ROOT),
                () -> navigateToLogin(destActivity));
    }

    private void navigateToLogin(BaseActivity destActivity) {
        // 跳转到登录页面
        Intent intent = new Intent(CompanionApplication.this, LoginHomeActivity.class);
        // Started from the activity that showed the dialog rather than from the application
        // context.
        destActivity.startActivity(intent);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.debug("Application  onActivityCreated");
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.debug("Application  onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.debug("Application  onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.debug("Application  onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.debug("Application  onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.debug("Application  onActivityDestroyed");
        activities.remove(activity);
    }

    public final void registerTokenInvalidCallback() {
        // Static hook that the API callback layer invokes on an invalid token; it is set at the
        // end of onCreate, after the API services are registered.
        ApiCallbackWrapper.tokenInvalidCallback = this::handleTokenInvalid;
    }

    public int getVersionCode() {
        // Stays 0 when the package lookup throws NameNotFoundException.
        int ret = 0;
        try {
            PackageInfo packageInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
            ret = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public Activity getHomeActivity() {
        // Returns the earliest-created HomeActivity still alive, or null when there is none.
        for ( Activity activity:activities ) {
            if (activity instanceof HomeActivity){
                return activity;
            }
        }
        return null;
    }

    public void refreshTopActivity(){
        Activity activity = getTopActivity();
        if (activity instanceof BaseActivity){
            BaseActivity baseActivity = (BaseActivity) getTopActivity();
            // The loading dialog is dismissed only when the top activity is a BaseActivity that is
            // not finishing.
            if (!activity.isFinishing()){
                baseActivity.activityComponent.getDialogManager().dismissLoadingDialog();
            }
        }
    }
}
