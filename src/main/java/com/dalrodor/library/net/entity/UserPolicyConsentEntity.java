/*
 * Records a user's privacy choices as three flags: consent to product data use, consent to user
 * data use, and whether the latest notice was seen.
 */
package com.dalrodor.library.net.entity;

public class UserPolicyConsentEntity {

    private boolean productPrivacyOptIn;//Product data usage
    private boolean userPrivacyOptIn;//User data usage

    /**
     * Because this starts as true, a freshly built object reports the notice as viewed until
     * setPrivacyViewed(false) is called.
     */
    private boolean privacyViewed=true;//Whether the last notice was viewed, defaults to true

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
