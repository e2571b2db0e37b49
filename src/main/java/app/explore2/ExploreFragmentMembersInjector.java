package app.explore2;

import sso.SsoLoginPresenter;

import inject.MembersInjector;

public final class ExploreFragmentMembersInjector implements MembersInjector<ExploreFragment> {
  /**
   * Writes the field directly, so ExploreFragment.dataSource must stay visible to this class.
   */
  public static void injectDataSource(ExploreFragment instance,
      SsoLoginPresenter dataSource) {
    instance.dataSource = dataSource;
  }
}
