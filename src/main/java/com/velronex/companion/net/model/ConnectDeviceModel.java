/*
 * Builds a connect command request by copying the command, companion app id and name, and device
 * id from a ConnectDeviceEntity; the Response payload is a plain string.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.ConnectDeviceEntity;

import app.strapi.ApiResponse;

public class ConnectDeviceModel {

    public static class Response extends ApiResponse<String> {};

    public static class Request {
        /**
         * Capitalized field names stay as they are; if the request is serialized by field name
         * they become the keys, so renaming a field changes the output.
         */
        private String Command;
        private String CompanionAppId;
        private String CompanionAppName;
        private String DeviceId;

        /**
         * Copies each value through its setter; a null entity throws NullPointerException at the
         * first getter, and null values inside it are copied as null.
         */
        public Request(ConnectDeviceEntity entity) {
            this.setCommand(entity.getCommand());
            this.setCompanionAppId(entity.getCompanionAppId());
            this.setCompanionAppName(entity.getCompanionAppName());
            this.setDeviceId(entity.getDeviceId());
        }

        public String getCommand() {
            return Command;
        }

        public String getCompanionAppId() {
            return CompanionAppId;
        }

        public String getCompanionAppName() {
            return CompanionAppName;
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

        public void setCompanionAppName(String companionAppName) {
            CompanionAppName = companionAppName;
        }

        public void setDeviceId(String deviceId) {
            DeviceId = deviceId;
        }
    }
}
