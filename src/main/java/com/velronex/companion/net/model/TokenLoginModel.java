/*
 * Request and response types for token login: Request bundles the access token, ID token, client
 * ID and companion app ID, and Response wraps the resulting UserSessionEntity.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.UserSessionEntity;

import app.strapi.ApiResponse;

public class TokenLoginModel {
    /**
     * Has no getters, so the four values are set only by the constructor.
     */
    public static class Request {
        private String accessToken;
        private String idToken;
        private String clientId;
        private String companionAppId;

        public Request(String accessToken, String idToken, String clientId, String companionAppId) {
            this.accessToken = accessToken;
            this.idToken = idToken;
            this.clientId = clientId;
            this.companionAppId = companionAppId;
        }

    }

    public static class Response extends ApiResponse<UserSessionEntity> {

    }
}
