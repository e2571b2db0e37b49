/*
 * Adapts the view payload module to a Dagger factory. get and the static provide both delegate to
 * the module's provide method. checkNotNull turns a null result into a NullPointerException with
 * the shown message, so every payload handed out is non-null.
 */
package com.dalrodor.library.ars.entity.payload.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadMessageUserViewEntity_PayloadModule_ProvideFactory
    implements Factory<PayloadMessageUserViewEntity> {
  private final PayloadMessageUserViewEntity.PayloadModule module;

  public PayloadMessageUserViewEntity_PayloadModule_ProvideFactory(
      PayloadMessageUserViewEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadMessageUserViewEntity get() {
    return provide(module);
  }

  public static PayloadMessageUserViewEntity_PayloadModule_ProvideFactory create(
      PayloadMessageUserViewEntity.PayloadModule module) {
    return new PayloadMessageUserViewEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadMessageUserViewEntity provide(
      PayloadMessageUserViewEntity.PayloadModule module) {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
