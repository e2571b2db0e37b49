/*
 * Implements the recipe post payload component. A builder accepts a payload module or makes a
 * default one. inject asks that module, through the static factory method, for a new recipe post
 * payload. It then stores the payload in the topic through the event request injector.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import com.dalrodor.library.ars.entity.topic.EventRequestEntity_MembersInjector;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipePostEntity;

import dagger.internal.Preconditions;

public final class DaggerPayloadRecipePostEntity_PayloadComponent implements PayloadRecipePostEntity.PayloadComponent {
 private final PayloadRecipePostEntity.PayloadModule payloadModule;

 private DaggerPayloadRecipePostEntity_PayloadComponent(Builder builder) {
  this.payloadModule = builder.payloadModule;
 }

 public static Builder builder() {
  return new Builder();
 }

 public static PayloadRecipePostEntity.PayloadComponent create() {
  return new Builder().build();
 }

 @Override
 public void inject(TopicRecipePostEntity topic) {
  injectTopicRecipePostEntity(topic);
 }

 /**
  * Returns the topic it was given. The payload comes from the static provide, which throws rather
  * than store a null.
  */
 private TopicRecipePostEntity injectTopicRecipePostEntity(TopicRecipePostEntity instance) {
  EventRequestEntity_MembersInjector.injectPayload(instance, PayloadRecipePostEntity_PayloadModule_ProvideFactory.provide(payloadModule));
  return instance;
 }

 public static final class Builder {
  private PayloadRecipePostEntity.PayloadModule payloadModule;

  private Builder() {
  }

  /**
   * Without an explicit module the builder creates one, so builder().build() and create() yield
   * equivalent components.
   */
  public PayloadRecipePostEntity.PayloadComponent build() {
   if (payloadModule == null) {
    this.payloadModule = new PayloadRecipePostEntity.PayloadModule();
   }
   return new DaggerPayloadRecipePostEntity_PayloadComponent(this);
  }

  public Builder payloadModule(PayloadRecipePostEntity.PayloadModule payloadModule) {
   // checkNotNull rejects a null module here with a NullPointerException, so build never keeps a
   // null that it would then replace.
   this.payloadModule = Preconditions.checkNotNull(payloadModule);
   return this;
  }
 }
}
