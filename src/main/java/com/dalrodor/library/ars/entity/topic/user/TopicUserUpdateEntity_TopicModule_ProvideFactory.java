/*
 * A Dagger Factory that returns TopicUserUpdateEntity objects by calling the provide method of its
 * stored TopicModule, and fails on a null result.
 */
package com.dalrodor.library.ars.entity.topic.user;

import com.dalrodor.library.ars.entity.topic.user.TopicUserUpdateEntity.TopicModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicUserUpdateEntity_TopicModule_ProvideFactory implements Factory<TopicUserUpdateEntity> {
  private final TopicModule module;

  public TopicUserUpdateEntity_TopicModule_ProvideFactory(TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicUserUpdateEntity get() {
    // There is no caching: each get() calls the module again, and the module's provide method
    // calls new, so each call gives a new entity.
    return provide(module);
  }

  public static TopicUserUpdateEntity_TopicModule_ProvideFactory create(TopicModule module) {
    return new TopicUserUpdateEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicUserUpdateEntity provide(TopicModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null; a
    // null module throws when provide is called on it.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
