/*
 * Builds the recipe home screen from latest, popular and recommended recipe carousels plus an
 * ingredient-category grid, each adapter fed by singleton LiveData lists observed with the view
 * lifecycle. Tapping a recipe serializes it to JSON and opens the detail screen, while "view all"
 * and category taps hand bundles to HomeActivity. Pull-to-refresh reloads bookmarks and home data
 * and reports progress through a LiveData shared with the refresh layout. Scrolling past the
 * header reveals a compact search bar, and results from the search screen come back through an
 * activity-result launcher to HomeActivity.
 */
package com.velronex.companion.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.recipe.RecipeSearchActivity;
import com.velronex.companion.adapter.others.HomeIngredientCategoryAdapter;
import com.velronex.companion.adapter.recipe.HomeRecipeListAdapter;
import com.velronex.companion.adapter.recipe.HomeRecommendRecipeAdapter;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.bean.FilterBean;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.dagger.login.DaggerSSOLoginFragmentComponent;
import com.velronex.companion.dagger.login.SSOLoginModule;
import com.velronex.companion.flow.BookmarksManager;
import com.velronex.companion.flow.home.HomeRepository;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.singleton.HomePageDataList;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.widget.ExpandedGridView;
import com.velronex.companion.widget.ScrollViewIndicator;
import com.velronex.companion.widget.ScrollerRecycleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.util.JsonUtils;

import javax.inject.Inject;
import javax.inject.Named;

public class RecipeListFragment extends BaseFragment {
    /**
     * Filter-type values sent to the home tab; the view-all fragment treats only the literal
     * "popular" as the popular list, so LATEST and any other value select the latest list.
     */
    public static final String LATEST = "latest";
    public static final String POPULAR = "popular";

    private RecyclerView rvRecommendRecipe;
    private ScrollerRecycleView rvLatestRecipe;
    private ScrollerRecycleView rvPopularRecipe;
    private SmartRefreshLayout smartRefreshLayout;
    private ScrollViewIndicator latestRecipeIndicator;
    private ScrollViewIndicator popularRecipeIndicator;
    private ScrollViewIndicator recommendRecipeIndicator;
    private ImageView ivSearch;
    private ActivityResultLauncher<Intent> searchIntentLauncher;
    private ExpandedGridView gvRecipeCategory;
    private NestedScrollView scrollView;
    private LinearLayout searchLayout;
    private EditText etSearchBox;

    /**
     * Shared status channel: the refresh layout observes it and the repository writes into it,
     * which lets the refresh header react to request progress.
     */
    private MutableLiveData<Integer> statusObserver = new MutableLiveData<>();

