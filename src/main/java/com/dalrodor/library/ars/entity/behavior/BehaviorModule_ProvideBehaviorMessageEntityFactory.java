/*
 * Adapts BehaviorModule.provideBehaviorMessageEntity to Dagger's Factory interface for single
 * BehaviorMessageEntity requests, separate from the set factory.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorMessageEntityFactory implements Factory<BehaviorMessageEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorMessageEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  @Override
  public BehaviorMessageEntity get() {
    return provideBehaviorMessageEntity(module);
  }

  /**
   * Equivalent to calling the constructor; the module reference is stored, so later get() calls
   * use that same module object.
   */
  public static BehaviorModule_ProvideBehaviorMessageEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorMessageEntityFactory(module);
  }

  public static BehaviorMessageEntity provideBehaviorMessageEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorMessageEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
