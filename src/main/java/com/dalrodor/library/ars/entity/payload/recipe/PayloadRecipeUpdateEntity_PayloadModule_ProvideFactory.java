/*
 * Supplies PayloadRecipeUpdateEntity instances through Dagger's Factory interface by passing each
 * request to PayloadModule.provide. The instance method get and the static provide run the same
 * code, so a caller that already has a module can use provide without creating a factory.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadRecipeUpdateEntity_PayloadModule_ProvideFactory implements Factory<PayloadRecipeUpdateEntity> {
  private final PayloadRecipeUpdateEntity.PayloadModule module;

  public PayloadRecipeUpdateEntity_PayloadModule_ProvideFactory(
      PayloadRecipeUpdateEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadRecipeUpdateEntity get() {
    return provide(module);
  }

  public static PayloadRecipeUpdateEntity_PayloadModule_ProvideFactory create(
      PayloadRecipeUpdateEntity.PayloadModule module) {
    return new PayloadRecipeUpdateEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadRecipeUpdateEntity provide(PayloadRecipeUpdateEntity.PayloadModule module) {
    // A null from the module is rejected here with a NullPointerException and this message,
    // because the provider method is not declared nullable.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
