/*
 * Recipe-open callbacks; the failure callback passes the description before the error code.
 */
package com.velronex.companion.presenter.viewLayer;

public interface OpenRecipeView {

    void openRecipeSuccess();

    void openRecipeFail(String description, int errorCode);
}
