/*
 * Adapts BehaviorModule.provideBehaviorPostRecipeEntity to Dagger's Factory interface; each get()
 * yields a new BehaviorPostRecipeEntity after a null check.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorPostRecipeEntityFactory implements Factory<BehaviorPostRecipeEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorPostRecipeEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  @Override
  public BehaviorPostRecipeEntity get() {
    return provideBehaviorPostRecipeEntity(module);
  }

  /**
   * Same as the constructor; the returned factory keeps the given module for all later get()
   * calls.
   */
  public static BehaviorModule_ProvideBehaviorPostRecipeEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorPostRecipeEntityFactory(module);
  }

  /**
   * Calls the module once and turns a null result into NullPointerException.
   */
  public static BehaviorPostRecipeEntity provideBehaviorPostRecipeEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorPostRecipeEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
