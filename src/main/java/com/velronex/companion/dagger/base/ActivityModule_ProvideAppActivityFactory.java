/*
 * Wraps ActivityModule's activity binding behind the Factory interface: get() delegates to the
 * static helper, which calls the module and rejects a null result. DaggerActivityComponent calls
 * the static helper directly because this binding is not cached.
 */
package com.velronex.companion.dagger.base;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAppActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideAppActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideAppActivity(module);
  }

  public static ActivityModule_ProvideAppActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAppActivityFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message when the module
   * returns null.
   */
  public static AppCompatActivity provideAppActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAppActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
