/*
 * Groups the request and response types for a firmware update check. The Request bean carries a
 * device's type, id, signature and app package name plus four current version codes as ints, all
 * set through setters with no validation. The Response is the shared base response typed to carry
 * a firmware update entity. Version codes left unset stay at 0 and unset strings stay null, so a
 * caller must set each value it needs sent.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.FirmwareUpdateEntity;

public class FirmwareUpdateModel {
    /**
     * Declares no members of its own; its behaviour comes from the generic base response bound to
     * the update entity.
     */
    public static class Response extends BaseResponse<FirmwareUpdateEntity> {
    }

    public static class Request {
        private String deviceType;
        private String deviceId;
        private String deviceSignature;
        private String appPackageName;
        /**
         * The four version codes are independent; nothing here compares them or checks that they
         * are non-negative.
         */
        private int currentImageVersionCode;
        private int currentMcuVersionCode;
        private int currentEspVersionCode;
        private int currentAppVersionCode;

        public String getAppPackageName() {
            return appPackageName;
        }

        public int getCurrentAppVersionCode() {
            return currentAppVersionCode;
        }

        public int getCurrentEspVersionCode() {
            return currentEspVersionCode;
        }

        public int getCurrentImageVersionCode() {
            return currentImageVersionCode;
        }

        public int getCurrentMcuVersionCode() {
            return currentMcuVersionCode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceSignature() {
            return deviceSignature;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setCurrentAppVersionCode(int currentAppVersionCode) {
            this.currentAppVersionCode = currentAppVersionCode;
        }

        public void setCurrentEspVersionCode(int currentEspVersionCode) {
            this.currentEspVersionCode = currentEspVersionCode;
        }

        public void setCurrentImageVersionCode(int currentImageVersionCode) {
            this.currentImageVersionCode = currentImageVersionCode;
        }

        public void setCurrentMcuVersionCode(int currentMcuVersionCode) {
            this.currentMcuVersionCode = currentMcuVersionCode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceSignature(String deviceSignature) {
            this.deviceSignature = deviceSignature;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

    }
}
