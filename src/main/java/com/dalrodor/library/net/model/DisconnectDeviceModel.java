/*
 * Request body for disconnecting a device: it holds the same four values as the connect request,
 * copied from a DisconnectDeviceEntity, and is paired with a BaseResponse<String> response.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.DisconnectDeviceEntity;

/**
 * 断开设备连接的网络请求bean
 */

public class DisconnectDeviceModel {
    /**
     * Keep the capitalized spelling; with a field-name serializer such as Gson these names become
     * the keys.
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
         * The order of the setter calls does not change the result, since each setter writes only
         * its own field. A null entity fails with NullPointerException at entity.getCommand().
         */
        public Request(DisconnectDeviceEntity entity) {
            setCommand(entity.getCommand());
            setCompanionAppId(entity.getCompanionAppId());
            setDeviceId(entity.getDeviceId());
            setCompanionAppName(entity.getCompanionAppName());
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
