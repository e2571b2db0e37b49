/*
 * Holds the flat list of shopping list rows and applies two changes to it: deleting every row
 * belonging to one recipe, both through ShoppingListRootCommand and in memory, and setting the
 * tick flag of ingredients by id. update replaces the list reference as a whole.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.velronex.companion.db.manager.ShoppingListRootCommand;

import java.util.List;

public final class ShoppingListEntity {
    private List<BaseListRoot> resource;

    public ShoppingListEntity(List<BaseListRoot> resource) {
        this.resource = resource;
    }

    public void update(List<BaseListRoot> resource) {
        this.resource = resource;
    }

    public List<BaseListRoot> getResource() {
        return resource;
    }

    /**
     * Walks from the end so that resource.remove(i) does not shift rows still to be visited; each
     * row whose parentId equals shoppingListId triggers both deletes before it is dropped.
     */
    public void removeItemFromRecipe(long shoppingListId) {
        for (int i = resource.size() - 1; i >= 0; i--) {
            if (resource.get(i).getParentId() == shoppingListId) {
                ShoppingListRootCommand.deleteRecipeAllIngredients(resource.get(i).getParentId(), resource.get(i).getId());
                ShoppingListRootCommand.deleteRecipe(resource.get(i).getParentId());
                resource.remove(i);
            }
        }
    }

    public void updateItemTickState(long itemId, boolean isTicked) {
        for (BaseListRoot parent : resource) {
            // The merged check comes first, so a merged row is handled through its children and
            // its own id is never compared; every match is updated, not just the first.
            if (parent instanceof MergeIngredientItem) {
                for (IngredientItem item : ((MergeIngredientItem) parent).getItems()) {
                    if (item.getId() == itemId) {
                        item.setTicked(isTicked);
                    }
                }
            } else if (parent instanceof IngredientItem) {
                if (parent.getId() == itemId) {
                    ((IngredientItem) parent).setTicked(isTicked);
                }
            }
        }
    }
}
