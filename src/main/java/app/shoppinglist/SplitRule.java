package app.shoppinglist;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

/**
 * Takes items out of a group's list through ItemRemover: a plain item leaves its row or its
 * merged row, a merged item takes its sub-items along.
 */
public class SplitRule {

    public ItemRemover remover;

    public SplitRule(BaseListGroup group) {
        this.remover = new ItemRemover(group.getItems());
    }

    public void splitItem(IngredientItem item) {
        remover.removeItem(item);
    }

    public void splitMergeItem(MergeIngredientItem item) {
        remover.removeMergeItem(item);
    }

    public void splitIngredient(IngredientItem item) {
        splitItem(item);
    }

    public void splitMergedIngredient(MergeIngredientItem item) {
        splitMergeItem(item);
    }

    /**
     * The item leaves this group because it went back to its own group.
     */
    public void receiveSplit(IngredientItem item) {
        splitItem(item);
    }
}
