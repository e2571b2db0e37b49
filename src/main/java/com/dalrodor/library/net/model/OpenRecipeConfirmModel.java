/*
 * Request body confirming a recipe send: a BLE command, companion app ID, device ID and an
 * extraInfo string, paired with BaseResponse<String>. Unlike the entity-based requests, it takes
 * its values as separate constructor arguments.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;

/**
 * Description : Send Recipe Confirmation network request Bean
 */
public class OpenRecipeConfirmModel {

    /**
     * extraInfo starts in lower case while the other fields are capitalized, so under a field-name
     * serializer its key is extraInfo, not ExtraInfo.
     */
    public static class Request{

        //BLE命令内容.
        private  String  Command;
        //Companion App ID.
        private  String  CompanionAppId;
        //Device ID.
        private  String  DeviceId;
        //传递的Recipe 特征值信息.
        private String  extraInfo;


        /**
         * Four String parameters in a fixed order; swapping two of them still compiles without any
         * error.
         */
        public Request(String command, String companionAppId, String deviceId, String extraInfo) {
            setCommand(command);
            setCompanionAppId(companionAppId);
            setDeviceId(deviceId);
            setExtraInfo(extraInfo);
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

        public String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }
    }

    public static class Response extends BaseResponse<String>{

    }


}
