/*
 * A RecipeViewModel that carries a result count and the search keyword, both fixed at construction
 * because no setters exist.
 */
package com.velronex.companion.entity;

import com.velronex.companion.model.RecipeViewModel;

public class SearchResultHeaderEntity extends RecipeViewModel {
    public static final int TYPE_SEARCH_RESULT_HEADER = 2;
    private String keyword;
    private int size;

    public SearchResultHeaderEntity(int size, String keyword) {
        this.size = size;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getSize() {
        return size;
    }
}
