package com.velronex.companion.net.entity;

import java.util.List;

/**
 * The device mode of a step, with its settings for each serving size.
 */
public class DeviceSettingInfo {
    private String mode;
    private List<ParameterInfo> parameters;

    public String getMode() {
        return mode;
    }

    public List<ParameterInfo> getParameters() {
        return parameters;
    }

    /**
     * The settings that apply to one serving size.
     */
    public static class ParameterInfo {
        private Long servingSizeId;
        private List<SettingInfo> settings;

        public Long getServingSizeId() {
            return servingSizeId;
        }

        public List<SettingInfo> getSettings() {
            return settings;
        }
    }
}
