package com.velronex.companion.manager;

/**
 * Variables share between application.
 */
public interface IManager {

    /**
     * Get the preferred language of tpc device or phone.
     *
     * @return The language code of current device.
     */
    String getLocalLanguage();

    /**
     * Load and initialize the parameter.
     */
    void loadAppParams();

    /**
     * Set the sort parameter for recipe.
     *
     * @param sortBy the keyword for the recipeViewModel list order.
     */
    void setRecipeSortBy(String sortBy);

    /**
     * Get the sort parameter for recipeEntity list.
     *
     * @return the order for recipeViewModel.
     */
    String getRecipeSortBy();

    /**
     * Should make sure languageCode to be one of the supports languages.
     * Set the current language.
     *
     * @param preferredLanguage sets the current language of the client device.
     */
    void setLocalLanguage(String preferredLanguage);

    /**
     * Get the low memory flag.
     *
     * @return indicate the memory is low that device need to recycle some service.
     */
    boolean memoryLowRecycled();

    /**
     * Set the state of low memory.
     *
     * @param isRecycled indicate the memory is low.
     */
    void setMemoryLowRecycled(boolean isRecycled);
}
