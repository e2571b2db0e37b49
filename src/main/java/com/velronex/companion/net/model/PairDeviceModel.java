/*
 * Builds a pairing request from a PairDeviceEntity by copying seven strings through their setters:
 * the command, companion app id and name, device id, a pairing record, and two Aes-prefixed ids.
 * The Response carries a PairDeviceResponseEntity.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.PairDeviceEntity;
import com.velronex.companion.net.entity.PairDeviceResponseEntity;

import app.strapi.ApiResponse;

public class PairDeviceModel {

    public static class Response extends ApiResponse<PairDeviceResponseEntity> {};

    public static class Request {
        /**
         * Fields keep their capitalized names; if the request is serialized by field name these
         * are the keys, so leave them as they are when editing.
         */
        private String AesCompanionAppId;
        private String AesDeviceId;
        private String Command;
        private String CompanionAppId;
        private String CompanionAppName;
        private String DeviceId;
        private String PairingRecord;

        /**
         * The entity getters are named differently from the fields, such as getCompanionAppID for
         * CompanionAppId and getParingRecord for PairingRecord, so a new field needs its matching
         * getter found by hand. A null entity throws NullPointerException at the first call, and
         * null values are copied unchanged.
         */
        public Request(PairDeviceEntity entity) {
            this.setCommand(entity.getCommand());
            this.setCompanionAppId(entity.getCompanionAppID());
            this.setAesCompanionAppId(entity.getAESCompanionAppID());
            this.setAesDeviceId(entity.getAESDeviceID());
            this.setPairingRecord(entity.getParingRecord());
            this.setCompanionAppName(entity.getCompanionAppName());
            this.setDeviceId(entity.getDeviceId());
        }

        public String getAesCompanionAppId() {
            return AesCompanionAppId;
        }

        public String getAesDeviceId() {
            return AesDeviceId;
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

        public String getPairingRecord() {
            return PairingRecord;
        }

        public void setAesCompanionAppId(String aesCompanionAppId) {
            AesCompanionAppId = aesCompanionAppId;
        }

        public void setAesDeviceId(String aesDeviceId) {
            AesDeviceId = aesDeviceId;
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

        public void setPairingRecord(String pairingRecord) {
            PairingRecord = pairingRecord;
        }
    }
}
