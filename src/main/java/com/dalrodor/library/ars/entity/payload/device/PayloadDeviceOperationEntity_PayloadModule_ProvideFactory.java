/*
 * Wraps PayloadDeviceOperationEntity.PayloadModule as a Dagger Factory. get() delegates to the
 * static provide, which the component also calls directly without creating a factory.
 */
package com.dalrodor.library.ars.entity.payload.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class PayloadDeviceOperationEntity_PayloadModule_ProvideFactory
    implements Factory<PayloadDeviceOperationEntity> {
  private final PayloadDeviceOperationEntity.PayloadModule module;

  public PayloadDeviceOperationEntity_PayloadModule_ProvideFactory(
      PayloadDeviceOperationEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadDeviceOperationEntity get() {
    PayloadDeviceOperationEntity provided = provide(module);
    return provided;
  }

  public static PayloadDeviceOperationEntity_PayloadModule_ProvideFactory create(
      PayloadDeviceOperationEntity.PayloadModule module) {
    return new PayloadDeviceOperationEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadDeviceOperationEntity provide(PayloadDeviceOperationEntity.PayloadModule module) {
    // Throws NullPointerException with this message if the module returns null. The shown module
    // builds a new PayloadDeviceOperationEntity on each call, so successive calls yield distinct
    // objects.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
