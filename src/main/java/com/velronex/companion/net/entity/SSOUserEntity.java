package com.velronex.companion.net.entity;

/**
 * The access token of the single sign-on account, kept apart from the app's own session.
 */
public class SSOUserEntity {
    private String accessToken;

    public SSOUserEntity(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
