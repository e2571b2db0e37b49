/*
 * Adapts PayloadRecipeBookmarkEntity.PayloadModule to a Dagger Factory. get() delegates to the
 * static provide, and the component calls that static form directly without creating a factory.
 */
package com.dalrodor.library.ars.entity.payload.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class PayloadRecipeBookmarkEntity_PayloadModule_ProvideFactory
    implements Factory<PayloadRecipeBookmarkEntity> {
  private final PayloadRecipeBookmarkEntity.PayloadModule module;

  public PayloadRecipeBookmarkEntity_PayloadModule_ProvideFactory(
      PayloadRecipeBookmarkEntity.PayloadModule module) {
    this.module = module;
  }

  @Override
  public PayloadRecipeBookmarkEntity get() {
    PayloadRecipeBookmarkEntity provided = provide(module);
    return provided;
  }

  public static PayloadRecipeBookmarkEntity_PayloadModule_ProvideFactory create(
      PayloadRecipeBookmarkEntity.PayloadModule module) {
    return new PayloadRecipeBookmarkEntity_PayloadModule_ProvideFactory(module);
  }

  public static PayloadRecipeBookmarkEntity provide(PayloadRecipeBookmarkEntity.PayloadModule module) {
    // A null from module.provide() throws NullPointerException with this message; the shown module
    // returns a new object each time, so successive calls yield distinct payloads.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
