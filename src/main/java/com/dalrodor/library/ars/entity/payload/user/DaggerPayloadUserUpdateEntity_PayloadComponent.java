/*
 * Implements the user-update payload component: a Builder accepts or defaults a PayloadModule,
 * build creates the component with it, and inject sets a TopicUserUpdateEntity's payload through
 * EventRequestEntity_MembersInjector. The module stays with the component and is asked for a
 * payload on each inject call. The default module gives a new PayloadUserUpdateEntity every time.
 */
package com.dalrodor.library.ars.entity.payload.user;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.user.TopicUserUpdateEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadUserUpdateEntity_PayloadComponent implements PayloadUserUpdateEntity.PayloadComponent {
  /**
   * Held for the component's lifetime and consulted by every inject call.
   */
  private final PayloadUserUpdateEntity.PayloadModule payloadModule;

  private DaggerPayloadUserUpdateEntity_PayloadComponent(PayloadUserUpdateEntity.PayloadModule payloadModuleParam) {
    this.payloadModule = payloadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PayloadUserUpdateEntity.PayloadComponent create() {
    // Equivalent to builder().build(), so the result always uses a default module.
    return builder().build();
  }

  @Override
  public void inject(TopicUserUpdateEntity topicUserUpdateEntity) {
    injectTopicUserUpdateEntity(topicUserUpdateEntity);
  }

  private TopicUserUpdateEntity injectTopicUserUpdateEntity(TopicUserUpdateEntity instance) {
    // Obtains the payload via the static provide, which fails on null, then hands it to the
    // members injector to store on the topic.
    EventRequestEntity_MembersInjector.injectPayload(instance, PayloadUserUpdateEntity_PayloadModule_ProvideFactory.provide(payloadModule));
    return instance;
  }

  public static final class Builder {
    private PayloadUserUpdateEntity.PayloadModule payloadModule;

    private Builder() {
    }

    public Builder payloadModule(PayloadUserUpdateEntity.PayloadModule payloadModule) {
      // Null fails here with an exception instead of being silently replaced by the default in
      // build.
      this.payloadModule = Preconditions.checkNotNull(payloadModule);
      return this;
    }

    public PayloadUserUpdateEntity.PayloadComponent build() {
      // Only a builder that was never given a module gets a new default one here.
      if (payloadModule == null) {
        this.payloadModule = new PayloadUserUpdateEntity.PayloadModule();
      }
      return new DaggerPayloadUserUpdateEntity_PayloadComponent(payloadModule);
    }
  }
}
