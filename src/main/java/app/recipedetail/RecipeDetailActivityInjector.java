package app.recipedetail;

import com.velronex.companion.activity.recipe.RecipeDetailActivity;

import sso.SsoLoginPresenter;

import we.a_2;

public final class RecipeDetailActivityInjector implements a_2<RecipeDetailActivity> {
  /**
   * Static setter that stores the presenter in the activity's device field and does nothing else.
   */
  public static void injectRecipeDetailField(RecipeDetailActivity injectInstance, SsoLoginPresenter recipeDetail) {
    injectInstance.device = recipeDetail;
  }
}
