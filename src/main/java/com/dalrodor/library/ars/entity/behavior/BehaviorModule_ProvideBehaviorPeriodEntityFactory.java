/*
 * Adapts BehaviorModule.provideBehaviorPeriodEntity to Dagger's Factory interface so
 * BehaviorPeriodEntity can be supplied on demand.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorPeriodEntityFactory implements Factory<BehaviorPeriodEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorPeriodEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper, so both routes apply the same null check.
   */
  @Override
  public BehaviorPeriodEntity get() {
    return provideBehaviorPeriodEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorPeriodEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorPeriodEntityFactory(module);
  }

  /**
   * Usable without a factory instance; it calls the module once and throws NullPointerException
   * with the message shown if the result is null.
   */
  public static BehaviorPeriodEntity provideBehaviorPeriodEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorPeriodEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
