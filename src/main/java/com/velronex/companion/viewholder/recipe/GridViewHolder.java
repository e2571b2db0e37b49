/*
 * Grid cell holder typed to RecipeViewModel; all of its behaviour comes from AbstractViewHolder.
 */
package com.velronex.companion.viewholder.recipe;

import android.view.View;

import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.viewholder.base.AbstractViewHolder;

public class GridViewHolder extends AbstractViewHolder<RecipeViewModel> {

    public GridViewHolder(View view) {
        super(view);
    }
}
