/*
 * Keeps the flattened rows of the recipe view: each recipe group header, followed by its children
 * while it is expanded, with the ticked group's children at the end. Ticking and unticking follow
 * one pattern. First the ticked children are taken out of the rows, then the ticked group and the
 * ingredient's own recipe group are updated, and finally the ticked children are appended again.
 * Recipe groups are found by parentId, and an empty placeholder goes on top when there are no
 * recipes.
 */
package shoppinglist.presenter;

import com.velronex.companion.entity.shoppinglist.EmptyGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;
import com.velronex.companion.entity.shoppinglist.RecipeGroup;
import com.velronex.companion.entity.shoppinglist.RecipeTickedByRecipeGroup;

import model.ShoppingItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecipeGroups {
    public List<ShoppingItem> items = new ArrayList<>();
    public EmptyGroup emptyGroup = new EmptyGroup();
    public RecipeTickedByRecipeGroup tickedGroup = new RecipeTickedByRecipeGroup();

    /**
     * Linear search for the first RecipeGroup row whose parentId matches; returns -1 when none
     * does.
     */
    public final int indexOfRecipeGroup(List<ShoppingItem> items, long parentId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof RecipeGroup && items.get(i).getParentId() == parentId) {
                return i;
            }
        }
        return -1;
    }

    public List<ShoppingItem> getItems() {
        return items;
    }

    public RecipeTickedByRecipeGroup getTickedGroup() {
        return tickedGroup;
    }

    public boolean hasNoRecipes() {
        if (items.isEmpty()) {
            return true;
        }
        // A list whose first row has id -301 is treated the same as an empty one.
        return items.get(0).getId() == -301L;
    }

    public void clear() {
        items.clear();
        tickedGroup.getItems().clear();
    }

    public void mergeTickedIngredient(IngredientItem item) {
        if (tickedGroup.isExpand()) {
            // Removing the ticked children before the update and appending them after it keeps
            // them at the end of the rows, whatever the ticked group now holds.
            items.removeAll(tickedGroup.getItems());
        }
        tickedGroup.onMerge(item);
        if (item instanceof MergeIngredientItem) {
            // A merged item is handled through each of its children, because each child belongs to
            // the recipe group named by its own parentId.
            Iterator it = item.getItems().iterator();
            while (it.hasNext()) {
                addToRecipeGroup((IngredientItem) it.next());
            }
        } else {
            addToRecipeGroup(item);
        }
        if (tickedGroup.isExpand()) {
            items.addAll(tickedGroup.getItems());
        }
    }

    public void splitTickedIngredient(IngredientItem item) {
        if (tickedGroup.isExpand()) {
            items.removeAll(tickedGroup.getItems());
        }
        tickedGroup.onReceiveSplit(item);
        if (item instanceof MergeIngredientItem) {
            Iterator it = item.getItems().iterator();
            while (it.hasNext()) {
                insertIntoRecipeGroup((IngredientItem) it.next());
            }
        } else {
            insertIntoRecipeGroup(item);
        }
        if (tickedGroup.isExpand()) {
            items.addAll(tickedGroup.getItems());
        }
    }

    /**
     * Unlike mergeTickedIngredient, the ticked group is sorted after the merge, and the item goes
     * to addToRecipeGroup whole rather than child by child.
     */
    public void mergeAt(int index, IngredientItem item) {
        if (tickedGroup.isExpand()) {
            items.removeAll(tickedGroup.getItems());
        }
        tickedGroup.onMerge(item);
        tickedGroup.onSort();
        addToRecipeGroup(item);
        if (tickedGroup.isExpand()) {
            items.addAll(tickedGroup.getItems());
        }
    }

    public void splitAt(int index, IngredientItem item) {
        if (tickedGroup.isExpand()) {
            items.removeAll(tickedGroup.getItems());
        }
        tickedGroup.onSplit(item);
        if (item instanceof MergeIngredientItem) {
            Iterator it = item.getItems().iterator();
            while (it.hasNext()) {
                insertIntoRecipeGroup((IngredientItem) it.next());
            }
        } else {
            insertIntoRecipeGroup(item);
        }
        if (tickedGroup.isExpand()) {
            items.addAll(tickedGroup.getItems());
        }
    }

    public void addAllAndUpdateEmpty(List<ShoppingItem> list) {
        items.addAll(list);
        // When the combined rows count as having no recipes, the placeholder goes on top.
        // Otherwise a placeholder left over from an earlier call is removed.
        if (hasNoRecipes()) {
            items.add(0, emptyGroup);
            return;
        }
        if (items.contains(emptyGroup)) {
            items.remove(emptyGroup);
        }
    }

    public final void addToRecipeGroup(IngredientItem ingredient) {
        int index = indexOfRecipeGroup(items, ingredient.getParentId());
        if (index != -1) {
            RecipeGroup group = (RecipeGroup) items.get(index);
            // The group receives the ingredient through onSplit. When the group is expanded, every
            // row with the ingredient's id is also dropped. With no matching group, nothing
            // changes.
            group.onSplit(ingredient);
            if (group.isExpand()) {
                removeById(ingredient.getId());
            }
        }
    }

    public final void removeById(long id) {
        // Walks backwards so that removing a row does not shift the rows still to be checked.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getId() == id) {
                items.remove(i);
            }
        }
    }

    public void removeAt(int index) {
        ShoppingItem item = items.get(index);
        if (!(item instanceof RecipeGroup)) {
            return;
        }
        RecipeGroup group = (RecipeGroup) item;
        if (group.isExpand()) {
            // Removes the group header and each of its visible children.
            List<IngredientItem> ingredients = group.getItems();
            // Runs size + 1 times at the same index because the children sit right after the
            // header; a group with 3 children removes 4 rows.
            for (int i = 0; i <= ingredients.size(); i++) {
                items.remove(index);
            }
        } else {
            items.remove(index);
        }
    }

    public final void insertIntoRecipeGroup(IngredientItem ingredient) {
        int groupIndex = indexOfRecipeGroup(items, ingredient.getParentId());
        if (groupIndex != -1) {
            RecipeGroup recipeGroup = (RecipeGroup) items.get(groupIndex);
            recipeGroup.onMerge(ingredient);
            if (recipeGroup.isExpand()) {
                // The new row goes after the header and after every child whose order is lower.
                // Example: header at 4, children with orders 1, 3 and 5, ingredient order 4: two
                // children are lower, so the row is inserted at 7.
                int index = groupIndex + 1;
                List<IngredientItem> children = recipeGroup.getItems();
                if (children != null && children.size() > 0) {
                    int order = ingredient.getOrder();
                    for (int i = 0; i < children.size(); i++) {
                        if (children.get(i).getOrder() < order) {
                            index++;
                        }
                    }
                }
                items.add(index, ingredient);
            }
        }
    }
}
