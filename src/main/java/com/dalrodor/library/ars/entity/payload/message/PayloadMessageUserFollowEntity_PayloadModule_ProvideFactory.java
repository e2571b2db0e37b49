/*
 * Supplies PayloadMessageUserFollowEntity values from a PayloadModule; a factory instance holds
 * the module and get() forwards to the static provide method.
 */
package com.dalrodor.library.ars.entity.payload.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadMessageUserFollowEntity_PayloadModule_ProvideFactory implements Factory<PayloadMessageUserFollowEntity> {
    private final PayloadMessageUserFollowEntity.PayloadModule module;

    public PayloadMessageUserFollowEntity_PayloadModule_ProvideFactory(PayloadMessageUserFollowEntity.PayloadModule module) {
        this.module = module;
    }

    @Override
    public PayloadMessageUserFollowEntity get() {
        return provide(module);
    }

    /**
     * Creates a new factory per call; the module is stored without a null check, so a null module
     * only fails when get() runs.
     */
    public static PayloadMessageUserFollowEntity_PayloadModule_ProvideFactory create(PayloadMessageUserFollowEntity.PayloadModule module) {
        return new PayloadMessageUserFollowEntity_PayloadModule_ProvideFactory(module);
    }

    public static PayloadMessageUserFollowEntity provide(PayloadMessageUserFollowEntity.PayloadModule instance) {
        return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
