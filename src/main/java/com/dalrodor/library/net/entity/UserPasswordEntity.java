package com.dalrodor.library.net.entity;

/**
 * Body of a password change: the current and new password, the account e-mail and the user id.
 */
public class UserPasswordEntity {
    private String currentPassword;
    private String newPassword;
    private String email;
    private long userId;

    public UserPasswordEntity(String currentPassword, String newPassword, String email, long userId) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.email = email;
        this.userId = userId;
    }
}
