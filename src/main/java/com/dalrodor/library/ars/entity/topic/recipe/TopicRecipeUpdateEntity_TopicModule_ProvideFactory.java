/*
 * A Dagger Factory for TopicRecipeUpdateEntity that keeps a TopicModule and turns each request
 * into a call to its provide method, checked for null.
 */
package com.dalrodor.library.ars.entity.topic.recipe;

import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeUpdateEntity.TopicModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicRecipeUpdateEntity_TopicModule_ProvideFactory implements Factory<TopicRecipeUpdateEntity> {
  private final TopicModule module;

  public TopicRecipeUpdateEntity_TopicModule_ProvideFactory(TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicRecipeUpdateEntity get() {
    // Nothing is cached: each get() calls the module again, and since the module's provide method
    // calls new, each call returns a separate entity.
    return provide(module);
  }

  public static TopicRecipeUpdateEntity_TopicModule_ProvideFactory create(TopicModule module) {
    return new TopicRecipeUpdateEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicRecipeUpdateEntity provide(TopicModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // passing a null module fails when provide is called on it.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
