package com.velronex.companion.net.entity;

/**
 * A category a recipe belongs to.
 */
public class CategoryInfo {
    private Long id;
    private String name;
}
