/*
 * Fills the user, device, info and period fields of a PayloadDeviceStateEntity from four
 * Providers. injectMembers sets the inherited base fields through
 * PayloadBaseEntity_MembersInjector and then info and period, taking one value from each provider
 * per call. The static injectInfo and injectPeriod are public because the operation entity's
 * injector calls them for the same fields on its instances.
 */
package com.dalrodor.library.ars.entity.payload.device;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceInfoEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorPeriodEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PayloadDeviceStateEntity_MembersInjector
    implements MembersInjector<PayloadDeviceStateEntity> {
  private final Provider<BehaviorUserEntity> userProvider;

  private final Provider<BehaviorDeviceEntity> deviceProvider;

  private final Provider<BehaviorDeviceInfoEntity> infoProvider;

  private final Provider<BehaviorPeriodEntity> periodProvider;

  public PayloadDeviceStateEntity_MembersInjector(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorDeviceInfoEntity> infoProvider,
      Provider<BehaviorPeriodEntity> periodProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.infoProvider = infoProvider;
    this.periodProvider = periodProvider;
  }

  public static MembersInjector<PayloadDeviceStateEntity> create(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorDeviceInfoEntity> infoProvider,
      Provider<BehaviorPeriodEntity> periodProvider) {
    return new PayloadDeviceStateEntity_MembersInjector(
        userProvider, deviceProvider, infoProvider, periodProvider);
  }

  @Override
  public void injectMembers(PayloadDeviceStateEntity instance) {
    // Base fields are set first, then this class's own, and each setter writes only its one field.
    // If a provider throws, the fields after it stay unset.
    PayloadBaseEntity_MembersInjector.injectUser(instance, userProvider.get());
    PayloadBaseEntity_MembersInjector.injectDevice(instance, deviceProvider.get());
    injectInfo(instance, infoProvider.get());
    injectPeriod(instance, periodProvider.get());
  }

  /**
   * Accepts any PayloadDeviceStateEntity, including a PayloadDeviceOperationEntity, and writes the
   * protected field directly because this class shares the entity's package.
   */
  public static void injectInfo(PayloadDeviceStateEntity instance, BehaviorDeviceInfoEntity info) {
    instance.info = info;
  }

  public static void injectPeriod(PayloadDeviceStateEntity instance, BehaviorPeriodEntity period) {
    instance.period = period;
  }
}
