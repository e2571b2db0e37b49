/*
 * Supplies user follow message entities to a dependency graph: every get() delegates to the static
 * provide(), which asks the wrapped module for an entity and rejects null with a
 * NullPointerException and a fixed message.
 */
package com.dalrodor.library.ars.entity.topic.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicMessageUserFollowEntity_TopicModule_ProvideFactory implements Factory<TopicMessageUserFollowEntity> {
  /**
   * Set once when the factory is built and never replaced; a null value makes each later get()
   * fail.
   */
  private final TopicMessageUserFollowEntity.TopicModule module;

  public TopicMessageUserFollowEntity_TopicModule_ProvideFactory(
      TopicMessageUserFollowEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicMessageUserFollowEntity get() {
    return provide(module);
  }

  public static TopicMessageUserFollowEntity_TopicModule_ProvideFactory create(
      TopicMessageUserFollowEntity.TopicModule module) {
    return new TopicMessageUserFollowEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicMessageUserFollowEntity provide(
      TopicMessageUserFollowEntity.TopicModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
