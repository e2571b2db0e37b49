/*
 * Supplies PayloadMessageRecipeLikeEntity instances from a PayloadModule, either through a Factory
 * object whose get() delegates to the static provide method or by calling provide directly, as the
 * component does.
 */
package com.dalrodor.library.ars.entity.payload.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadMessageRecipeLikeEntity_PayloadModule_ProvideFactory implements Factory<PayloadMessageRecipeLikeEntity> {
    private final PayloadMessageRecipeLikeEntity.PayloadModule module;

    public PayloadMessageRecipeLikeEntity_PayloadModule_ProvideFactory(PayloadMessageRecipeLikeEntity.PayloadModule module) {
        this.module = module;
    }

    @Override
    public PayloadMessageRecipeLikeEntity get() {
        return provide(module);
    }

    public static PayloadMessageRecipeLikeEntity_PayloadModule_ProvideFactory create(PayloadMessageRecipeLikeEntity.PayloadModule module) {
        return new PayloadMessageRecipeLikeEntity_PayloadModule_ProvideFactory(module);
    }

    public static PayloadMessageRecipeLikeEntity provide(PayloadMessageRecipeLikeEntity.PayloadModule instance) {
        // Throws NullPointerException with this message if the module returns null; a null module
        // also throws, on the provide() call.
        return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
