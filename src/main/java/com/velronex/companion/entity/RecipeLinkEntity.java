package com.velronex.companion.entity;

/**
 * The link to the web page where recipes are made.
 */
public class RecipeLinkEntity {
    private String url;
}
