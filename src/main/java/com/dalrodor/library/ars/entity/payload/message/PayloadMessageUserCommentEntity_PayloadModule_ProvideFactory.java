/*
 * Produces PayloadMessageUserCommentEntity values from a PayloadModule; instances act as Factory
 * objects holding the module, while the static provide method serves callers that already have
 * one.
 */
package com.dalrodor.library.ars.entity.payload.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadMessageUserCommentEntity_PayloadModule_ProvideFactory implements Factory<PayloadMessageUserCommentEntity> {
    private final PayloadMessageUserCommentEntity.PayloadModule module;

    public PayloadMessageUserCommentEntity_PayloadModule_ProvideFactory(PayloadMessageUserCommentEntity.PayloadModule module) {
        this.module = module;
    }

    @Override
    public PayloadMessageUserCommentEntity get() {
        // Delegates to the static provide, so both paths share the null check.
        return provide(module);
    }

    public static PayloadMessageUserCommentEntity_PayloadModule_ProvideFactory create(PayloadMessageUserCommentEntity.PayloadModule module) {
        return new PayloadMessageUserCommentEntity_PayloadModule_ProvideFactory(module);
    }

    public static PayloadMessageUserCommentEntity provide(PayloadMessageUserCommentEntity.PayloadModule instance) {
        // A null return from the module throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
