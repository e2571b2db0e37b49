/*
 * Base class for the app's activities, setting up shared wiring in a fixed order and tearing it
 * down again. onCreate applies the status bar controller, sets the layout, and may schedule a
 * restart. It then registers on ActivityStack, builds the Dagger component, runs the subclass
 * hooks, checks for a pending upgrade and registers with EventBus. onDestroy undoes the stack,
 * EventBus, LiveData and bar controller work. Each resume re-observes the cached device_disconnect
 * LiveData so the top activity can show a disconnect dialog, and logout clears session, device and
 * favourite state before opening the login home screen.
 */
package com.velronex.companion.activity.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.velronex.companion.R;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.SplashActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.activity.settings.cookinghistory.CookingHistoryActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.AppUpgradeEntity;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.utils.NetworkConnectManager;

import app.auth.UserSession;
import app.bars.SystemBarController;
import app.di.ActivityComponent;
import app.di.ActivityModule;
import app.di.DaggerActivityComponent;
import app.recipe2.BookmarkManager;
import app.recipe3.FavouriteRecipeManager;
import app.recipe3.LiveDataCache;
import app.sync.PairedDeviceManager;
import app.upgrade.UpgradeManager;
import app.upgrade.UpgradeStrategy;
import app.upgrade.UpgradeStrategyFactory;
import app.util.Logger;
import app.util.PreferenceUtils;
import app.util2.ActivityStack;
import app.util2.AppNavigationUtils;
import app.util2.LocaleManager;
import app.util2.Navigator;
import app.bundle.BundleBuilder;
import app.event.PairEvent;

public abstract class BaseActivity extends AppCompatActivity {
    public ActivityComponent activityComponent;

    public SystemBarController immersiveBackgroundSettings;
    protected LiveDataCache.CacheLiveData<Boolean> deviceDisconnectLiveData;

    public abstract int getLayout();

    public void initDagger() {
        activityComponent = DaggerActivityComponent.newBuilder().setModule(new ActivityModule(this)).build();
    }

    public void bindPresenter() {
    }


    public void initView() {
    }

    public void initData() {
    }

    public void initListeners() {
    }


    public void releaseResource() {
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through LocaleManager, so resources follow the locale it
        // applies and not only the system one.
        return LocaleManager.getInstance().applyLocale(this, super.getResources());
    }


    public void initTitleListener() {

    }

    private void initNetworkConnectManager() {
        // SplashActivity gets no network observer; every other activity adds one that follows its
        // own lifecycle events.
        if (this instanceof SplashActivity) {
            return;
        }
        NetworkConnectManager networkConnectManager = new NetworkConnectManager();
        getLifecycle().addObserver(networkConnectManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so immersiveBackgroundSettings exists before the activity or
        // its fragments read it; onDestroy relies on it being non-null.
        setImmersiveBar();
        super.onCreate(savedInstanceState);
        // A subclass returning 0 gets no content view.
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        onRestoreInstanceState();
        ActivityStack.getInstance().push(this);
        // Built before the hooks and the upgrade check because subclasses and openAppUpgradeDialog
        // use activityComponent.
        initDagger();
        bindPresenter();
        initView();
        initTitleListener();
        initListeners();
        initAppUpgradeObserver();
        initData();
        initEventbus();
        initNetworkConnectManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityStack.getInstance().remove(this);
        releaseResource();
        EventBus.getDefault().unregister(this);
        if (deviceDisconnectLiveData != null) {
            deviceDisconnectLiveData.removeObservers(this);
        }
        immersiveBackgroundSettings.releaseActivity();
        immersiveBackgroundSettings = null;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);
    }

    private void onRestoreInstanceState() {
        // The flag lives in the app component, so it is app-wide; SplashActivity clears it before
        // this runs.
        if (CompanionApplication.getInstance().getAppComponent().isRestoreState()) {
            onRestoreInstanceStateData();
        }
    }

