/*
 * Request body for unpairing, made of a BLE command, companion app ID and device ID copied from an
 * UnpairDeviceEntity, paired with a BaseResponse<String> response.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.UnpairDeviceEntity;

public class UnpairDeviceModel {
    /**
     * The capitalized spelling is kept on purpose, since a field-name serializer such as Gson
     * would use it as the key.
     */
    public static class Request {

        //BLE command .
        private String Command;
        //Companion App ID.
        private String CompanionAppId;
        //Device ID.
        private String DeviceId;

        /**
         * Copies the three values once, so the request keeps them even if the entity changes
         * later. A null entity throws NullPointerException.
         */
        public Request(UnpairDeviceEntity entity) {
            setCommand(entity.getCommand());
            setCompanionAppId(entity.getCompanionAppId());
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
    }

    public static class Response extends BaseResponse<String> {

    }

}
