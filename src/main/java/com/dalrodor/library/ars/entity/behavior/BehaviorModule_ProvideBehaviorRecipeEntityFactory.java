/*
 * Adapts BehaviorModule.provideBehaviorRecipeEntity to Dagger's Factory interface so
 * BehaviorRecipeEntity can be supplied on demand.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorRecipeEntityFactory implements Factory<BehaviorRecipeEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorRecipeEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again, so no two callers share a BehaviorRecipeEntity.
   */
  @Override
  public BehaviorRecipeEntity get() {
    return provideBehaviorRecipeEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorRecipeEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorRecipeEntityFactory(module);
  }

  /**
   * A null from the module becomes NullPointerException.
   */
  public static BehaviorRecipeEntity provideBehaviorRecipeEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorRecipeEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
