/*
 * Implements the logout payload component: a Builder holds an optional PayloadModule, build fills
 * in a default and creates the component, and inject gives a TopicUserLogoutEntity its payload
 * through EventRequestEntity_MembersInjector. The same module serves every inject call for the
 * life of the component. With the default module, each call builds a fresh
 * PayloadUserLogoutEntity.
 */
package com.dalrodor.library.ars.entity.payload.user;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLogoutEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadUserLogoutEntity_PayloadComponent implements PayloadUserLogoutEntity.PayloadComponent {
  /**
   * Shared by all inject calls made on this component and set once in the constructor.
   */
  private final PayloadUserLogoutEntity.PayloadModule payloadModule;

  private DaggerPayloadUserLogoutEntity_PayloadComponent(PayloadUserLogoutEntity.PayloadModule payloadModuleParam) {
    this.payloadModule = payloadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PayloadUserLogoutEntity.PayloadComponent create() {
    // Shortcut for a component that uses a newly created default module.
    return builder().build();
  }

  @Override
  public void inject(TopicUserLogoutEntity topicUserLogoutEntity) {
    injectTopicUserLogoutEntity(topicUserLogoutEntity);
  }

  private TopicUserLogoutEntity injectTopicUserLogoutEntity(TopicUserLogoutEntity instance) {
    // The payload is fetched through the factory's static provide, which rejects null, and is then
    // stored on the topic by the members injector.
    EventRequestEntity_MembersInjector.injectPayload(instance, PayloadUserLogoutEntity_PayloadModule_ProvideFactory.provide(payloadModule));
    return instance;
  }

  public static final class Builder {
    private PayloadUserLogoutEntity.PayloadModule payloadModule;

    private Builder() {
    }

    public Builder payloadModule(PayloadUserLogoutEntity.PayloadModule payloadModule) {
      // Throws on a null module right away, so the fallback in build is reached only when this
      // method was never called.
      this.payloadModule = Preconditions.checkNotNull(payloadModule);
      return this;
    }

    public PayloadUserLogoutEntity.PayloadComponent build() {
      // Fills in a default module if none was given, so build succeeds whether or not
      // payloadModule was called.
      if (payloadModule == null) {
        this.payloadModule = new PayloadUserLogoutEntity.PayloadModule();
      }
      return new DaggerPayloadUserLogoutEntity_PayloadComponent(payloadModule);
    }
  }
}
