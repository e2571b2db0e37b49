/*
 * Implements the registration payload component: a Builder gathers an optional PayloadModule,
 * build supplies a default where needed and creates the component, and inject sets the payload of
 * a TopicUserRegisterEntity through EventRequestEntity_MembersInjector. One module is held for the
 * component's lifetime and used on every inject call. With the default module, each call yields a
 * separate PayloadUserRegisterEntity.
 */
package com.dalrodor.library.ars.entity.payload.user;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.user.TopicUserRegisterEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadUserRegisterEntity_PayloadComponent implements PayloadUserRegisterEntity.PayloadComponent {
  /**
   * Module consulted on every inject call; it cannot be swapped after construction.
   */
  private final PayloadUserRegisterEntity.PayloadModule payloadModule;

  private DaggerPayloadUserRegisterEntity_PayloadComponent(PayloadUserRegisterEntity.PayloadModule payloadModuleParam) {
    this.payloadModule = payloadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PayloadUserRegisterEntity.PayloadComponent create() {
    // Builds with no module set, so build creates the default module.
    return builder().build();
  }

  @Override
  public void inject(TopicUserRegisterEntity topicUserRegisterEntity) {
    injectTopicUserRegisterEntity(topicUserRegisterEntity);
  }

  private TopicUserRegisterEntity injectTopicUserRegisterEntity(TopicUserRegisterEntity instance) {
    // provide throws if the module returns null, so the members injector only ever receives a real
    // payload.
    EventRequestEntity_MembersInjector.injectPayload(instance, PayloadUserRegisterEntity_PayloadModule_ProvideFactory.provide(payloadModule));
    return instance;
  }

  public static final class Builder {
    private PayloadUserRegisterEntity.PayloadModule payloadModule;

    private Builder() {
    }

    public Builder payloadModule(PayloadUserRegisterEntity.PayloadModule payloadModule) {
      // Checking here keeps null out of the builder; calling this method again replaces the module
      // set earlier.
      this.payloadModule = Preconditions.checkNotNull(payloadModule);
      return this;
    }

    public PayloadUserRegisterEntity.PayloadComponent build() {
      // A default module is created only when the builder has none, so an explicitly set module
      // always takes precedence.
      if (payloadModule == null) {
        this.payloadModule = new PayloadUserRegisterEntity.PayloadModule();
      }
      return new DaggerPayloadUserRegisterEntity_PayloadComponent(payloadModule);
    }
  }
}
