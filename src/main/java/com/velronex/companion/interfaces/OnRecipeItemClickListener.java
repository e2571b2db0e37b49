package com.velronex.companion.interfaces;

import com.velronex.companion.model.RecipeViewModel;

/**
 * Recipe click callback with the list position and the recipe's view model.
 */
public interface OnRecipeItemClickListener {

    /**
     * To trigger the event for recipe item clicked.
     *
     * @param position target position in recipe item list.
     * @param viewModel the data of target recipe info.
     */
    void onClick(int position, RecipeViewModel viewModel);
}
