/*
 * A Dagger Factory that supplies TopicRecipePostEntity objects by calling the provide method of
 * the TopicModule it holds, and fails if that method returns null.
 */
package com.dalrodor.library.ars.entity.topic.recipe;

import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipePostEntity.TopicModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicRecipePostEntity_TopicModule_ProvideFactory implements Factory<TopicRecipePostEntity> {
  private final TopicModule module;

  public TopicRecipePostEntity_TopicModule_ProvideFactory(TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicRecipePostEntity get() {
    // Nothing is cached: each get() calls the module again, and because the module's provide
    // method calls new, each call yields a separate entity.
    return provide(module);
  }

  public static TopicRecipePostEntity_TopicModule_ProvideFactory create(TopicModule module) {
    return new TopicRecipePostEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicRecipePostEntity provide(TopicModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null; a
    // null module fails earlier, when provide is called on it.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