    /**
     * On RESULT_OK, forwards the search screen's result extras to HomeActivity after a 200 ms
     * delay; any other result code is ignored.
     */
    private ActivityResultCallback<ActivityResult> searchResult = result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            new Handler().postDelayed(() -> ((HomeActivity) getActivity()).openTabAndRefresh(result.getData().getExtras(), true), 200);
        }
    };

    @Inject
    @Named("fragment-authorization-presenter")
    protected AuthorizationPresenter authorizationPresenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_recipe_list;
    }

    @Override
    protected void initUI(View view) {
        // The three list views must be created before initScrollViewIndicator runs, because it
        // binds indicators to those fields.
        initLatestRecipeView(view);
        initPopularRecipeView(view);
        initRecommendRecipeView(view);
        initIngredientCategory(view);
        initScrollViewIndicator(view);
        initSearchButton(view);
        initScrollView(view);
        // The search click listeners registered above read this launcher only when clicked, so
        // assigning it after them still happens before any click can use it.
        searchIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), searchResult);
        // initData registers listeners on this field, so it relies on initUI having assigned it
        // first.
        smartRefreshLayout = view.findViewById(R.id.fragment_home_recipe_refresh_layout);
    }

    @Override
    protected void initData() {
        HomeRepository homeRepository = new HomeRepository();
        smartRefreshLayout.setStatusObserver(this, statusObserver);
        // Each pull refreshes bookmarks first and then asks the repository for home data, passing
        // statusObserver so completion reaches the refresh layout.
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            BookmarksManager.getInstance().refreshBookmarks();
            homeRepository.requestHomeData(statusObserver);
        });
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        // Fills authorizationPresenter through the generated members injector; the adapters built
        // in initUI receive that field, so injection has to have happened by then.
        DaggerSSOLoginFragmentComponent.builder()
                .fragmentComponent(fragmentComponent)
                .sSOLoginModule(new SSOLoginModule(null))
                .build()
                .inject(this);
    }

    @Override
    public void onTabReselected() {
        // Acts only when the list is scrolled away from the top; at scrollY 0 a reselect does
        // nothing.
        if (scrollView.getScrollY() > 0) {
            scrollView.fullScroll(500);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter that the adapters were given, once the fragment's view is gone.
        authorizationPresenter.detachView();
    }

    private void initSearchButton(View view) {
        searchLayout = view.findViewById(R.id.fragment_home_recipe_list_search_layout);
        etSearchBox = view.findViewById(R.id.fragment_home_recipe_list_search_box_et);
        ivSearch = view.findViewById(R.id.fragment_home_recipe_list_header_search_iv);
        // Both the header icon and the compact search box open the same search screen through
        // searchIntentLauncher, with repeated taps filtered.
        RxHelper.preventRepeatedClick(ivSearch, clickedView -> {
            Intent intent = new Intent(getContext(), RecipeSearchActivity.class);
            searchIntentLauncher.launch(intent);
        });
        RxHelper.preventRepeatedClick(etSearchBox, clickedView -> {
            // Taps are ignored while the box's container is fully transparent, so an invisible
            // search box cannot launch search.
            if (((LinearLayout) etSearchBox.getParent()).getAlpha() == 0) {
                return;
            }
            // Hides the keyboard the box may have raised before leaving for the search screen.
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            Intent intent = new Intent(getContext(), RecipeSearchActivity.class);
            searchIntentLauncher.launch(intent);
        });
    }

    private void initScrollView(View view) {
        scrollView = view.findViewById(R.id.fragment_home_recipe_list_sv);
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (scrolledView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is the measured height of the first child inside the scroll view's
            // LinearLayout, usually the header section.
            float firstViewHeight = ((LinearLayout) scrollView.getChildAt(0)).getChildAt(0).getMeasuredHeight();
            // Beyond twice the header height the event returns early and the search bar keeps its
            // last state; e.g. with a 200 px header, any scrollY from 400 up changes nothing.
            if (scrollY >= 2 * firstViewHeight) {
                return;
            }
            float ratio = scrollY / firstViewHeight;
            // The ratio is clamped to 0..1 and only a full 1 shows the bar; with a 200 px header,
            // scrollY 150 gives 0.75 (GONE) and scrollY 250 gives 1.25, clamped to 1 (VISIBLE).
            int visible = (ratio < 0 ? 0 : Math.min(ratio, 1)) == 1 ? View.VISIBLE : View.GONE;
            setSearchLayoutVisibility(visible);
        });
    }

    private void setSearchLayoutVisibility(int visibility) {
        // Skips redundant setVisibility calls, since scroll events arrive on every pixel of
        // movement.
        if (searchLayout.getVisibility() == visibility) {
            return;
        }
        searchLayout.setVisibility(visibility);
    }

    private void initRecommendRecipeView(View view) {
        rvRecommendRecipe = view.findViewById(R.id.fragment_home_recipe_list_recommend_rv);
        HomeRecommendRecipeAdapter homeRecommendRecipeAdapter = new HomeRecommendRecipeAdapter(context, getViewLifecycleOwner(), authorizationPresenter);

        // The adapter follows the singleton recommended list for as long as this view exists; a
        // refresh that updates that LiveData redraws the carousel.
        HomePageDataList.getInstance().getHomePageRecipeList().observe(getViewLifecycleOwner(), entityList -> homeRecommendRecipeAdapter.submitList(entityList));

        homeRecommendRecipeAdapter.setOnItemClickListener((adapterPosition, entity) -> {
            Bundle bundle = new Bundle();
            // The whole recipe travels to the detail screen as a JSON string under
            // KEY_RECIPE_ENTITY; the latest, popular and view-all lists use the same path.
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(entity));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startRecipeDetailActivity(intent, entity);
        });

        rvRecommendRecipe.setAdapter(homeRecommendRecipeAdapter);
    }

    private void initLatestRecipeView(View view) {
        rvLatestRecipe = view.findViewById(R.id.fragment_home_recipe_list_latest_sv);
        HomeRecipeListAdapter homeRecipeListAdapter = new HomeRecipeListAdapter(context, getViewLifecycleOwner(), authorizationPresenter);

        HomePageDataList.getInstance().getLatestRecipeList().observe(getViewLifecycleOwner(), entityList -> homeRecipeListAdapter.submitList(entityList));

        homeRecipeListAdapter.setOnItemClickListener((addPosition, entity) -> {
            Bundle bundle = new Bundle();
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(entity));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startRecipeDetailActivity(intent, entity);
        });
        rvLatestRecipe.setViewAllVisibility(true);
        rvLatestRecipe.setCategoryText(getString(R.string.recipe_list_view_all_latest));
        // The scroller view receives the same LiveData as the adapter, together with the view
        // lifecycle owner.
        rvLatestRecipe.setAdapter(homeRecipeListAdapter, getViewLifecycleOwner(),
                HomePageDataList.getInstance().getLatestRecipeList());

        // Instead of opening a new screen, sends the LATEST filter type to HomeActivity, which
        // routes it to the home tab.
        rvLatestRecipe.setOnViewAllClickListener(clickedView -> {
            Bundle bundle = new Bundle();
            bundle.putString(BundleConstants.KEY_RECIPE_FILTER_TYPE, LATEST);
            ((HomeActivity) getActivity()).sendBundleToHomeTab(bundle);
        });
    }

    private void initPopularRecipeView(View view) {
        rvPopularRecipe = view.findViewById(R.id.fragment_home_recipe_list_popular_rv);
        HomeRecipeListAdapter homeRecipeListAdapter = new HomeRecipeListAdapter(context, getViewLifecycleOwner(), authorizationPresenter);

        HomePageDataList.getInstance().getPopularRecipeList().observe(getViewLifecycleOwner(), entityList -> homeRecipeListAdapter.submitList(entityList));

        homeRecipeListAdapter.setOnItemClickListener((addPosition, entity) -> {
            Bundle bundle = new Bundle();
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(entity));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startRecipeDetailActivity(intent, entity);
        });
        // Same path as the latest list, but with POPULAR, which the view-all fragment reads as its
        // popular mode.
        rvPopularRecipe.setOnViewAllClickListener(clickedView -> {
            Bundle bundle = new Bundle();
            bundle.putString(BundleConstants.KEY_RECIPE_FILTER_TYPE, POPULAR);
            ((HomeActivity) getActivity()).sendBundleToHomeTab(bundle);
        });

        rvPopularRecipe.setAdapter(homeRecipeListAdapter, getViewLifecycleOwner(),
                HomePageDataList.getInstance().getPopularRecipeList());
    }

    private void initIngredientCategory(View view) {
        gvRecipeCategory = view.findViewById(R.id.fragment_home_recipe_category_gv);
        HomeIngredientCategoryAdapter homeIngredientCategoryAdapter = new HomeIngredientCategoryAdapter(getContext(), getViewLifecycleOwner());

        homeIngredientCategoryAdapter.setOnItemClickListener(entity -> {
            Bundle bundle = new Bundle();
            // Carries the app's current recipe sort setting so the filtered list opens with the
            // same ordering.
            bundle.putString(BundleConstants.KEY_RECIPE_FILTER_MODEL,
                    CompanionApplication.getInstance().getAppManager().getRecipeSortBy());
            bundle.putString(BundleConstants.KEY_RECIPE_FILTER_TYPE, "ingredientCategory");
            bundle.putString(BundleConstants.KEY_RECIPE_CATEGORY, entity.getName());
            // Concatenating with an empty string turns the identifier into a string for the
            // bundle.
            bundle.putString(BundleConstants.KEY_RECIPE_CATEGORY_ID, entity.getIdentifier() + "");

            ((HomeActivity) getActivity()).showWithBundle(bundle, true);
            // Increments click and sets the same FilterBean again so observers of the
            // selected-filter LiveData receive a fresh notification even though the object is
            // unchanged.
            FilterBean filterBean = FilterOptionList.getInstance().getRecipeFilterSelected().getValue();
            filterBean.click++;
            FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
        });

        // The adapter takes the category LiveData and the grid itself so it can update the grid
        // when categories change.
        homeIngredientCategoryAdapter.initMutableLiveData(gvRecipeCategory, FilterOptionList.getInstance().getCategoryIngredientsLiveData());

        gvRecipeCategory.setAdapter(homeIngredientCategoryAdapter);
    }

    /**
     * Each indicator follows the scroll position of one list; the recommend indicator uses
     * bindRecyclerView because that list is a plain RecyclerView, not a ScrollerRecycleView.
     */
    private void initScrollViewIndicator(View view){
        latestRecipeIndicator = view.findViewById(R.id.fragment_home_recipe_list_latest_scrollbar_sb);
        latestRecipeIndicator.bind(rvLatestRecipe);
        popularRecipeIndicator = view.findViewById(R.id.fragment_home_recipe_list_popular_scrollbar_sb);
        popularRecipeIndicator.bind(rvPopularRecipe);
        recommendRecipeIndicator = view.findViewById(R.id.fragment_home_recipe_list_recommend_scrollbar_sb);
        recommendRecipeIndicator.bindRecyclerView(rvRecommendRecipe);
    }
}
