/*
 * Exposes ActivityModule.provideFloatButtonView() as a Factory. DaggerActivityComponent wraps it
 * with DoubleCheck, so the module builds a FloatButtonView only on the first request.
 */
package com.velronex.companion.dagger.base;

import com.velronex.companion.widget.FloatButtonView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFloatButtonViewFactory implements Factory<FloatButtonView> {
  private final ActivityModule module;

  public ActivityModule_ProvideFloatButtonViewFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FloatButtonView get() {
    return provideFloatButtonView(module);
  }

  public static ActivityModule_ProvideFloatButtonViewFactory create(ActivityModule module) {
    return new ActivityModule_ProvideFloatButtonViewFactory(module);
  }

  /**
   * Throws NullPointerException with the message if the module yields null.
   */
  public static FloatButtonView provideFloatButtonView(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideFloatButtonView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
