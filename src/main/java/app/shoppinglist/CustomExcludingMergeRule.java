/*
 * Decides which shopping-list entries may merge, turning away custom ingredients, and serves as
 * the rule for a ShoppingListMerger built over the group's item list. The merger calls back
 * canMerge when it runs mergeItem, while the two add methods here pass work straight to the
 * merger.
 */
package app.shoppinglist;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

/**
 * 不合併自訂食材
 * <p>
 * 主要成員:
 * merger item 合併
 * <p>
 * 覆寫方法:
 * canMerge(IngredientItem item) 確認要加入的項目是否需要合併
 * <p>
 * 其他方法:
 * addItem(IngredientItem item) 添加到新清單
 * addMergeItem(MergeIngredientItem item) 添加整組到新清單
 */
public class CustomExcludingMergeRule implements FavoriteMagazineBinding {

    public ShoppingListMerger merger;

    public CustomExcludingMergeRule(BaseListGroup magazine) {
        this.merger = new ShoppingListMerger(magazine.getItems(), this);
    }

    /**
     * Checks run in order: any merge group passes, ingredient id 0 or -1 fails, a custom item
     * fails even when force-merge is set, then force-merge passes and otherwise the multi-content
     * flag decides.
     */
    @Override
    public boolean canMerge(IngredientItem item) {
        if (item instanceof MergeIngredientItem) {
            return true;
        }
        if (item.getIngredientId() == 0 || item.getIngredientId() == -1) {
            return false;
        }
        if(item.isCustom()){
            return false;
        }
        if (item.isForceMerge()) {
            return true;
        } else {
            return item.isMultiContent();
        }
    }

    public void addItem(IngredientItem item) {
        merger.addItem(item);
    }

    public void addMergeItem(MergeIngredientItem item) {
        merger.addMergeItem(item);
    }

}
