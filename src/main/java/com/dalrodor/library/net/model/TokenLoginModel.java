/*
 * Request body for a token-based login, whose Response is typed with UserSessionEntity. Request
 * offers one constructor per login flow, and each constructor leaves the other flow's fields null.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.velronex.companion.net.entity.UserSessionEntity;

/**
 * amazon 登陆后通过 token 与服务器进行交互，达到绑定登陆的能力
 */

public class TokenLoginModel {

    public static class Request{

        /**
         * The only field that both constructors set.
         */
        private String idToken;
        private String accessToken;

        /**
         * Set only by the four-argument constructor, together with redirectUri and deviceId.
         */
        private String code;
        private String redirectUri;
        private String clientId;

        private String deviceId;

        /**
         * SSO 单次登录
         * @param code
         * @param idToken
         * @param redirectUri
         * @param deviceId
         */
        public Request(String code, String idToken, String redirectUri, String deviceId) {
            this.code = code;
            this.idToken = idToken;
            this.redirectUri = redirectUri;
            this.deviceId = deviceId;
        }

        /**
         * Amazon SDK 登陆
         * @param accessToken
         * @param idToken
         * @param clientId
         */
        public Request(String accessToken, String idToken, String clientId) {
            // All parameters are Strings, so the argument count alone selects this overload, and a
            // swapped argument order compiles without any warning.
            this.accessToken = accessToken;
            this.idToken = idToken;
            this.clientId = clientId;
        }



    }

    public  static class  Response extends BaseResponse<UserSessionEntity>{

    }
}
