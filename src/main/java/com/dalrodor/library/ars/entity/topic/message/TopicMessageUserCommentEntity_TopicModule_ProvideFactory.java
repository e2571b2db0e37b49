/*
 * Supplies user comment message entities to a dependency graph: get() calls the static provide(),
 * which asks the single wrapped module for an entity and throws a NullPointerException with a
 * fixed message if that is null.
 */
package com.dalrodor.library.ars.entity.topic.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicMessageUserCommentEntity_TopicModule_ProvideFactory implements Factory<TopicMessageUserCommentEntity> {
  /**
   * Fixed at construction and reused by every get(); a null module only fails once get() runs.
   */
  private final TopicMessageUserCommentEntity.TopicModule module;

  public TopicMessageUserCommentEntity_TopicModule_ProvideFactory(
      TopicMessageUserCommentEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicMessageUserCommentEntity get() {
    return provide(module);
  }

  public static TopicMessageUserCommentEntity_TopicModule_ProvideFactory create(
      TopicMessageUserCommentEntity.TopicModule module) {
    return new TopicMessageUserCommentEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicMessageUserCommentEntity provide(
      TopicMessageUserCommentEntity.TopicModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
