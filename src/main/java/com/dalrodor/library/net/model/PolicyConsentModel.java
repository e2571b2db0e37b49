/*
 * Request body carrying the user's privacy choices as three booleans copied from a
 * UserPolicyConsentEntity; the paired Response is a BaseResponse typed with UserSessionEntity.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.UserPolicyConsentEntity;
import com.velronex.companion.net.entity.UserSessionEntity;

/**
 * 条款与隐私确认的网络请求bean
 */

public class PolicyConsentModel {

    /**
     * All three fields are primitive booleans, so they can never be null and the request always
     * carries a value for each.
     */
    public static class Request{
        // 产品隐私选项更新-bool
        private boolean productPrivacyOptIn;
        //  用户隐私选项更新-bool
        private boolean userPrivacyOptIn;
        //  是否查看了条款-bool(默认为true)
        private boolean privacyViewed = true;

        /**
         * The only constructor replaces privacyViewed's true initializer with the entity's
         * isPrivacyViewed value. A null entity throws NullPointerException.
         */
        public Request(UserPolicyConsentEntity entity) {
            setProductPrivacyOptIn(entity.isProductPrivacyOptIn());
            setUserPrivacyOptIn(entity.isUserPrivacyOptIn());
            setPrivacyViewed(entity.isPrivacyViewed());
        }

        public boolean isProductPrivacyOptIn() {
            return productPrivacyOptIn;
        }

        public void setProductPrivacyOptIn(boolean productPrivacyOptIn) {
            this.productPrivacyOptIn = productPrivacyOptIn;
        }

        public boolean isUserPrivacyOptIn() {
            return userPrivacyOptIn;
        }

        public void setUserPrivacyOptIn(boolean userPrivacyOptIn) {
            this.userPrivacyOptIn = userPrivacyOptIn;
        }

        public boolean isPrivacyViewed() {
            return privacyViewed;
        }

        public void setPrivacyViewed(boolean privacyViewed) {
            this.privacyViewed = privacyViewed;
        }
    }

    public static class  Response extends BaseResponse<UserSessionEntity>{
    }
}
