/*
 * Request and response types for unpairing a device. Request copies the command, device ID and
 * companion app ID out of an UnpairDeviceEntity, and Response wraps a plain string body.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.UnpairDeviceEntity;

import app.strapi.ApiResponse;

public class UnpairDeviceModel {
    public static class Response extends ApiResponse<String> {
    }

    public static class Request {
        private String Command;
        private String DeviceId;
        private String CompanionAppId;

        /**
         * Copies through the setters, so a null entity throws NullPointerException, while null
         * values inside it are copied as null.
         */
        public Request(UnpairDeviceEntity entity) {
            setCommand(entity.getCommand());
            setCompanionAppId(entity.getCompanionAppId());
            setDeviceId(entity.getDeviceId());
        }

        public String getCommand() {
            return Command;
        }

        public String getCompanionAppId() {
            return CompanionAppId;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public void setCommand(String command) {
            Command = command;
        }

        public void setCompanionAppId(String companionAppId) {
            CompanionAppId = companionAppId;
        }

        public void setDeviceId(String deviceId) {
            DeviceId = deviceId;
        }
    }
}
