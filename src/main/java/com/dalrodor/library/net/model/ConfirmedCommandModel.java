/*
 * Request body for a confirmation command, made of a BLE command string plus companion app and
 * device IDs, paired with a Response typed as BaseResponse<String>.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;

/**
 * 下发确认性命令的网络请求bean
 */

public class ConfirmedCommandModel {

    /**
     * Field names keep their capital letters; a serializer that reads field names, such as Gson,
     * uses them as keys.
     */
    public static class Request {

        //BLE命令内容.
        private String Command;
        //Companion App ID
        private String CompanionAppId;
        //Device ID
        private String DeviceId;

        /**
         * All three parameters are Strings, so a swapped argument order still compiles and puts
         * the IDs in the wrong fields.
         */
        public Request(String command, String companionAppId, String deviceId) {
            setCommand(command);
            setCompanionAppId(companionAppId);
            setDeviceId(deviceId);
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
    }

    public static class Response extends BaseResponse<String> {

    }

}
