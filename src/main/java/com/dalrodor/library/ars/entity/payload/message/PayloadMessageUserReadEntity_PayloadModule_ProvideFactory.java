/*
 * Adapts the payload module to a Dagger factory. get and the static provide both call the module's
 * provide method and pass the result through checkNotNull. A null payload therefore ends in a
 * NullPointerException with the shown message, and callers only ever receive a non-null payload.
 */
package com.dalrodor.library.ars.entity.payload.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadMessageUserReadEntity_PayloadModule_ProvideFactory
    implements Factory<PayloadMessageUserReadEntity> {
  private final PayloadMessageUserReadEntity.PayloadModule module;

  public PayloadMessageUserReadEntity_PayloadModule_ProvideFactory(
      PayloadMessageUserReadEntity.PayloadModule module) {
    this.module = module;
  }

  /**
   * Calls the module on each call, and the module's provide builds a new payload with new, so no
   * instance is cached here.
   */
  @Override
  public PayloadMessageUserReadEntity get() {
    return provide(module);
  }

  public static PayloadMessageUserReadEntity_PayloadModule_ProvideFactory create(
      PayloadMessageUserReadEntity.PayloadModule module) {
    return new PayloadMessageUserReadEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadMessageUserReadEntity provide(
      PayloadMessageUserReadEntity.PayloadModule module) {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
