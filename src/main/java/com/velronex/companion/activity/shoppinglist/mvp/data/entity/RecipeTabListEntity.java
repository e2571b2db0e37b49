/*
 * Keeps the flat row list shown in the by-recipe tab together with a TickedByRecipeGroup, and
 * moves ingredients between recipe rows and the ticked group. Each tick or untick call follows the
 * same order: pull the ticked group's items out of uiList if it is expanded, merge or split the
 * item into the group, remove it from or return it to the RecipeGroup whose parentId matches, then
 * re-append the ticked items if expanded. onUpdate appends to uiList rather than replacing it;
 * onClear empties both uiList and the ticked group's items.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.velronex.companion.activity.shoppinglist.mvp.data.control.IExpandable;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ITabListData;

import java.util.ArrayList;
import java.util.List;

public class RecipeTabListEntity implements IExpandable, ITabListData {
    /**
     * Flat display order: recipe group rows, each followed by its ingredients while expanded, then
     * the ticked group's items while that group is expanded.
     */
    private List<BaseListRoot> uiList = new ArrayList<>();
    /**
     * One shared instance, so contains and remove in onUpdate find it by reference.
     */
    private EmptyGroup headerGroup = new EmptyGroup();

    private TickedByRecipeGroup tickGroup = new TickedByRecipeGroup();

    public TickedByRecipeGroup getTickGroup() {
        return tickGroup;
    }

    @Override
    public void initiativeTick(int position, IngredientItem show) {
        // Taking the ticked rows out first keeps removeItemById below from deleting them, and
        // re-adding them after the merge puts their new state at the end of the list.
        if(tickGroup.isExpand()){
            uiList.removeAll(tickGroup.getItems());
        }
        tickGroup.onMerge(show);
        removeIngredientFromRecipe(show);
        if(tickGroup.isExpand()){
            uiList.addAll(tickGroup.getItems());
        }
    }

    @Override
    public void initiativeUnTick(int position, IngredientItem show) {
        if(tickGroup.isExpand()){
            uiList.removeAll(tickGroup.getItems());
        }
        tickGroup.onSplit(show);
        // A merged item is broken up so each part goes back under the recipe named by its own
        // parentId.
        if (show instanceof MergeIngredientItem) {
            for (IngredientItem item : show.getItems()) {
                returnIngredientToRecipe(item);
            }
        } else {
            returnIngredientToRecipe(show);
        }

        if(tickGroup.isExpand()){
            uiList.addAll(tickGroup.getItems());
        }
    }

    @Override
    public void passiveTick(IngredientItem updateThis) {
        if(tickGroup.isExpand()){
            uiList.removeAll(tickGroup.getItems());
        }
        tickGroup.onMerge(updateThis);
        // Unlike initiativeTick, a merged item is unpacked here and each child is removed from its
        // own recipe.
        if(updateThis instanceof MergeIngredientItem){
            for(IngredientItem item : updateThis.getItems()){
                removeIngredientFromRecipe(item);
            }
        }else{
            removeIngredientFromRecipe(updateThis);
        }
        if(tickGroup.isExpand()){
            uiList.addAll(tickGroup.getItems());
        }
    }

    @Override
    public void passiveUnTick(IngredientItem updateThis) {
        if(tickGroup.isExpand()){
            uiList.removeAll(tickGroup.getItems());
        }
        tickGroup.onSplit(updateThis);
        if(updateThis instanceof MergeIngredientItem){
            for(IngredientItem item : updateThis.getItems()){
                returnIngredientToRecipe(item);
            }
        }else{
            returnIngredientToRecipe(updateThis);
        }
        if(tickGroup.isExpand()){
            uiList.addAll(tickGroup.getItems());
        }
    }

    /**
     * If no recipe row in uiList matches the parentId, the ingredient is dropped silently.
     * Otherwise it is appended to the group's model list but, when the group is expanded, inserted
     * right under the header row; e.g. a recipe at index 3 gets the ingredient at index 4.
     */
    private void returnIngredientToRecipe(IngredientItem show) {
        int recipeIndex = findRecipeGroupPositionInList(uiList,show.getParentId());

        if(recipeIndex == -1){
            return;
        }

        RecipeGroup group = (RecipeGroup) uiList.get(recipeIndex);
        group.getItems().add(show);
        if (group.isExpand()) {
            uiList.add(recipeIndex + 1, show);
        }
    }

    /**
     * Matches on the group's parentId, not its id, and returns the first matching RecipeGroup or
     * -1; rows of other types are skipped.
     */
    private static int findRecipeGroupPositionInList(List<BaseListRoot> list, long parentId){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) instanceof RecipeGroup){
                if(list.get(i).getParentId() == parentId){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Removal from the model list uses equals, while removal from uiList goes by id through
     * removeItemById.
     */
    private void removeIngredientFromRecipe(IngredientItem show) {
        int recipeIndex = findRecipeGroupPositionInList(uiList,show.getParentId());

        if(recipeIndex == -1){
            return;
        }
        RecipeGroup group = (RecipeGroup) uiList.get(recipeIndex);
        group.getItems().remove(show);
        if(group.isExpand()){
            removeItemById(show.getId());
        }
    }

    private void removeItemById(long id) {
        // Iterates backwards so that remove(i) never shifts a row not yet checked; every row with
        // that id is removed, not only the first.
        for (int i = uiList.size()-1; i >= 0; i--) {
            if(uiList.get(i).getId() == id){
                uiList.remove(i);
            }
        }
    }

    private void updateTickedGroup(IngredientItem show) {
        if(show.isTicked()) {
            //单条移动tick
            tickGroup.onMerge(show);
        }else{
            tickGroup.onSplit(show);
        }

        if(tickGroup.isExpand()){
            uiList.addAll(tickGroup.getItems());
        }

    }

    @Override
    public List<BaseListRoot> getList() {
        return uiList;
    }

    @Override
    public void onUpdate(List<BaseListRoot> data) {
        this.uiList.addAll(data);
        if (isEmptyList()) {
            uiList.add(0, headerGroup);
        } else {
            if (uiList.contains(headerGroup)) {
                uiList.remove(headerGroup);
            }
        }
    }

    @Override
    public void onClear() {
        // headerGroup and tickGroup stay the same objects; only their contents and the row list
        // are reset.
        uiList.clear();
        tickGroup.getItems().clear();
    }

    /**
     * 列表为空，或首项为按菜谱分组的已打钩组
     *
     * @return .
     */
    @Override
    public boolean isEmptyList() {
        // Only index 0 is checked, so a list that starts with the ticked-by-recipe group counts as
        // empty whatever follows it.
        if (uiList.isEmpty()) {
            return true;
        }
        return uiList.get(0).getId() == ShoppingListConstants.LocalGroup.ID_TICKED_GROUP_BY_RECIPE;
    }


}
