/*
 * Pairs one RecipeServingSizes.Steps value with a pause flag; the step can be swapped after
 * construction.
 */
package com.velronex.companion.entity;

public class RecipeStepEntity {

    /**
     * Starts false and changes only through setClickPause.
     */
    private boolean isClickPause;
    private RecipeServingSizes.Steps step;

    public RecipeStepEntity(RecipeServingSizes.Steps step) {
        this.step = step;
    }

    public RecipeServingSizes.Steps getStep() {
        return step;
    }

    public boolean isClickPause() {
        return isClickPause;
    }

    public void setClickPause(boolean clickPause) {
        isClickPause = clickPause;
    }

    public void setStep(RecipeServingSizes.Steps step) {
        this.step = step;
    }
}
