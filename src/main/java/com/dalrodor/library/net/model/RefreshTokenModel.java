package com.dalrodor.library.net.model;

/**
 * Token refresh: the old token goes in the body, the new one comes back as jwt.
 */
public class RefreshTokenModel {

    public static class Request {
        private String token;

        public Request(String token) {
            this.token = token;
        }
    }

    public static class AccessTokenEntity {
        private String jwt;

        public String getJwt() {
            return jwt;
        }
    }
}
