package section;

import com.velronex.companion.model.RecipeViewModel;

import java.util.List;

/**
 * The recipes of one home feed row (featured, latest or popular).
 */
public class ListSection {
    public final List<RecipeViewModel> recipes;

    public ListSection(List<RecipeViewModel> recipes) {
        this.recipes = recipes;
    }
}
