/*
 * Implements PayloadRecipeBookmarkEntity.PayloadComponent. The Builder supplies a PayloadModule,
 * and inject asks that module for a PayloadRecipeBookmarkEntity through the provide factory. It
 * then passes the payload with the topic to EventRequestEntity_MembersInjector.injectPayload.
 * create() is builder().build() with the default module.
 */
package com.dalrodor.library.ars.entity.payload.bookmark;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.bookmark.TopicRecipeBookmarkEntity;

import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class DaggerPayloadRecipeBookmarkEntity_PayloadComponent implements PayloadRecipeBookmarkEntity.PayloadComponent {
  private final PayloadRecipeBookmarkEntity.PayloadModule payloadModule;

  private DaggerPayloadRecipeBookmarkEntity_PayloadComponent(PayloadRecipeBookmarkEntity.PayloadModule payloadModuleParam) {
    this.payloadModule = payloadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PayloadRecipeBookmarkEntity.PayloadComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(TopicRecipeBookmarkEntity topicRecipeBookmarkEntity) {
    injectTopicRecipeBookmarkEntity(topicRecipeBookmarkEntity);
  }

  /**
   * With the shown module, each inject call goes through provide and builds a new payload, so each
   * topic receives its own object.
   */
  private TopicRecipeBookmarkEntity injectTopicRecipeBookmarkEntity(
      TopicRecipeBookmarkEntity instance) {
    EventRequestEntity_MembersInjector.injectPayload(instance, PayloadRecipeBookmarkEntity_PayloadModule_ProvideFactory.provide(payloadModule));
    return instance;
  }

  public static final class Builder {
    private PayloadRecipeBookmarkEntity.PayloadModule payloadModule;

    private Builder() {
    }

    public Builder payloadModule(PayloadRecipeBookmarkEntity.PayloadModule payloadModule) {
      // A null module is rejected here with NullPointerException; it is not replaced by the
      // default in build().
      this.payloadModule = Preconditions.checkNotNull(payloadModule);
      return this;
    }

    public PayloadRecipeBookmarkEntity.PayloadComponent build() {
      // If payloadModule was never called, build supplies a new default PayloadModule, so create()
      // and builder().build() behave alike.
      if (payloadModule == null) {
        this.payloadModule = new PayloadRecipeBookmarkEntity.PayloadModule();
      }
      return new DaggerPayloadRecipeBookmarkEntity_PayloadComponent(payloadModule);
    }
  }
}
