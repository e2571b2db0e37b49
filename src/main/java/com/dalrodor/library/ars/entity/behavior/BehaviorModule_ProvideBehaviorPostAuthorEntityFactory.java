/*
 * Adapts BehaviorModule.provideBehaviorPostAuthorEntity to Dagger's Factory interface; get()
 * forwards to a static helper that null-checks the module's result.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorPostAuthorEntityFactory implements Factory<BehaviorPostAuthorEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorPostAuthorEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  /**
   * No caching: every call creates a new BehaviorPostAuthorEntity through the module.
   */
  @Override
  public BehaviorPostAuthorEntity get() {
    return provideBehaviorPostAuthorEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorPostAuthorEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorPostAuthorEntityFactory(module);
  }

  /**
   * A null return from the module raises NullPointerException instead of reaching the injected
   * entity.
   */
  public static BehaviorPostAuthorEntity provideBehaviorPostAuthorEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorPostAuthorEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
