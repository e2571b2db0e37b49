package app.recipe.ui;

import android.view.View;

import com.velronex.companion.model.RecipeViewModel;

import app.adapter.ViewHolderBase;

/**
 * Holder of a recipe card of the user's own recipes; its adapter binds the card's views.
 */
public class MyRecipeViewHolder extends ViewHolderBase<RecipeViewModel> {

    public MyRecipeViewHolder(View itemView) {
        super(itemView);
    }
}
