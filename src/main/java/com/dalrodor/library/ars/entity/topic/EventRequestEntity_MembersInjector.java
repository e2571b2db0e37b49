/*
 * Sets the payload field of an EventRequestEntity from a Provider, which is the member-injection
 * step the Inject annotation on that field calls for.
 */
package com.dalrodor.library.ars.entity.topic;

import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventRequestEntity_MembersInjector<P extends PayloadBaseEntity> implements
    MembersInjector<EventRequestEntity<P>> {
  private final Provider<P> payloadProvider;

  public EventRequestEntity_MembersInjector(Provider<P> payloadProvider) {
    this.payloadProvider = payloadProvider;
  }

  public static <P extends PayloadBaseEntity> MembersInjector<EventRequestEntity<P>> create(
      Provider<P> payloadProvider) {
    return new EventRequestEntity_MembersInjector<P>(payloadProvider);
  }

  /**
   * Calls payloadProvider.get() once for each instance injected, so each entity receives whatever
   * the provider returns on that call.
   */
  @Override
  public void injectMembers(EventRequestEntity<P> instance) {
    injectPayload(instance, payloadProvider.get());
  }

  public static <P extends PayloadBaseEntity> void injectPayload(
      EventRequestEntity<P> instance, P payload) {
    instance.payload = payload;
  }
}
