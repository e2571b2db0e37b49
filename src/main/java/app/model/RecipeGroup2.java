/*
 * Holds one titled group of recipe view models with an order and a timestamp. Groups sort by order
 * first, then by title.
 */
package app.model;

import binding.ChangeableItem;

import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecipeGroup2 extends ChangeableItem implements Comparable<RecipeGroup2> {
    public int order;
    public String title;
    public long timestamp;

    public List<RecipeViewModel> recipes;

    @Override
    public int compareTo(RecipeGroup2 o) {
        // 根据order和title比较
        if (this.order == o.order) {
            // Equal orders fall back to alphabetical title order, so both titles must be non-null
            // at this point.
            return this.title.compareTo(o.title);
        } else {
            // The subtraction's sign decides: order 1 against 3 yields -2, so the lower order
            // sorts first.
            return this.order - o.order;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public List<RecipeViewModel> getRecipes() {
        // An empty list is created and kept on first access, so callers never get null and may add
        // to the returned list.
        if (recipes== null) {
            recipes = new ArrayList<>();
        }
        return recipes;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecipes(List<RecipeViewModel> recipes) {
        this.recipes = recipes;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
