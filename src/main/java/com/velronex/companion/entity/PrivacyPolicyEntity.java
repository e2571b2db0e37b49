package com.velronex.companion.entity;

/**
 * The privacy policy page: its URL and version.
 */
public class PrivacyPolicyEntity {
    private String url;
    private String version;
}
