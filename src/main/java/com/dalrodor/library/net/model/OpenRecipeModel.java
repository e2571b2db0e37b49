/*
 * Request body for sending a recipe. Four identifiers are copied from an OpenRecipeEntity, and the
 * entity's execute info object is turned into a JSON string with Gson, so the request holds only
 * strings. The paired Response is a BaseResponse<String>.
 */
package com.dalrodor.library.net.model;

import com.google.gson.Gson;
import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.OpenRecipeEntity;

/**
 * Description : Send Recipe network request Bean
 */
public class OpenRecipeModel {

    public static class Request{

        //Command 命令信息.
        private  String  Command;
        //Companion App 名称.
        private  String  CompanionAppName;
        //Companion App ID.
        private  String  CompanionAppId;
        //Device ID.
        private  String  DeviceId;
        //执行命令信息, JSON格式.
        private  String  ExecuteInfo;

        public Request(OpenRecipeEntity entity) {
            setCommand(entity.getCommand());
            setCompanionAppId(entity.getCompanionAppId());
            setDeviceId(entity.getDeviceId());
            setCompanionAppName(entity.getCompanionAppName());
            // Gson serializes the execute info by its fields and drops null fields by default, so
            // an object with temp = 180 and a null name gives {"temp":180}. A null execute info
            // becomes the four-character string null, and the trailing toString returns the same
            // string.
            setExecuteInfo(new Gson().toJson(entity.getExecuteInfo()).toString());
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

        public String getExecuteInfo() {
            return ExecuteInfo;
        }

        public void setExecuteInfo(String executeInfo) {
            ExecuteInfo = executeInfo;
        }
    }

    public static class Response extends BaseResponse<String>{

    }

}
