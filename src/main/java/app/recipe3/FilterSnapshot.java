/*
 * Holds a list of filter view models taken from a FilterState; the list reference is stored as
 * given, so later changes to that list's contents show through the snapshot.
 */
package app.recipe3;

import com.velronex.companion.model.RecipeFilterViewModel;

import java.util.List;

public class FilterSnapshot {
    public List<RecipeFilterViewModel> filters;

    public FilterSnapshot(List<RecipeFilterViewModel> filters) {
        this.filters = filters;
    }

    public List<RecipeFilterViewModel> getFilters() {
        return filters;
    }
}
