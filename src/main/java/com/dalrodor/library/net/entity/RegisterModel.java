package com.dalrodor.library.net.entity;

import com.dalrodor.library.net.base.BaseResponse;
import com.velronex.companion.net.entity.UserSessionEntity;

/**
 * Sign-up with user name and password; the reply is the new session.
 */
public class RegisterModel {

    public static class Request {
        private String userName;
        private String password;

        public Request(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }
    }

    public static class Response extends BaseResponse<UserSessionEntity> {
    }
}
