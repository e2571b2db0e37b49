/*
 * Request and response types for signing in through a third-party provider. The Request holds a
 * device id, a provider name, an access token and an optional id token, while the response is the
 * base response typed to a user session entity. LoginType holds three provider names as string
 * constants.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.velronex.companion.net.entity.UserSessionEntity;

public class SocialLoginModel {
    public static class Response extends BaseResponse<UserSessionEntity> {
    }


    /**
     * Plain string constants rather than an enum, so the provider field can also hold any other
     * string.
     */
    public static final class LoginType {
        public static final String Amazon = "amazon";
        public static final String Google = "google";
        public static final String Facebook = "facebook";

    }

    public static class Request {
        private String deviceId;
        private String provider;
        private String token;
        private String idToken;


        public String getDeviceId() {
            return deviceId;
        }

        public String getIdToken() {
            return idToken;
        }

        public String getProvider() {
            return provider;
        }

        public String getToken() {
            return token;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * @param deviceId String
         * @param provider String
         * @param token    String
         */
        public Request(String deviceId, String provider, String token) {
            // Leaves idToken null; the four-argument form is needed when an id token must be sent
            // too.
            this.deviceId = deviceId;
            this.provider = provider;
            this.token = token;
        }

        /**
         * @param deviceId String
         * @param provider String
         * @param token    String
         * @param idToken  String
         */
        public Request(String deviceId, String provider, String token, String idToken) {
            this.deviceId = deviceId;
            this.provider = provider;
            this.token = token;
            this.idToken = idToken;
        }
    }
}
