package com.velronex.companion.net.model;

import com.dalrodor.library.net.base.BaseResponse;

public class ResetPwdModel {

    public static class Response extends BaseResponse<Object> {}

    /**
     * The e-mail of the account whose password is reset.
     */
    public static class Request {
        private String email;

        public Request(String email) {
            this.email = email;
        }
    }
}
