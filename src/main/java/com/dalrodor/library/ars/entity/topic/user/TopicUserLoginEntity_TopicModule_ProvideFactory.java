/*
 * A Dagger Factory that produces TopicUserLoginEntity objects by calling the provide method of its
 * stored TopicModule, and rejects a null result.
 */
package com.dalrodor.library.ars.entity.topic.user;

import com.dalrodor.library.ars.entity.topic.user.TopicUserLoginEntity.TopicModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicUserLoginEntity_TopicModule_ProvideFactory implements Factory<TopicUserLoginEntity> {
  private final TopicModule module;

  public TopicUserLoginEntity_TopicModule_ProvideFactory(TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicUserLoginEntity get() {
    // There is no caching: each get() calls the module again, and the module's provide method
    // calls new, so each call gives a new entity.
    return provide(module);
  }

  public static TopicUserLoginEntity_TopicModule_ProvideFactory create(TopicModule module) {
    return new TopicUserLoginEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicUserLoginEntity provide(TopicModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message; a
    // null module throws when provide is called on it.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
