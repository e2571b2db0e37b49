/*
 * Supplies recipe bookmark entities to a dependency graph: get() forwards to the static provide(),
 * which asks the held module for an entity and throws a NullPointerException with a fixed message
 * if the module returns null.
 */
package com.dalrodor.library.ars.entity.topic.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicRecipeBookmarkEntity_TopicModule_ProvideFactory implements Factory<TopicRecipeBookmarkEntity> {
  /**
   * Set once by the constructor or by create(); a null module is noticed only when get() runs and
   * the module call fails.
   */
  private final TopicRecipeBookmarkEntity.TopicModule module;

  public TopicRecipeBookmarkEntity_TopicModule_ProvideFactory(
      TopicRecipeBookmarkEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicRecipeBookmarkEntity get() {
    return provide(module);
  }

  public static TopicRecipeBookmarkEntity_TopicModule_ProvideFactory create(
      TopicRecipeBookmarkEntity.TopicModule module) {
    return new TopicRecipeBookmarkEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicRecipeBookmarkEntity provide(TopicRecipeBookmarkEntity.TopicModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
