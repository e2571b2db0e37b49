/*
 * Supplies PayloadMessageUserDisableEntity values from a PayloadModule, as a Factory whose get()
 * calls the static provide method with the held module, or through provide directly.
 */
package com.dalrodor.library.ars.entity.payload.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayloadMessageUserDisableEntity_PayloadModule_ProvideFactory implements Factory<PayloadMessageUserDisableEntity> {
    private final PayloadMessageUserDisableEntity.PayloadModule module;

    public PayloadMessageUserDisableEntity_PayloadModule_ProvideFactory(PayloadMessageUserDisableEntity.PayloadModule module) {
        this.module = module;
    }

    @Override
    public PayloadMessageUserDisableEntity get() {
        return provide(module);
    }

    public static PayloadMessageUserDisableEntity_PayloadModule_ProvideFactory create(PayloadMessageUserDisableEntity.PayloadModule module) {
        return new PayloadMessageUserDisableEntity_PayloadModule_ProvideFactory(module);
    }

    public static PayloadMessageUserDisableEntity provide(PayloadMessageUserDisableEntity.PayloadModule instance) {
        // Because the module's provide() builds a new entity, each call returns a distinct
        // instance; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
