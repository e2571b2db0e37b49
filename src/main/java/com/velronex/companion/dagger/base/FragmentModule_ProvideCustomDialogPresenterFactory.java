/*
 * Adapts FragmentModule.provideCustomDialogPresenter() to the Factory interface for
 * DaggerFragmentComponent's DoubleCheck provider. Left unwrapped, every get() would build a new
 * presenter.
 */
package com.velronex.companion.dagger.base;

import com.velronex.companion.presenter.base.CustomDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideCustomDialogPresenterFactory implements Factory<CustomDialogPresenter> {
  private final FragmentModule module;

  public FragmentModule_ProvideCustomDialogPresenterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public CustomDialogPresenter get() {
    return provideCustomDialogPresenter(module);
  }

  public static FragmentModule_ProvideCustomDialogPresenterFactory create(FragmentModule module) {
    return new FragmentModule_ProvideCustomDialogPresenterFactory(module);
  }

  /**
   * The null check runs before DoubleCheck stores the value, so a null result is never cached.
   */
  public static CustomDialogPresenter provideCustomDialogPresenter(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomDialogPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
