/*
 * Adapts BehaviorModule.provideBehaviorPostRecipeReviewEntity to Dagger's Factory interface so
 * BehaviorPostRecipeReviewEntity can be supplied on demand, one new object per request.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorPostRecipeReviewEntityFactory implements Factory<BehaviorPostRecipeReviewEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorPostRecipeReviewEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper so the null check is written once for both routes.
   */
  @Override
  public BehaviorPostRecipeReviewEntity get() {
    return provideBehaviorPostRecipeReviewEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorPostRecipeReviewEntityFactory create(
      BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorPostRecipeReviewEntityFactory(module);
  }

  /**
   * Throws NullPointerException with the message shown if the module returns null; otherwise the
   * new entity is returned as is.
   */
  public static BehaviorPostRecipeReviewEntity provideBehaviorPostRecipeReviewEntity(
      BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorPostRecipeReviewEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
