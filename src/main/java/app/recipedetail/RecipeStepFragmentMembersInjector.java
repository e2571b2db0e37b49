package app.recipedetail;

import sso.SsoLoginPresenter;

import we.a_2;

/**
 * Assigns the injected presenter to the fragment's playbackController.
 */
public final class RecipeStepFragmentMembersInjector implements a_2<RecipeStepFragment> {
  public static void injectPlaybackController(RecipeStepFragment instance,
      SsoLoginPresenter playbackController) {
    instance.playbackController = playbackController;
  }
}
