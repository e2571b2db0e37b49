/*
 * Carries a device's running state as a read-only object: the class has only getters, so every
 * value comes from whatever fills the fields directly, and readers such as progress displays take
 * the recipe, step and timer values from it as they stand.
 */
package com.velronex.companion.entity;

/**
 * The extra information a device sends with its status, as JSON: the recipe it runs, the step,
 * the command and the timers (runningTime, totalTime and remainingTime in milliseconds).
 */
public class ExtraInfoEntity {
    /**
     * Every primitive field reads 0 or false when the payload leaves it out, so a zero stepIndex
     * or remainingTime cannot be told apart from a missing one.
     */
    private int type;
    private int command;
    private String commandType;
    private boolean allowed;
    private long timeStamp;
    private long recipeID;
    private long translationID;
    private String recipeType;
    private String recipeName;
    private String recipeImage;
    private String language;
    private int stepIndex;
    /**
     * Unlike the other ids this one is a boxed Long and reads null when absent, so callers must
     * check it before unboxing it into a long.
     */
    private Long currentServingSizeId;
    private int cookMode;
    private boolean preHeat;
    private boolean upwardTimer;
    private long runningTime;
    private long totalTime;
    private long remainingTime;

    public int getCommand() {
        return command;
    }

    public String getCommandType() {
        return commandType;
    }

    public int getCookMode() {
        return cookMode;
    }

    public Long getCurrentServingSizeId() {
        return currentServingSizeId;
    }

    public String getLanguage() {
        return language;
    }

    public long getRecipeID() {
        return recipeID;
    }

    public String getRecipeImage() {
        return recipeImage;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public String getRecipeType() {
        return recipeType;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public long getRunningTime() {
        return runningTime;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public long getTranslationID() {
        return translationID;
    }

    public int getType() {
        return type;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public boolean isPreHeat() {
        return preHeat;
    }

    public boolean isUpwardTimer() {
        return upwardTimer;
    }
}
