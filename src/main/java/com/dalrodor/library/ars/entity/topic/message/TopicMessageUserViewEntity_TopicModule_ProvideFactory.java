/*
 * Supplies user view message entities to a dependency graph: get() forwards to the static
 * provide(), which calls the wrapped module's provide() and turns a null result into a
 * NullPointerException with a fixed message.
 */
package com.dalrodor.library.ars.entity.topic.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicMessageUserViewEntity_TopicModule_ProvideFactory implements Factory<TopicMessageUserViewEntity> {
  private final TopicMessageUserViewEntity.TopicModule module;

  public TopicMessageUserViewEntity_TopicModule_ProvideFactory(
      TopicMessageUserViewEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicMessageUserViewEntity get() {
    return provide(module);
  }

  public static TopicMessageUserViewEntity_TopicModule_ProvideFactory create(
      TopicMessageUserViewEntity.TopicModule module) {
    return new TopicMessageUserViewEntity_TopicModule_ProvideFactory(module);
  }

  /**
   * A non-null result passes through checkNotNull unchanged, so callers receive the exact entity
   * the module created.
   */
  public static TopicMessageUserViewEntity provide(TopicMessageUserViewEntity.TopicModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
