/*
 * Pairs a string-typed base response with a request holding only the refresh token given to its
 * constructor.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;

public class LogoutModel {
    public static class Response extends BaseResponse<String> {
    }

    public static class Request {
        private String refreshToken;

        public Request(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }
}
