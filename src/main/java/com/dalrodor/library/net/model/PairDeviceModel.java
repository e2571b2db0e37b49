/*
 * Request body for pairing a device: seven strings copied from a PairDeviceEntity, including the
 * pairing record and the AES forms of the companion app and device IDs. Unlike most of the models
 * here, its Response is typed with PairDeviceResponseEntity rather than String.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.PairDeviceEntity;
import com.dalrodor.library.net.entity.PairDeviceResponseEntity;

public class PairDeviceModel {

    public static class Request {

        //BLE command .
        private String Command;
        //AES encrypted companionAppId.
        private String AesCompanionAppId;
        //AES encrypted deviceId.
        private String AesDeviceId;
        //Companion App ID.
        private String CompanionAppId;
        //Companion App name.
        private String CompanionAppName;
        //Device ID.
        private String DeviceId;
        //Pairing record.
        private String PairingRecord;

        /**
         * The entity's getter names differ from these fields: getCompanionAppID fills
         * CompanionAppId, getAESCompanionAppID fills AesCompanionAppId, getAESDeviceID fills
         * AesDeviceId, and getParingRecord fills PairingRecord. A null entity throws
         * NullPointerException on the first call.
         */
        public Request(PairDeviceEntity entity) {
            setCommand(entity.getCommand());
            setCompanionAppId(entity.getCompanionAppID());
            setAesCompanionAppId(entity.getAESCompanionAppID());
            setAesDeviceId(entity.getAESDeviceID());
            setPairingRecord(entity.getParingRecord());
            setCompanionAppName(entity.getCompanionAppName());
            setDeviceId(entity.getDeviceId());
        }

        public String getCommand() {
            return Command;
        }

        public void setCommand(String command) {
            Command = command;
        }

        public String getPairingRecord() {
            return PairingRecord;
        }

        /**
         * The pairing record is stored as given, with no format check.
         */
        public void setPairingRecord(String pairingRecord) {
            PairingRecord = pairingRecord;
        }

        public String getCompanionAppId() {
            return CompanionAppId;
        }

        public void setCompanionAppId(String companionAppId) {
            CompanionAppId = companionAppId;
        }

        public String getAesCompanionAppId() {
            return AesCompanionAppId;
        }

        /**
         * The Aes prefix is mixed-case here, unlike AESCompanionAppId in PairCompanionAppModel; a
         * field-name serializer such as Gson keeps each spelling as its key.
         */
        public void setAesCompanionAppId(String aesCompanionAppId) {
            AesCompanionAppId = aesCompanionAppId;
        }

        public String getAesDeviceId() {
            return AesDeviceId;
        }

        public void setAesDeviceId(String aesDeviceId) {
            AesDeviceId = aesDeviceId;
        }

        public String getCompanionAppName() {
            return CompanionAppName;
        }

        public void setCompanionAppName(String companionAppName) {
            CompanionAppName = companionAppName;
        }

        public String getDeviceId() {
            return DeviceId;
        }

        public void setDeviceId(String deviceId) {
            DeviceId = deviceId;
        }


    }

    public static class Response extends BaseResponse<PairDeviceResponseEntity> {

    }

}
