/*
 * Adapts BehaviorModule.provideBehaviorDeviceInfoEntity to Dagger's Factory interface, with get()
 * and the static helper both ending in the same null-checked module call.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorDeviceInfoEntityFactory implements Factory<BehaviorDeviceInfoEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorDeviceInfoEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so two injection points receive two distinct
   * BehaviorDeviceInfoEntity objects.
   */
  @Override
  public BehaviorDeviceInfoEntity get() {
    return provideBehaviorDeviceInfoEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorDeviceInfoEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorDeviceInfoEntityFactory(module);
  }

  public static BehaviorDeviceInfoEntity provideBehaviorDeviceInfoEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorDeviceInfoEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
