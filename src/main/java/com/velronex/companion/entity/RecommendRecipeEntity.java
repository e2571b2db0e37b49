package com.velronex.companion.entity;

/**
 * One recommended recipe, by its id.
 */
public class RecommendRecipeEntity {
    private Long id;
}
