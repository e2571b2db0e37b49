/*
 * Assigns the injected SsoLoginPresenter to an ExploreFragment's dataSource field.
 */
package app.explore2;

import sso.SsoLoginPresenter;

public final class ExploreFragmentMembersInjector {
  public static void injectDataSource(ExploreFragment instance,
      SsoLoginPresenter dataSource) {
    instance.dataSource = dataSource;
  }
}
