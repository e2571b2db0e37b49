package com.velronex.companion.interfaces;

import android.view.View;

import com.velronex.companion.entity.ExploreRecipeListEntity;

/**
 * Callback for a category tap, given the tapped view and its category.
 */
public interface OnCategoryClickListener {

    /**
     * To trigger the event for category item clicked.
     *
     * @param view {@link View}.
     * @param recipeCategory {@link ExploreRecipeListEntity}.
     */
    void onClick(View view, ExploreRecipeListEntity recipeCategory);
}
