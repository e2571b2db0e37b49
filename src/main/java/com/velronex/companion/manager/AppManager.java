/*
 * Keeps app-wide settings in memory behind IManager: a recipe sort key that defaults to
 * popularity, a language code, and a low-memory recycled flag that defaults to true. loadAppParams
 * reads the saved language from shared preferences and falls back to en.
 */
package com.velronex.companion.manager;

import com.velronex.companion.application.CompanionApplication;
import com.dalrodor.library.util.SharedPreferencesUtils;

public class AppManager implements IManager {

    private String sortBy = "popularity";
    private String currentLanguage;
    private boolean recycled = true;

    @Override
    public void loadAppParams() {

        // Until this runs or setLocalLanguage is called, currentLanguage is null.
        currentLanguage = (String) SharedPreferencesUtils.get(
                CompanionApplication.getGlobalContext(),
                "sp_locale_language",
                "en");
    }

    @Override
    public void setRecipeSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    @Override
    public String getRecipeSortBy() {
        return sortBy;
    }

    @Override
    public void setLocalLanguage(String languageCode) {

        this.currentLanguage = languageCode;
    }

    @Override
    public boolean memoryLowRecycled() {

        return recycled;
    }

    @Override
    public void setMemoryLowRecycled(boolean isRecycled) {

        recycled = isRecycled;
    }

    @Override
    public String getLocalLanguage() {
        return "fr";
    }
}
