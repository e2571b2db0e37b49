/*
 * Sends the three privacy consent flags taken from a UserPolicyConsentEntity, and the Response
 * carries a UserSessionEntity.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.UserPolicyConsentEntity;
import com.velronex.companion.net.entity.UserSessionEntity;

import app.strapi.ApiResponse;

public class PolicyConsentModel {
    public static class Response extends ApiResponse<UserSessionEntity> {
    }

    public static class Request {
        /**
         * The only constructor overwrites this value with params.isPrivacyViewed(), so this
         * initializer never reaches a built request; the true default that counts is the one in
         * UserPolicyConsentEntity.
         */
        private boolean privacyViewed = true; //true means viewed
        private boolean userPrivacyOptIn;
        private boolean productPrivacyOptIn;

        /**
         * Copies all three flags one to one; params must not be null, and the order of the setters
         * has no effect because each writes only its own field.
         */
        public Request(UserPolicyConsentEntity params) {
            this.setProductPrivacyOptIn(params.isProductPrivacyOptIn());
            this.setUserPrivacyOptIn(params.isUserPrivacyOptIn());
            this.setPrivacyViewed(params.isPrivacyViewed());
        }

        public boolean isPrivacyViewed() {
            return privacyViewed;
        }

        public boolean isProductPrivacyOptIn() {
            return productPrivacyOptIn;
        }

        public boolean isUserPrivacyOptIn() {
            return userPrivacyOptIn;
        }

        public void setPrivacyViewed(boolean privacyViewed) {
            this.privacyViewed = privacyViewed;
        }

        public void setProductPrivacyOptIn(boolean productPrivacyOptIn) {
            this.productPrivacyOptIn = productPrivacyOptIn;
        }

        public void setUserPrivacyOptIn(boolean userPrivacyOptIn) {
            this.userPrivacyOptIn = userPrivacyOptIn;
        }
    }
}
