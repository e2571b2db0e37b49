/*
 * Stores the given SsoLoginPresenter in a RecipeStepFragment's playbackController field, which the
 * fragment later passes to its StepAdapter.
 */
package app.recipedetail;

import sso.SsoLoginPresenter;

public final class RecipeStepFragmentMembersInjector {
  public static void injectPlaybackController(RecipeStepFragment instance,
      SsoLoginPresenter playbackController) {
    instance.playbackController = playbackController;
  }
}
