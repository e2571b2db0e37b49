/*
 * Fills the injectable fields of a message read payload from three held providers. injectMembers
 * pulls one value from each provider. User and device are written through the base class injector,
 * and message is written directly. The static injectMessage lets a caller set that one field
 * without building a whole injector.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorMessageEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayloadMessageUserReadEntity_MembersInjector implements MembersInjector<PayloadMessageUserReadEntity> {
  private final Provider<BehaviorUserEntity> userProvider;

  private final Provider<BehaviorDeviceEntity> deviceProvider;

  private final Provider<BehaviorMessageEntity> messageProvider;

  public PayloadMessageUserReadEntity_MembersInjector(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorMessageEntity> messageProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.messageProvider = messageProvider;
  }

  public static MembersInjector<PayloadMessageUserReadEntity> create(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorMessageEntity> messageProvider) {
    return new PayloadMessageUserReadEntity_MembersInjector(
        userProvider, deviceProvider, messageProvider);
  }

  /**
   * Writes user, then device, then message, asking each provider exactly once per call. Whether
   * two payloads share a behavior therefore depends only on what each provider returns.
   */
  @Override
  public void injectMembers(PayloadMessageUserReadEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, userProvider.get());
    PayloadBaseEntity_MembersInjector.injectDevice(instance, deviceProvider.get());
    injectMessage(instance, messageProvider.get());
  }

  /**
   * A plain field write. It compiles because this class shares the payload's package and the field
   * is protected.
   */
  public static void injectMessage(
      PayloadMessageUserReadEntity instance, BehaviorMessageEntity message) {
    instance.message = message;
  }
}
