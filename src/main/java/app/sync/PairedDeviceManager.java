/*
 * Static helpers that keep paired devices in the pairedDeviceDao of the CompanionDatabase
 * singleton. Most methods call the DAO directly on the calling thread. addPairedDeviceAsync runs
 * savePairedDevice through RxViewUtils.executeAsync, and updateDeviceNameAsync runs
 * updateDeviceName on the database query executor. A rename is written only when the name differs,
 * and it is then announced by posting the device id to the "device_connect" LiveData.
 */
package app.sync;

import android.text.TextUtils;

import com.velronex.companion.model.PairedDeviceModel;

import io.reactivex.Single;
import reactive.Emitter;

import java.util.List;

import app.recipe.LocalizedRecipeText;

import app.recipe3.LiveDataCache;

import app.util2.RxViewUtils;

import app.mainthread.MainScheduler;

public class PairedDeviceManager {

    public static void clearPairedDevices() {
        CompanionDatabase.getInstance()
                .getDatabase()
                .pairedDeviceDao()
                .deleteAll()
                .observeOn(MainScheduler.getInstance()).subscribe(count -> { }, throwable -> { });
    }

    public static void removePairedDevice(String id) {
        CompanionDatabase.getInstance().getDatabase().pairedDeviceDao().deleteById(id);
    }

    public static List<LocalizedRecipeText> getPairedDevices() {
        return CompanionDatabase.getInstance().getDatabase().pairedDeviceDao().getAll();
    }

    public static void savePairedDevice(PairedDeviceModel pdm, Emitter emitter) throws Throwable {
        CompanionDatabase.getInstance().getDatabase().pairedDeviceDao().insert(pdm.toEntity());
    }

    public static void updateDeviceName(String deviceId, String deviceName) {
        LocalizedRecipeText device = findPairedDevice(deviceId);
        if (device == null) {
            return;
        }
        // The name is kept in the imageUrl field; TextUtils.equals counts two nulls as equal, so
        // an unchanged name skips both the write and the broadcast.
        if (TextUtils.equals(deviceName, device.getImageUrl())) {
            return;
        }
        device.setImageUrl(deviceName);
        CompanionDatabase.getInstance().getDatabase().pairedDeviceDao().update(device);

        // postValue may be called off the main thread, which updateDeviceNameAsync relies on.
        LiveDataCache.getInstance().getOrCreate("device_connect").postValue(deviceId);
    }

    public static LocalizedRecipeText findPairedDevice(String id) {
        return CompanionDatabase.getInstance().getDatabase().pairedDeviceDao().findById(id);
    }

    public static Single<LocalizedRecipeText> observePairedDevice(String deviceId) {
        return CompanionDatabase.getInstance().getDatabase().pairedDeviceDao().observeById(deviceId);
    }

    public static void addPairedDeviceAsync(PairedDeviceModel pdm) {
        RxViewUtils.executeAsync((emitter) -> {
            savePairedDevice(pdm, emitter);
        });
    }

    public static void updateDeviceNameAsync(String deviceId, String deviceName) {
        CompanionDatabase.getInstance().getDatabase().getQueryExecutor().execute(() -> {
            updateDeviceName(deviceId, deviceName);
        });
    }

}
