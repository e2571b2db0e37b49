/*
 * Declares the ten fragment injection entry points that AppComponent implements; each sets the
 * fragment's injected presenter in place and returns nothing.
 */
package component;

import app.recipedetail.RecipeStepFragment;

import favourites.FavouriteMagazineFragment;

import app.explore.ExploreFilterResultFragment;
import app.explore.HomeSettingFragment;
import app.explore.MagazineListViewAllFragment;
import app.explore.RecipeListFragment;
import app.explore.RecipeListViewAllFragment;
import app.explore.RecipeViewAllFragment;
import app.explore.SearchResultFragment;

import app.explore2.ExploreFragment;

/**
 * The presenter handed to each target is built from the FragmentComponent's own fragment, not from
 * the target argument, so the component should hold the same fragment that is being injected.
 */
public interface AppInjector {
    void injectSearchResult(SearchResultFragment target);
    void injectExploreFilterResult(ExploreFilterResultFragment target);
    void injectRecipeList(RecipeListFragment target);

    void injectHomeSetting(HomeSettingFragment target);
    void injectRecipeViewAll(RecipeViewAllFragment target);
    void injectRecipeStep(RecipeStepFragment target);
    void injectRecipeListViewAll(RecipeListViewAllFragment target);
    void injectMagazineListViewAll(MagazineListViewAllFragment target);
    void injectExplore(ExploreFragment target);
    void injectFavouriteMagazine(FavouriteMagazineFragment target);
}
