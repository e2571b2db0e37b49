/*
 * Wraps a list of RecommendRecipeEntity results, which stays null until setResults is called.
 */
package com.velronex.companion.entity;

import java.util.List;

public class RecommendRecipeListEntity {

    private List<RecommendRecipeEntity> results;

    public List<RecommendRecipeEntity> getResults() {
        return results;
    }

    public void setResults(List<RecommendRecipeEntity> results) {
        this.results = results;
    }
}
