/*
 * Implements the user-view payload component, which sets the payload of a
 * TopicMessageUserViewEntity using one PayloadModule fixed at build time. The module comes from
 * payloadModule(...) on the builder or, failing that, is created by build(). Each inject call goes
 * through the private helper, which fetches a payload via the module's static provide factory
 * method, with its null check, and hands it to EventRequestEntity_MembersInjector.injectPayload.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserViewEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadMessageUserViewEntity_PayloadComponent implements PayloadMessageUserViewEntity.PayloadComponent {
    private final PayloadMessageUserViewEntity.PayloadModule payloadModule;

    private DaggerPayloadMessageUserViewEntity_PayloadComponent(PayloadMessageUserViewEntity.PayloadModule payloadModuleParam) {
        this.payloadModule = payloadModuleParam;
    }

    /**
     * Equivalent to builder().build() with no module, so the default PayloadModule is used.
     */
    public static PayloadMessageUserViewEntity.PayloadComponent create() {
        return new DaggerPayloadMessageUserViewEntity_PayloadComponent.Builder().build();
    }

    public static DaggerPayloadMessageUserViewEntity_PayloadComponent.Builder builder() {
        return new DaggerPayloadMessageUserViewEntity_PayloadComponent.Builder();
    }

    public void inject(TopicMessageUserViewEntity entity) {
        this.injectTopicMessageUserViewEntity(entity);
    }

    private TopicMessageUserViewEntity injectTopicMessageUserViewEntity(TopicMessageUserViewEntity instance) {
        EventRequestEntity_MembersInjector.injectPayload(instance, PayloadMessageUserViewEntity_PayloadModule_ProvideFactory.provide(this.payloadModule));
        return instance;
    }

    public static final class Builder {
        private PayloadMessageUserViewEntity.PayloadModule payloadModule;

        private Builder() {
        }

        public DaggerPayloadMessageUserViewEntity_PayloadComponent.Builder payloadModule(PayloadMessageUserViewEntity.PayloadModule payloadModuleParam) {
            this.payloadModule = Preconditions.checkNotNull(payloadModuleParam);
            return this;
        }

        public PayloadMessageUserViewEntity.PayloadComponent build() {
            // The null check lets payloadModule(...) be optional; a module passed earlier is kept.
            if (this.payloadModule == null) {
                this.payloadModule = new PayloadMessageUserViewEntity.PayloadModule();
            }

            return new DaggerPayloadMessageUserViewEntity_PayloadComponent(this.payloadModule);
        }
    }
}
