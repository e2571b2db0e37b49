/*
 * Implements the user-read payload component, which fills the payload of a
 * TopicMessageUserReadEntity from a single PayloadModule held for the component's lifetime.
 * create() and builder() both lead to build(), which uses the module passed to payloadModule(...)
 * or else a new default one. inject runs the private helper, which gets a payload from the
 * module's static provide factory method and passes it to
 * EventRequestEntity_MembersInjector.injectPayload.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserReadEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadMessageUserReadEntity_PayloadComponent implements PayloadMessageUserReadEntity.PayloadComponent {
    private final PayloadMessageUserReadEntity.PayloadModule payloadModule;

    /**
     * Only build() calls this, and always with a non-null module.
     */
    private DaggerPayloadMessageUserReadEntity_PayloadComponent(PayloadMessageUserReadEntity.PayloadModule payloadModuleParam) {
        this.payloadModule = payloadModuleParam;
    }

    public static PayloadMessageUserReadEntity.PayloadComponent create() {
        return new DaggerPayloadMessageUserReadEntity_PayloadComponent.Builder().build();
    }

    public static DaggerPayloadMessageUserReadEntity_PayloadComponent.Builder builder() {
        return new DaggerPayloadMessageUserReadEntity_PayloadComponent.Builder();
    }

    public void inject(TopicMessageUserReadEntity entity) {
        this.injectTopicMessageUserReadEntity(entity);
    }

    private TopicMessageUserReadEntity injectTopicMessageUserReadEntity(TopicMessageUserReadEntity instance) {
        // The payload is requested from the module on each call rather than cached, so whatever
        // the module's provide() returns at that moment is injected.
        EventRequestEntity_MembersInjector.injectPayload(instance, PayloadMessageUserReadEntity_PayloadModule_ProvideFactory.provide(this.payloadModule));
        return instance;
    }

    public static final class Builder {
        private PayloadMessageUserReadEntity.PayloadModule payloadModule;

        private Builder() {
        }

        public DaggerPayloadMessageUserReadEntity_PayloadComponent.Builder payloadModule(PayloadMessageUserReadEntity.PayloadModule payloadModuleParam) {
            this.payloadModule = Preconditions.checkNotNull(payloadModuleParam);
            return this;
        }

        public PayloadMessageUserReadEntity.PayloadComponent build() {
            if (this.payloadModule == null) {
                this.payloadModule = new PayloadMessageUserReadEntity.PayloadModule();
            }

            return new DaggerPayloadMessageUserReadEntity_PayloadComponent(this.payloadModule);
        }
    }
}
