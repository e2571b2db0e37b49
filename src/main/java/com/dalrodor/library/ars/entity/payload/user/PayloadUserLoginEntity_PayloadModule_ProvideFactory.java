package com.dalrodor.library.ars.entity.payload.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PayloadUserLoginEntity. Nothing is cached, so every get() builds a new instance through
 * PayloadModule.provide().
 */
public final class PayloadUserLoginEntity_PayloadModule_ProvideFactory implements Factory<PayloadUserLoginEntity> {
  private final PayloadUserLoginEntity.PayloadModule module;

  public PayloadUserLoginEntity_PayloadModule_ProvideFactory(
      PayloadUserLoginEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadUserLoginEntity get() {
    return provide(module);
  }

  public static PayloadUserLoginEntity_PayloadModule_ProvideFactory create(
      PayloadUserLoginEntity.PayloadModule module) {
    return new PayloadUserLoginEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadUserLoginEntity provide(PayloadUserLoginEntity.PayloadModule module) {
    // If module.provide() returns null, this throws NullPointerException with this message instead
    // of passing null on.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
