/*
 * Wraps PayloadDeviceStateEntity.PayloadModule as a Dagger Factory. get() and the static provide
 * both end in module.provide(), and the component uses the static form.
 */
package com.dalrodor.library.ars.entity.payload.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class PayloadDeviceStateEntity_PayloadModule_ProvideFactory
    implements Factory<PayloadDeviceStateEntity> {
  private final PayloadDeviceStateEntity.PayloadModule module;

  public PayloadDeviceStateEntity_PayloadModule_ProvideFactory(
      PayloadDeviceStateEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadDeviceStateEntity get() {
    PayloadDeviceStateEntity provided = provide(module);
    return provided;
  }

  public static PayloadDeviceStateEntity_PayloadModule_ProvideFactory create(
      PayloadDeviceStateEntity.PayloadModule module) {
    return new PayloadDeviceStateEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadDeviceStateEntity provide(PayloadDeviceStateEntity.PayloadModule module) {
    // A null result throws NullPointerException with this message; otherwise each call returns the
    // new object that the shown module builds.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
