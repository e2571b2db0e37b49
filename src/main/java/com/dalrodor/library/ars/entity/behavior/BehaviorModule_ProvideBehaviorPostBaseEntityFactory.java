/*
 * Adapts BehaviorModule.provideBehaviorPostBaseEntity to Dagger's Factory interface so
 * BehaviorPostBaseEntity can be supplied on demand.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorPostBaseEntityFactory implements Factory<BehaviorPostBaseEntity> {
  /**
   * Final and set once in the constructor; every get() call reuses this module and receives a new
   * entity from it.
   */
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorPostBaseEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  @Override
  public BehaviorPostBaseEntity get() {
    return provideBehaviorPostBaseEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorPostBaseEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorPostBaseEntityFactory(module);
  }

  /**
   * Throws NullPointerException with the message shown if the module returns null.
   */
  public static BehaviorPostBaseEntity provideBehaviorPostBaseEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorPostBaseEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
