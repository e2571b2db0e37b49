package com.velronex.companion.db.table;

import app.recipe.LocalizedRecipeText;

/**
 * One paired kitchen device: a row of the paired_device table, keyed by deviceId. It is the
 * LocalizedRecipeText that PairedDeviceModel and app.dao.PairedDeviceDao keep for the same row,
 * under the column names: deviceId is code, aesKey is name, iv is shortName, companionAppId is
 * description, deviceName is imageUrl, companionName is thumbnail, iotCommandToken is summary.
 */
public class DeviceEntity extends LocalizedRecipeText {

    public DeviceEntity(String deviceId) {
        super(deviceId);
    }

    public String getDeviceId() {
        return getCode();
    }

    public String getAesKey() {
        return getName();
    }

    public void setAesKey(String aesKey) {
        setName(aesKey);
    }

    public String getIv() {
        return getShortName();
    }

    public void setIv(String iv) {
        setShortName(iv);
    }

    public String getCompanionAppId() {
        return getDescription();
    }

    public void setCompanionAppId(String companionAppId) {
        setDescription(companionAppId);
    }

    public String getDeviceName() {
        return getImageUrl();
    }

    public void setDeviceName(String deviceName) {
        setImageUrl(deviceName);
    }

    public String getCompanionName() {
        return getThumbnail();
    }

    public void setCompanionName(String companionName) {
        setThumbnail(companionName);
    }

    public String getIotCommandToken() {
        return getSummary();
    }

    public void setIotCommandToken(String iotCommandToken) {
        setSummary(iotCommandToken);
    }
}
