package com.velronex.companion.db.dao;

import com.velronex.companion.db.table.DeviceEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Paired devices, one row per deviceId. getPairedDeviceList emits the whole list again whenever
 * the table changes; the deletes run when their Single is subscribed.
 */
public interface DeviceEntityDao {
    void insertDevice(DeviceEntity deviceEntity);

    void updateDevice(DeviceEntity deviceEntity);

    DeviceEntity queryByDeviceId(String deviceId);

    Flowable<List<DeviceEntity>> getPairedDeviceList();

    List<DeviceEntity> getPairedDevices();

    Single<Integer> deleteByDeviceId(String deviceId);

    Single<Integer> deleteAll();
}
