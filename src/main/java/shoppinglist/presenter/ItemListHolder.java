/*
 * Holds the raw list of shopping items by reference, without copying it, and can mark matching
 * ingredients ticked or unticked by id.
 */
package shoppinglist.presenter;

import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

import model.ShoppingItem;

import java.util.List;

public final class ItemListHolder {
    public List<ShoppingItem> items;

    public ItemListHolder(List<ShoppingItem> list) {
        this.items = list;
    }

    public List<ShoppingItem> getItems() {
        return items;
    }

    public void setItems(List<ShoppingItem> list) {
        this.items = list;
    }

    @Deprecated
    public void setTickedById(long id, boolean ticked) {
        // Does not stop at the first hit: every ingredient with the id is updated, both inside
        // merged items and at the top level. A merged item's own id is never compared, only its
        // children's ids.
        for (ShoppingItem item : items) {
            if (item instanceof MergeIngredientItem) {
                for (IngredientItem ingredient : ((MergeIngredientItem) item).getItems()) {
                    if (ingredient.getId() == id) {
                        ingredient.setTicked(ticked);
                    }
                }
            } else if ((item instanceof IngredientItem) && item.getId() == id) {
                ((IngredientItem) item).setTicked(ticked);
            }
        }
    }
}
