/*
 * Supplies PayloadUserLogoutEntity instances through Dagger's Factory interface by passing each
 * request to PayloadModule.provide. The instance method get and the static provide run the same
 * code, so a component that holds only a module can call provide directly.
 */
package com.dalrodor.library.ars.entity.payload.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadUserLogoutEntity_PayloadModule_ProvideFactory implements Factory<PayloadUserLogoutEntity> {
  private final PayloadUserLogoutEntity.PayloadModule module;

  public PayloadUserLogoutEntity_PayloadModule_ProvideFactory(
      PayloadUserLogoutEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadUserLogoutEntity get() {
    return provide(module);
  }

  public static PayloadUserLogoutEntity_PayloadModule_ProvideFactory create(
      PayloadUserLogoutEntity.PayloadModule module) {
    return new PayloadUserLogoutEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadUserLogoutEntity provide(
      PayloadUserLogoutEntity.PayloadModule module) {
    // A null from the module throws a NullPointerException with this message, because the provider
    // method is not declared nullable.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
