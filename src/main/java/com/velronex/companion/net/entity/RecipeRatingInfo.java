/*
 * Carries a rating update for one recipe translation: the rating as text, the rating count and a
 * last-updated string, all stored and returned unchanged.
 */
package com.velronex.companion.net.entity;

public class RecipeRatingInfo {
    private Long translationId;
    private String lastUpdated;
    /**
     * Text, like RecipeInfo's rating; nothing here parses it.
     */
    private String rating;
    private Integer totalRating;


    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getRating() {
        return rating;
    }

    public Integer getTotalRating() {
        return totalRating;
    }

    public Long getTranslationId() {
        return translationId;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTotalRating(Integer totalRating) {
        this.totalRating = totalRating;
    }

    public void setTranslationId(Long translationId) {
        this.translationId = translationId;
    }
}
