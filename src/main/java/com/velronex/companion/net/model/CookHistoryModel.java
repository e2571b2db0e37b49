/*
 * Wraps a list of CookHistoryInfo; the constructor and setter store the given list itself, not a
 * copy, so later changes to that list show through the getter.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.CookHistoryInfo;

import java.util.List;

public class CookHistoryModel {

    private List<CookHistoryInfo> cookingHistory;

    public CookHistoryModel(List<CookHistoryInfo> cookingHistory) {
        this.cookingHistory = cookingHistory;
    }

    public List<CookHistoryInfo> getCookingHistory() {
        return cookingHistory;
    }

    public void setCookingHistory(List<CookHistoryInfo> cookingHistory) {
        this.cookingHistory = cookingHistory;
    }
}
