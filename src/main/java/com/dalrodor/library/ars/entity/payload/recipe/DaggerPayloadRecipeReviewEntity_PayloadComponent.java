/*
 * Implements the recipe review payload component. The builder keeps a supplied payload module or
 * creates a default one at build time. inject obtains a new review payload from that module
 * through the static factory and stores it in the given topic via the event request injector.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeReviewEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadRecipeReviewEntity_PayloadComponent implements PayloadRecipeReviewEntity.PayloadComponent {
 private final PayloadRecipeReviewEntity.PayloadModule payloadModule;

 private DaggerPayloadRecipeReviewEntity_PayloadComponent(Builder builder) {
  this.payloadModule = builder.payloadModule;
 }

 public static Builder builder() {
  return new Builder();
 }

 public static PayloadRecipeReviewEntity.PayloadComponent create() {
  return new Builder().build();
 }

 @Override
 public void inject(TopicRecipeReviewEntity topic) {
  injectTopicRecipeReviewEntity(topic);
 }

 /**
  * Hands back the same topic instance. The static provide guards against the module returning null
  * by throwing instead.
  */
 private TopicRecipeReviewEntity injectTopicRecipeReviewEntity(TopicRecipeReviewEntity instance) {
  EventRequestEntity_MembersInjector.injectPayload(instance, PayloadRecipeReviewEntity_PayloadModule_ProvideFactory.provide(payloadModule));
  return instance;
 }

 public static final class Builder {
  private PayloadRecipeReviewEntity.PayloadModule payloadModule;

  private Builder() {
  }

  public PayloadRecipeReviewEntity.PayloadComponent build() {
   // A missing module is replaced with a default one, which is why create() can simply call new
   // Builder().build().
   if (payloadModule == null) {
    this.payloadModule = new PayloadRecipeReviewEntity.PayloadModule();
   }
   return new DaggerPayloadRecipeReviewEntity_PayloadComponent(this);
  }

  public Builder payloadModule(PayloadRecipeReviewEntity.PayloadModule payloadModule) {
   // A null argument fails immediately with a NullPointerException, not later during build or
   // inject.
   this.payloadModule = Preconditions.checkNotNull(payloadModule);
   return this;
  }
 }
}
