/*
 * Removes entries from a shopping list in which some positions are merge groups, keeping the
 * groups consistent as members leave. Lookups go through indexOfItem, and removeItem and
 * removeMergeItem choose between dropping a whole position and trimming a group. After trimming, a
 * group left empty is removed and a group left with one member is replaced at the same position by
 * that member.
 */
package app.shoppinglist;

import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

import java.util.List;

public final class ItemRemover {

    public List<IngredientItem> items;

    public ItemRemover(
            List<IngredientItem> items
    ) {
        this.items = items;
    }

    // 找出含有該項目的位置，合併組內依 id 比對
    public int indexOfItem(long ingredientId, long itemId) {
        if (items.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            // Inside a group only the member id is compared, so ingredientId is ignored there,
            // while a plain entry must match both ids; the first match wins.
            if (items.get(i) instanceof MergeIngredientItem) {
                MergeIngredientItem mergeItem = (MergeIngredientItem) items.get(i);
                for (IngredientItem subItem : mergeItem.getItems()) {
                    if (subItem.getId() == itemId) {
                        return i;
                    }
                }
            } else {
                if (items.get(i).getIngredientId() == ingredientId && items.get(i).getId() == itemId) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void removeItem(IngredientItem item) {
        if (item instanceof MergeIngredientItem) {
            removeMergeItem((MergeIngredientItem) item);
            return;
        }

        int index = indexOfItem(item.getIngredientId(), item.getId());
        if (index == -1) {
            return;
        }
        if (items.get(index) instanceof MergeIngredientItem) {
            removeFromMerge(index, item);
        } else {
            removeAt(index, item);
        }
    }

    public void removeMergeItem(MergeIngredientItem item) {
        if (item.getItems().size() <= 0) {
            return;
        }
        // The group is located through its first member's id, so it matches whichever stored
        // position holds that member.
        int index = indexOfItem(item.getIngredientId(), item.getItems().get(0).getId());
        if (index == -1) {
            return;
        }
        if (items.get(index) instanceof MergeIngredientItem) {
            removeSubItems(index, item);
        } else {
            removeAt(index, item);
        }
    }

    /**
     * Walks members from last to first and removes each on its own; an earlier removal may
     * collapse the stored group into a plain entry, which removeItem then finds by ingredient id
     * and id.
     */
    public void removeAllItems(MergeIngredientItem mergeItem) {
        List<IngredientItem> subItems = mergeItem.getItems();
        for (int i = subItems.size() - 1; i >= 0; i--) {
            IngredientItem subItem = subItems.get(i);
            removeItem(subItem);
        }
    }

    public void removeSubItems(int index, MergeIngredientItem mergeItem) {
        MergeIngredientItem item = (MergeIngredientItem) items.get(index);
        // Equal member counts are treated as the whole group, and the position is dropped without
        // comparing ids.
        if (item.getItems().size() == mergeItem.getItems().size()) {
            items.remove(index);
        } else {
            if (item.getItems().size() > 0 && mergeItem.getItems().size() > 0) {
                for (int i = item.getItems().size() - 1; i >= 0; i--) {
                    List<IngredientItem> removeList = item.getItems();
                    IngredientItem itemA = removeList.get(i);
                    for (IngredientItem itemB : mergeItem.getItems()) {
                        // The size check stops a later matching itemB from indexing past the end
                        // once the removal at i has shrunk the list.
                        if (itemB.getId() == itemA.getId() && i < removeList.size()) {
                            removeList.remove(i);
                        }
                    }
                }
            }

            if (item.getItems().size() == 0) {
                items.remove(index);
            } else if (item.getItems().size() == 1) {
                items.remove(index);
                items.add(index, item.getItems().get(0));
            }
        }
    }

    public void removeFromMerge(int index, IngredientItem item) {
        MergeIngredientItem merge = (MergeIngredientItem) items.get(index);
        // Removes every member with the item's id, scanning backwards so removals do not shift
        // unvisited indexes. Example: with member ids 5 and 7, removing 5 leaves one member, so
        // the group's position is taken by the item with id 7.
        for (int i = merge.getItems().size() - 1; i >= 0; i--) {
            if (merge.getItems().get(i).getId() == item.getId()) {
                merge.getItems().remove(i);
            }
        }
        if (merge.getItems().size() == 0) {
            items.remove(index);
        } else if (merge.getItems().size() == 1) {
            items.remove(index);
            items.add(index, merge.getItems().get(0));
        }
    }

    public void removeAt(int index, IngredientItem item) {
        items.remove(index);
    }

}
