/*
 * Implements the recipe update payload component. The builder stores a supplied payload module or
 * falls back to a new default one. inject asks the module, via the static factory method, for a
 * new update payload. It then writes that payload into the supplied topic through the event
 * request injector.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeUpdateEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadRecipeUpdateEntity_PayloadComponent implements PayloadRecipeUpdateEntity.PayloadComponent {
 private final PayloadRecipeUpdateEntity.PayloadModule payloadModule;

 private DaggerPayloadRecipeUpdateEntity_PayloadComponent(Builder builder) {
  this.payloadModule = builder.payloadModule;
 }

 public static Builder builder() {
  return new Builder();
 }

 public static PayloadRecipeUpdateEntity.PayloadComponent create() {
  return new Builder().build();
 }

 @Override
 public void inject(TopicRecipeUpdateEntity topic) {
  injectTopicRecipeUpdateEntity(topic);
 }

 /**
  * Returns the topic it was passed. The payload is produced by the static provide, which throws if
  * the module yields null.
  */
 private TopicRecipeUpdateEntity injectTopicRecipeUpdateEntity(TopicRecipeUpdateEntity instance) {
  EventRequestEntity_MembersInjector.injectPayload(instance, PayloadRecipeUpdateEntity_PayloadModule_ProvideFactory.provide(payloadModule));
  return instance;
 }

 public static final class Builder {
  private PayloadRecipeUpdateEntity.PayloadModule payloadModule;

  private Builder() {
  }

  public PayloadRecipeUpdateEntity.PayloadComponent build() {
   // Defaults the module when none was set, which is what makes the no-argument create() path
   // work.
   if (payloadModule == null) {
    this.payloadModule = new PayloadRecipeUpdateEntity.PayloadModule();
   }
   return new DaggerPayloadRecipeUpdateEntity_PayloadComponent(this);
  }

  public Builder payloadModule(PayloadRecipeUpdateEntity.PayloadModule payloadModule) {
   // Null is rejected here at once with a NullPointerException, so the defaulting branch in build
   // only covers an unset module.
   this.payloadModule = Preconditions.checkNotNull(payloadModule);
   return this;
  }
 }
}
