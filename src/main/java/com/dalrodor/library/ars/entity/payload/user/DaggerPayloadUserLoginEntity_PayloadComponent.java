/*
 * Implements the login payload component: a Builder takes or defaults a PayloadModule, build
 * passes it to the private constructor, and inject sets the payload of a TopicUserLoginEntity
 * through EventRequestEntity_MembersInjector. The module is kept for the component's lifetime and
 * asked again on every inject call. With the default module, each call makes a new
 * PayloadUserLoginEntity.
 */
package com.dalrodor.library.ars.entity.payload.user;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLoginEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadUserLoginEntity_PayloadComponent implements PayloadUserLoginEntity.PayloadComponent {
  /**
   * The module behind every inject call; it is fixed once the component is built.
   */
  private final PayloadUserLoginEntity.PayloadModule payloadModule;

  private DaggerPayloadUserLoginEntity_PayloadComponent(PayloadUserLoginEntity.PayloadModule payloadModuleParam) {
    this.payloadModule = payloadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with nothing set, so the component always gets a new default module.
   */
  public static PayloadUserLoginEntity.PayloadComponent create() {
    return builder().build();
  }

  @Override
  public void inject(TopicUserLoginEntity topicUserLoginEntity) {
    injectTopicUserLoginEntity(topicUserLoginEntity);
  }

  private TopicUserLoginEntity injectTopicUserLoginEntity(TopicUserLoginEntity instance) {
    // The payload comes from the factory's static provide, which throws if the module returns
    // null, so the topic is never given a null payload.
    EventRequestEntity_MembersInjector.injectPayload(instance, PayloadUserLoginEntity_PayloadModule_ProvideFactory.provide(payloadModule));
    return instance;
  }

  public static final class Builder {
    private PayloadUserLoginEntity.PayloadModule payloadModule;

    private Builder() {
    }

    public Builder payloadModule(PayloadUserLoginEntity.PayloadModule payloadModule) {
      // A null argument fails here at once instead of being stored, so a builder cannot end up
      // with an explicit null module.
      this.payloadModule = Preconditions.checkNotNull(payloadModule);
      return this;
    }

    public PayloadUserLoginEntity.PayloadComponent build() {
      // Only when no module was supplied is a default one created; a module set earlier through
      // payloadModule is kept.
      if (payloadModule == null) {
        this.payloadModule = new PayloadUserLoginEntity.PayloadModule();
      }
      return new DaggerPayloadUserLoginEntity_PayloadComponent(payloadModule);
    }
  }
}
