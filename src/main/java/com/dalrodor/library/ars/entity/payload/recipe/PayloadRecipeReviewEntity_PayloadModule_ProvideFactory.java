/*
 * Supplies PayloadRecipeReviewEntity instances through Dagger's Factory interface by passing each
 * request to the module's provide method. The instance path through get and the static provide
 * share one body, so code that holds only a module can call provide directly and skip building a
 * factory.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadRecipeReviewEntity_PayloadModule_ProvideFactory implements Factory<PayloadRecipeReviewEntity> {
  private final PayloadRecipeReviewEntity.PayloadModule module;

  public PayloadRecipeReviewEntity_PayloadModule_ProvideFactory(
      PayloadRecipeReviewEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadRecipeReviewEntity get() {
    return provide(module);
  }

  public static PayloadRecipeReviewEntity_PayloadModule_ProvideFactory create(
      PayloadRecipeReviewEntity.PayloadModule module) {
    return new PayloadRecipeReviewEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadRecipeReviewEntity provide(PayloadRecipeReviewEntity.PayloadModule module) {
    // The provider method is not marked nullable, so a null from the module fails here with a
    // NullPointerException carrying this message instead of reaching the caller.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
