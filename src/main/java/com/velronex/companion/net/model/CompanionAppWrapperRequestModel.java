/*
 * Wraps a request as a payload string and an iv string, plus an integer code that the constructor
 * leaves at 0 and only setCode changes.
 */
package com.velronex.companion.net.model;

public class CompanionAppWrapperRequestModel {

    private String payload;
    private String iv;
    private int code = 0;

    public CompanionAppWrapperRequestModel(String payload, String iv) {
        this.payload = payload;
        this.iv = iv;
    }

    public int getCode() {
        return code;
    }

    public String getIv() {
        return iv;
    }

    public String getPayload() {
        return payload;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
