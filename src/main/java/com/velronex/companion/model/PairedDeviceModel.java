/*
 * Holds the pairing details of one device as plain strings and converts them to and from stored
 * records. fromEntity reads them out of a LocalizedRecipeText and toEntity writes them into a new
 * DeviceEntity. Both use the same field slots, so a model read in and written back puts each value
 * in the slot it came from. Nothing here checks or changes the values.
 */
package com.velronex.companion.model;

import binding.ChangeableItem;

import com.velronex.companion.db.table.DeviceEntity;

import app.recipe.LocalizedRecipeText;

public class PairedDeviceModel extends ChangeableItem {
    private String aesKey;
    private String iv;
    private String companionAppId;
    private String deviceName;
    private String iotCommandToken;
    private String deviceId;
    private String companionName;

    /**
     * Null input leaves every field null, because fromEntity returns early.
     */
    public PairedDeviceModel(LocalizedRecipeText pairedDeviceEntity) {
        fromEntity(pairedDeviceEntity);
    }

    public PairedDeviceModel() {
    }

    /**
     * The slots map as follows: code to deviceId, description to companionAppId, name to aesKey,
     * shortName to iv, imageUrl to deviceName, summary to iotCommandToken, and thumbnail to
     * companionName. Changing one entry here without changing toEntity to match breaks the round
     * trip.
     */
    public void fromEntity(LocalizedRecipeText localizedRecipeText) {
        if (localizedRecipeText == null) {
            return;
        }
        this.deviceId = localizedRecipeText.getCode();
        this.companionAppId = localizedRecipeText.getDescription();
        this.aesKey = localizedRecipeText.getName();
        this.iv = localizedRecipeText.getShortName();
        this.deviceName = localizedRecipeText.getImageUrl();
        this.iotCommandToken = localizedRecipeText.getSummary();
        this.companionName = localizedRecipeText.getThumbnail();
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getCompanionAppId() {
        return companionAppId;
    }

    public void setCompanionAppId(String companionAppId) {
        this.companionAppId = companionAppId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIotCommandToken() {
        return iotCommandToken;
    }

    public void setIotCommandToken(String iotCommandToken) {
        this.iotCommandToken = iotCommandToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCompanionName() {
        return companionName;
    }

    public void setCompanionName(String companionName) {
        this.companionName = companionName;
    }

    /**
     * Mirrors fromEntity: deviceId goes to the constructor, and each other field returns to the
     * slot it was read from.
     */
    public DeviceEntity toEntity() {
        final DeviceEntity localizedRecipeText = new DeviceEntity(deviceId);
        localizedRecipeText.setName(this.aesKey);
        localizedRecipeText.setDescription(this.companionAppId);
        localizedRecipeText.setThumbnail(this.companionName);
        localizedRecipeText.setImageUrl(this.deviceName);
        localizedRecipeText.setShortName(this.iv);
        localizedRecipeText.setSummary(this.iotCommandToken);
        return localizedRecipeText;
    }
}
