/*
 * Presents FragmentModule.getAppCompatActivity() as a Factory. DaggerFragmentComponent uses only
 * the static helper, calling it on each activity request.
 */
package com.velronex.companion.dagger.base;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_GetAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final FragmentModule module;

  public FragmentModule_GetAppCompatActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return getAppCompatActivity(module);
  }

  public static FragmentModule_GetAppCompatActivityFactory create(FragmentModule module) {
    return new FragmentModule_GetAppCompatActivityFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module's activity field is null.
   */
  public static AppCompatActivity getAppCompatActivity(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.getAppCompatActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
