/*
 * Adapts BehaviorModule.provideBehaviorUserEntity to Dagger's Factory interface; get() and the
 * static helper both reach the same null-checked module call.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorUserEntityFactory implements Factory<BehaviorUserEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorUserEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  /**
   * Returns a new BehaviorUserEntity on every call; nothing is cached.
   */
  @Override
  public BehaviorUserEntity get() {
    return provideBehaviorUserEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorUserEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorUserEntityFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static BehaviorUserEntity provideBehaviorUserEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorUserEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
