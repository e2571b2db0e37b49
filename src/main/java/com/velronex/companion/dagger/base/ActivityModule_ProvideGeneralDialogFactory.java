/*
 * Turns ActivityModule.provideGeneralDialog() into a Factory that DaggerActivityComponent wraps in
 * DoubleCheck. Without that wrapper, each get() here would construct another
 * GeneralDialogPresenter.
 */
package com.velronex.companion.dagger.base;

import com.velronex.companion.presenter.base.GeneralDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideGeneralDialogFactory implements Factory<GeneralDialogPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProvideGeneralDialogFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GeneralDialogPresenter get() {
    return provideGeneralDialog(module);
  }

  public static ActivityModule_ProvideGeneralDialogFactory create(ActivityModule module) {
    return new ActivityModule_ProvideGeneralDialogFactory(module);
  }

  /**
   * Null from the module surfaces as a NullPointerException carrying this message.
   */
  public static GeneralDialogPresenter provideGeneralDialog(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideGeneralDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
