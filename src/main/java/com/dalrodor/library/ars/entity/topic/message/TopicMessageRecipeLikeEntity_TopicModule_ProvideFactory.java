/*
 * Provides recipe like message entities to a dependency graph: get() forwards to the static
 * provide(), which asks the held module for an entity and rejects null with a NullPointerException
 * and a fixed message.
 */
package com.dalrodor.library.ars.entity.topic.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicMessageRecipeLikeEntity_TopicModule_ProvideFactory implements Factory<TopicMessageRecipeLikeEntity> {
  private final TopicMessageRecipeLikeEntity.TopicModule module;

  public TopicMessageRecipeLikeEntity_TopicModule_ProvideFactory(
      TopicMessageRecipeLikeEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicMessageRecipeLikeEntity get() {
    // No caching happens here, so with the shown module two get() calls return two distinct
    // entities.
    return provide(module);
  }

  public static TopicMessageRecipeLikeEntity_TopicModule_ProvideFactory create(
      TopicMessageRecipeLikeEntity.TopicModule module) {
    return new TopicMessageRecipeLikeEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicMessageRecipeLikeEntity provide(
      TopicMessageRecipeLikeEntity.TopicModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
