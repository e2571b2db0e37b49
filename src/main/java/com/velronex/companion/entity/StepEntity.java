/*
 * Describes one recipe step: its number, text, image, device type, mode string and device
 * settings, and is Java-serializable. The three mode checks read only mode and deviceSettings,
 * comparing mode without regard to case. Every step that isTextMode accepts is also accepted by
 * isOneMode, since the text-mode conditions are a subset of the one-mode ones.
 */
package com.velronex.companion.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class StepEntity implements Serializable {
    /**
     * Java serialization compares this id, so changing it makes previously serialized instances
     * fail to read back.
     */
    private static final long serialVersionUID = 8549521712923409975L;

    private Long id;

    /**
     * Boxed float, so the step number may be fractional or null.
     */
    private Float step;

    private Long translationId;

    private String deviceType;
    private String description;
    private String image;
    private String mode;

    private List<DeviceSettingEntity> deviceSettings;

    public String getDescription() {
        return description;
    }

    public List<DeviceSettingEntity> getDeviceSettings() {
        return deviceSettings;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMode() {
        return mode;
    }

    public Float getStep() {
        return step;
    }

    public Long getTranslationId() {
        return translationId;
    }

    /**
     * True with no settings, no mode, or mode scale or turbo; e.g. mode "Turbo" with two settings
     * gives true, while "ramp" with settings gives false.
     */
    public boolean isOneMode() {
        return deviceSettings == null || deviceSettings.isEmpty() || TextUtils.isEmpty(mode) || "scale".equalsIgnoreCase(mode)
                || "turbo".equalsIgnoreCase(mode);
    }

    /**
     * The literal comes first, so a null mode gives false instead of throwing.
     */
    public boolean isRampMode() {
        return "ramp".equalsIgnoreCase(mode);
    }

    public boolean isTextMode() {
        // Ignores the mode name, unlike isOneMode, so "scale" with settings counts as one-mode but
        // not text-mode.
        return deviceSettings == null || deviceSettings.isEmpty() || TextUtils.isEmpty(mode);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceSettings(List<DeviceSettingEntity> deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setStep(Float step) {
        this.step = step;
    }

    public void setTranslationId(Long translationId) {
        this.translationId = translationId;
    }

    @Override
    public String toString() {
        return "StepEntity{" +
                "id=" + id +
                ", step=" + step +
                ", translationId=" + translationId +
                ", deviceType='" + deviceType + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", mode='" + mode + '\'' +
                ", deviceSettings=" + deviceSettings +
                '}';
    }
}
