/*
 * Request body for connecting a device, filled by copying the command, the companion app ID and
 * name, and the device ID from a ConnectDeviceEntity; the paired Response is a
 * BaseResponse<String>.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.ConnectDeviceEntity;

/**
 * Connect device network request bean.
 */

public class ConnectDeviceModel {
    /**
     * Capitalized field names stay as they are, because a field-name serializer such as Gson would
     * use them as keys.
     */
    public static class Request {

        //BLE命令.
        private String Command;
        //Companion App 名称.
        private String CompanionAppName;
        //Companion App ID.
        private String CompanionAppId;
        //Device ID.
        private String DeviceId;

        /**
         * Copies the four values once, at construction, so later changes to the entity are not
         * seen here. A null entity throws NullPointerException on the first getter call.
         */
        public Request(ConnectDeviceEntity entity) {
            setCommand(entity.getCommand());
            setCompanionAppId(entity.getCompanionAppId());
            setCompanionAppName(entity.getCompanionAppName());
            setDeviceId(entity.getDeviceId());
        }

        public String getCommand() {
            return Command;
        }

        public void setCommand(String command) {
            Command = command;
        }

        public String getCompanionAppId() {
            return CompanionAppId;
        }

        public void setCompanionAppId(String companionAppId) {
            CompanionAppId = companionAppId;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public void setDeviceId(String deviceId) {
            DeviceId = deviceId;
        }

        public String getCompanionAppName() {
            return CompanionAppName;
        }

        public void setCompanionAppName(String companionAppName) {
            CompanionAppName = companionAppName;
        }
    }

    public static class Response extends BaseResponse<String> {

    }
}
