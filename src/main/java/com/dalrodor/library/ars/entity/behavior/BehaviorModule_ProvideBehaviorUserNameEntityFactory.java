/*
 * Adapts BehaviorModule.provideBehaviorUserNameEntity to Dagger's Factory interface so
 * BehaviorUserNameEntity can be supplied on demand.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorUserNameEntityFactory implements Factory<BehaviorUserNameEntity> {
  /**
   * Set once by the constructor and used by every get(); the factory keeps no other state.
   */
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorUserNameEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  @Override
  public BehaviorUserNameEntity get() {
    return provideBehaviorUserNameEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorUserNameEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorUserNameEntityFactory(module);
  }

  /**
   * Calls the module and throws NullPointerException with the message shown on a null result.
   */
  public static BehaviorUserNameEntity provideBehaviorUserNameEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorUserNameEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
