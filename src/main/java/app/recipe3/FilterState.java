package app.recipe3;

import com.velronex.companion.model.RecipeFilterViewModel;

import java.util.List;

/**
 * Holds the working filter list. snapshot and restore pass the reference on without copying, so
 * RecipeFilterPresenter copies around them.
 */
public class FilterState {

    public List<RecipeFilterViewModel> filters;


    public FilterSnapshot snapshot() {
        return new FilterSnapshot(this.filters);
    }

    public List<RecipeFilterViewModel> getFilters() {
        return filters;
    }

    /**
     * @param snapshot The object responsible for providing a snapshot of the filter state
     */
    public void restore(FilterSnapshot snapshot) {
        // A null snapshot sets filters to null.
        setFilters(snapshot != null ? snapshot.getFilters() : null);
    }

    public void setFilters(List<RecipeFilterViewModel> filters) {
        this.filters = filters;
    }
}
