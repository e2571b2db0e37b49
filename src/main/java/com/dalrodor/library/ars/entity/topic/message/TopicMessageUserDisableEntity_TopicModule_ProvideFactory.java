/*
 * Provides user disable message entities to a dependency graph: get() forwards to the static
 * provide(), which calls the held module's provide() and turns a null result into a
 * NullPointerException with a fixed message.
 */
package com.dalrodor.library.ars.entity.topic.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopicMessageUserDisableEntity_TopicModule_ProvideFactory implements Factory<TopicMessageUserDisableEntity> {
  private final TopicMessageUserDisableEntity.TopicModule module;

  public TopicMessageUserDisableEntity_TopicModule_ProvideFactory(
      TopicMessageUserDisableEntity.TopicModule module) {
    this.module = module;
  }

  @Override
  public TopicMessageUserDisableEntity get() {
    return provide(module);
  }

  public static TopicMessageUserDisableEntity_TopicModule_ProvideFactory create(
      TopicMessageUserDisableEntity.TopicModule module) {
    return new TopicMessageUserDisableEntity_TopicModule_ProvideFactory(module);
  }

  /**
   * Callable without a factory; each call asks the module again, so with the shown module every
   * call yields a new entity.
   */
  public static TopicMessageUserDisableEntity provide(
      TopicMessageUserDisableEntity.TopicModule instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
