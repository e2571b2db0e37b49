/*
 * A Dagger Factory for TopicUserRegisterEntity that stores a TopicModule and serves each request
 * by calling the module's provide method, with a check that the result is not null.
 */
package com.dalrodor.library.ars.entity.topic.user;

import com.dalrodor.library.ars.entity.topic.user.TopicUserRegisterEntity.TopicModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicUserRegisterEntity_TopicModule_ProvideFactory implements Factory<TopicUserRegisterEntity> {
  private final TopicModule module;

  public TopicUserRegisterEntity_TopicModule_ProvideFactory(TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicUserRegisterEntity get() {
    // Nothing is cached: each get() calls the module again, and because the module's provide
    // method calls new, each call returns a separate entity.
    return provide(module);
  }

  public static TopicUserRegisterEntity_TopicModule_ProvideFactory create(TopicModule module) {
    return new TopicUserRegisterEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicUserRegisterEntity provide(TopicModule instance) {
    // A null result from the module makes checkNotNull throw a NullPointerException with this
    // message; a null module throws when provide is called on it.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
