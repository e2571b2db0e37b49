/*
 * Wraps the device DAO of the shared database in helpers for storing, renaming, counting, listing
 * and deleting paired devices. Most helpers run their DAO call synchronously on the calling
 * thread. The two delete helpers subscribe to a returned Rx stream on the io scheduler and return
 * at once. getDeviceList keeps a live query open and pushes each result into a LiveData.
 */
package com.velronex.companion.db.manager;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.db.table.DeviceEntity;
import com.velronex.companion.model.PairedDeviceModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceEntityCommand {

    /**
     * The only instance method here, so a caller needs an object to reach it.
     */
    public void insert(DeviceEntity deviceEntity) {
        AppDatabase.getInstance().getDatabase().deviceEntityDao().insertDevice(deviceEntity);
    }

    public static void update(DeviceEntity deviceEntity) {
        AppDatabase.getInstance().getDatabase().deviceEntityDao().updateDevice(deviceEntity);
    }

    /**
     * Returns null when no row has this device id.
     */
    public static DeviceEntity queryDeviceByDeviceId(String deviceId) {
        DeviceEntity deviceEntity = AppDatabase.getInstance().getDatabase().deviceEntityDao().queryByDeviceId(deviceId);
        return deviceEntity == null ? null : deviceEntity;
    }

    public static void deleteDeviceByDeviceId(String deviceId) {
        // The deletion runs on the io scheduler and this method returns before it finishes; the
        // caller gets no completion signal.
        AppDatabase.getInstance().getDatabase().deviceEntityDao().deleteByDeviceId(deviceId).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * The caller disposes of the returned subscription when it asks again or its view goes.
     */
    public static Disposable getDeviceList(MutableLiveData<List<PairedDeviceModel>> allData, String deviceId){
        // A Room Flowable query emits again whenever the table changes, so the LiveData keeps
        // updating until the returned Disposable is disposed.
        Flowable<List<DeviceEntity>> allNoteByCategory = AppDatabase.getInstance().getDatabase().deviceEntityDao().getPairedDeviceList();
        // subscribeOn runs the query on io, and observeOn moves map and setValue to the main
        // thread. LiveData.setValue must be called on the main thread.
        return allNoteByCategory.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map((Function<List<DeviceEntity>, List<PairedDeviceModel>>) deviceEntities -> {
            List<PairedDeviceModel> deviceTableModelList = new ArrayList<>();
            for (DeviceEntity d: deviceEntities){
                // Leaves out the row whose id equals deviceId; three stored rows with one match
                // give a list of two.
                if (d.getDeviceId().equals(deviceId)){
                    continue;
                }
                deviceTableModelList.add(new PairedDeviceModel(d));
            }
            return deviceTableModelList;
        }).subscribe(allData::setValue);
    }

    public static int getPairedDevices() {
        int devices = AppDatabase.getInstance().getDatabase().deviceEntityDao().getPairedDevices().size();
        return devices;
    }

    /**
     * Subtracts one when a row for deviceId exists; with four paired rows and a match, the result
     * is three.
     */
    public static int getShowDevices(String deviceId) {
        DeviceEntity currentDevice = AppDatabase.getInstance().getDatabase().deviceEntityDao().queryByDeviceId(deviceId);
        int devices = AppDatabase.getInstance().getDatabase().deviceEntityDao().getPairedDevices().size();
        if(currentDevice != null){
            devices -=1;
        }
        return devices;
    }

    /**
     * The lookup only decides between insert and update. Both paths write toEntity(), so an update
     * replaces the stored fields with the model's values.
     */
    public static void saveDevice(PairedDeviceModel pairedDeviceModel) {
        DeviceEntity table = AppDatabase.getInstance().getDatabase().deviceEntityDao().queryByDeviceId(pairedDeviceModel.getDeviceId());
        if (table == null) {
            DeviceEntity deviceEntity = pairedDeviceModel.toEntity();
            AppDatabase.getInstance().getDatabase().deviceEntityDao().insertDevice(deviceEntity);
        } else {
            DeviceEntity deviceEntity = pairedDeviceModel.toEntity();
            AppDatabase.getInstance().getDatabase().deviceEntityDao().updateDevice(deviceEntity);
        }
    }

    /**
     * Rewrites only the name by reading the row first; does nothing when no row exists.
     */
    public static void updateDeviceName(String deviceId, String deviceName) {
        DeviceEntity table = AppDatabase.getInstance().getDatabase().deviceEntityDao().queryByDeviceId(deviceId);
        if (table == null) {
            return;
        }
        table.setDeviceName(deviceName);
        AppDatabase.getInstance().getDatabase().deviceEntityDao().updateDevice(table);
    }

    public static void deleteAll() {
        // Like deleteDeviceByDeviceId, this returns before the rows are gone.
        AppDatabase.getInstance().getDatabase().deviceEntityDao().deleteAll().subscribeOn(Schedulers.io()).subscribe();
    }
}
