package state;

/**
 * What is chosen in the recipe filter sheet, published through
 * RecipeFilterPresenter.getFilterState: the number of options selected, and whether the rating,
 * the cooking time range and the nutrition filters are set.
 */
public class FilterState {
    public int filterCount;
    public boolean ratingSelected;
    public boolean rangeSelected;
    public boolean nutritionChanged;

    public void setSelectionCount(int count) {
        this.filterCount = count;
    }

    public void setFilterCount(int count) {
        this.filterCount = count;
    }

    public boolean hasActiveFilters() {
        return filterCount > 0 || ratingSelected || rangeSelected || nutritionChanged;
    }

    public boolean hasSelection() {
        return hasActiveFilters();
    }

    /**
     * A recipe count is worth fetching only while some filter is set.
     */
    public boolean shouldSearch() {
        return hasActiveFilters();
    }
}
