/*
 * Keeps the flattened rows of the shopping view: category groups, an other group, MyGroup and a
 * ticked group, each header followed by its children while expanded. Ticking an ingredient adds it
 * to the ticked group and splits it off its source group, and unticking does the reverse. The
 * source group is chosen by the ingredient's category id. Each change first removes the affected
 * children from the rows, updates the group, then reinserts the children after the header found by
 * id, which keeps a group's children directly under its header.
 */
package shoppinglist.presenter;

import com.velronex.companion.entity.shoppinglist.CategoryGroup;
import com.velronex.companion.entity.shoppinglist.CategoryTickedGroup;
import com.velronex.companion.entity.shoppinglist.EmptyGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;
import com.velronex.companion.entity.shoppinglist.MyGroup;
import com.velronex.companion.entity.shoppinglist.OtherGroup;

import model.ShoppingItem;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListGroups {
    public List<ShoppingItem> items = new ArrayList<>();
    public EmptyGroup emptyGroup = new EmptyGroup();
    public OtherGroup otherGroup = new OtherGroup();
    public MyGroup myGroup = new MyGroup();
    public CategoryTickedGroup tickedGroup = new CategoryTickedGroup();

    /**
     * Builds an expanded category group that already holds the item. A merged item takes its id,
     * name and order from its first child, so it must have at least one child.
     */
    public CategoryGroup createCategoryGroup(IngredientItem item) {
        CategoryGroup group = new CategoryGroup();
        group.onMerge(item);
        if (item instanceof MergeIngredientItem) {
            group.setId(item.getItems().get(0).getCategoryGroupId());
            group.setCategoryName(item.getItems().get(0).getCategoryGroupName());
            group.setCategoryOrder(item.getItems().get(0).getCategoryGroupOrder());
        } else {
            group.setId(item.getCategoryGroupId());
            group.setCategoryName(item.getCategoryGroupName());
            group.setCategoryOrder(item.getCategoryGroupOrder());
        }
        group.setExpand(true);
        return group;
    }

    /**
     * Returns the first row with the id, or -1. Callers add 1 to get the insert position, so a
     * missing header puts the children at the start of the list.
     */
    public final int indexOfId(List<ShoppingItem> items, long id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public List<ShoppingItem> getItems() {
        return items;
    }

    public MyGroup getMyGroup() {
        return myGroup;
    }

    public OtherGroup getOtherGroup() {
        return otherGroup;
    }

    public CategoryTickedGroup getTickedGroup() {
        return tickedGroup;
    }

    public boolean needsEmptyPlaceholder() {
        if (items.isEmpty()) {
            return true;
        }
        // A first row with id -200 also counts as empty unless the ticked group reports sys
        // ingredients; -200 is the id after which MyGroup's children are placed.
        return items.get(0).getId() == -200L && !tickedGroup.hasSysIngredients();
    }

    public final boolean isMyGroupItem(IngredientItem item) {
        return item.getCategoryGroupId() == -200L;
    }

    public final boolean isOtherItem(IngredientItem item) {
        // For a merged item whose first child has category 0, that child decides; otherwise the
        // item's own category id decides.
        if (item instanceof MergeIngredientItem && item.getItems().get(0).getCategoryGroupId() == 0L) {
            return true;
        }
        return item.getCategoryGroupId() == 0L;
    }

    public void clear() {
        items.clear();
        otherGroup.getItems().clear();
        tickedGroup.getItems().clear();
        myGroup.clear();
    }

    public void mergeIngredient(IngredientItem item) {
        // Ticking: the item joins the ticked group and is then split off its source group, chosen
        // by category id -200 first, then 0, then any other value.
        if (tickedGroup.isExpand()) {
            items.removeAll(tickedGroup.getItems());
        }
        tickedGroup.onMerge(item);
        tickedGroup.onSort();
        if (isMyGroupItem(item)) {
            splitMyGroup(item);
        } else if (isOtherItem(item)) {
            splitOtherGroup(item);
        } else {
            splitCategory(item);
        }
        if (tickedGroup.isExpand()) {
            // The ticked children go after the row with id -300. If no such row exists, index is
            // -1 and they go to the start.
            int index = indexOfId(items, -300L);
            items.addAll(index + 1, tickedGroup.getItems());
        }
    }

    public void splitIngredient(IngredientItem item) {
        if (tickedGroup.isExpand()) {
            items.removeAll(tickedGroup.getItems());
        }
        // Unticking mirrors mergeIngredient: the item leaves the ticked group and is then merged
        // back into its source group.
        tickedGroup.onSplit(item);
        if (isMyGroupItem(item)) {
            mergeMyGroup(item);
        } else if (isOtherItem(item)) {
            mergeOtherGroup(item);
        } else {
            mergeCategory(item);
        }
        if (tickedGroup.isExpand()) {
            int index = indexOfId(items, -300L);
            items.addAll(index + 1, tickedGroup.getItems());
        }
    }

    public void mergeAt(int index, IngredientItem item) {
        mergeIngredient(item);
    }

    public void splitAt(int index, IngredientItem item) {
        splitIngredient(item);
    }

    public void addAllAndUpdateEmpty(List<ShoppingItem> list) {
        items.addAll(list);
        // When the combined rows need a placeholder, it goes on top. Otherwise a placeholder left
        // over from an earlier call is removed.
        if (needsEmptyPlaceholder()) {
            items.add(0, emptyGroup);
            return;
        }
        if (items.contains(emptyGroup)) {
            items.remove(emptyGroup);
        }
    }

    public void removeAt(int index, long id) {
        // Removes the row at index, then the last MyGroup child with the id, stopping after that
        // one match.
        items.remove(index);
        for (int i = myGroup.getItems().size() - 1; i >= 0; i--) {
            if (myGroup.getItems().get(i).getId() == id) {
                myGroup.getItems().remove(i);
                return;
            }
        }
    }

    public final void splitCategory(IngredientItem item) {
        // The category header row carries the ingredient's category id. An ingredient with no such
        // header row leaves the rows unchanged.
        int index = indexOfId(items, item.getCategoryGroupId());
        if (index != -1) {
            CategoryGroup group = (CategoryGroup) items.get(index);
            if (group.isExpand()) {
                items.removeAll(group.getItems());
            }
            group.onSplit(item);
            if (group.isExpand()) {
                // An expanded group left with no children loses its header row as well; a
                // collapsed group keeps its header.
                if (group.getItems().size() == 0) {
                    items.remove(index);
                } else {
                    items.addAll(index + 1, group.getItems());
                }
            }
        }
    }

    public final void splitMyGroup(IngredientItem item) {
        if (myGroup.isExpand()) {
            items.removeAll(myGroup.getItems());
        }
        myGroup.onSplit(item);
        if (myGroup.isExpand()) {
            // Unlike the category and other groups, MyGroup keeps its place even when it has no
            // children.
            int index = indexOfId(items, -200L);
            items.addAll(index + 1, myGroup.getItems());
        }
    }

    public final void splitOtherGroup(IngredientItem item) {
        int index = indexOfId(items, -100L);
        // The header index is taken before the children are removed. Since the children follow the
        // header, removing them does not shift it.
        if (index != -1) {
            if (otherGroup.isExpand()) {
                items.removeAll(otherGroup.getItems());
            }
            otherGroup.onSplit(item);
            if (otherGroup.isExpand()) {
                if (otherGroup.getItems().size() == 0) {
                    items.remove(index);
                } else {
                    items.addAll(index + 1, otherGroup.getItems());
                }
            }
        }
    }

    public final void mergeCategory(IngredientItem item) {
        int index = indexOfId(items, item.getCategoryGroupId());
        if (index == -1) {
            // No header yet: the new group already holds the item and is expanded, so the header
            // and its children go to the top of the rows.
            CategoryGroup group = createCategoryGroup(item);
            group.onSort();
            items.add(0, group);
            items.addAll(1, group.getItems());
            return;
        }
        CategoryGroup group = (CategoryGroup) items.get(index);
        if (group.isExpand()) {
            items.removeAll(group.getItems());
        }
        group.onMerge(item);
        group.onSort();
        if (group.isExpand()) {
            items.addAll(index + 1, group.getItems());
        }
    }

    public final void mergeMyGroup(IngredientItem item) {
        if (myGroup.isExpand()) {
            items.removeAll(myGroup.getItems());
        }
        myGroup.onMerge(item);
        myGroup.onSort();
        if (myGroup.isExpand()) {
            int index = indexOfId(items, -200L);
            items.addAll(index + 1, myGroup.getItems());
        }
    }

    public final void mergeOtherGroup(IngredientItem item) {
        if (otherGroup.isExpand()) {
            items.removeAll(otherGroup.getItems());
        }
        // Unlike splitOtherGroup, the header is looked up after the children are removed. A
        // missing header creates an expanded group at the top.
        int index = indexOfId(items, -100L);
        if (index == -1) {
            otherGroup.setExpand(true);
            otherGroup.onMerge(item);
            otherGroup.onSort();
            items.add(0, otherGroup);
            items.addAll(1, otherGroup.getItems());
            return;
        }
        otherGroup.onMerge(item);
        otherGroup.onSort();
        if (otherGroup.isExpand()) {
            items.addAll(index + 1, otherGroup.getItems());
        }
    }
}
