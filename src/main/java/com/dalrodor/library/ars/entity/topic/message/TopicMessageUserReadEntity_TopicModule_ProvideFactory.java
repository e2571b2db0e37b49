/*
 * Hands out user read message entities: get() calls the static provide(), which asks the held
 * module for an entity and throws a NullPointerException with a fixed message if it receives null.
 */
package com.dalrodor.library.ars.entity.topic.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicMessageUserReadEntity_TopicModule_ProvideFactory implements Factory<TopicMessageUserReadEntity> {
  private final TopicMessageUserReadEntity.TopicModule module;

  public TopicMessageUserReadEntity_TopicModule_ProvideFactory(
      TopicMessageUserReadEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicMessageUserReadEntity get() {
    return provide(module);
  }

  /**
   * Only wraps the given module; nothing is called on it until get() runs, so a null module is not
   * rejected here.
   */
  public static TopicMessageUserReadEntity_TopicModule_ProvideFactory create(
      TopicMessageUserReadEntity.TopicModule module) {
    return new TopicMessageUserReadEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicMessageUserReadEntity provide(TopicMessageUserReadEntity.TopicModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
