package com.velronex.companion.entity;

/**
 * Names one recipe by its id in a list of ids.
 */
public class RecipeIdEntity {
    private Long id;
}
