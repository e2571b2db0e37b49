/*
 * Adapts the recipe post payload module to a Dagger factory. get and the static provide both call
 * the module's provide method. checkNotNull turns a null result into a NullPointerException
 * carrying the shown message, so a payload returned from here is never null.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadRecipePostEntity_PayloadModule_ProvideFactory
    implements Factory<PayloadRecipePostEntity> {
  private final PayloadRecipePostEntity.PayloadModule module;

  public PayloadRecipePostEntity_PayloadModule_ProvideFactory(
      PayloadRecipePostEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadRecipePostEntity get() {
    return provide(module);
  }

  public static PayloadRecipePostEntity_PayloadModule_ProvideFactory create(
      PayloadRecipePostEntity.PayloadModule module) {
    return new PayloadRecipePostEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadRecipePostEntity provide(
      PayloadRecipePostEntity.PayloadModule module) {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
