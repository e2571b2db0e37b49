/*
 * Bookmark record that pairs a RecipeViewModel with a nullable translation id and a last-updated
 * value kept as an unparsed string. Getters return the stored references as they are.
 */
package com.velronex.companion.net.entity;

import com.velronex.companion.model.RecipeViewModel;

public class BookmarkEntity {
    private String lastUpdated;
    private RecipeViewModel recipe;
    private Long translationId;

    public String getLastUpdated() {
        return lastUpdated;
    }

    public RecipeViewModel getRecipe() {
        return recipe;
    }

    public Long getTranslationId() {
        return translationId;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setRecipe(RecipeViewModel recipe) {
        this.recipe = recipe;
    }

    public void setTranslationId(Long translationId) {
        this.translationId = translationId;
    }
}
