/*
 * A Dagger Factory that returns TopicRecipeReviewEntity objects by delegating to the provide
 * method of the stored TopicModule, and checks that the result is not null.
 */
package com.dalrodor.library.ars.entity.topic.recipe;

import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeReviewEntity.TopicModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicRecipeReviewEntity_TopicModule_ProvideFactory implements Factory<TopicRecipeReviewEntity> {
  private final TopicModule module;

  public TopicRecipeReviewEntity_TopicModule_ProvideFactory(TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicRecipeReviewEntity get() {
    // get() does not cache, so each call goes back to the module; the module's provide method
    // calls new, so each call returns a new entity.
    return provide(module);
  }

  public static TopicRecipeReviewEntity_TopicModule_ProvideFactory create(TopicModule module) {
    return new TopicRecipeReviewEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicRecipeReviewEntity provide(TopicModule instance) {
    // A null result from the module makes checkNotNull throw a NullPointerException with this
    // message; a null module throws when provide is called on it.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
