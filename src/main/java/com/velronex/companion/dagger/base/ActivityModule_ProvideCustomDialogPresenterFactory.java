/*
 * Adapts ActivityModule.provideCustomDialogPresenter() to the Factory interface so
 * DaggerActivityComponent can wrap it in a caching provider. Every get() reaches the module
 * through the static helper, and the module builds a new presenter each time.
 */
package com.velronex.companion.dagger.base;

import com.velronex.companion.presenter.base.CustomDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideCustomDialogPresenterFactory implements Factory<CustomDialogPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCustomDialogPresenterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomDialogPresenter get() {
    return provideCustomDialogPresenter(module);
  }

  public static ActivityModule_ProvideCustomDialogPresenterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCustomDialogPresenterFactory(module);
  }

  /**
   * A null from the module fails here with a NullPointerException, before the value can be cached.
   */
  public static CustomDialogPresenter provideCustomDialogPresenter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomDialogPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
