/*
 * Adapts BehaviorModule.provideBehaviorUserUpdateEntity to Dagger's Factory interface; each get()
 * produces a new BehaviorUserUpdateEntity after a null check.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorUserUpdateEntityFactory implements Factory<BehaviorUserUpdateEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorUserUpdateEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  @Override
  public BehaviorUserUpdateEntity get() {
    return provideBehaviorUserUpdateEntity(module);
  }

  /**
   * Static alternative to the constructor, wrapping the given module in a new factory.
   */
  public static BehaviorModule_ProvideBehaviorUserUpdateEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorUserUpdateEntityFactory(module);
  }

  /**
   * A null return from the module raises NullPointerException rather than being injected.
   */
  public static BehaviorUserUpdateEntity provideBehaviorUserUpdateEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorUserUpdateEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
