/*
 * Implements the user-follow payload component: build() fixes a PayloadModule, and inject uses it
 * to give a TopicMessageUserFollowEntity its payload. A caller either uses create(), or builder()
 * with an optional payloadModule(...) before build(); the component's module cannot change
 * afterward. Injection asks the static provide factory method for a payload, which calls the
 * module's provide() and throws on a null result, then passes it to
 * EventRequestEntity_MembersInjector.injectPayload.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserFollowEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadMessageUserFollowEntity_PayloadComponent implements PayloadMessageUserFollowEntity.PayloadComponent {
    private final PayloadMessageUserFollowEntity.PayloadModule payloadModule;

    private DaggerPayloadMessageUserFollowEntity_PayloadComponent(PayloadMessageUserFollowEntity.PayloadModule payloadModuleParam) {
        this.payloadModule = payloadModuleParam;
    }

    public static PayloadMessageUserFollowEntity.PayloadComponent create() {
        return new DaggerPayloadMessageUserFollowEntity_PayloadComponent.Builder().build();
    }

    public static DaggerPayloadMessageUserFollowEntity_PayloadComponent.Builder builder() {
        return new DaggerPayloadMessageUserFollowEntity_PayloadComponent.Builder();
    }

    public void inject(TopicMessageUserFollowEntity entity) {
        this.injectTopicMessageUserFollowEntity(entity);
    }

    /**
     * Returns the same instance it was given; inject ignores the return value.
     */
    private TopicMessageUserFollowEntity injectTopicMessageUserFollowEntity(TopicMessageUserFollowEntity instance) {
        EventRequestEntity_MembersInjector.injectPayload(instance, PayloadMessageUserFollowEntity_PayloadModule_ProvideFactory.provide(this.payloadModule));
        return instance;
    }

    public static final class Builder {
        private PayloadMessageUserFollowEntity.PayloadModule payloadModule;

        private Builder() {
        }

        /**
         * Null is rejected at once; calling this more than once keeps the last module passed.
         */
        public DaggerPayloadMessageUserFollowEntity_PayloadComponent.Builder payloadModule(PayloadMessageUserFollowEntity.PayloadModule payloadModuleParam) {
            this.payloadModule = Preconditions.checkNotNull(payloadModuleParam);
            return this;
        }

        public PayloadMessageUserFollowEntity.PayloadComponent build() {
            // Builder state is not reset, so a second build() reuses the module chosen or
            // defaulted by the first.
            if (this.payloadModule == null) {
                this.payloadModule = new PayloadMessageUserFollowEntity.PayloadModule();
            }

            return new DaggerPayloadMessageUserFollowEntity_PayloadComponent(this.payloadModule);
        }
    }
}
