/*
 * Factory form of ActivityModule.provideToastPresenter(). The component skips get() and calls the
 * static helper per request, so each toast presenter it hands out is newly built.
 */
package com.velronex.companion.dagger.base;

import com.velronex.companion.presenter.base.ToastPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideToastPresenterFactory implements Factory<ToastPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideToastPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ToastPresenter get() {
    return provideToastPresenter(module);
  }

  public static ActivityModule_ProvideToastPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideToastPresenterFactory(module);
  }

  /**
   * Checks the module's result for null and throws NullPointerException if so.
   */
  public static ToastPresenter provideToastPresenter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideToastPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
