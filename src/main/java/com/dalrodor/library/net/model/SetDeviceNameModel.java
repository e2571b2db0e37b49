/*
 * Pairs the rename body, holding only the new name, with a reply envelope whose data is plain
 * text.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;

/**
 * Renames the paired device.
 */
public class SetDeviceNameModel {

    public static class Request {
        private String deviceName;

        public Request(String deviceName) {
            this.deviceName = deviceName;
        }
    }

    public static class Response extends BaseResponse<String> {
    }
}
