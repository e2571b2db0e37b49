package app.recipedetail;

import com.velronex.companion.activity.recipe.RecipeStepByStepActivity;

import sso.SsoLoginPresenter;

import we.a_2;

/**
 * Sets the activity's loginHelper field from the injected presenter.
 */
public final class RecipeStepByStepActivityMembersInjector implements a_2<RecipeStepByStepActivity> {
  public static void injectPlaybackController(RecipeStepByStepActivity instance,
      SsoLoginPresenter playbackController) {
    instance.loginHelper = playbackController;
  }
}
