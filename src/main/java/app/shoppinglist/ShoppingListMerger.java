/*
 * Merges ingredient entries into a shared list whose positions hold either single items or merge
 * groups, asking the rule object given at construction which items may merge. mergeItem is the
 * main entry point: items the rule rejects are stored unmerged, groups go to mergeGroup, and other
 * items join the first entry with the same ingredient id, an equal non-empty unit and numeric
 * amounts. Joining either extends an existing group or replaces a single entry with a new group at
 * the same position. Summed amounts are stored as Double.toString text.
 */
package app.shoppinglist;

import android.text.TextUtils;

import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

import java.util.List;

public final class ShoppingListMerger {

    public List<IngredientItem> items;
    public FavoriteMagazineBinding rule;

    public ShoppingListMerger(
            List<IngredientItem> items,
            FavoriteMagazineBinding rule
    ) {
        this.items = items;
        this.rule = rule;
    }

    /**
     * Empty text is not numeric; otherwise anything Double.parseDouble accepts counts, such as
     * "1.5" or "2e3", and a failure prints its stack trace.
     */
    public final boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Unlike indexOfSameUnitAndAmount, only the stored entry's amount must be numeric here.
     */
    public int indexOfSameUnit(long ingredientId, String name, String unit) {
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i).getIngredientId() == ingredientId)
                    && (!TextUtils.isEmpty(unit))
                    && (items.get(i).getUnit().equals(unit))
                    && isNumeric(items.get(i).getAmount()))
                return i;
        }
        return -1;
    }

    public int indexOfSameUnitAndAmount(long ingredientId, String name, String unit, String amount) {
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i).getIngredientId() == ingredientId)
                    && (!TextUtils.isEmpty(unit))
                    && (items.get(i).getUnit().equals(unit))
                    && isNumeric(amount) && isNumeric(items.get(i).getAmount()))
                return i;
        }
        return -1;
    }

    public void addMergeItem(MergeIngredientItem item) {
        // A force-merged group is split and each member is merged on its own; any other group is
        // inserted at the front as one position.
        if(item.isForceMerge()){
            for(IngredientItem subItem : item.getItems()){
                mergeItem(subItem);
            }
        }else{
            items.add(0, item);
        }
    }

    /**
     * Appends without consulting the rule.
     */
    public void addItem(IngredientItem item) {
        items.add(item);
    }

    public void addToMerge(int index, IngredientItem item) {
        MergeIngredientItem merge = (MergeIngredientItem) items.get(index);
        merge.getItems().add(item);
        merge.setAmount(totalAmount(merge.getItems()));
    }

    // 將現有項目與新項目包成一組，並加總數量
    public void mergeWithItem(int index, IngredientItem item) {
        // The new group copies name, unit, ids, category, ticked, force-merge and type from the
        // incoming item, lists the existing entry first and takes its position. Example: amounts
        // "2" and "3" give a group amount of "5.0".
        MergeIngredientItem newItem = new MergeIngredientItem();
        newItem.setName(item.getName());
        newItem.setUnit(item.getUnit());
        newItem.setIngredientId(item.getIngredientId());
        newItem.setCategoryGroupId(item.getCategoryGroupId());
        newItem.setCategoryGroupName(item.getCategoryGroupName());
        newItem.setCategoryGroupOrder(item.getCategoryGroupOrder());
        IngredientItem another = items.get(index);
        items.remove(index);
        newItem.getItems().add(another);
        newItem.getItems().add(item);
        newItem.setTicked(item.isTicked());
        newItem.setForceMerge(item.isForceMerge());
        newItem.setType(item.getType());
        newItem.setAmount(totalAmount(newItem.getItems()));
        items.add(index, newItem);
    }

    private String totalAmount(List<IngredientItem> group) {
        // Members whose amount is not numeric add nothing, so "1.5" and "some" total "1.5".
        double amount = 0;
        for(IngredientItem i : group) {
            if (isNumeric(i.getAmount())) {
                amount += Double.parseDouble(i.getAmount());
            }
        }
        return Double.toString(amount);
    }

    public void appendItems(int index, MergeIngredientItem item) {
        MergeIngredientItem merge = (MergeIngredientItem) items.get(index);
        merge.getItems().addAll(item.getItems());
    }

    public void wrapInMerge(int index, MergeIngredientItem item) {
        IngredientItem another = items.get(index);
        items.remove(index);
        // The existing entry becomes the incoming group's last member, and the group takes its
        // position.
        item.getItems().add(another);
        items.add(index, item);
    }



    public void mergeItem(IngredientItem item) {
        if (!rule.canMerge(item)) {
            if (item instanceof MergeIngredientItem) {
                addMergeItem((MergeIngredientItem) item);
            } else {
                addItem(item);
            }
            return;
        }
        if (item instanceof MergeIngredientItem) {
            mergeGroup((MergeIngredientItem) item);
            return;
        }
        int index = indexOfSameUnitAndAmount(item.getIngredientId(), item.getName(), item.getUnit(), item.getAmount());
        if(index == -1){
            addItem(item);
            return;
        }
        if(items.get(index) instanceof MergeIngredientItem){
            addToMerge(index, item);
        } else {
            mergeWithItem(index, item);
        }
    }

    public void mergeGroup(MergeIngredientItem item) {
        // When no entry matches, a one-member group is unwrapped and appended as a plain item, and
        // a larger one goes to addMergeItem.
        int index = indexOfSameUnit(item.getIngredientId(), item.getName(), item.getUnit());
        if (index == -1) {
            if(item.getItems().size() == 1){
                addItem(item.getItems().get(0));
            } else {
                addMergeItem(item);
            }
            return;
        }
        if(items.get(index) instanceof MergeIngredientItem){
            appendItems(index, item);
        } else {
            wrapInMerge(index, item);
        }
    }
}
