/*
 * Factory for the named AppExecutors binding of FragmentModule. DaggerFragmentComponent wraps it
 * with DoubleCheck, so the module method runs once per component.
 */
package com.velronex.companion.dagger.base;

import com.velronex.companion.utils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  private final FragmentModule module;

  public FragmentModule_ProvideAppExecutorsFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideAppExecutors(module);
  }

  public static FragmentModule_ProvideAppExecutorsFactory create(FragmentModule module) {
    return new FragmentModule_ProvideAppExecutorsFactory(module);
  }

  /**
   * Fails with NullPointerException if AppExecutors.getInstance() returned null.
   */
  public static AppExecutors provideAppExecutors(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideAppExecutors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
