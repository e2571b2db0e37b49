/*
 * Implements the recipe-like payload component. It keeps one PayloadModule and uses it to set the
 * payload of a TopicMessageRecipeLikeEntity. Callers get an instance from create(), or from
 * builder() with an optional module followed by build(); build() supplies a default module when
 * none was passed. Each inject call asks the module for a payload through the provide factory,
 * which rejects null. The result goes to EventRequestEntity_MembersInjector.injectPayload. The
 * module's provide() builds a new PayloadMessageRecipeLikeEntity each time, so every injected
 * entity gets its own payload.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageRecipeLikeEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadMessageRecipeLikeEntity_PayloadComponent implements PayloadMessageRecipeLikeEntity.PayloadComponent {
    /**
     * Set once by build() and never null, since build() fills in a default.
     */
    private final PayloadMessageRecipeLikeEntity.PayloadModule payloadModule;

    private DaggerPayloadMessageRecipeLikeEntity_PayloadComponent(PayloadMessageRecipeLikeEntity.PayloadModule payloadModuleParam) {
        this.payloadModule = payloadModuleParam;
    }

    public static PayloadMessageRecipeLikeEntity.PayloadComponent create() {
        return new DaggerPayloadMessageRecipeLikeEntity_PayloadComponent.Builder().build();
    }

    public static DaggerPayloadMessageRecipeLikeEntity_PayloadComponent.Builder builder() {
        return new DaggerPayloadMessageRecipeLikeEntity_PayloadComponent.Builder();
    }

    public void inject(TopicMessageRecipeLikeEntity entity) {
        this.injectTopicMessageRecipeLikeEntity(entity);
    }

    private TopicMessageRecipeLikeEntity injectTopicMessageRecipeLikeEntity(TopicMessageRecipeLikeEntity instance) {
        EventRequestEntity_MembersInjector.injectPayload(instance, PayloadMessageRecipeLikeEntity_PayloadModule_ProvideFactory.provide(this.payloadModule));
        return instance;
    }

    public static final class Builder {
        private PayloadMessageRecipeLikeEntity.PayloadModule payloadModule;

        private Builder() {
        }

        public DaggerPayloadMessageRecipeLikeEntity_PayloadComponent.Builder payloadModule(PayloadMessageRecipeLikeEntity.PayloadModule payloadModuleParam) {
            this.payloadModule = Preconditions.checkNotNull(payloadModuleParam);
            return this;
        }

        public PayloadMessageRecipeLikeEntity.PayloadComponent build() {
            if (this.payloadModule == null) {
                this.payloadModule = new PayloadMessageRecipeLikeEntity.PayloadModule();
            }

            return new DaggerPayloadMessageRecipeLikeEntity_PayloadComponent(this.payloadModule);
        }
    }
}
