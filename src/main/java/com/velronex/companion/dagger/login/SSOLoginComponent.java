/*
 * Declares the activity-level login injection graph. ActivityComponent supplies the activity and
 * shared presenters, and SSOLoginModule adds the authorization and welcome presenters. The four
 * inject methods fill those presenters into the listed activities, and DaggerSSOLoginComponent
 * implements it.
 */
package com.velronex.companion.dagger.login;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.dagger.base.ActivityComponent;
import com.velronex.companion.dagger.base.ViewScope;

import dagger.Component;

@ViewScope
@Component(
    dependencies = ActivityComponent.class,
    modules = SSOLoginModule.class
)
public interface SSOLoginComponent {
  void inject(LoginHomeActivity activity);
  void inject(MCConnectLoginActivity activity);
  void inject(HomeActivity activity);
  void inject(RecipeDetailActivity activity);
}
