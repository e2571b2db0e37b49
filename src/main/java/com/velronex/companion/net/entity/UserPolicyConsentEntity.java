/*
 * Holds the three privacy consent flags in the form that PolicyConsentModel.Request copies from.
 */
package com.velronex.companion.net.entity;

public class UserPolicyConsentEntity {

    /**
     * Starts true, the opposite of UserEntity's default, so a fresh instance reports privacy as
     * viewed unless setPrivacyViewed(false) is called.
     */
    private boolean privacyViewed = true;
    private boolean userPrivacyOptIn;
    private boolean productPrivacyOptIn;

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
