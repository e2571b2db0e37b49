/*
 * Request body for pairing the companion app with a device. It holds the BLE command, the plain
 * companion app and device IDs and their AES values, all copied from a PairCompanionAppEntity, and
 * is paired with a BaseResponse<String> response.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.PairCompanionAppEntity;

public class PairCompanionAppModel {
    public static class Request {

        //BLE command .
        private String Command;
        //Companion App ID.
        private String CompanionAppId;
        //AES encrypted companionAppId.
        private String AESCompanionAppId;
        //AES encrypted deviceId.
        private String AESDeviceId;
        //Device ID.
        private String DeviceId;

        /**
         * Values are passed through exactly as the entity returns them, since nothing here
         * encrypts or checks them. A null entity throws NullPointerException.
         */
        public Request(PairCompanionAppEntity entity) {
            setCommand(entity.getCommand());
            setCompanionAppId(entity.getCompanionAppId());
            setAESCompanionAppId(entity.getAESCompanionAppId());
            setAESDeviceId(entity.getAESDeviceId());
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

        public String getAESCompanionAppId() {
            return AESCompanionAppId;
        }

        /**
         * The field is spelled AESCompanionAppId here but AesCompanionAppId in PairDeviceModel, so
         * under a field-name serializer such as Gson the two produce different keys. Don't rename
         * either one to match the other without checking what the receiver expects.
         */
        public void setAESCompanionAppId(String AESCompanionAppId) {
            this.AESCompanionAppId = AESCompanionAppId;
        }

        public String getAESDeviceId() {
            return AESDeviceId;
        }

        public void setAESDeviceId(String AESDeviceId) {
            this.AESDeviceId = AESDeviceId;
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
