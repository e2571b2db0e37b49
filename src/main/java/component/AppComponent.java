/*
 * Supplies the listed fragments with a login presenter built for a fragment. An instance comes
 * from the nested builder, which needs an ActivityModule and a FragmentComponent. Each inject call
 * from AppInjector forwards to a matching inject method, which calls getSsoLoginPresenter and
 * passes the result to the fragment's field injector. getSsoLoginPresenter reads the activity,
 * fragment and dialog helpers from the FragmentComponent. It then asks the module, via
 * FragmentPresenterFactory, for a presenter built with that fragment; no result is cached.
 */
package component;

import app.recipedetail.RecipeStepFragment;
import app.recipedetail.RecipeStepFragmentMembersInjector;

import app.di.FragmentComponent;

import favourites.FavouriteMagazineFragment;
import favourites.FavouriteMagazineFragmentInjector;

import sso.SsoLoginPresenter;

import app.explore.ExploreFilterResultFragment;
import app.explore.ExploreFilterResultFragment_MembersInjector;
import app.explore.HomeSettingFragment;
import app.explore.SettingsFragmentInjector;
import app.explore.MagazineListViewAllFragment;
import app.explore.MagazineFragmentInjector;
import app.explore.RecipeListFragment;
import app.explore.RecipeListFragmentInjector;
import app.explore.RecipeListViewAllFragment;
import app.explore.ShoppingListFragmentInjector;
import app.explore.RecipeViewAllFragment;
import app.explore.RecipeViewAllFragment_MembersInjector;
import app.explore.SearchResultFragment;
import app.explore.SearchResultFragmentInjector;

import app.explore2.ExploreFragment;
import app.explore2.ExploreFragmentMembersInjector;

public final class AppComponent implements AppInjector {
    /**
     * Provides the activity, fragment, dialog manager and companion dialog manager. A null from
     * any of these raises NullPointerException with the quoted message before the module is
     * called.
     */
    public final FragmentComponent component;
    /**
     * Module whose provideFragmentPresenter builds the presenters, each carrying the module's
     * LoginHelper.
     */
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
     * Every call produces a new presenter, so two fragments, or the same fragment injected twice,
     * never share one. Unlike ActivityComponent, this path also passes the fragment to the
     * presenter.
     */
    public final SsoLoginPresenter getSsoLoginPresenter() {
        return FragmentPresenterFactory.provideFragmentPresenter(module,
                dagger.internal.Preconditions.checkNotNull(component.getActivity(), "Cannot return null from a non-@Nullable component method"),
                dagger.internal.Preconditions.checkNotNull(component.getFragment(), "Cannot return null from a non-@Nullable component method"),
                dagger.internal.Preconditions.checkNotNull(component.getDialogManager(), "Cannot return null from a non-@Nullable component method"),
                dagger.internal.Preconditions.checkNotNull(component.getCompanionDialogManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Every inject method here follows the same shape: fetch a fresh presenter, hand it to the
     * fragment's injector, then return the fragment so the call can be chained.
     */
    public final ExploreFragment injectExploreFragment(ExploreFragment fragment) {
        ExploreFragmentMembersInjector.injectDataSource(fragment, getSsoLoginPresenter());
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
        ExploreFilterResultFragment_MembersInjector.injectSetViewStateHolder(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final MagazineListViewAllFragment injectMagazineListViewAllFragment(MagazineListViewAllFragment fragment) {
        MagazineFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final RecipeListFragment injectRecipeListFragment(RecipeListFragment fragment) {
        RecipeListFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final RecipeListViewAllFragment injectRecipeListViewAllFragment(RecipeListViewAllFragment fragment) {
        // This fragment is filled through ShoppingListFragmentInjector.injectUiState, an injector
        // class whose name differs from the fragment's, so look here when changing its wiring.
        ShoppingListFragmentInjector.injectUiState(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final RecipeViewAllFragment injectRecipeViewAllFragment(RecipeViewAllFragment fragment) {
        RecipeViewAllFragment_MembersInjector.injectSetViewStateHolder(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final RecipeStepFragment injectRecipeStepFragment(RecipeStepFragment fragment) {
        RecipeStepFragmentMembersInjector.injectPlaybackController(fragment, getSsoLoginPresenter());
        return fragment;
    }

    public final HomeSettingFragment injectHomeSettingFragment(HomeSettingFragment fragment) {
        SettingsFragmentInjector.injectPresenter(fragment, getSsoLoginPresenter());
        return fragment;
    }

    /**
     * Stores the inputs as given; null checks live in the builder.
     */
    public AppComponent(ActivityModule module, FragmentComponent component) {
        this.component = component;
        this.module = module;
    }

    /**
     * Setters reject null immediately with NullPointerException. build throws
     * IllegalStateException naming the first missing input, checking the activity module before
     * the FragmentComponent.
     */
    public static final class AppComponentBuilder {
        public ActivityModule activityModule;
        public FragmentComponent appModule;

        public AppComponentBuilder() {
        }

        public AppComponentBuilder activityModule(ActivityModule module) {
            this.activityModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponentBuilder appModule(FragmentComponent component) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Returned as AppInjector, which exposes the ten fragment inject methods.
         */
        public AppInjector build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.appModule, FragmentComponent.class);
            return new AppComponent(this.activityModule, this.appModule);
        }
    }
}
