/*
 * Runs the main tabbed screen: a view pager filled by HomePagerAdapter and driven by a
 * TabLayoutCompat with one tab per page. initData reads the current upgrade state and starts
 * observing upgrade, force-update, survey and promotion LiveData from singleton managers. Most of
 * these paths end in continueStartupFlow, which takes one startup step per call and is called
 * again from each dialog's dismiss callback, so startup dialogs appear one after another.
 * Navigation helpers and back handling reach pager pages by fixed indexes (0, 1, 3, 4), and the
 * interceptBack and keepBackStack flags decide how the next back press unwinds the second tab.
 */
package com.velronex.companion.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.Subscribe;

import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.base.ImmersiveFragment;
import com.velronex.companion.activity.onboarding.PrivacyPolicyConsentActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.AppUpgradeEntity;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.entity.AppPromotionEntity;
import com.velronex.companion.net.entity.UserEntity;
import com.velronex.companion.net.utils.NetChangeUtil;
import com.velronex.companion.widget.TabLayoutCompat;
import com.dalrodor.library.common.widget.viewpager.NotMoveViewPager;

import app.auth.UserSession;
import app.dialog.WelcomePostLoginDialog;
import app.dialog.WelcomePreLoginDialog;
import app.explore.ExploreRootFragment;
import app.explore.RecipeHomeFragment;
import app.explore.ShoppingListFragment;
import app.explore2.ExploreFragment;
import app.promotion.PromotionManager;
import app.recipe.RecipeEntry;
import app.recipe2.BookmarkManager;
import app.recipe2.MagazineBookmarkManager;
import app.recipe3.LiveDataCache;
import app.recipe3.MainHandler;
import app.ui.HomePagerAdapter;
import app.upgrade.UpgradeManager;
import app.util.Logger;
import app.util.PreferenceUtils;
import app.util2.AppNavigationUtils;
import app.util2.ImageLoader;
import app.util2.RxViewUtils;
import app.survey.SurveyManager;
import component.ActivityComponent;
import component.ActivityModule;
import device.LoginCallback;
import device.LoginDialogManager;
import di.module.ViewModelHolder;
import di.module.ViewModelModule;
import reactive.Emitter;
import event.DeviceStatusEvent;
import org.greenrobot.eventbus.ThreadMode;
import network.NetworkUtils;
import launcher.ActivityLauncher;

