/*
 * Adapts BehaviorModule.provideBehaviorMessageEntities to Dagger's Factory interface so a
 * Set<BehaviorMessageEntity> can be requested; each get() returns a new empty HashSet from the
 * module.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class BehaviorModule_ProvideBehaviorMessageEntitiesFactory implements Factory<Set<BehaviorMessageEntity>> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorMessageEntitiesFactory(BehaviorModule module) {
    this.module = module;
  }

  @Override
  public Set<BehaviorMessageEntity> get() {
    return provideBehaviorMessageEntities(module);
  }

  public static BehaviorModule_ProvideBehaviorMessageEntitiesFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorMessageEntitiesFactory(module);
  }

  /**
   * The null check covers the set reference only; an empty set passes and is returned unchanged,
   * with no elements checked or added.
   */
  public static Set<BehaviorMessageEntity> provideBehaviorMessageEntities(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorMessageEntities(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
