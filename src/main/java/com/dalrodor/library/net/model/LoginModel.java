package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.velronex.companion.net.entity.UserSessionEntity;

/**
 * Log-in with user name and password; the reply is the session.
 */
public class LoginModel {

    /**
     * deviceId stays null with the two-argument constructor and is then left out of the body.
     */
    public static class Request {
        private String userName;
        private String password;
        private String deviceId;

        public Request(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public Request(String userName, String password, String deviceId) {
            this(userName, password);
            this.deviceId = deviceId;
        }
    }

    public static class Response extends BaseResponse<UserSessionEntity> {
    }
}
