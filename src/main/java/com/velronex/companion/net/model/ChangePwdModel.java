/*
 * Groups the types of the change-password call: a request with the old and new password, and a
 * response whose payload type is left as Object.
 */
package com.velronex.companion.net.model;

import com.dalrodor.library.net.base.BaseResponse;

public class ChangePwdModel {

    public static class Response extends BaseResponse<Object> {}

    /**
     * The current password and the new one.
     */
    public static class Request {
        private String oldPassword;
        private String newPassword;

        public Request(String oldPassword, String newPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }
}
