/*
 * A Dagger Factory that supplies TopicUserLogoutEntity objects by delegating to the provide method
 * of the TopicModule it holds, with a check that the result is not null.
 */
package com.dalrodor.library.ars.entity.topic.user;

import com.dalrodor.library.ars.entity.topic.user.TopicUserLogoutEntity.TopicModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicUserLogoutEntity_TopicModule_ProvideFactory implements Factory<TopicUserLogoutEntity> {
  private final TopicModule module;

  public TopicUserLogoutEntity_TopicModule_ProvideFactory(TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicUserLogoutEntity get() {
    // get() keeps no instance, so each call reaches the module again; the module's provide method
    // calls new, so each result is a separate entity.
    return provide(module);
  }

  public static TopicUserLogoutEntity_TopicModule_ProvideFactory create(TopicModule module) {
    return new TopicUserLogoutEntity_TopicModule_ProvideFactory(module);
  }

  public static TopicUserLogoutEntity provide(TopicModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null; a
    // null module fails as soon as provide is called on it.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
