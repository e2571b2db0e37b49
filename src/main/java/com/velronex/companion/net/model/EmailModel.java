package com.velronex.companion.net.model;

/**
 * Body of the forgotten-password request: the account e-mail and the locale the mail is written
 * in.
 */
public class EmailModel {
    private String email;
    private String locale;

    public EmailModel(String email, String locale) {
        this.email = email;
        this.locale = locale;
    }
}
