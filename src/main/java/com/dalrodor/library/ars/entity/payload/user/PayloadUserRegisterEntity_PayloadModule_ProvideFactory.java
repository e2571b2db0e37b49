/*
 * Supplies PayloadUserRegisterEntity instances through Dagger's Factory interface by passing each
 * request to PayloadModule.provide. The instance method get and the static provide share one body,
 * so a caller holding only a module can use provide without making a factory.
 */
package com.dalrodor.library.ars.entity.payload.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadUserRegisterEntity_PayloadModule_ProvideFactory implements Factory<PayloadUserRegisterEntity> {
  private final PayloadUserRegisterEntity.PayloadModule module;

  public PayloadUserRegisterEntity_PayloadModule_ProvideFactory(
      PayloadUserRegisterEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadUserRegisterEntity get() {
    return provide(module);
  }

  public static PayloadUserRegisterEntity_PayloadModule_ProvideFactory create(
      PayloadUserRegisterEntity.PayloadModule module) {
    return new PayloadUserRegisterEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadUserRegisterEntity provide(
      PayloadUserRegisterEntity.PayloadModule module) {
    // The provider method is not declared nullable, so a null result throws a NullPointerException
    // with this message instead of being returned.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
