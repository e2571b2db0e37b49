/*
 * Implements PayloadDeviceStateEntity.PayloadComponent. inject draws a PayloadDeviceStateEntity
 * from the held PayloadModule through its provide factory and passes it with the topic to
 * EventRequestEntity_MembersInjector.injectPayload. The Builder takes an optional module, and
 * create() is builder().build().
 */
package com.dalrodor.library.ars.entity.payload.device;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceStateEntity;

import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class DaggerPayloadDeviceStateEntity_PayloadComponent implements PayloadDeviceStateEntity.PayloadComponent {
  private final PayloadDeviceStateEntity.PayloadModule payloadModule;

  private DaggerPayloadDeviceStateEntity_PayloadComponent(PayloadDeviceStateEntity.PayloadModule payloadModuleParam) {
    this.payloadModule = payloadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PayloadDeviceStateEntity.PayloadComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(TopicDeviceStateEntity topicDeviceStateEntity) {
    injectTopicDeviceStateEntity(topicDeviceStateEntity);
  }

  private TopicDeviceStateEntity injectTopicDeviceStateEntity(TopicDeviceStateEntity instance) {
    // provide rejects a null from the module, so this call either passes a non-null payload or
    // throws NullPointerException before the topic is touched.
    EventRequestEntity_MembersInjector.injectPayload(instance, PayloadDeviceStateEntity_PayloadModule_ProvideFactory.provide(payloadModule));
    return instance;
  }

  public static final class Builder {
    private PayloadDeviceStateEntity.PayloadModule payloadModule;

    private Builder() {
    }

    public Builder payloadModule(PayloadDeviceStateEntity.PayloadModule payloadModule) {
      this.payloadModule = Preconditions.checkNotNull(payloadModule);
      return this;
    }

    public PayloadDeviceStateEntity.PayloadComponent build() {
      // An unset module is replaced by a new default one; an explicit null never reaches here
      // because payloadModule() rejects it.
      if (payloadModule == null) {
        this.payloadModule = new PayloadDeviceStateEntity.PayloadModule();
      }
      return new DaggerPayloadDeviceStateEntity_PayloadComponent(payloadModule);
    }
  }
}
