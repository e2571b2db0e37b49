package app.shoppinglist;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;

/**
 * Sorter of the category and other groups: newest first, like DateSorter.
 */
public class DefaultSorter extends DateSorter {

    public DefaultSorter(BaseListGroup group) {
        super(group);
    }

    public void sort() {
        sortByDate();
    }
}
