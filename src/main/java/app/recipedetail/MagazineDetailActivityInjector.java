/*
 * Stores the given SsoLoginPresenter in the actionHandler field of a MagazineDetailActivity
 * through one static method.
 */
package app.recipedetail;

import com.velronex.companion.activity.recipe.MagazineDetailActivity;

import sso.SsoLoginPresenter;

public final class MagazineDetailActivityInjector {
  public static void injectMagazineDetailField(MagazineDetailActivity injectInstance, SsoLoginPresenter magazineDetail) {
    injectInstance.actionHandler = magazineDetail;
  }
}
