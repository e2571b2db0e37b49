package ui.callback;

import com.velronex.companion.model.RecipeViewModel;

/**
 * A tap on the recipe at a list position.
 */
public interface RecipeItemListener {
    void onItemClick(int position, RecipeViewModel recipe);
}
