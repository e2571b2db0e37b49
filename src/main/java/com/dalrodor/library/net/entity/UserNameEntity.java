package com.dalrodor.library.net.entity;

/**
 * The name a user shows to others.
 */
public class UserNameEntity {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
