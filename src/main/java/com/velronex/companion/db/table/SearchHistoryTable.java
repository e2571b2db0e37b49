package com.velronex.companion.db.table;

/**
 * One search history entry: the recipe name searched for and when it was searched. Both fields can
 * be changed through setters after construction.
 */
public class SearchHistoryTable {

    private String recipeName;

    private long searchTime;

    public SearchHistoryTable(String recipeName, long searchTime) {
        this.recipeName = recipeName;
        this.searchTime = searchTime;
    }

    /**
     * Getter for the name of the recipe.
     */
    public String getRecipeName() {
        return recipeName;
    }

    /**
     * Setter for the name of the recipe.
     */
    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    /**
     * Getter to get the time of a search history.
     */
    public long getSearchTime() {
        return searchTime;
    }

    /**
     * Setter for search time.
     */
    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
