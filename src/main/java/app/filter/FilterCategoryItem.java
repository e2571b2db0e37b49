package app.filter;

import section.HistorySection;

/**
 * The ingredient category grid of the home feed; its options fill a FilterOptionAdapter.
 */
public class FilterCategoryItem {
    public final HistorySection category;

    public FilterCategoryItem(HistorySection category) {
        this.category = category;
    }
}
