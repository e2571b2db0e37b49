/*
 * Stores the given SsoLoginPresenter in a RecipeStepByStepActivity's loginHelper field and does
 * nothing else.
 */
package app.recipedetail;

import com.velronex.companion.activity.recipe.RecipeStepByStepActivity;

import sso.SsoLoginPresenter;

public final class RecipeStepByStepActivityMembersInjector {
  public static void injectPlaybackController(RecipeStepByStepActivity instance,
      SsoLoginPresenter playbackController) {
    instance.loginHelper = playbackController;
  }
}
