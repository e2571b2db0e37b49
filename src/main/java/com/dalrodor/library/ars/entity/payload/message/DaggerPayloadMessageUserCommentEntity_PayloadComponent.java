/*
 * Implements the user-comment payload component, which fills the payload of a
 * TopicMessageUserCommentEntity from a held PayloadModule. create() is builder().build() with no
 * module given, so both paths end in build(), which makes a default PayloadModule when none was
 * set. inject goes through the private helper, which gets a payload from the static provide
 * factory method and passes it to EventRequestEntity_MembersInjector.injectPayload. The module's
 * provide() returns a new PayloadMessageUserCommentEntity, and that entity's constructor runs the
 * behavior component's injection, so each inject call passes on a newly built and injected
 * payload.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserCommentEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadMessageUserCommentEntity_PayloadComponent implements PayloadMessageUserCommentEntity.PayloadComponent {
    private final PayloadMessageUserCommentEntity.PayloadModule payloadModule;

    private DaggerPayloadMessageUserCommentEntity_PayloadComponent(PayloadMessageUserCommentEntity.PayloadModule payloadModuleParam) {
        this.payloadModule = payloadModuleParam;
    }

    public static PayloadMessageUserCommentEntity.PayloadComponent create() {
        return new DaggerPayloadMessageUserCommentEntity_PayloadComponent.Builder().build();
    }

    public static DaggerPayloadMessageUserCommentEntity_PayloadComponent.Builder builder() {
        return new DaggerPayloadMessageUserCommentEntity_PayloadComponent.Builder();
    }

    public void inject(TopicMessageUserCommentEntity entity) {
        this.injectTopicMessageUserCommentEntity(entity);
    }

    private TopicMessageUserCommentEntity injectTopicMessageUserCommentEntity(TopicMessageUserCommentEntity instance) {
        EventRequestEntity_MembersInjector.injectPayload(instance, PayloadMessageUserCommentEntity_PayloadModule_ProvideFactory.provide(this.payloadModule));
        return instance;
    }

    public static final class Builder {
        private PayloadMessageUserCommentEntity.PayloadModule payloadModule;

        private Builder() {
        }

        public DaggerPayloadMessageUserCommentEntity_PayloadComponent.Builder payloadModule(PayloadMessageUserCommentEntity.PayloadModule payloadModuleParam) {
            // A null module throws NullPointerException here, before build() or inject is reached.
            this.payloadModule = Preconditions.checkNotNull(payloadModuleParam);
            return this;
        }

        public PayloadMessageUserCommentEntity.PayloadComponent build() {
            if (this.payloadModule == null) {
                this.payloadModule = new PayloadMessageUserCommentEntity.PayloadModule();
            }

            return new DaggerPayloadMessageUserCommentEntity_PayloadComponent(this.payloadModule);
        }
    }
}
