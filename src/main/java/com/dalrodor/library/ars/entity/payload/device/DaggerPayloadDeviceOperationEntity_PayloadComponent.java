/*
 * Implements PayloadDeviceOperationEntity.PayloadComponent. The Builder supplies a PayloadModule,
 * and inject obtains a PayloadDeviceOperationEntity from it through the provide factory. It then
 * passes the payload with the topic to EventRequestEntity_MembersInjector.injectPayload. create()
 * equals builder().build() with a default module.
 */
package com.dalrodor.library.ars.entity.payload.device;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceOperationEntity;

import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class DaggerPayloadDeviceOperationEntity_PayloadComponent implements PayloadDeviceOperationEntity.PayloadComponent {
  private final PayloadDeviceOperationEntity.PayloadModule payloadModule;

  private DaggerPayloadDeviceOperationEntity_PayloadComponent(PayloadDeviceOperationEntity.PayloadModule payloadModuleParam) {
    this.payloadModule = payloadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PayloadDeviceOperationEntity.PayloadComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(TopicDeviceOperationEntity topicDeviceOperationEntity) {
    injectTopicDeviceOperationEntity(topicDeviceOperationEntity);
  }

  private TopicDeviceOperationEntity injectTopicDeviceOperationEntity(
      TopicDeviceOperationEntity instance) {
    // The payload comes from the stored module on every call; with the shown module each topic
    // gets a new payload, which its own constructor has already sent for injection before it is
    // handed over.
    EventRequestEntity_MembersInjector.injectPayload(instance, PayloadDeviceOperationEntity_PayloadModule_ProvideFactory.provide(payloadModule));
    return instance;
  }

  public static final class Builder {
    private PayloadDeviceOperationEntity.PayloadModule payloadModule;

    private Builder() {
    }

    public Builder payloadModule(PayloadDeviceOperationEntity.PayloadModule payloadModule) {
      // A null module fails here with NullPointerException; only a module that was never set gets
      // the default in build().
      this.payloadModule = Preconditions.checkNotNull(payloadModule);
      return this;
    }

    public PayloadDeviceOperationEntity.PayloadComponent build() {
      // Falling back to a new PayloadModule means a component is never built around a null module.
      if (payloadModule == null) {
        this.payloadModule = new PayloadDeviceOperationEntity.PayloadModule();
      }
      return new DaggerPayloadDeviceOperationEntity_PayloadComponent(payloadModule);
    }
  }
}
