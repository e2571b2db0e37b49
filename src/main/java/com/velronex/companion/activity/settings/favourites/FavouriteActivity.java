/*
 * Shows a favourites screen with a recipe tab (position 0) and a magazine tab (position 1) over a
 * ViewPager2 whose pages come from FavouritePagerAdapter. initView wires a TabLayoutMediator that
 * gives each tab a CommonTextView custom view. Count updates from the two view models then rewrite
 * the matching tab text as the name plus the total in brackets. Tab taps and page swipes both lead
 * to applyTabStyles, so the tab styling follows whichever control moved. onDestroy detaches the
 * mediator and the page callback.
 */
package com.velronex.companion.activity.settings.favourites;

import android.util.TypedValue;
import android.view.Gravity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.util.DensityUtils;

import bookmark.viewmodel.BookmarkViewModel;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.MagazineDataModel;
import com.velronex.companion.model.MagazineViewModel;
import com.velronex.companion.widget.tab.CustomTabIndicator;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import favourites.FavouritePagerAdapter;

import resources.ResourceUtils;

public class FavouriteActivity extends BaseActivity {

    public TitleView titleView;
    public CustomTabIndicator tabIndicator;
    public ViewPager2 viewPager;
    public TabLayoutMediator tabMediator;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    public BookmarkViewModel favouriteViewModel;
    public MagazineViewModel magazineViewModel;

    @Override
    public int getLayout() {
        return R.layout.activity_favrourites;
    }

    @Override
    public void initData() {

        // Both view models are scoped to this activity through ViewModelProvider.
        magazineViewModel = new ViewModelProvider(this).get(MagazineViewModel.class);

        favouriteViewModel = new ViewModelProvider(this).get(BookmarkViewModel.class);

        favouriteViewModel.getBookmarksData().observe(this, this::onRecipeDataChanged);
        favouriteViewModel.getTotalData().observe(this, this::onRecipeCountChanged);

        magazineViewModel.getMagazineDataModelLiveData().observe(this, this::onMagazineDataChanged);
        magazineViewModel.getMagazineBookmarkTotalLiveData().observe(this, this::onMagazineCountChanged);
    }

    /**
     * Each tab's count arrives two ways: as the total in a successfully refreshed data model, or
     * as a bare count. Whichever arrives last sets the title, and a null model or any other state
     * is ignored.
     */
    private void onRecipeDataChanged(CommonDataModel dataModel) {
        if (dataModel != null && dataModel.getState() == LoadState.REFRESH_SUCCESS) {
            setTabTitle(0, dataModel.getTotal(), R.string.home_page_recipe);
        }
    }

    private void onRecipeCountChanged(Integer count) {
        setTabTitle(0, count, R.string.home_page_recipe);
    }

    private void onMagazineDataChanged(MagazineDataModel dataModel) {
        if (dataModel != null && dataModel.getState() == LoadState.REFRESH_SUCCESS) {
            setTabTitle(1, dataModel.getTotal(), R.string.magazine);
        }
    }

    private void onMagazineCountChanged(Integer count) {
        setTabTitle(1, count, R.string.magazine);
    }

    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(this::finish);
        // A tap restyles the tabs and moves the pager. The pager's page callback then restyles
        // again with the same position.
        tabIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyles(FavouriteActivity.this, tab.getPosition());
                FavouriteActivity.this.getViewPager(FavouriteActivity.this)
                        .setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyles(FavouriteActivity.this, position);
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_favourites_title_view);
        tabIndicator = findViewById(R.id.activity_favorites_tab_layout);
        viewPager = findViewById(R.id.activity_favorites_viewPager);

        // The mediator is created before the adapter is set but attached after it, because
        // TabLayoutMediator.attach fails without an adapter.
        tabMediator = new TabLayoutMediator(tabIndicator, viewPager, this::configureTab);

        // A limit of 1 keeps the neighbouring page created, so with two pages both stay alive.
        viewPager.setOffscreenPageLimit(1);

        FavouritePagerAdapter adapter = new FavouritePagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(adapter);

        tabMediator.attach();
    }

    /**
     * Tab 0 starts styled as selected (font 14, colour 4b4b4b) and tab 1 as unselected (font 13,
     * colour 9d9d9c), the same pairs applyTabStyles uses. Titles start without a count.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        CommonTextView tvTabTitle = new CommonTextView(this);
        tvTabTitle.setMinHeight(DensityUtils.dpToPx(this, 48.0F));
        tvTabTitle.setText(getString(position == 0 ? R.string.home_page_recipe : R.string.magazine));
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTabTitle.setGravity(Gravity.CENTER);
        tvTabTitle.setFont(position == 0 ? 14 : 13);
        tvTabTitle.setTextColor(position == 0
                ? ResourceUtils.getColor(this, R.color.lib_res_color_black_4b4b4b)
                : ResourceUtils.getColor(this, R.color.lib_res_color_black_9d9d9c));

        tab.setCustomView(tvTabTitle);
    }

    /**
     * Replaces the whole text. For example, a total of 5 at position 1 gives the magazine string
     * followed by " (5)". The cast relies on configureTab having set a CommonTextView on that tab.
     */
    public final void setTabTitle(int position, int total, int resId) {
        CommonTextView tabTextView = (CommonTextView) tabIndicator.getTabAt(position).getCustomView();
        tabTextView.setText(getString(resId) +
                " (" + total + ")");
    }

    /**
     * Static forwarders like this and getViewPager are what the anonymous listeners above call.
     */
    public static void updateTabStyles(FavouriteActivity that, int position) {
        that.applyTabStyles(position);
    }

    /**
     * Every tab is restyled on each call, so earlier selections never leave stale styling behind.
     */
    public final void applyTabStyles(int selectedPosition) {
        for (int i = 0; i < tabIndicator.getTabCount(); i++) {
            TabLayout.Tab tab = tabIndicator.getTabAt(i);
            CommonTextView tabTextView = (CommonTextView) tab.getCustomView();
            if (tab.getPosition() == selectedPosition) {
                tabTextView.setFont(14);
            } else {
                tabTextView.setFont(13);
            }
            tabTextView.setTextColor(tab.getPosition() == selectedPosition
                    ? ResourceUtils.getColor(FavouriteActivity.this, R.color.lib_res_color_black_4b4b4b)
                    : ResourceUtils.getColor(FavouriteActivity.this, R.color.lib_res_color_black_9d9d9c));
        }
    }

    public static ViewPager2 getViewPager(FavouriteActivity that) {
        return that.viewPager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the mediator syncing tabs and pages. The null check covers the case
        // where initListeners never registered the callback.
        tabMediator.detach();
        if (pageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
    }
}
