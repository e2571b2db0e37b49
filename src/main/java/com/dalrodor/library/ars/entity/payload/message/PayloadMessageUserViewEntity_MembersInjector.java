/*
 * Fills the injectable fields of a message view payload from three held providers. User and device
 * go through the base class injector, and the whole message set is assigned straight to the
 * payload's field. create is a static shortcut for the constructor.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorMessageEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class PayloadMessageUserViewEntity_MembersInjector
    implements MembersInjector<PayloadMessageUserViewEntity> {
  private final Provider<BehaviorUserEntity> userProvider;

  private final Provider<BehaviorDeviceEntity> deviceProvider;

  /**
   * Supplies the set itself. The payload keeps this same object and adds to it in setParam, so the
   * set must accept additions.
   */
  private final Provider<Set<BehaviorMessageEntity>> messageProvider;

  public PayloadMessageUserViewEntity_MembersInjector(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<Set<BehaviorMessageEntity>> messageProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.messageProvider = messageProvider;
  }

  public static MembersInjector<PayloadMessageUserViewEntity> create(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<Set<BehaviorMessageEntity>> messageProvider) {
    return new PayloadMessageUserViewEntity_MembersInjector(
        userProvider, deviceProvider, messageProvider);
  }

  /**
   * Runs user, device, then message, with one get per provider for each call.
   */
  @Override
  public void injectMembers(PayloadMessageUserViewEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, userProvider.get());
    PayloadBaseEntity_MembersInjector.injectDevice(instance, deviceProvider.get());
    injectMessage(instance, messageProvider.get());
  }

  /**
   * A direct field write. It is allowed because this class shares the payload's package and the
   * field is protected.
   */
  public static void injectMessage(
      PayloadMessageUserViewEntity instance,
      Set<BehaviorMessageEntity> message) {
    instance.message = message;
  }
}
