/*
 * Keeps the flat row list for the category tab: group headers, each followed by its ingredient
 * rows when expanded, plus the fixed other (-100), my-items (-200) and ticked (-300) groups.
 * Ticking moves an item from its source group into the ticked group, and unticking moves it back,
 * recreating a missing category or other header at the top. Each move first removes an expanded
 * group's children from uiList, changes that group's own item list, then reinserts the children
 * after the header's freshly looked-up index. onUpdate appends rows and onClear empties both the
 * list and the fixed groups.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.velronex.companion.activity.shoppinglist.mvp.data.control.IExpandable;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ITabListData;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabListEntity
        implements IExpandable, ITabListData {

    /**
     * Rows in display order; CategoryGroup instances are held only here, while the fixed groups
     * are also kept in the fields below.
     */
    private List<BaseListRoot> uiList = new ArrayList<>();
    /**
     * One reused placeholder that onUpdate puts at index 0 or takes out again.
     */
    private EmptyGroup headerGroup = new EmptyGroup();
    private OtherGroup otherGroup = new OtherGroup();
    private MyGroup myGroup = new MyGroup();
    private TickedGroup tickGroup = new TickedGroup();


    public TickedGroup getTickGroup() {
        return tickGroup;
    }

    public OtherGroup getOtherGroup() {
        return otherGroup;
    }

    public MyGroup getMyGroup() {
        return myGroup;
    }

    /**
     * pos must be the row's index in uiList, because that row is removed by index alone; myGroup
     * then loses the last child whose id matches, and nothing else if none does.
     */
    public void removeItemFromMyGroup(int pos, long id) {
        uiList.remove(pos);
        for (int i = myGroup.getItems().size() - 1; i >= 0; i--) {
            if (myGroup.getItems().get(i).getId() == id) {
                myGroup.getItems().remove(i);
                break;
            }
        }
    }

    @Override
    public List<BaseListRoot> getList() {
        return uiList;
    }

    @Override
    public void onUpdate(List<BaseListRoot> datas) {
        // Appends to the rows already present; nothing is cleared here.
        uiList.addAll(datas);
        // Checked after appending: an empty result gets the placeholder at index 0, any other
        // result drops a placeholder left from an earlier call.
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
        // Category groups exist only as rows, so clearing uiList discards them; the fixed groups
        // survive and only lose their items, myGroup keeping its create entry.
        uiList.clear();
        otherGroup.getItems().clear();
        tickGroup.getItems().clear();
        myGroup.clear();
    }

    @Override
    public boolean isEmptyList() {
        // Empty means no rows at all, or a first row with id -200 while
        // tickGroup.hasSysIngredients() is false.
        if (uiList.isEmpty()) {
            return true;
        }
        BaseListRoot data = uiList.get(0);
        // -200 is the id of the "my items" group
        return data.getId() == -200L
               && !tickGroup.hasSysIngredients();
    }

    /**
     * pos is not used; the tick is handled exactly as a passive one.
     */
    @Override
    public void initiativeTick(int pos, IngredientItem data) {
        passiveTick(data);
    }

    /**
     * Same as initiativeTick: pos is ignored.
     */
    @Override
    public void initiativeUnTick(int pos, IngredientItem data) {
        passiveUnTick(data);
    }

    @Override
    public void passiveTick(IngredientItem data) {
        // Ticked rows are pulled out before the ticked group's list changes, so removeAll matches
        // the rows currently shown.
        if (tickGroup.isExpand()) {
            uiList.removeAll(tickGroup.getItems());
        }

        // The item joins the ticked group first, then leaves its source group, chosen by category
        // id: -200 is my items, 0 (or a merged item whose first child has 0) is other, and
        // anything else is a category group.
        tickGroup.onMerge(data);
        tickGroup.onSort();

        if (isMyGroup(data)) {
            tickMyGroup(data);
        } else if (isOtherGroup(data)) {
            tickOtherGroup(data);
        } else {
            tickCategoryGroup(data);
        }

        // The ticked header is looked up again because the source-group update above may have
        // added or removed rows before it.
        if (tickGroup.isExpand()) {
            // -300 is the id of the ticked group
            int tickedPos = findCategoryGroupPositionInList(uiList, -300L);
            uiList.addAll(tickedPos + 1, tickGroup.getItems());
        }
    }

    @Override
    public void passiveUnTick(IngredientItem data) {
        if (tickGroup.isExpand()) {
            uiList.removeAll(tickGroup.getItems());
        }

        // onSplit takes the item out of the ticked group before it is merged back into its source
        // group.
        tickGroup.onSplit(data);

        if (isMyGroup(data)) {
            unTickMyGroup(data);
        } else if (isOtherGroup(data)) {
            unTickOtherGroup(data);
        } else {
            unTickCategoryGroup(data);
        }

        if (tickGroup.isExpand()) {
            int tickedPos = findCategoryGroupPositionInList(uiList, -300L);
            uiList.addAll(tickedPos + 1, tickGroup.getItems());
        }
    }


    private void tickMyGroup(IngredientItem data) {
        if (myGroup.isExpand()) {
            uiList.removeAll(myGroup.getItems());
        }
        myGroup.onSplit(data);
        if (myGroup.isExpand()) {
            // Looked up after the split, since earlier removals may have shifted the header; this
            // header stays even if only the create entry is left.
            int myGroupPos = findCategoryGroupPositionInList(uiList, -200L);
            uiList.addAll(myGroupPos + 1, myGroup.getItems());
        }
    }

    private void tickOtherGroup(IngredientItem data) {
        // -100 is the id of the "other" group
        int otherGroupPos = findCategoryGroupPositionInList(uiList, -100L);
        // When the other header is not in the list, neither the group nor the rows change.
        if (otherGroupPos != -1) {
            if (otherGroup.isExpand()) {
                uiList.removeAll(otherGroup.getItems());
            }
            otherGroup.onSplit(data);
            if (otherGroup.isExpand()) {
                // An expanded group left with no items loses its header row too; otherGroupPos is
                // still right because only rows after the header were removed.
                if (otherGroup.getItems().size() == 0) {
                    uiList.remove(otherGroupPos);
                } else {
                    uiList.addAll(otherGroupPos + 1, otherGroup.getItems());
                }
            }
        }
    }

    private void tickCategoryGroup(IngredientItem data) {
        // The header index is taken before its children are removed; they follow it, so the index
        // stays valid for the remove or reinsert below.
        int categoryGroupPos = findCategoryGroupPositionInList(uiList, data.getCategoryGroupId());
        if (categoryGroupPos != -1) {
            CategoryGroup categoryGroup = (CategoryGroup) uiList.get(categoryGroupPos);
            if (categoryGroup.isExpand()) {
                uiList.removeAll(categoryGroup.getItems());
            }
            categoryGroup.onSplit(data);
            if (categoryGroup.isExpand()) {
                if (categoryGroup.getItems().size() == 0) {
                    uiList.remove(categoryGroupPos);
                } else {
                    uiList.addAll(categoryGroupPos + 1, categoryGroup.getItems());
                }
            }
        }
    }

    private void unTickMyGroup(IngredientItem data) {
        if (myGroup.isExpand()) {
            uiList.removeAll(myGroup.getItems());
        }
        myGroup.onMerge(data);
        myGroup.onSort();
        if (myGroup.isExpand()) {
            int myGroupPos = findCategoryGroupPositionInList(uiList, -200L);
            uiList.addAll(myGroupPos + 1, myGroup.getItems());
        }
    }

    private void unTickOtherGroup(IngredientItem data) {
        if (otherGroup.isExpand()) {
            uiList.removeAll(otherGroup.getItems());
        }
        int otherGroupPos = findCategoryGroupPositionInList(uiList, -100L);
        // Header not in the list: it is expanded and put at the top with its items right below.
        if (otherGroupPos == -1) {
            otherGroup.setExpand(true);
            otherGroup.onMerge(data);
            otherGroup.onSort();
            uiList.add(0, otherGroup);
            uiList.addAll(1, otherGroup.getItems());
        } else {
            otherGroup.onMerge(data);
            otherGroup.onSort();
            if (otherGroup.isExpand()) {
                uiList.addAll(otherGroupPos + 1, otherGroup.getItems());
            }
        }
    }

    private void unTickCategoryGroup(IngredientItem data) {
        int categoryGroupPos = findCategoryGroupPositionInList(uiList, data.getCategoryGroupId());
        // No header for this category: a new expanded group holding just this item is built and
        // placed at the top, children at index 1 onward.
        if (categoryGroupPos == -1) {
            CategoryGroup categoryGroup = createCategoryGroup(data);
            categoryGroup.onSort();
            uiList.add(0, categoryGroup);
            uiList.addAll(1, categoryGroup.getItems());
        } else {
            CategoryGroup categoryGroup = (CategoryGroup) uiList.get(categoryGroupPos);
            if (categoryGroup.isExpand()) {
                uiList.removeAll(categoryGroup.getItems());
            }
            categoryGroup.onMerge(data);
            categoryGroup.onSort();
            if (categoryGroup.isExpand()) {
                uiList.addAll(categoryGroupPos + 1, categoryGroup.getItems());
            }
        }
    }

    private boolean isOtherGroup(IngredientItem data) {
        // A merged item is judged by its first child, so it needs at least one child or get(0)
        // throws; the plain id check also catches any item whose own category id is 0.
        return ((data instanceof MergeIngredientItem) && data
                .getItems()
                .get(0)
                .getCategoryGroupId() == 0)
               || data.getCategoryGroupId() == 0;
    }

    private boolean isMyGroup(IngredientItem data) {
        return data.getCategoryGroupId() == -200L;
    }


    /**
     * Merged items take id and name from their first child, plain items from their own fields; the
     * group starts expanded so its children can be inserted right after the header.
     */
    public CategoryGroup createCategoryGroup(IngredientItem data) {
        CategoryGroup categoryGroup = new CategoryGroup();
        categoryGroup.onMerge(data);
        if (data instanceof MergeIngredientItem) {
            categoryGroup.setId(data
                    .getItems()
                    .get(0).getCategoryGroupId());
            categoryGroup.setCategoryName(data
                    .getItems()
                    .get(0).getCategoryGroupName());
        } else {
            categoryGroup.setId(data.getCategoryGroupId());
            categoryGroup.setCategoryName(data.getCategoryGroupName());
        }

        categoryGroup.setExpand(true);
        return categoryGroup;
    }

    /**
     * Linear scan returning the first row of any kind with that id, or -1 when none matches.
     */
    private int findCategoryGroupPositionInList(List<BaseListRoot> list, long id) {
        for (int i = 0; i < list.size(); i++) {
            BaseListRoot shoppingListRoot = list.get(i);
            if (shoppingListRoot.getId() == id) {
                return i;
            }
        }
        return -1;
    }

}