    public void onRestoreInstanceStateData() {
        Handler handler = new Handler();
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, and
        // restartApp runs one second later.
        handler.postDelayed(AppNavigationUtils::restartApp, 1000);
    }

    public void initEventbus() {
        EventBus.getDefault().register(this);
    }


    @Subscribe
    public void pairingStatus(PairEvent event) {

    }

    /**
     * upgrade check dialog
     **/
    public void initAppUpgradeObserver() {
        // Reads the cached value once without observing it, so upgrade data that arrives after
        // onCreate is not shown by this method.
        if (UpgradeManager.getInstance().isInitialized()) {
            LiveDataCache.CacheLiveData<AppUpgradeEntity> cacheLiveData = UpgradeManager.getInstance().getUpgradeData();
            AppUpgradeEntity appUpgradeEntity = cacheLiveData.getValue();
            if (appUpgradeEntity != null) {
                openAppUpgradeDialog(appUpgradeEntity);
            }
        }
    }

    public void openAppUpgradeDialog(AppUpgradeEntity mAppUpgradeEntity) {
        UpgradeManager.getInstance().setUpgradeChecked(false);

        UpgradeStrategy mStrategy = UpgradeStrategyFactory.createStrategy(mAppUpgradeEntity);
        mStrategy.execute(activityComponent);
    }

    public void logout() {
        UserSession.getInstance().clearSession();
        GrpcClient.getInstance().unbindServices();
        FavouriteRecipeManager.getInstance().resetFavourites();
        PairedDeviceManager.clearPairedDevices();
        GrpcClient.getInstance().clearConnectedDevices();
        PreferenceUtils.put(this, "sp_paired_device", 0);

        Navigator.Builder navigator = new Navigator.Builder(this, LoginHomeActivity.class);
        // setFinishCurrent(false) keeps this activity on the stack below the login home screen.
        navigator.setFinishCurrent(false);
        BundleBuilder bundle = new BundleBuilder();
        bundle.put("key_enable_back", false);
        navigator.setExtras(bundle);
        Navigator navigator1 = navigator.build();
        navigator1.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only these three screens refresh bookmarks each time they start.
        if (this instanceof CookingHistoryActivity || this instanceof LoginHomeActivity
                || this instanceof MCConnectLoginActivity) {
            BookmarkManager.getInstance().refreshBookmarks2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observers from the previous resume are removed first, so repeated resumes do not stack
        // duplicate observers that would each show the dialog again.
        if (deviceDisconnectLiveData != null) {
            deviceDisconnectLiveData.removeObservers(this);
        }
        deviceDisconnectLiveData = app.recipe3.LiveDataCache.getInstance().getOrCreate("device_disconnect");
        deviceDisconnectLiveData.observe(this, this::setDisconnectDevice);
    }

    public void setDisconnectDevice(boolean isDisconnect) {
        Logger.log("grpc  setDisconnectDevice ");
        // Only the activity on top of the stack shows the dialog
        if (isDisconnect && TextUtils.equals(ActivityStack.getInstance().peek().getClass().getSimpleName(), BaseActivity.this.getClass().getSimpleName())) {
            activityComponent.getDialogManager().showSimpleDialog(R.drawable.ic_picture_device_paired, getString(R.string.device_disconnect_title),
                    getString(R.string.device_disconnect_content),
                    getString(R.string.ok_upper_case));
        }
    }


    public int getStatusBarColor() {
        // Returns a color resource id, not a color value; subclasses override it to change their
        // bar color.
        return R.color.lib_res_color_white;
    }

    public boolean extendParentStatus() {
        return true;
    }

    /**
     * Responsible to set the background of the status bar for all activities
     */
    public void setImmersiveBar() {
        immersiveBackgroundSettings = new SystemBarController(this);

        // When extendParentStatus returns false, the controller is still created for onDestroy and
        // fragments, but no color is applied.
        if (extendParentStatus()) {
            int color = getStatusBarColor();
            immersiveBackgroundSettings.setBackgroundColor(color);
            immersiveBackgroundSettings.applyBars();
        }
    }
}
