package com.velronex.companion.net.entity;

import java.util.List;

/**
 * One recipe step: a description per serving size and the device setting it runs with.
 */
public class StepInfo {
    private Long translationId;
    private List<DescriptionInfo> descriptions;
    private DeviceSettingInfo deviceSetting;

    public List<DescriptionInfo> getDescriptions() {
        return descriptions;
    }

    public DeviceSettingInfo getDeviceSetting() {
        return deviceSetting;
    }

    public Long getTranslationId() {
        return translationId;
    }
}
