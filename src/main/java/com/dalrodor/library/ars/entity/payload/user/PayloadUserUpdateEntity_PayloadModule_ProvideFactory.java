/*
 * Supplies PayloadUserUpdateEntity instances through Dagger's Factory interface by passing each
 * request to PayloadModule.provide. get and the static provide run the same code, so a component
 * that holds only the module can call provide without making a factory.
 */
package com.dalrodor.library.ars.entity.payload.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadUserUpdateEntity_PayloadModule_ProvideFactory implements Factory<PayloadUserUpdateEntity> {
  private final PayloadUserUpdateEntity.PayloadModule module;

  public PayloadUserUpdateEntity_PayloadModule_ProvideFactory(
      PayloadUserUpdateEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadUserUpdateEntity get() {
    return provide(module);
  }

  public static PayloadUserUpdateEntity_PayloadModule_ProvideFactory create(
      PayloadUserUpdateEntity.PayloadModule module) {
    return new PayloadUserUpdateEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadUserUpdateEntity provide(
      PayloadUserUpdateEntity.PayloadModule module) {
    // Throws a NullPointerException with this message if the module returns null, because the
    // provider method is not declared nullable.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
