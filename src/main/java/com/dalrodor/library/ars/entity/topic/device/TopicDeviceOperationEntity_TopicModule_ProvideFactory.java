/*
 * Supplies device operation entities to a dependency graph: every get() calls the static
 * provide(), which asks the single held module for an entity and stops a null result with a
 * NullPointerException.
 */
package com.dalrodor.library.ars.entity.topic.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDeviceOperationEntity_TopicModule_ProvideFactory implements Factory<TopicDeviceOperationEntity> {
  private final TopicDeviceOperationEntity.TopicModule module;

  public TopicDeviceOperationEntity_TopicModule_ProvideFactory(
      TopicDeviceOperationEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicDeviceOperationEntity get() {
    return provide(module);
  }

  public static TopicDeviceOperationEntity_TopicModule_ProvideFactory create(
      TopicDeviceOperationEntity.TopicModule module) {
    // Does the same as the public constructor: it only wraps the given module and calls nothing on
    // it.
    return new TopicDeviceOperationEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicDeviceOperationEntity provide(TopicDeviceOperationEntity.TopicModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
