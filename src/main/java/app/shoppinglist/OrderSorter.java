/*
 * Sorts a group's item list in place by ascending order value, using the list taken from the group
 * at construction.
 */
package app.shoppinglist;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;

import java.util.Comparator;
import java.util.List;

/**
 * 依 order 排序
 */
public class OrderSorter {

    public List<IngredientItem> items;

    public OrderSorter(
            BaseListGroup magazine
    ) {
        this.items = magazine.getItems();
    }

    public void sortByOrder() {
        if (items.size() < 1) return;
        items.sort(orderComparator);
    }

    public final Comparator<IngredientItem> orderComparator = new Comparator<IngredientItem>() {
        @Override
        public int compare(IngredientItem o1, IngredientItem o2) {
            // Negative when o1's order is smaller, so order 1 sorts before order 3 (1 - 3 = -2).
            return (o1.getOrder() - o2.getOrder());
        }
    };

}
