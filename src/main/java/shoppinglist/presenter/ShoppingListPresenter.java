/*
 * Coordinates a raw item list with two row models, one grouped by category and one by recipe.
 * Loading fetches the list from ShoppingListSync through RxViewUtils, stores it, builds the
 * category rows and then the recipe rows, and calls the callback. Building recipe rows takes
 * ticked ingredients out of their recipe groups and remembers them, and rebuildLists puts them
 * back before building again, so the category rows must be built first. Expand state lives in a
 * map keyed by group id, or by parentId for recipe groups, and is applied whenever rows are
 * flattened.
 */
package shoppinglist.presenter;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.CategoryGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.RecipeGroup;

import app.sync.ShoppingListSync;
import app.util.DateFormatter;
import app.util.Logger;
import app.util2.RxViewUtils;
import model.ShoppingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingListPresenter {
    public ItemListHolder listHolder;
    public ShoppingListGroups shoppingGroups;
    public RecipeGroups recipeGroups;
    /**
     * Expanded flag per group key. A key missing from the map is recorded as expanded the first
     * time the rows are flattened.
     */
    public HashMap<Long, Boolean> expandedStates;
    /**
     * Ticked ingredients that buildRecipeRows removed from each recipe group, keyed by object
     * identity rather than equals, so restoreTickedItems can put them back into the same group
     * objects.
     */
    private final IdentityHashMap<RecipeGroup, List<IngredientItem>> removedTickedItems = new IdentityHashMap<>();

    public interface RefreshCallback {
        void onDone();
    }

    public static int compareCategoryAsc(ShoppingItem leftRecipeGroup, ShoppingItem rightRecipeGroup) {
        if (leftRecipeGroup instanceof CategoryGroup && rightRecipeGroup instanceof CategoryGroup) {
            int left = ((CategoryGroup) leftRecipeGroup).getCategoryOrder();
            int right = ((CategoryGroup) rightRecipeGroup).getCategoryOrder();
            // Ascending by category order, with ties broken by group name; returns -1 if either
            // item is not a CategoryGroup.
            return left == right ? ((CategoryGroup) leftRecipeGroup).getGroupName().compareTo(((CategoryGroup) rightRecipeGroup).getGroupName()) : left - right;
        }
        return -1;
    }

    public static int compareCategoryDesc(ShoppingItem leftRecipeGroup, ShoppingItem rightRecipeGroup) {
        if (leftRecipeGroup instanceof CategoryGroup && rightRecipeGroup instanceof CategoryGroup) {
            int left = ((CategoryGroup) leftRecipeGroup).getCategoryOrder();
            int right = ((CategoryGroup) rightRecipeGroup).getCategoryOrder();
            // Same as compareCategoryAsc, but category order is descending (right - left); name
            // ties stay ascending.
            return left == right ? ((CategoryGroup) leftRecipeGroup).getGroupName().compareTo(((CategoryGroup) rightRecipeGroup).getGroupName()) : right - left;
        }
        return 0;
    }

    public void loadIngredients(final RefreshCallback callback) {
        RxViewUtils.executeWithCallback(
            emitter -> emitter.emit(ShoppingListSync.getShoppingList()),
            new RxViewUtils.SimpleObserver<List<ShoppingItem>>() {
                @Override
                public void onResult(List<ShoppingItem> ingredientItems) {
                    listHolder.setItems(ingredientItems);
                    shoppingGroups.clear();
                    recipeGroups.clear();
                    // Shopping rows are built before recipe rows because buildRecipeRows strips
                    // ticked ingredients from the recipe groups that buildShoppingRows still needs
                    // to read.
                    shoppingGroups.addAllAndUpdateEmpty(buildShoppingRows());
                    recipeGroups.addAllAndUpdateEmpty(buildRecipeRows());
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            }
        );
    }

    // Inserts the children of each expanded group right after the group itself.
    public final void flattenExpanded(List<ShoppingItem> items) {
        // total is the length before any insertion, so only the original top-level rows are
        // visited, while index walks the growing list and jumps over inserted children. Example
        // with all groups expanded: A with 2 children, B with none and C with 1 put A at 0, B at 3
        // and C at 4, for six rows.
        int total = items.size();
        int index = 0;
        for (int i = 0; i < total; i++) {
            if (index >= items.size()) {
                return;
            }
            ShoppingItem current = items.get(index);
            // Recipe groups are keyed by parentId and other rows by id, the same keys that
            // expandGroup and collapseGroup write when target is not 0.
            long key = current instanceof RecipeGroup ? current.getParentId() : current.getId();
            if (this.expandedStates.get(key) == null) {
                this.expandedStates.put(key, true);
                current.setExpand(true);
            } else if (this.expandedStates.get(key).booleanValue()) {
                current.setExpand(true);
            } else {
                current.setExpand(false);
            }
            index++;
            if (current.isExpand() && current.getItems() != null && !current.getItems().isEmpty()) {
                items.addAll(index, current.getItems());
                index += current.getItems().size();
            }
        }
    }

    public void setItemTicked(long id, boolean ticked) {
        this.listHolder.setTickedById(id, ticked);
    }

    public final void refreshRecipeList(final RefreshCallback callback) {
        RxViewUtils.executeWithCallback(
            emitter -> emitter.emit(ShoppingListSync.getShoppingList()),
            new RxViewUtils.SimpleObserver<List<ShoppingItem>>() {
                @Override
                public void onResult(List<ShoppingItem> replies) {
                    listHolder.setItems(replies);
                    // Unlike loadIngredients, nothing is cleared first; initialize builds new,
                    // empty groups right before calling this.
                    shoppingGroups.addAllAndUpdateEmpty(buildShoppingRows());
                    recipeGroups.addAllAndUpdateEmpty(buildRecipeRows());
                    if (callback != null) {
                        callback.onDone();
                    }
                }
            }
        );
    }

    public void initialize(RefreshCallback callback) {
        if (this.listHolder == null) {
            this.listHolder = new ItemListHolder(new ArrayList<>());
        }
        this.shoppingGroups = new ShoppingListGroups();
        this.recipeGroups = new RecipeGroups();
        this.expandedStates = new HashMap<>();
        refreshRecipeList(callback);
    }

    public List<ShoppingItem> getShoppingRows() {
        return this.shoppingGroups.getItems();
    }

    public List<ShoppingItem> getRecipeRows() {
        return this.recipeGroups.getItems();
    }

    public boolean hasIngredients() {
        // False when the holder or its list is missing, or when the list is empty.
        return (this.listHolder == null || this.listHolder.getItems() == null || this.listHolder.getItems().size() <= 0) ? false : true;
    }

    public void collapseGroup(int target, int position, BaseListGroup group) {
        if (target == 0) {
            // Only the stored state changes here; the rows pick it up the next time they are
            // flattened.
            this.expandedStates.put(Long.valueOf(group.getId()), false);
        } else {
            this.expandedStates.put(Long.valueOf(group instanceof RecipeGroup ? group.getParentId() : group.getId()), false);
        }
    }

    public void removeShoppingItem(int section, long itemId) {
        this.shoppingGroups.removeAt(section, itemId);
    }

    public void removeRecipeItem(int section, long itemId) {
        // section is used as the row index. After the rows are removed, both views are rebuilt
        // from the raw list.
        this.recipeGroups.removeAt(section);
        rebuildLists();
    }

    public void expandGroup(int target, int position, BaseListGroup group) {
        if (target == 0) {
            this.expandedStates.put(Long.valueOf(group.getId()), true);
        } else {
            this.expandedStates.put(Long.valueOf(group instanceof RecipeGroup ? group.getParentId() : group.getId()), true);
        }
    }

    public void tickItem(int section, int position, IngredientItem item) {
        item.setTicked(true);
        item.setLocalOperationTime(DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
        // From section 0, the category rows are updated first and custom items stop there,
        // matching buildShoppingRows, which keeps ticked custom items out of the recipe ticked
        // group. From any other section, the recipe rows go first and the category rows follow for
        // every item.
        if (section == 0) {
            this.shoppingGroups.mergeAt(position, item);
            if (item.isCustom()) {
                return;
            }
            this.recipeGroups.mergeTickedIngredient(item);
            return;
        }
        this.recipeGroups.mergeAt(position, item);
        this.shoppingGroups.mergeIngredient(item);
    }

    public void untickItem(int section, int position, IngredientItem item) {
        item.setTicked(false);
        item.setLocalOperationTime(DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
        // Mirrors tickItem, using the split operations in place of the merge operations.
        if (section == 0) {
            this.shoppingGroups.splitAt(position, item);
            if (item.isCustom()) {
                return;
            }
            this.recipeGroups.splitTickedIngredient(item);
            return;
        }
        this.recipeGroups.splitAt(position, item);
        this.shoppingGroups.splitIngredient(item);
    }

    public final List<ShoppingItem> buildShoppingRows() {
        List<ShoppingItem> ingredientItems = new ArrayList<>();
        HashMap<Long, CategoryGroup> mapIngredientCategory = new HashMap<>();
        for (ShoppingItem recipeGroup : this.listHolder.getItems()) {
            if (recipeGroup.getItems() != null && !recipeGroup.getItems().isEmpty()) {
                // Any item with children is cast to RecipeGroup, so only recipe groups may carry
                // children here.
                for (IngredientItem ingredient : ((RecipeGroup) recipeGroup).getItems()) {
                    // The first matching case wins. Ticked ingredients go to the ticked group, and
                    // also to the recipe ticked group unless custom. Then custom ones go to
                    // MyGroup and category 0 to the other group. The rest go to a category group
                    // created on first sight, which already holds that first ingredient.
                    if (ingredient.isTicked()) {
                        // These shared groups are not emptied here; loadIngredients and
                        // rebuildLists clear them before calling.
                        this.shoppingGroups.getTickedGroup().onMerge(ingredient);
                        if (!ingredient.isCustom()) {
                            this.recipeGroups.getTickedGroup().onMerge(ingredient);
                        }
                    } else if (ingredient.isCustom()) {
                        this.shoppingGroups.getMyGroup().onMerge(ingredient);
                    } else if (ingredient.getCategoryGroupId() == 0) {
                        this.shoppingGroups.getOtherGroup().onMerge(ingredient);
                    } else if (mapIngredientCategory.get(ingredient.getCategoryGroupId()) == null) {
                        mapIngredientCategory.put(ingredient.getCategoryGroupId(), this.shoppingGroups.createCategoryGroup(ingredient));
                    } else {
                        mapIngredientCategory.get(ingredient.getCategoryGroupId()).onMerge(ingredient);
                    }
                }
            }
        }
        if (!mapIngredientCategory.isEmpty()) {
            List<ShoppingItem> items = new ArrayList<>();
            List<ShoppingItem> negativeItems = new ArrayList<>();
            for (CategoryGroup group : mapIngredientCategory.values()) {
                // Non-negative orders come first in ascending order, then negative ones in
                // descending order: orders 2, 0, -1, -3 end up as 0, 2, -1, -3.
                if (group.getCategoryOrder() >= 0) {
                    items.add(group);
                } else {
                    negativeItems.add(group);
                }
            }
            items.sort((l, r) -> compareCategoryAsc(l, r));
            negativeItems.sort((l, r) -> compareCategoryDesc(l, r));
            ingredientItems.addAll(items);
            ingredientItems.addAll(negativeItems);
            for (ShoppingItem cg : ingredientItems) {
                if (cg instanceof CategoryGroup) {
                    ((CategoryGroup) cg).onSort();
                }
            }
        }
        // The other group is added only when it has children, while MyGroup and the ticked group
        // are added every time, in that order, at the end.
        if (!this.shoppingGroups.getOtherGroup().getItems().isEmpty()) {
            this.shoppingGroups.getOtherGroup().onSort();
            ingredientItems.add(this.shoppingGroups.getOtherGroup());
        }
        this.shoppingGroups.getMyGroup().onSort();
        this.shoppingGroups.getTickedGroup().onSort();
        this.recipeGroups.getTickedGroup().onSort();
        ingredientItems.add(this.shoppingGroups.getMyGroup());
        ingredientItems.add(this.shoppingGroups.getTickedGroup());
        flattenExpanded(ingredientItems);
        return ingredientItems;
    }

    public final List<ShoppingItem> buildRecipeRows() {
        List<ShoppingItem> items = new ArrayList<>();
        this.removedTickedItems.clear();
        for (ShoppingItem g : this.listHolder.getItems()) {
            if ((g instanceof RecipeGroup) && g.getId() != -200) {
                RecipeGroup recipeGroup = (RecipeGroup) g;
                List<IngredientItem> ticked = new ArrayList<>();
                for (IngredientItem ingredient : recipeGroup.getItems()) {
                    if (ingredient.isTicked()) {
                        ticked.add(ingredient);
                    }
                }
                this.removedTickedItems.put(recipeGroup, ticked);
                // Ticked ingredients are removed from the group object itself, so they must be
                // restored before the next buildShoppingRows; the recipe ticked group shows them
                // instead.
                recipeGroup.getItems().removeIf(IngredientItem::isTicked);
                items.add(recipeGroup);
            }
        }
        // The ticked group goes last, so its children end the rows, which is where RecipeGroups
        // re-appends them.
        items.add(this.recipeGroups.getTickedGroup());
        Logger.log("shoppinglist   recipeGroups==" + items.size());
        flattenExpanded(items);
        return items;
    }

    private void restoreTickedItems() {
        for (Map.Entry<RecipeGroup, List<IngredientItem>> entry : this.removedTickedItems.entrySet()) {
            for (IngredientItem ingredient : entry.getValue()) {
                // The contains check keeps an ingredient that is already back in its group from
                // being added twice. Restored ingredients are appended at the end of the group's
                // list.
                if (!entry.getKey().getItems().contains(ingredient)) {
                    entry.getKey().getItems().add(ingredient);
                }
            }
        }
    }

    public void rebuildLists() {
        // Restoring first lets buildShoppingRows see the ticked ingredients that the last
        // buildRecipeRows removed.
        restoreTickedItems();
        this.shoppingGroups.clear();
        this.recipeGroups.clear();
        this.shoppingGroups.addAllAndUpdateEmpty(buildShoppingRows());
        this.recipeGroups.addAllAndUpdateEmpty(buildRecipeRows());
    }
}
