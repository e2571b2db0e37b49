/*
 * Wraps FragmentModule.provideGeneralDialog() as a Factory, which DaggerFragmentComponent caches
 * through DoubleCheck. A bare get() would create another GeneralDialogPresenter on each call.
 */
package com.velronex.companion.dagger.base;

import com.velronex.companion.presenter.base.GeneralDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideGeneralDialogFactory implements Factory<GeneralDialogPresenter> {
  private final FragmentModule module;

  public FragmentModule_ProvideGeneralDialogFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public GeneralDialogPresenter get() {
    return provideGeneralDialog(module);
  }

  public static FragmentModule_ProvideGeneralDialogFactory create(FragmentModule module) {
    return new FragmentModule_ProvideGeneralDialogFactory(module);
  }

  /**
   * A null from the module raises NullPointerException carrying this message.
   */
  public static GeneralDialogPresenter provideGeneralDialog(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideGeneralDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
