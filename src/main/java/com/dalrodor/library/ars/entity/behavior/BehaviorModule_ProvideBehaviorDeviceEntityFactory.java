/*
 * Adapts BehaviorModule.provideBehaviorDeviceEntity to Dagger's Factory interface so
 * BehaviorDeviceEntity can be supplied on demand.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorDeviceEntityFactory implements Factory<BehaviorDeviceEntity> {
  /**
   * Kept for every get() call; no result is cached, so each call yields a distinct
   * BehaviorDeviceEntity.
   */
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorDeviceEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  @Override
  public BehaviorDeviceEntity get() {
    return provideBehaviorDeviceEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorDeviceEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorDeviceEntityFactory(module);
  }

  /**
   * Rejects a null from the module with NullPointerException.
   */
  public static BehaviorDeviceEntity provideBehaviorDeviceEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorDeviceEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
