package com.velronex.companion.net.entity;

/**
 * A tag attached to a recipe.
 */
public class TagInfo {
    private Long id;
    private String name;
}
