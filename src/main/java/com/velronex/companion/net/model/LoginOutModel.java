/*
 * Request carrying only a companion app id, with a Response whose payload is a string; the id is
 * set at construction and can be replaced later by the setter.
 */
package com.velronex.companion.net.model;

import app.strapi.ApiResponse;

public class LoginOutModel {

    public static class Response extends ApiResponse<String> {}

    public static class Request {
        private String companionAppId;

        public Request(String companionAppId) {
            this.companionAppId = companionAppId;
        }

        public String getCompanionAppId() {
            return companionAppId;
        }

        public void setCompanionAppId(String companionAppId) {
            this.companionAppId = companionAppId;
        }
    }
}
