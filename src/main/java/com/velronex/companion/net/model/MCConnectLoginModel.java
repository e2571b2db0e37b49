package com.velronex.companion.net.model;

/**
 * Body of the e-mail and password log-in.
 */
public class MCConnectLoginModel {
    private String email;
    private String password;

    public MCConnectLoginModel(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
