/*
 * Declares the fragment-level login injection graph. It draws the hosting activity, the fragment
 * and the dialog presenters from FragmentComponent, and the authorization presenter from
 * SSOLoginModule, then injects the result into the eight listed fragment types.
 * DaggerSSOLoginFragmentComponent implements it, creating a separate presenter for each injection.
 */
package com.velronex.companion.dagger.login;

import com.velronex.companion.activity.home.ExploreFragment;
import com.velronex.companion.activity.home.ExploreSearchResultFragment;
import com.velronex.companion.activity.home.FilterResultFragment;
import com.velronex.companion.activity.home.RecipeListFragment;
import com.velronex.companion.activity.home.RecipeListViewAllFragment;
import com.velronex.companion.activity.home.RecipeMealTypeFragment;
import com.velronex.companion.activity.home.SettingFragment;
import com.velronex.companion.activity.recipe.RecipeStepFragment;
import com.velronex.companion.dagger.base.FragmentComponent;
import com.velronex.companion.dagger.base.ViewScope;

import dagger.Component;

@ViewScope
@Component(
        dependencies = FragmentComponent.class,
        modules = SSOLoginModule.class
)
public interface SSOLoginFragmentComponent {
  /**
   * Every listed fragment receives the fragment-variant AuthorizationPresenter, so a type added
   * here needs a presenter field that its members injector can set.
   */
  void inject(ExploreFragment exploreFragment);
  void inject(FilterResultFragment filterResultFragment);
  void inject(ExploreSearchResultFragment exploreSearchResultFragment);
  void inject(RecipeMealTypeFragment recipeMealTypeFragment);
  void inject(RecipeListViewAllFragment recipeListViewAllFragment);
  void inject(RecipeStepFragment recipeStepFragment);
  void inject(SettingFragment settingFragment);
  void inject(RecipeListFragment recipeListFragment);
}
