/*
 * Shows the shopping list screen as two pages in a ViewPager2 kept in step with two tabs. It
 * switches between content, loading, not-logged-in and network-error states by toggling the pager,
 * tabs, buttons, divider lines and a placeholder layout. A ShoppingListPresenter built in
 * initPager receives this fragment as its ActionCallback and drives the data; onCancel shows
 * content and onClear shows loading. loadContent, onRetryClicked and onRefresh share one decision
 * order: login first, then network. Two global sources are watched: the session's login field
 * (registered in onFirstResume, removed in onDestroyView) and LoadingState's live value (initData
 * to onDestroy). Collapsing the app bar recolours the bars and the status bar.
 */
package app.explore;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.NetworkErrorHolder;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.placeholder.RemoveAllViewsHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerOfflineHolder;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.ArrayList;
import java.util.List;

import app.auth.UserSession;
import app.callback.ActionCallback;
import app.recipe3.LoadingState;
import app.recipe3.MainHandler;
import app.shoppinglist2.ShoppingListOfflineProcessor;
import app.shoppinglist2.ShoppingListPresenter;
import app.util2.Navigator;
import app.bundle.BundleBuilder;
import color.ColorEvaluator;
import font.FontUtil;
import indicator.GradientIndicator;
import network.NetworkUtils;
import task.TaskRunner;
import ui.shopping.ShoppingMyItemsFragment;
import ui.shopping.ShoppingRecipeFragment;
import resources.ResourceUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShoppingListFragment extends BaseFragment implements ActionCallback {
    public List<Fragment> fragments;
    public ShoppingListPresenter controller;

    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBar;
    public ImageView deleteAllButton;
    public SmartRefreshLayout refreshLayout;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ShoppingListPagerAdapter pagerAdapter;
    public ImageView createButton;
    public PlaceholderLayout placeholderLayout;
    public CommonTextView offlineLabel;
    public Space offlineSpace;
    /**
     * Last fraction computed by the offset listener, 0 or 1; it lets the listener skip recolouring
     * when nothing changed.
     */
    public int scrollFraction;
    /**
     * Bumped by every showOfflineState call. A delayed hide runs only if no later call happened:
     * showOfflineState(false) takes generation 1, and showOfflineState(true) within 3 s takes
     * generation 2, so the pending task sees 1 != 2 and leaves the banner up.
     */
    private int offlineHideGeneration;

    public Observable.OnPropertyChangedCallback loginStateCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Defers the update through MainHandler instead of running it inside the change
            // notification.
            MainHandler.getInstance().post(this::updateLoginState);
        }

        // A valid user gets the content state plus a reload through clearAllItems; otherwise the
        // login placeholder is shown.
        private void updateLoginState() {
            UserSession session = UserSession.getInstance();
            if (session.hasValidUser()) {
                onCancel();
                controller.clearAllItems();
            } else {
                showNotLoggedIn();
            }
        }
    };

    public final Observer<Boolean> onlineObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean status) {
            // Reloads only when the value is true, the content pager is on screen and the device
            // has a network; in every other case nothing changes.
            if (status && viewPager.getVisibility() == View.VISIBLE) {
                if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                    controller.clearAllItems();
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_shopping_list;
    }

    @Override
    public void initData() {
        // observeForever is not tied to a lifecycle, so the removeObserver in onDestroy is the only place
        // this observer is detached.
        LoadingState.getInstance().getLoading().observeForever(onlineObserver);
    }

    /**
     * The order matters: initToolbar ends in initBackground, which needs appBar and
     * collapsingToolbar from the same call. The state methods later need every view found here,
     * including the offline label and space that initTabs also looks up.
     */
    @Override
    public void findViews(View rootView) {
        initTabs(rootView);
        initPager(rootView);
        initToolbar(rootView);
        initPlaceholder(rootView);
        initRefresh(rootView);
    }

    /**
     * Needs findViews to have run, since it uses its views and pagerAdapter. Tabs and pages are
     * linked both ways. Selecting tab 1 sets page 1, whose onPageSelected selects tab 1 again;
     * that lands on the empty onTabReselected, so the loop stops. loadContent then picks the first
     * state.
     */
    @Override
    public void onFirstResume(View rootView) {
        // Registered here and removed in onDestroyView.
        UserSession.getInstance().getSessionField().addOnPropertyChangedCallback(loginStateCallback);
        createButton.setOnClickListener(this::onCreateClicked);
        deleteAllButton.setOnClickListener(this::onDeleteAllClicked);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        viewPager.setAdapter(pagerAdapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
        loadContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingState.getInstance().getLoading().removeObserver(onlineObserver);
    }

    /**
     * true shows the orange offline banner and leaves it up. false switches it to green with the
     * online text and hides it after 3000 ms. The false branch does not set VISIBLE, so a banner
     * that is already gone stays gone.
     */
    public final void showOfflineState(boolean shouldShow) {
        final int generation = ++offlineHideGeneration;
        if (shouldShow) {
            offlineLabel.setBackgroundColor(context.getResources().getColor(R.color.lib_res_color_orange_e54937));
            offlineLabel.setText(R.string.shoppinglist_offline_content);
            offlineLabel.setVisibility(View.VISIBLE);
            offlineSpace.setVisibility(View.VISIBLE);
        } else {
            offlineLabel.setBackgroundColor(context.getResources().getColor(R.color.lib_res_color_green_41ae6e));
            offlineLabel.setText(R.string.shoppinglist_online_content);
            TaskRunner.runDelayed(3000L, value -> {
                if (generation == offlineHideGeneration) {
                    hideOfflineLabel(value);
                }
            });
        }
    }

    /**
     * The argument is only there to fit the TaskRunner callback and is not read.
     */
    private void hideOfflineLabel(Object value) throws Throwable {
        offlineLabel.setVisibility(View.GONE);
        offlineSpace.setVisibility(View.GONE);
    }

    /**
     * Also finds the create and delete-all buttons, so it must run before onFirstResume attaches
     * their click listeners.
     */
    public final void initToolbar(View view) {
        collapsingToolbar = view.findViewById(R.id.fragment_home_shopping_list_collapse_toolbar_layout);
        collapsingToolbar.setExpandedTitleTypeface(FontUtil.getTypeface(context, 7));
        collapsingToolbar.setCollapsedTitleTypeface(FontUtil.getTypeface(context, 13));
        appBar = view.findViewById(R.id.fragment_home_shopping_list_appbar);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Ignored while neither isHidden() nor hasLoaded is true.
                if (!isHidden() && !hasLoaded) {
                    return;
                }
                // Guards the division below when the bar has nothing to scroll.
                if (appBarLayout.getTotalScrollRange() == 0) {
                    return;
                }
                // integer division: 1 only once the bar is fully collapsed
                final int scrollFraction = Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                // For example, with a range of 300, an offset of -150 gives 0 and -300 gives 1;
                // only a 0↔1 change gets past this check and reapplies colours.
                if (ShoppingListFragment.this.scrollFraction == scrollFraction) {
                    return;
                }
                ShoppingListFragment.this.scrollFraction = scrollFraction;
                appBarLayout.setBackgroundColor(ColorEvaluator.evaluate(
                        ResourceUtils.getColor(context, R.color.lib_res_color_gray_f8f8f8),
                        ResourceUtils.getColor(context, R.color.lib_res_color_white),
                        scrollFraction));
                collapsingToolbar.setBackgroundColor(ColorEvaluator.evaluate(
                        ResourceUtils.getColor(context, R.color.lib_res_color_gray_f8f8f8),
                        ResourceUtils.getColor(context, R.color.lib_res_color_white),
                        scrollFraction));
                // White status bar when fully collapsed, grey otherwise, matching the bar colours
                // set just above.
                onStatusBarColorChanged(scrollFraction == 1
                        ? R.color.lib_res_color_white
                        : R.color.lib_res_color_gray_f8f8f8);
            }
        });

        createButton = view.findViewById(R.id.fragment_home_shopping_list_img_create);
        deleteAllButton = view.findViewById(R.id.fragment_home_shopping_list_img_delete_all);

        // Starts at fraction 0, the grey end, the same as an expanded bar.
        initBackground();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter that initPager handed to the shared processor, so the singleton
        // stops pointing at this view's presenter.
        ShoppingListOfflineProcessor.getInstance().setPresenter(null);
        UserSession.getInstance().getSessionField().removeOnPropertyChangedCallback(loginStateCallback);
    }

    public final void initPlaceholder(View rootView) {
        placeholderLayout = rootView.findViewById(R.id.fragment_home_shopping_list_login_holder);
    }

    public final void initRefresh(View rootView) {
        refreshLayout = rootView.findViewById(R.id.fragment_home_shopping_list_refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * Tab order must match the page order in initPager: index 0 is the my-items page and index 1
     * the recipes page, because tab position and page index are used interchangeably.
     */
    public final void initTabs(View rootView) {
        tabLayout = rootView.findViewById(R.id.fragment_home_shopping_list_tab_layout);
        View tabItem1 = getLayoutInflater().inflate(R.layout.lib_widget_gradient_indicator_tab_view, null);
        View tabItem2 = getLayoutInflater().inflate(R.layout.lib_widget_gradient_indicator_tab_view, null);
        tabLayout.setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_LINEAR);
        tabLayout.setSelectedTabIndicator(new GradientIndicator(tabLayout));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem1).setText(getString(R.string.shopping_list_tab_by_category)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem2).setText(getString(R.string.shopping_list_tab_by_recipe)));
        offlineLabel = rootView.findViewById(R.id.fragment_home_shopping_list_offline_label);
        offlineSpace = rootView.findViewById(R.id.fragment_home_shopping_list_offline_space);
    }

    /**
     * The presenter gets both page fragments directly. The offscreen limit equals the page count
     * (2), so both pages stay created while either one is shown.
     */
    public final void initPager(View rootView) {
        fragments = new ArrayList<>();

        ShoppingMyItemsFragment myItemsFragment = new ShoppingMyItemsFragment();
        ShoppingRecipeFragment recipesFragment = new ShoppingRecipeFragment();

        fragments.add(myItemsFragment);
        fragments.add(recipesFragment);
        controller = new ShoppingListPresenter(this, myItemsFragment, recipesFragment);
        ShoppingListOfflineProcessor.getInstance().setPresenter(controller);
        pagerAdapter = new ShoppingListPagerAdapter(this, fragments);
        viewPager = rootView.findViewById(R.id.fragment_home_shopping_list_viewpager);
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * The spinner of a change in progress, shown only when the answer takes longer than 150 ms.
     */
    public final Runnable loadingTask = this::onRetryLoad;

    @Override
    public void requestPageRefresh() {
        // closeDialogs removes this same Runnable, so a response that arrives within 150 ms
        // cancels the spinner before it ever appears.
        rootView.postDelayed(loadingTask, 150);
    }

    /**
     * Order: a running sync leaves the screen as is; no user shows the login placeholder; online
     * shows content and reloads; otherwise the network-error state. The later branches call
     * controller without a null check, so this needs initPager to have run.
     */
    public void loadContent() {
        if (controller != null && controller.isSyncing()) {
            return;
        }
        if (!UserSession.getInstance().hasValidUser()) {
            showNotLoggedIn();
            return;
        }
        if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            onCancel();
            controller.clearAllItems();
            return;
        }
        showNetworkError();
    }

    /**
     * Shows the given text in a toast with the failed icon.
     */
    @Override
    public void onNameChanged(String name) {
        component.getDialogManager().showToast(R.drawable.remote_button_btn_classic_failed, name);
    }

    /**
     * Shows the given text in a toast with the done icon.
     */
    @Override
    public void onTitleChanged(String title) {
        component.getDialogManager().showToast(R.drawable.remote_button_btn_classic_done, title);
    }

    @Override
    public void onTextChanged(String text) {
        component.getDialogManager().showDoneToast(text);
    }

    @Override
    public void showMessage(String message) {
        component.getDialogManager().showSuccessToast(message);
    }

    /**
     * Acts only while the content pager is showing: offline raises the banner, while online turns
     * it green and hides it after a delay.
     */
    public void refreshOfflineState() {
        if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
            final boolean shouldShow = !NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext());
            showOfflineState(shouldShow);
        }
    }

    @Override
    public void onLoad() {
        // Stops the pull-to-refresh indicator before the dialog appears.
        refreshLayout.finishRefresh();
        component.getDialogManager().showNoNetworkDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Content state: pager, tabs, divider lines and an enabled create button are shown. Delete-all
     * is visible only while controller.isTaskRunning() is true. Toolbar collapsing with snap is
     * turned back on, and the placeholder is hidden and reset to RemoveAllViewsHolder.
     */
    @Override
    public void onCancel() {
        refreshLayout.finishRefresh();
        rootView.findViewById(R.id.fragment_home_shopping_list_line).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.fragment_home_shopping_list_line2).setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        createButton.setVisibility(View.VISIBLE);
        createButton.setEnabled(true);

        deleteAllButton.setVisibility(controller.isTaskRunning() ? View.VISIBLE : View.GONE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingToolbar.setLayoutParams(params);
        placeholderLayout.setVisibility(View.GONE);
        placeholderLayout.setPlaceholder(RemoveAllViewsHolder.class);
    }

    /**
     * Loading state: content views are hidden and the create button stays visible but disabled,
     * while the placeholder shows LoadingHolder.
     */
    @Override
    public void onClear() {
        refreshLayout.finishRefresh();
        rootView.findViewById(R.id.fragment_home_shopping_list_line).setVisibility(View.GONE);
        rootView.findViewById(R.id.fragment_home_shopping_list_line2).setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        deleteAllButton.setVisibility(View.GONE);
        createButton.setEnabled(false);
        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderLayout.setPlaceholder(LoadingHolder.class);
    }

    /**
     * Reached from onResume once hasLoaded is set; the null checks return early when initPager or
     * findViews has not run yet.
     */
    @Override
    public void onPrepareContent() {
        if (controller == null) {
            return;
        }
        if (viewPager == null) {
            return;
        }
        if (!UserSession.getInstance().hasValidUser()) {
            showNotLoggedIn();
        } else {
            refreshOfflineState();
        }
    }

    /**
     * Runs when the clear-list dialog is confirmed; pending or shown loading dialogs are closed
     * before the server-side clear starts.
     */
    private void reloadData() {
        closeDialogs();
        controller.clearAllOnServer();
    }

    private void onRetryLoad() {
        component.getDialogManager().showLoadingDialog();
    }

    /**
     * When handleOffline returns true nothing else happens; otherwise the host is switched to its
     * recipe tab, which assumes context is a HomeActivity.
     */
    public final void onCreateClicked(View view) {
        if (controller.handleOffline()) {
            return;
        }
        ((HomeActivity) context).selectRecipeTab();
    }

    /**
     * The network check comes first, so offline users get the no-network dialog and never see the
     * confirmation.
     */
    public final void onDeleteAllClicked(View view) {
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            component.getDialogManager().showNoNetworkDialog();
            return;
        }
        component.getDialogManager().showClearListDialog(this::reloadData);
    }

    /**
     * Opens login with the go-home flag set to false and login checking turned off.
     */
    public final void onLoginClicked(View view) {
        new Navigator.Builder(getActivity(), LoginHomeActivity.class)
                .setExtras(new BundleBuilder()
                        .put("key_login_successful_call_back_go_home_activity", Boolean.FALSE))
                .setCheckLogin(false).build().navigate();
    }

    /**
     * Same order as loadContent but without the sync check. Offline, handleOffline runs and
     * onRefresh then finds no network again, so the error state is shown once more.
     */
    public final void onRetryClicked(View view) {
        if (!UserSession.getInstance().hasValidUser()) {
            showNotLoggedIn();
            return;
        }
        if (NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            onCancel();
            controller.clearAllItems();
            return;
        }
        controller.handleOffline();
        onRefresh();
    }

    /**
     * Pull-to-refresh goes through the presenter; the indicator is stopped later by whichever
     * state callback runs.
     */
    private void onRefreshRequested(RefreshLayout event) {
        if (controller != null) {
            controller.refreshIfOnline();
        }
    }

    @Override
    public void onRefresh() {
        // Stops the indicator first, so every branch below ends with it stopped.
        refreshLayout.finishRefresh();
        if (!UserSession.getInstance().hasValidUser()) {
            showNotLoggedIn();
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            showNetworkError();
            return;
        }
        onCancel();
    }

    /**
     * Turns off toolbar scrolling and expands the bar without animation, so the header cannot stay
     * collapsed. INVISIBLE keeps the create button's layout space. The placeholder's text and
     * login button are looked up only after setPlaceholder has put them in the layout.
     */
    public void showNotLoggedIn() {
        refreshLayout.finishRefresh();
        rootView.findViewById(R.id.fragment_home_shopping_list_line).setVisibility(View.GONE);
        rootView.findViewById(R.id.fragment_home_shopping_list_line2).setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        deleteAllButton.setVisibility(View.GONE);
        createButton.setVisibility(View.INVISIBLE);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        collapsingToolbar.setLayoutParams(params);
        appBar.setExpanded(true, false);

        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderLayout.setPlaceholder(WeeklyPlannerOfflineHolder.class);
        CommonTextView contents = placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_login_tv_content);
        contents.setText(CompanionApplication.getInstance().getString(R.string.shopping_list_tip_unlogin));
        CommonTextView btnLogin = placeholderLayout.findViewById(R.id.item_placeholder_weekly_planner_not_login_btn_login);
        btnLogin.setOnClickListener(this::onLoginClicked);
    }

    /**
     * Unlike showNotLoggedIn, delete-all and create stay visible and enabled here. The retry
     * button is wired after setPlaceholder, through getOrCreatePlaceholder.
     */
    public void showNetworkError() {
        refreshLayout.finishRefresh();
        rootView.findViewById(R.id.fragment_home_shopping_list_line).setVisibility(View.GONE);
        rootView.findViewById(R.id.fragment_home_shopping_list_line2).setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        deleteAllButton.setVisibility(View.VISIBLE);
        createButton.setVisibility(View.VISIBLE);
        createButton.setEnabled(true);

        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        collapsingToolbar.setLayoutParams(params);
        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderLayout.setPlaceholder(NetworkErrorHolder.class);
        final NetworkErrorHolder networkErrorHolder =
                (NetworkErrorHolder) placeholderLayout.getOrCreatePlaceholder(NetworkErrorHolder.class);
        networkErrorHolder.getRetryBtn().setOnClickListener(this::onRetryClicked);
    }

    @Override
    public void closeDialogs() {
        // Cancels a spinner still waiting on its 150 ms delay, then dismisses one already shown.
        rootView.removeCallbacks(loadingTask);
        component.getDialogManager().dismissLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first load, where onFirstResume's loadContent sets the state instead.
        if (hasLoaded) {
            onPrepareContent();
        }
    }

    /**
     * createFragment returns the prebuilt instance at that position rather than a new one, so the
     * list order defines the pages.
     */
    public static class ShoppingListPagerAdapter extends FragmentStateAdapter {

        public List<Fragment> fragmentList;

        public ShoppingListPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
            super(fragment);
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    /**
     * Fraction 0 picks the grey start colour for both bars and the status bar.
     */
    public final void initBackground() {
        appBar.setBackgroundColor(ColorEvaluator.evaluate(
                ResourceUtils.getColor(context, R.color.lib_res_color_gray_f8f8f8),
                ResourceUtils.getColor(context, R.color.lib_res_color_white), 0f));
        collapsingToolbar.setBackgroundColor(ColorEvaluator.evaluate(
                ResourceUtils.getColor(context, R.color.lib_res_color_gray_f8f8f8),
                ResourceUtils.getColor(context, R.color.lib_res_color_white), 0f));
        onStatusBarColorChanged(R.color.lib_res_color_gray_f8f8f8);
    }

    @Override
    public void onStatusBarColorChanged(int color) {
        // Only BaseActivity hosts get the colour applied; other hosts are left unchanged.
        if (getActivity() instanceof BaseActivity) {
            // -1 falls back to the default grey background
            if (color == Color.WHITE) {
                color = R.color.lib_res_color_gray_f8f8f8;
            }
            applyStatusBarColor(color);
        }
    }
}
