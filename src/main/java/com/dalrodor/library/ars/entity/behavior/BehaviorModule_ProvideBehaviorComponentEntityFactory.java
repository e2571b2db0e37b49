/*
 * Adapts BehaviorModule.provideBehaviorComponentEntity to Dagger's Factory interface, letting the
 * component obtain a BehaviorComponentEntity through get() or the static helper.
 */
package com.dalrodor.library.ars.entity.behavior;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BehaviorModule_ProvideBehaviorComponentEntityFactory implements Factory<BehaviorComponentEntity> {
  private final BehaviorModule module;

  public BehaviorModule_ProvideBehaviorComponentEntityFactory(BehaviorModule module) {
    this.module = module;
  }

  @Override
  public BehaviorComponentEntity get() {
    return provideBehaviorComponentEntity(module);
  }

  public static BehaviorModule_ProvideBehaviorComponentEntityFactory create(BehaviorModule module) {
    return new BehaviorModule_ProvideBehaviorComponentEntityFactory(module);
  }

  /**
   * Calls the module and throws NullPointerException with the message shown if it returns null;
   * the shown module returns a new object, so the check passes.
   */
  public static BehaviorComponentEntity provideBehaviorComponentEntity(BehaviorModule instance) {
    return Preconditions.checkNotNull(instance.provideBehaviorComponentEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
