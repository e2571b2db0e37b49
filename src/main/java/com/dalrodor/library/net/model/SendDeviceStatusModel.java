/*
 * Request body reporting a device status event: a hex BLE command string, a long timestamp, an
 * extra info string and gaInfo, paired with a BaseResponse<String> response.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;

/**
 * 发送设备状态的网络请求bean
 */

public class SendDeviceStatusModel {

    public static class Request {
        // BLE命令内容.十六进制报文.
        private String hexCommand;
        // 事件发生的时间戳.
        private long timestamp;
        // 扩展信息.
        private String extraInfo;
        /**
         * Set directly by the constructor rather than through its setter.
         */
        private String gaInfo;

        /**
         * gaInfo is assigned directly while the other fields go through setters; each setter only
         * stores its argument, so the result is the same. No hex format or timestamp range is
         * checked.
         */
        public Request(String hexCommand, long timestamp, String extraInfo, String gaInfo) {
            setHexCommand(hexCommand);
            setTimestamp(timestamp);
            setExtraInfo(extraInfo);
            this.gaInfo = gaInfo;
        }

        public String getHexCommand() {
            return hexCommand;
        }

        public void setHexCommand(String hexCommand) {
            this.hexCommand = hexCommand;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }

        public String getGaInfo() {
            return gaInfo;
        }

        public void setGaInfo(String gaInfo) {
            this.gaInfo = gaInfo;
        }
    }

    public static class Response extends BaseResponse<String> {

    }
}
