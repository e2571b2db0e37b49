package com.velronex.companion.net.entity;

/**
 * The logged-in session: the access and refresh tokens and the user they belong to.
 */
public class UserSessionEntity {
    private String accessToken;
    private String refreshToken;
    private UserEntity user;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
