/*
 * Builds a request to open a recipe on a device: the command, companion app id and name, and
 * device id are copied from an OpenRecipeEntity, and its execute info object is turned into a JSON
 * string with Gson. The Response payload is a plain string.
 */
package com.velronex.companion.net.model;

import com.google.gson.Gson;
import com.velronex.companion.net.entity.OpenRecipeEntity;

import app.strapi.ApiResponse;

public class OpenRecipeModel {

    public static class Response extends ApiResponse<String> {};

    public static class Request {
        /**
         * Capitalized names are kept; if the request is serialized by field name they become the
         * keys, so renaming a field changes the output.
         */
        private String Command;
        private String CompanionAppId;
        private String CompanionAppName;
        private String DeviceId;
        private String ExecuteInfo;

        public Request(OpenRecipeEntity entity) {
            this.setCommand(entity.getCommand());
            this.setCompanionAppId(entity.getCompanionAppId());
            this.setDeviceId(entity.getDeviceId());
            this.setCompanionAppName(entity.getCompanionAppName());
            // Gson writes the execute info as JSON text, so when the whole request is serialized
            // as well, ExecuteInfo appears as a quoted string rather than a nested object.
            this.setExecuteInfo(new Gson().toJson(entity.getExecuteInfo()).toString());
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

        public String getExecuteInfo() {
            return ExecuteInfo;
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

        public void setExecuteInfo(String executeInfo) {
            ExecuteInfo = executeInfo;
        }
    }
}
