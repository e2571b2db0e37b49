/*
 * Shows the shopping list as two pages, by category and by recipe, in a ViewPager2 kept in step
 * with a TabLayout. A presenter loads the data and calls back into one of four screen states
 * (loading, login, network error, list), which switch visibility and the app bar's scroll
 * behaviour. onRenderUI relies on the presenter, pager, adapter and views that initUI sets up, so
 * initUI must run first. Login changes arrive through a callback on the user observable, which is
 * registered in onRenderUI and removed in onDestroyView.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.shoppinglist.ShoppingByCategoryFragment;
import com.velronex.companion.activity.shoppinglist.ShoppingByRecipeFragment;
import com.velronex.companion.activity.shoppinglist.mvp.presenter.ShoppingListRootPresenter;
import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListRootView;
import com.velronex.companion.db.manager.ShoppingListRootCommand;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.NetworkErrorHolder;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.placeholder.WeeklyPlannerOfflineHolder;
import com.velronex.companion.widget.titleView.TabIndicatorDrawable;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.common.widget.text.FontUtils;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.receiver.wifi.WifiUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListRootFragment extends BaseFragment
        implements IShoppingListRootView {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private List<Fragment> fragments;
    private ImageView imgAdd;
    private ShoppingListRootPresenter presenter;

    private PlaceholderLayout lHolderView;

    private AppBarLayout appBarLayout;

    private FragmentAdapter pageAdapter;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Runs on every change reported by the user observable, not only on login or logout, so each
     * change while logged in shows the list and requests it again.
     */
    private Observable.OnPropertyChangedCallback loginStateCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    if (UserManager.getInstance().isLogin()) {
                        onShowShoppingListUI();
                        presenter.onRequestShoppingList();
                    } else {
                        onShowLoginUI();
                    }
                }
            };

    @Override
    protected void initUI(View view) {
        initTabView(view);
        initViewPager(view);
        initCollapseViews(view);
        initEmptyView(view);
    }

    /**
     * Reloads the current page only when the presenter and pager exist and the locally stored
     * ingredient query returns something. An empty local list is not reloaded here, and nothing
     * happens if the presenter has no data manager.
     */
    @Override
    public void onTabReselected() {
        if (presenter == null)
            return;
        if (viewPager == null)
            return;
        if (ShoppingListRootCommand.queryAllIngredient().isEmpty())
            return;
        if (this.presenter.getDataManager() != null) {
            presenter.getDataManager().refreshData();
            presenter.onLoadData(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until the UI is built, so the presenter and pager are set. After that, every
        // resume reloads the current page the same way a tab reselect does.
        if (isInitialed) {
            onTabReselected();
        }
    }

    private void initCollapseViews(View rootView) {
        collapsingToolbarLayout = rootView.findViewById(R.id.fragment_home_shopping_list_collapse_toolbar_layout);
        collapsingToolbarLayout.setExpandedTitleTypeface(FontUtils.getFontTypeface(context, 7));
        collapsingToolbarLayout.setCollapsedTitleTypeface(FontUtils.getFontTypeface(context, 13));
        appBarLayout = rootView.findViewById(R.id.fragment_home_shopping_list_appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // When the app bar cannot scroll, for example after the login or error states
                // clear the scroll flags, the range is zero and the division below would not give
                // a fraction.
                if (appBarLayout.getTotalScrollRange() == 0)
                    return;
                // Gives 0 when fully expanded and 1 when fully collapsed. For example, an offset
                // of -150 with a range of 300 gives 0.5, a colour halfway between the gray and the
                // white.
                float offset = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                int startColor = ContextCompat.getColor(context, R.color.lib_res_color_gray_f8f8f8);
                int endColor = ContextCompat.getColor(context, R.color.lib_res_color_white);
                float fraction = offset;
                int blendARGB = ColorUtils.blendARGB(startColor, endColor, fraction);
                appBarLayout.setBackgroundColor(blendARGB);
                // The same blend goes on the collapsing toolbar so its background matches the app
                // bar's at every offset.
                int blendARGB2 = ColorUtils.blendARGB(ContextCompat.getColor(context, R.color.lib_res_color_gray_f8f8f8),
                        ContextCompat.getColor(context, R.color.lib_res_color_white),
                        fraction);
                collapsingToolbarLayout.setBackgroundColor(blendARGB2);
            }

        });
        imgAdd = rootView.findViewById(R.id.fragment_home_shopping_list_img_create);
    }

    private void initTabView(View rootView) {
        tabLayout = rootView.findViewById(R.id.fragment_home_shopping_list_tab_layout);
        View tabViewCategory = getLayoutInflater().inflate(R.layout.lib_widget_gradient_indicator_tab_view, null);
        View tabViewRecipes = getLayoutInflater().inflate(R.layout.lib_widget_gradient_indicator_tab_view, null);
        tabLayout.setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_LINEAR);
        tabLayout.setSelectedTabIndicator(new TabIndicatorDrawable(tabLayout));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabViewCategory)
                .setText(getString(R.string.shopping_list_tab_by_category)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabViewRecipes)
                .setText(getString(R.string.shopping_list_tab_by_recipe)));
    }

    private void initViewPager(View rootView) {
        fragments = new ArrayList<>();
        // The pager's adapter tags its pages "f" + item id (the position here), so pages restored
        // by the child fragment manager are reused instead of creating detached copies.
        Fragment restoredCategory = getChildFragmentManager().findFragmentByTag("f0");
        Fragment restoredRecipe = getChildFragmentManager().findFragmentByTag("f1");
        ShoppingByCategoryFragment shoppingByCategoryFragment = restoredCategory instanceof ShoppingByCategoryFragment
                ? (ShoppingByCategoryFragment) restoredCategory : new ShoppingByCategoryFragment();
        ShoppingByRecipeFragment shoppingByRecipeFragment = restoredRecipe instanceof ShoppingByRecipeFragment
                ? (ShoppingByRecipeFragment) restoredRecipe : new ShoppingByRecipeFragment();
        fragments.add(shoppingByCategoryFragment);
        fragments.add(shoppingByRecipeFragment);
        // The presenter gets the same page instances the adapter serves, so its updates reach the
        // pages on screen.
        presenter =
                new ShoppingListRootPresenter(this, shoppingByCategoryFragment, shoppingByRecipeFragment);

        // Built here but only attached to the pager in onRenderUI.
        pageAdapter = new FragmentAdapter(this);
        viewPager = rootView.findViewById(R.id.fragment_home_shopping_list_viewpager);
        // With only two pages, a limit of 2 keeps both created and attached instead of rebuilding
        // one on each swipe.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initEmptyView(View rootView) {
        lHolderView = rootView.findViewById(R.id.fragment_home_shopping_list_login_holder);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_shopping_list;
    }

    @Override
    protected void onRenderUI(View rootView) {
        // Each call registers the callback again, so it has to be paired with the removal in
        // onDestroyView to avoid duplicate notifications.
        UserManager.getInstance().getUserEntityObservable().addOnPropertyChangedCallback(loginStateCallback);


        imgAdd.setOnClickListener(v -> ShoppingListRootFragment.this.onClickAddRecipeInShoppingList(v));


        // Tab selection moves the pager, and page selection below moves the tab. The loop stops
        // because the second move finds the other side already at that position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setAdapter(pageAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
                // Every page change loads that page's data, including the first page shown when
                // the adapter is set.
                presenter.onLoadData(position);
            }
        });
        // In the presenter's local-database debug mode, no state is chosen here and the layout
        // stays as inflated. Otherwise the login state comes first, then connectivity, and only
        // the connected, logged-in case requests data.
        if (!this.presenter.isDebugLocalDb()) {
            if (!UserManager.getInstance().isLogin()) {
                onShowLoginUI();
            } else if (WifiUtils.isRealConnected(this.context)) {
                onShowShoppingListUI();
                this.presenter.onRequestShoppingList();
            } else {
                onShowNetworkErrorUI();
            }

        }

    }

    @Override
    public void onLoadData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UserManager.getInstance().getUserEntityObservable().removeOnPropertyChangedCallback(loginStateCallback);
    }

    @Override
    public void onShowLoadingUI() {
        mRootView.findViewById(R.id.fragment_home_shopping_list_line).setVisibility(View.GONE);
        mRootView.findViewById(R.id.fragment_home_shopping_list_line2).setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        // The add button stays visible but disabled while loading, unlike the login state, which
        // hides it.
        imgAdd.setEnabled(false);
        lHolderView.setVisibility(View.VISIBLE);
        lHolderView.setPlaceholder(LoadingHolder.class);
    }

    @Override
    public void onShowLoginUI() {
        mRootView.findViewById(R.id.fragment_home_shopping_list_line).setVisibility(View.GONE);
        mRootView.findViewById(R.id.fragment_home_shopping_list_line2).setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        // INVISIBLE keeps the button's space in the header so the layout does not shift when it
        // returns.
        imgAdd.setVisibility(View.INVISIBLE);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // Clearing the flags locks the header, and setExpanded opens it fully with no animation,
        // so the placeholder sits under a full header. Setting the params back onto the view is
        // what makes the change take effect.
        layoutParams.setScrollFlags(0);
        collapsingToolbarLayout.setLayoutParams(layoutParams);
        appBarLayout.setExpanded(true, false);

        lHolderView.setVisibility(View.VISIBLE);
        lHolderView.setPlaceholder(WeeklyPlannerOfflineHolder.class);
        CommonTextView tvContent = (CommonTextView) lHolderView.findViewById(
                R.id.item_placeholder_weekly_planner_not_login_tv_content);
        tvContent.setText(getString(R.string.shopping_list_tip_unlogin));
        CommonTextView tvLogin = lHolderView.findViewById(
                R.id.item_placeholder_weekly_planner_not_login_btn_login);
        tvLogin.setOnClickListener(this::onClickLoginSignup);
    }

    @Override
    public void onShowNetworkErrorUI() {
        mRootView.findViewById(R.id.fragment_home_shopping_list_line).setVisibility(View.GONE);
        mRootView.findViewById(R.id.fragment_home_shopping_list_line2).setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        // In the network error state, unlike the login state, the add button stays usable.
        imgAdd.setVisibility(View.VISIBLE);
        imgAdd.setEnabled(true);

        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        layoutParams.setScrollFlags( 0);
        collapsingToolbarLayout.setLayoutParams(layoutParams);

        lHolderView.setVisibility(View.VISIBLE);
        lHolderView.setPlaceholder(NetworkErrorHolder.class);
        // The retry listener is set again each time this state is shown, replacing the earlier
        // one.
        View clickButton = lHolderView.getClickButton(NetworkErrorHolder.class);
        clickButton.setOnClickListener(this::onClickRetryNetwork);
    }

    @Override
    public void onShowShoppingListUI() {
        mRootView.findViewById(R.id.fragment_home_shopping_list_line).setVisibility(View.VISIBLE);
        mRootView.findViewById(R.id.fragment_home_shopping_list_line2).setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        imgAdd.setVisibility(View.VISIBLE);
        imgAdd.setEnabled(true);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // Puts back the collapsing behaviour that the login and error states clear: it scrolls
        // away until only the collapsed bar is left and snaps to either end.
        layoutParams.setScrollFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingToolbarLayout.setLayoutParams(layoutParams);
        lHolderView.setVisibility(View.GONE);
    }

    @Override
    public void onShowFailUI() {
        // Picks a state the same way the initial render does, but skips the debug check and makes
        // no new request.
        if (!UserManager.getInstance().isLogin()) {
            onShowLoginUI();
        } else if (WifiUtils.isRealConnected(this.context)) {
            onShowShoppingListUI();
        } else {
            onShowNetworkErrorUI();
        }
    }

    @Override
    public void onShowGlobalLoading() {
        this.fragmentComponent.getGeneralDialogPresenter().showLoadingDialog();
    }

    @Override
    public void onDismissGlobalLoading() {
        this.fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
    }

    /**
     * Unlike onTabReselected, this reloads even when no local ingredients exist, and it always
     * calls onRequestOnBackground, even when there is no data manager.
     */
    @Override
    public void onRefresh() {
        if (presenter == null)
            return;
        if (viewPager == null)
            return;
        if (this.presenter.getDataManager() != null) {
            presenter.getDataManager().refreshData();
            presenter.onLoadData(viewPager.getCurrentItem());
        }
        presenter.onRequestOnBackground();
    }

    @Override
    public void onShowSuccessTip(String msg) {
        this.fragmentComponent.getGeneralDialogPresenter().showTopToastForSuccess(msg);
    }

    @Override
    public void onShowFailTip(String msg) {
        this.fragmentComponent.getGeneralDialogPresenter().showTopToastForFail(msg);

    }

    @Override
    public void onShowFailDialog(String message) {
        this.fragmentComponent.getGeneralDialogPresenter().showConnectToast(
                R.drawable.remote_button_btn_classic_failed, message);
    }

    private void onClickAddRecipeInShoppingList(View v) {
        ((HomeActivity) this.context).selectRecipeTab();
    }

    private void onClickRetryNetwork(View v) {
        onShowShoppingListUI();
        presenter.onRequestShoppingList();
    }

    private void onClickLoginSignup(View v) {
        getActivityResultLauncher().launch(new Intent(getActivity(), LoginHomeActivity.class), null);
    }

    /**
     * Returns the page instances built in initViewPager instead of making new ones, so restored
     * pages and the presenter's references stay the same objects.
     */
    private class FragmentAdapter extends FragmentStateAdapter {

        public FragmentAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the category page and position 1 the recipe page, in the same order as
            // the tabs added in initTabView.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
