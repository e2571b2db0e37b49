/*
 * Hands out device state entities: get() delegates to the static provide(), which calls the
 * wrapped module's provide() and turns a null result into a NullPointerException carrying a fixed
 * message.
 */
package com.dalrodor.library.ars.entity.topic.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicDeviceStateEntity_TopicModule_ProvideFactory implements Factory<TopicDeviceStateEntity> {
  private final TopicDeviceStateEntity.TopicModule module;

  public TopicDeviceStateEntity_TopicModule_ProvideFactory(
      TopicDeviceStateEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicDeviceStateEntity get() {
    return provide(module);
  }

  public static TopicDeviceStateEntity_TopicModule_ProvideFactory create(
      TopicDeviceStateEntity.TopicModule module) {
    return new TopicDeviceStateEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicDeviceStateEntity provide(TopicDeviceStateEntity.TopicModule instance) {
    // When the result is non-null, checkNotNull returns it unchanged, so the caller receives the
    // very instance the module built.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
