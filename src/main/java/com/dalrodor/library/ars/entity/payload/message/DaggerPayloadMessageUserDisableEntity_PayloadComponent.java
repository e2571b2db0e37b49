/*
 * Implements the user-disable payload component, which sets the payload of a
 * TopicMessageUserDisableEntity. It holds one PayloadModule, given through the builder or made by
 * build() when the builder got none. On each inject the private helper obtains a payload through
 * the module's provide factory, which throws NullPointerException if the module yields null, and
 * passes it to EventRequestEntity_MembersInjector.injectPayload. Since the module's provide()
 * creates a new PayloadMessageUserDisableEntity, payloads are not shared between injected
 * entities.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserDisableEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadMessageUserDisableEntity_PayloadComponent implements PayloadMessageUserDisableEntity.PayloadComponent {
    private final PayloadMessageUserDisableEntity.PayloadModule payloadModule;

    private DaggerPayloadMessageUserDisableEntity_PayloadComponent(PayloadMessageUserDisableEntity.PayloadModule payloadModuleParam) {
        this.payloadModule = payloadModuleParam;
    }

    public static PayloadMessageUserDisableEntity.PayloadComponent create() {
        return new DaggerPayloadMessageUserDisableEntity_PayloadComponent.Builder().build();
    }

    public static DaggerPayloadMessageUserDisableEntity_PayloadComponent.Builder builder() {
        return new DaggerPayloadMessageUserDisableEntity_PayloadComponent.Builder();
    }

    public void inject(TopicMessageUserDisableEntity entity) {
        this.injectTopicMessageUserDisableEntity(entity);
    }

    private TopicMessageUserDisableEntity injectTopicMessageUserDisableEntity(TopicMessageUserDisableEntity instance) {
        // A new payload is made on every call, so injecting the same entity twice passes it a
        // second, distinct payload.
        EventRequestEntity_MembersInjector.injectPayload(instance, PayloadMessageUserDisableEntity_PayloadModule_ProvideFactory.provide(this.payloadModule));
        return instance;
    }

    public static final class Builder {
        private PayloadMessageUserDisableEntity.PayloadModule payloadModule;

        private Builder() {
        }

        public DaggerPayloadMessageUserDisableEntity_PayloadComponent.Builder payloadModule(PayloadMessageUserDisableEntity.PayloadModule payloadModuleParam) {
            this.payloadModule = Preconditions.checkNotNull(payloadModuleParam);
            return this;
        }

        public PayloadMessageUserDisableEntity.PayloadComponent build() {
            // Leaving the module unset is allowed; this default is what create() relies on.
            if (this.payloadModule == null) {
                this.payloadModule = new PayloadMessageUserDisableEntity.PayloadModule();
            }

            return new DaggerPayloadMessageUserDisableEntity_PayloadComponent(this.payloadModule);
        }
    }
}
