package app.recipedetail;

import com.velronex.companion.activity.recipe.MagazineDetailActivity;

import sso.SsoLoginPresenter;

import we.a_2;

public final class MagazineDetailActivityInjector implements a_2<MagazineDetailActivity> {
  /**
   * Static setter that stores the presenter in the activity's actionHandler field and does nothing
   * else.
   */
  public static void injectMagazineDetailField(MagazineDetailActivity injectInstance, SsoLoginPresenter magazineDetail) {
    injectInstance.actionHandler = magazineDetail;
  }
}
