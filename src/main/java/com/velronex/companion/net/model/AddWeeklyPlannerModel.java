/*
 * Carries the id of one recipe and a planned time as text. The object is built with both values,
 * and either one can be read or replaced afterwards.
 */
package com.velronex.companion.net.model;

public class AddWeeklyPlannerModel {
    private long recipeId;
    private String plannedTime;

    public AddWeeklyPlannerModel(long recipeId, String plannedTime) {
        this.recipeId = recipeId;
        this.plannedTime = plannedTime;
    }

    public String getPlannedTime() {
        return plannedTime;
    }

    public long getRecipeId() {
        return recipeId;
    }

    public void setPlannedTime(String plannedTime) {
        this.plannedTime = plannedTime;
    }

    public void setRecipeId(long recipeId) {
        this.recipeId = recipeId;
    }
}