import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements NetChangeUtil.NetChangeListener{

    /**
     * Created in initDagger with this activity and returned by getDialogHelper.
     */
    public ActivityLauncher dialogHelper;
    public CoordinatorLayout coordinatorLayout;
    public HomePagerAdapter pagerAdapter;
    public NotMoveViewPager viewPager;
    public TabLayoutCompat tabLayout;
    /**
     * Written only through setUpgradePending. While true, continueStartupFlow clears it and runs
     * checkConnectivity instead of any other startup step.
     */
    public boolean upgradePending;
    /**
     * Loaded in initData from preference "sp_recipe_device_setting_dialog", default true.
     * continueStartupFlow clears it before showing the device setting dialog, so that dialog
     * appears at most once per activity instance.
     */
    public boolean showDeviceSettingDialog;
    /**
     * Set by showSecondTab. While true and the current page is an ExploreRootFragment, the next
     * back press pops and resets that page, clears the flag and returns to tab 0.
     */
    public boolean interceptBack = false;
    /**
     * Set by openTabAndRefresh. It gives the second back-press branch: pop once, clear the flag
     * and return to tab 0, without a filter reset.
     */
    public boolean keepBackStack = false;

    /**
     * Filled by injectHome. A showing dialog here blocks continueStartupFlow, the upgrade dialog
     * and the promotion dialog.
     */
    @Inject
    public LoginDialogManager connectionManager;

    /**
     * Child component built from activityComponent. Its view model receives device status events
     * and float-view removal.
     */
    public ViewModelHolder statusManager;

    /**
     * Instance fields are initialised before initDagger runs, so this callback already exists when
     * it is passed to ActivityModule.
     */
    public final LoginCallback loginSuccessCallback = this::onLoginComplete;

    @Override
    public void initDagger() {
        // super.initDagger comes first because activityComponent is read right after, both as the
        // app module and for createChild.
        super.initDagger();
        dialogHelper = new ActivityLauncher(this);
        ActivityComponent.builder()
                .activityModule(new ActivityModule(loginSuccessCallback))
                .appModule(activityComponent)
                .build()
                .injectHome(this);
        statusManager = activityComponent.createChild(
                new ViewModelModule(this));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        // Paired with BookmarkManager.stop in onDestroy.
        BookmarkManager.getInstance().onStart();
        showDeviceSettingDialog = (boolean) PreferenceUtils.getValue(
                CompanionApplication.getAppContext(),
                "sp_recipe_device_setting_dialog", true);

        AppUpgradeEntity upgradeEntity = UpgradeManager.getInstance().getUpgradeData().getValue();
        // When an upgrade is already known, the dialog opens now and checkConnectivity waits until
        // continueStartupFlow consumes upgradePending. Otherwise upgrades are observed for later
        // and connectivity is checked at once.
        if (upgradeEntity != null && upgradeEntity.isFound()) {
            setUpgradePending(true);
            openAppUpgradeDialog(upgradeEntity);
        }
        else {
            observeUpgrade();
            checkConnectivity();
        }

        // The fetched promotions come back through the promotion LiveData observed two lines
        // below.
        clearPromotionCache();
        // The Boolean value is ignored. Each emission just runs continueStartupFlow again.
        UpgradeManager.getInstance().getForceUpdateData().observe(this, this::onLoginStatusChanged);
        SurveyManager.getInstance().getSurveys().observe(this, this::onMessageReceived);
        PromotionManager.getInstance().getPromotionLiveData().observe(this, this::onPromotionChanged);
    }

    @Override
    public void initView() {
        // The soft keyboard neither resizes nor pans this window.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        coordinatorLayout = findViewById(R.id.activity_main_root_layout);
        // Must exist before setupTabs and setupViewPager, which both read its page count.
        pagerAdapter = new HomePagerAdapter(this.getSupportFragmentManager());
        setupTabs();
        setupViewPager();
        observeFloatingDisconnect();
        // The lifecycle observer reports network changes back through onNetChanged.
        getLifecycle().addObserver(new NetChangeUtil(this, this));
    }

    @Override
    public int getStatusBarColor() {
        return R.color.lib_res_color_gray_f8f8f8;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Returning to an existing instance, for example through startActivity from
        // onLoginComplete, moves the user back to the first tab.
        if (viewPager.getCurrentItem() != 0) {
            tabLayout.handleTabWithoutPress(tabLayout.getTabAt(0));
        }
    }

    public final void setupTabs() {
        tabLayout = findViewById(R.id.activity_main_tab_layout);
        // One tab per adapter page, added at the same index. The listener uses tab.getPosition() both as a
        // fragment index and as a pager item, so the two orders must match.
        for (int p = 0; p < pagerAdapter.getCount(); p++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(HomePagerAdapter.createTabView(this, p)).setTag(p);
            tabLayout.addTab(tab, p);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab calls onPrepareContent on its page and then on the page's
                // topmost child fragment, when each is an ImmersiveFragment.
                Fragment fragment = getPagerAdapter(HomeActivity.this).getItem(tab.getPosition());
                if (fragment instanceof ImmersiveFragment) {
                    ((ImmersiveFragment) fragment).onPrepareContent();
                    // Stops before reading the child fragment manager of a page that is not
                    // attached.
                    if (!fragment.isAdded()) return;
                    List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                    if (fragments.isEmpty()) return;
                    fragment = fragments.get(fragments.size() - 1);
                    if (fragment instanceof ImmersiveFragment) {
                        ((ImmersiveFragment) fragment).onPrepareContent();
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getViewPager(HomeActivity.this).setCurrentItem(tab.getPosition());
                // Bookmarks and magazine bookmarks refresh only when tab 0 is selected while the
                // tab layout view is in pressed state. Other selections only move the pager.
                if (getTabLayout(HomeActivity.this).isPressed() && tab.getPosition() == 0) {
                    BookmarkManager.getInstance().refreshBookmarks2();
                    MagazineBookmarkManager.getInstance().refreshIfDue();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Static accessors used by the anonymous tab listener.
     */
    public static NotMoveViewPager getViewPager(HomeActivity activity) {
        return activity.viewPager;
    }

    public static TabLayoutCompat getTabLayout(HomeActivity activity) {
        return activity.tabLayout;
    }

    public static HomePagerAdapter getPagerAdapter(HomeActivity activity) {
        return activity.pagerAdapter;
    }

    public final void setupViewPager() {
        viewPager = findViewById(R.id.activity_main_view_pager);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page is kept alive. The methods below cast and
        // call getItem(0), (1) and (3) directly.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    //region[LoginDialog & rules]
    private void onLoginComplete() {
        // A user who has viewed the privacy terms, or who has an MC account, gets the success
        // toast, the gRPC start, a relaunch of this activity, a dismissed prompt and the next
        // startup step. Any other user has first-run cleared and is sent to privacy consent.
        UserEntity user = UserSession.getInstance().getSession().getUser();
        if (user.isPrivacyViewed() || user.isMcAccount()) {
            activityComponent.getDialogManager().showToastWithDuration(R.drawable.lib_res_svg_msg_placeholder_done, CompanionApplication.getAppContext().getString(R.string.login_success_content), 1);
            GrpcClient.getInstance().scheduleStartGrpc();
            startActivity(new Intent(this, HomeActivity.class));

            connectionManager.dismissPrompt();
            continueStartupFlow();
        }
        else {
            PreferenceUtils.putValue(getApplicationContext(), "sp_first_run", false);
            startActivity(new Intent(this, PrivacyPolicyConsentActivity.class));
        }
    }

    private void onScreenClosed(Class targetClass) {
        // Callback given to connectionManager.start. The startup chain resumes only when one of
        // these three screens closes, compared by class identity. Any other class is ignored.
        if (targetClass == WelcomePreLoginDialog.class
                || targetClass == WelcomePostLoginDialog.class
                || targetClass == RecipeDetailActivity.class) {
            continueStartupFlow();
        }
    }

    public final void observeUpgrade() {
        // Used when no upgrade was found at startup. Later emissions go to handleAppUpgrade.
        UpgradeManager.getInstance().getUpgradeData().observe(this, this::handleAppUpgrade);
    }

    private void handleAppUpgrade(AppUpgradeEntity appUpgradeEntity) {
        if (appUpgradeEntity != null && appUpgradeEntity.isFound()) {
            // If another dialog is showing, the upgrade is only marked as checked.
            // continueStartupFlow then opens the dialog from its isUpgradeChecked branch.
            if (connectionManager.isDialogShowing() || activityComponent.getDialogManager().isUpgradeDialogShowing()) {
                UpgradeManager.getInstance().setUpgradeChecked(true);
            }
            else {
                openAppUpgradeDialog(appUpgradeEntity);
            }
        }
    }

    public final void setUpgradePending(boolean pending) {
        // Keeps the argument only while the application reports loggedOut. For example,
        // setUpgradePending(true) with loggedOut false stores false.
        this.upgradePending = CompanionApplication.getInstance().loggedOut ? pending : false;
    }

    public final void checkConnectivity() {
        // Does nothing unless the application reports loggedOut.
        if (!CompanionApplication.getInstance().loggedOut) {
            return;
        }

        if (!NetworkUtils.isConnected(CompanionApplication.getAppContext())) {
            // Offline shows the offline upload dialog after 100 ms. Online starts
            // connectionManager with onScreenClosed after 50 ms. Both are posted through
            // coordinatorLayout.
            coordinatorLayout.postDelayed(this::showPendingDialog, 100);
        }
        else {
            coordinatorLayout.postDelayed(this::registerScreenListener, 50);
        }
    }

    private void registerScreenListener() {
        connectionManager.start(this::onScreenClosed);
    }

    private void showPendingDialog() {
        activityComponent.getDialogManager().showOfflineUploadDialog();
    }
    //endregion

    //region[Event rules]
    private void showPrivacyDialog() {
        // Both this and showSettingsDialog show the promotion dialog. Only their dismiss handlers
        // differ, and the settings variant also disables the promotion.
        activityComponent.getDialogManager().showPromotionDialog(this::onPrivacyDialogDismissed);
    }

    private void showSettingsDialog() {
        activityComponent.getDialogManager().showPromotionDialog(this::onSettingsDialogDismissed);
    }

    private void showMessage(RecipeEntry recipe) {
        activityComponent.getDialogManager().showPromptPanel(recipe);
    }

    public final void continueStartupFlow() {
        // Returns while a promotion or connection dialog is showing. The dismiss callbacks call
        // this method again once those close.
        if (activityComponent.getDialogManager().isPromotionDialogShowing()) {
            return;
        }
        if (connectionManager.isDialogShowing()) {
            return;
        }

        // Checks are in priority order and only the first match runs. For example, with
        // upgradePending true the first call clears it and checks connectivity, and the next call
        // moves on to the promotion check.
        if (upgradePending) {
            setUpgradePending(false);
            checkConnectivity();
        }
        else if (PromotionManager.getInstance().isPromotionEnabled() && PromotionManager.getInstance().hasPromotion()) {
            PromotionManager.getInstance().setPromotionEnabled(false);
            // Disabled before the delayed show, so the following call skips this branch.
            coordinatorLayout.postDelayed(this::showPrivacyDialog, 1000);
        }
        else if (UpgradeManager.getInstance().isUpgradeChecked()) {
            // Enabling surveys here lets the final branch, clearPendingMessage, fetch them on a
            // later call.
            SurveyManager.getInstance().setEnabled(true);
            openAppUpgradeDialog(UpgradeManager.getInstance().getUpgradeData().getValue());
        }
        else if (connectionManager != null && showDeviceSettingDialog) {
            // Cleared before showing, so the dismiss callback's call falls through to the next
            // branch.
            showDeviceSettingDialog = false;
            activityComponent.getDialogManager().showDeviceSettingDialog(this::onRecipeDialogDismissed);
        }
        else {
            // Reached when no other startup step is pending.
            clearPendingMessage();
        }
    }

    private void onLoginStatusChanged(Boolean forceUpdate) {
        continueStartupFlow();
    }

    private void onMessageReceived(RecipeEntry recipe) {
        // Resetting the LiveData to null stops the same recipe from being delivered again. That
        // null emission comes back here and is skipped. The prompt opens after 2 s.
        if (recipe != null) {
            SurveyManager.getInstance().getSurveys().setValue(null);
            coordinatorLayout.postDelayed(() -> showMessage(recipe), 2000);
        }
    }

    private void onPromotionChanged(AppPromotionEntity entity) {
        // A null value is also what showPromotionDialog sets after taking a promotion, so it is
        // skipped.
        if (entity == null) {
            return;
        }

        boolean loaded = PromotionManager.getInstance().isCustomizedPromotion();
        // An image is loaded and the dialog shown only for a non-customized entity while the
        // manager reports a customized promotion. Every other case disables promotions and moves
        // on to the next startup step.
        if (!entity.isCustomized() && loaded) {
            ImageLoader.getInstance().loadImageCallback(this, entity.getImageUrl(),
                    R.drawable.lib_res_svg_placeholder_no_recipe_bg, img -> onPromotionImageLoaded(entity, img));
        }
        else {
            PromotionManager.getInstance().setPromotionEnabled(false);
            continueStartupFlow();
        }
    }

    private void onPromotionImageLoaded(AppPromotionEntity entity, Drawable img) {
        showPromotionDialog(entity, img);
    }

    private void onRecipeDialogDismissed(DialogInterface dialogInterface) {
        continueStartupFlow();
    }

    private void onPrivacyDialogDismissed(DialogInterface dialogInterface) {
        continueStartupFlow();
    }

    private void onSettingsDialogDismissed(DialogInterface dialogInterface) {
        // Unlike the other dismiss handlers, this one disables the promotion before continuing.
        PromotionManager.getInstance().setPromotionEnabled(false);
        continueStartupFlow();
    }

    public void clearPendingMessage() {
        // Acts once per enable. The flag is cleared before fetching, and the fetched surveys
        // arrive through onMessageReceived.
        if (SurveyManager.getInstance().isEnabled()) {
            SurveyManager.getInstance().setEnabled(false);
            SurveyManager.getInstance().fetchSurveys();
        }
    }

    public void clearPromotionCache() {
        // Despite its name it only triggers a fetch. Results come back through onPromotionChanged.
        PromotionManager.getInstance().fetchPromotions();
    }

    public final void showPromotionDialog(AppPromotionEntity appPromotionEntity, Drawable drawable) {
        if (appPromotionEntity == null) {
            return;
        }

        // Clears the LiveData first, so onPromotionChanged ignores the next emission instead of
        // showing the promotion twice.
        PromotionManager.getInstance().getPromotionLiveData().setValue(null);
        activityComponent.getDialogManager().bindPromotion(appPromotionEntity, drawable);
        // When blocked, the promotion stays bound to the dialog manager. It is not re-posted from
        // here.
        if (connectionManager.isDialogShowing() || activityComponent.getDialogManager().isPromotionDialogShowing()) {
            return;
        }
        coordinatorLayout.postDelayed(this::showSettingsDialog, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceStatus(DeviceStatusEvent event){
        Logger.info("grpcClient-HomeActivity dispatch grpcDeviceStatusEvent");
        statusManager.getViewModel().onDeviceStatusUpdate(event);
    }

    @Override
    public void onDestroy() {
        // Bookmarks stop before super.onDestroy. The gRPC services, connected devices and
        // MainHandler callbacks are cleared after it.
        BookmarkManager.getInstance().stop();
        super.onDestroy();
        GrpcClient.getInstance().unbindServices();
        GrpcClient.getInstance().clearConnectedDevices();
        MainHandler.getInstance().removeCallbacks();
    }
    //endregion

    //region[Navigation]
    @Override
    public void onBackPressed() {
        // The current page's fragment is looked up by pager index in the adapter's fragment list.
        Fragment fragment = pagerAdapter.getFragments().get(viewPager.getCurrentItem());
        if (interceptBack && fragment instanceof ExploreRootFragment) {
            if (AppNavigationUtils.popBackStackFragment(fragment)) {
                resetFragment(fragment);
            }
            interceptBack = false;
            tabLayout.handleTabWithoutPress(tabLayout.getTabAt(0));
        }
        else if (keepBackStack && fragment instanceof ExploreRootFragment) {
            AppNavigationUtils.popBackStackFragment(fragment);
            keepBackStack = false;
            tabLayout.handleTabWithoutPress(tabLayout.getTabAt(0));
        }
        else {
            // Default path: pop the page's child back stack and reset explore filters if something
            // popped. Recipe home is always notified to refresh. Only when nothing popped does the
            // activity's own back handling run.
            boolean backResult = AppNavigationUtils.popBackStackFragment(fragment);

            if (backResult && fragment instanceof ExploreRootFragment) {
                resetFragment(fragment);
            }
            if (fragment instanceof RecipeHomeFragment) {
                AppNavigationUtils.notifyFragmentsRefresh(fragment);
            }

            if (!backResult) {
                super.onBackPressed();
            }
        }
    }

    public void showWithBundle(Bundle bundle, boolean intercept) {
        // The category bundle is delivered only when showSecondTab returns a fragment.
        ExploreRootFragment fragment = showSecondTab(intercept);
        if (fragment != null) {
            fragment.showCategory(bundle);
        }
    }

    public void openTabWithBundle(Bundle bundle) {
        openTabAndRefresh(bundle, false);
    }

    public void openTabAndRefresh(Bundle bundle, boolean keepStack) {
        keepBackStack = keepStack;
        // Switches to tab 1 only when it is not already showing. The bundle reaches the fragment
        // only if it is added, otherwise it is dropped.
        if (viewPager.getCurrentItem() != 1) {
            tabLayout.handleTabWithoutPress(tabLayout.getTabAt(1));
        }
        ExploreRootFragment fragment = (ExploreRootFragment) pagerAdapter.getItem(1);
        if (fragment.isAdded()) {
            fragment.showRecipe(bundle);
        }
    }

    public void refreshFirstTab() {
        // Assumes page 0 is a RecipeHomeFragment. Any other type throws ClassCastException.
        RecipeHomeFragment fragment = (RecipeHomeFragment) pagerAdapter.getItem(0);
        fragment.showHomeFragment();
    }

    public void selectTabFour() {
        // The null check covers calls made before setupTabs. Index 4 needs at least five tabs.
        if(tabLayout != null) {
            tabLayout.handleTabWithoutPress(tabLayout.getTabAt(4));
        }
    }

    public void selectHomeTab() {
        // Both select helpers clear interceptBack, so the next back press takes the default path.
        interceptBack = false;
        tabLayout.handleTabWithoutPress(tabLayout.getTabAt(0));
    }

    public void selectRecipeTab() {
        interceptBack = false;
        tabLayout.handleTabWithoutPress(tabLayout.getTabAt(1));
    }

    public void sendBundleToHomeTab(Bundle bundle) {
        RecipeHomeFragment fragment = (RecipeHomeFragment) pagerAdapter.getItem(0);
        fragment.showSearchFragment(bundle);
    }

    public void sendBundleToSecondTab(Bundle bundle) {
        // Assumes page 1 is an ExploreRootFragment. Any other type throws ClassCastException.
        ExploreRootFragment fragment = (ExploreRootFragment) pagerAdapter.getItem(1);
        fragment.showSearch(bundle);
    }

    public void observeFloatingDisconnect() {
        // The cached LiveData is looked up by key "floatingview_disconnect". Only a true value
        // removes the float view.
        LiveDataCache.getInstance().getOrCreate("floatingview_disconnect").observe(this, disconnected -> handleFloatingDisconnect((Boolean) disconnected));
    }

    private void handleFloatingDisconnect(Boolean disconnected) {
        if (disconnected) {
            refreshStatus();
        }
    }

    public void refreshStatus() {
        statusManager.getViewModel().removeFloatView();
    }

    public ExploreRootFragment showSecondTab(boolean intercept) {
        // Unlike openTabAndRefresh, an intercepted open resets the explore filters at once and
        // arms interceptBack for the next back press.
        this.interceptBack = intercept;
        if (viewPager.getCurrentItem() != 1) {
            tabLayout.handleTabWithoutPress(tabLayout.getTabAt(1));
        }
        ExploreRootFragment fragment = (ExploreRootFragment) pagerAdapter.getItem(1);
        if (intercept) {
            resetFragment(fragment);
        }
        return fragment;
    }

    public final void resetFragment(Fragment fragment) {
        if (fragment instanceof ExploreRootFragment) {
            // Expects the first entry of getChildFragmentManager().getFragments() to be an ExploreFragment. A different type
            // throws ClassCastException, and an empty list throws IndexOutOfBoundsException.
            ExploreFragment exploreFragment = (ExploreFragment) fragment.getChildFragmentManager().getFragments().get(0);
            // Passes null to onFilterReset, then updates the status bar color to match the reset
            // page.
            exploreFragment.onFilterReset(null);
            exploreFragment.updateStatusBarColor();
        }
    }

    @Override
    public void onNetChanged(int i) {
        // The int argument is ignored. The refresh runs through RxViewUtils.executeSilently with
        // an emitter.
        RxViewUtils.executeSilently(emitter -> refreshDeviceFragment(emitter));
    }

    private void refreshDeviceFragment(Emitter it) throws Throwable {
        // Page 3 has its offline state refreshed only when it is a ShoppingListFragment.
        Fragment fragment = this.pagerAdapter.getItem(3);
        if (fragment instanceof ShoppingListFragment) {
            ((ShoppingListFragment) fragment).refreshOfflineState();
        }
    }

    public ActivityLauncher getDialogHelper() {
        return dialogHelper;
    }
    //endregion
}
