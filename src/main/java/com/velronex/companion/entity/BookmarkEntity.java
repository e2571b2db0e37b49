/*
 * A plain holder that pairs a recipe view model with a translation id and a last-updated string,
 * read and written only through its getters and setters.
 */
package com.velronex.companion.entity;

import com.velronex.companion.model.RecipeViewModel;

public class BookmarkEntity {

    private RecipeViewModel recipe;
    /**
     * A boxed Long, so it stays null until the setter is called.
     */
    private Long translationId;
    private String lastUpdated;

    public RecipeViewModel getRecipe() {
        return recipe;
    }

    public void setRecipe(RecipeViewModel recipe) {
        this.recipe = recipe;
    }

    public Long getTranslationId() {
        return translationId;
    }

    public void setTranslationId(Long translationId) {
        this.translationId = translationId;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }
}
