/*
 * Stores the given SsoLoginPresenter in the device field of a RecipeDetailActivity through one
 * static method.
 */
package app.recipedetail;

import com.velronex.companion.activity.recipe.RecipeDetailActivity;

import sso.SsoLoginPresenter;

public final class RecipeDetailActivityInjector {
  public static void injectRecipeDetailField(RecipeDetailActivity injectInstance, SsoLoginPresenter recipeDetail) {
    injectInstance.device = recipeDetail;
  }
}
