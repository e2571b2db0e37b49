package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;

/**
 * Resets the paired device to its factory state.
 */
public class ResetToFactoryModel {

    public static class Request {
        private String token;

        public Request(String token) {
            this.token = token;
        }
    }

    public static class Response extends BaseResponse<String> {
    }
}
