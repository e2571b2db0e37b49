package component;

import app.recipedetail.RecipeStepFragment;
import app.recipedetail.RecipeStepFragmentInjector;

import app.di.FragmentComponent;

import favourites.FavouriteMagazineFragment;
import favourites.FavouriteMagazineFragmentInjector;

import sso.SsoLoginPresenter;

import app.explore.ExploreFilterResultFragment;
import app.explore.ExploreFilterResultFragmentInjector;
import app.explore.HomeSettingFragment;
import app.explore.HomeSettingFragmentInjector;
import app.explore.MagazineListViewAllFragment;
import app.explore.MagazineListViewAllFragmentInjector;
import app.explore.RecipeListFragment;
import app.explore.RecipeListFragmentInjector;
import app.explore.RecipeListViewAllFragment;
import app.explore.RecipeListViewAllFragmentInjector;
import app.explore.RecipeViewAllFragment;
import app.explore.RecipeViewAllFragmentInjector;
import app.explore.SearchResultFragment;
import app.explore.SearchResultFragmentInjector;

import app.explore2.ExploreFragment;
import app.explore2.ExploreFragmentInjector;

/**
 * Fragment counterpart of ActivityComponent. Every presenter is built from the activity, fragment
 * and dialog managers that FragmentComponent exposes.
 */
public final class AppComponent implements AppInjector {
    public final FragmentComponent component;
    public final ActivityModule module;

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public void injectSearchResult(SearchResultFragment fragment) {
        injectSearchResultFragment(fragment);
    }

    @Override
    public void injectExploreFilterResult(ExploreFilterResultFragment fragment) {
        injectExploreFilterResultFragment(fragment);
    }

    @Override
    public void injectRecipeList(RecipeListFragment fragment) {
        injectRecipeListFragment(fragment);
    }

    @Override
    public void injectHomeSetting(HomeSettingFragment fragment) {
        injectHomeSettingFragment(fragment);
    }

    @Override
    public void injectRecipeViewAll(RecipeViewAllFragment fragment) {
        injectRecipeViewAllFragment(fragment);
    }

    @Override
    public void injectRecipeStep(RecipeStepFragment fragment) {
        injectRecipeStepFragment(fragment);
    }

    @Override
    public void injectRecipeListViewAll(RecipeListViewAllFragment fragment) {
        injectRecipeListViewAllFragment(fragment);
    }

    @Override
    public void injectMagazineListViewAll(MagazineListViewAllFragment fragment) {
        injectMagazineListViewAllFragment(fragment);
    }

    @Override
    public void injectExplore(ExploreFragment fragment) {
        injectExploreFragment(fragment);
    }

    @Override
    public void injectFavouriteMagazine(FavouriteMagazineFragment fragment) {
        injectFavouriteMagazineFragment(fragment);
    }

    /**
     * Each call builds a new SsoLoginPresenter bound to both the host activity and the fragment,
     * so injected fragments never share one.
     */
    public final SsoLoginPresenter getSsoLoginPresenter() {
        return FragmentPresenterFactory.provideFragmentPresenter(module,
                xe.b_2.c(component.activity(), "Cannot return null from a non-@Nullable component method"),
                xe.b_2.c(component.fragment(), "Cannot return null from a non-@Nullable component method"),
                xe.b_2.c(component.dialogManager(), "Cannot return null from a non-@Nullable component method"),
                xe.b_2.c(component.companionDialogManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each inject method sets the presenter and returns the same fragment, so callers can chain.
     */
    public final ExploreFragment injectExploreFragment(ExploreFragment fragment) {
        ExploreFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final SearchResultFragment injectSearchResultFragment(SearchResultFragment fragment) {
        SearchResultFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final FavouriteMagazineFragment injectFavouriteMagazineFragment(FavouriteMagazineFragment fragment) {
        FavouriteMagazineFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final ExploreFilterResultFragment injectExploreFilterResultFragment(ExploreFilterResultFragment fragment) {
        ExploreFilterResultFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final MagazineListViewAllFragment injectMagazineListViewAllFragment(MagazineListViewAllFragment fragment) {
        MagazineListViewAllFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final RecipeListFragment injectRecipeListFragment(RecipeListFragment fragment) {
        RecipeListFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final RecipeListViewAllFragment injectRecipeListViewAllFragment(RecipeListViewAllFragment fragment) {
        RecipeListViewAllFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final RecipeViewAllFragment injectRecipeViewAllFragment(RecipeViewAllFragment fragment) {
        RecipeViewAllFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final RecipeStepFragment injectRecipeStepFragment(RecipeStepFragment fragment) {
        RecipeStepFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final HomeSettingFragment injectHomeSettingFragment(HomeSettingFragment fragment) {
        HomeSettingFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    /**
     * Stores the references as given. They are read on every injection, not here.
     */
    public AppComponent(ActivityModule module, FragmentComponent component) {
        this.component = component;
        this.module = module;
    }

    /**
     * Both setters must be called before build, because every injection reads both fields.
     */
    public static final class AppComponentBuilder {
        public ActivityModule activityModule;
        public FragmentComponent appModule;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder activityModule(ActivityModule module) {
            this.activityModule = xe.b_2.b(module);
            return this;
        }

        public AppComponentBuilder appModule(FragmentComponent component) {
            this.appModule = xe.b_2.b(component);
            return this;
        }

        /**
         * Returned as AppInjector, so callers see only the inject methods.
         */
        public AppInjector build() {
            xe.b_2.a(this.activityModule, ActivityModule.class);
            xe.b_2.a(this.appModule, FragmentComponent.class);
            return new AppComponent(this.activityModule, this.appModule);
        }
    }
}
