/*
 * Merge rule that turns away custom ingredients and routes additions through the merger's merging
 * logic. addItem goes through mergeItem, which consults canMerge, while addMergeItem goes to
 * mergeGroup, which does not. The merger is built over the group's item list with this object as
 * its rule, and the two merge methods at the end are aliases of the add methods.
 */
package app.shoppinglist;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

/**
 * 合併模式: 自訂食材不合併
 * <p>
 * 主要成員:
 *          merger item 合併
 *
 * 覆寫方法:
 * canMerge(IngredientItem item)        確認要加入的項目是否需要合併
 *
 * 其他方法:
 * addItem(IngredientItem item)         添加到新清單
 * addMergeItem(MergeIngredientItem item)   添加整組到新清單
 */
public class MergeRule implements FavoriteMagazineBinding {

    public ShoppingListMerger merger;

    public MergeRule(
            BaseListGroup magazine
    ) {
        this.merger = new ShoppingListMerger(magazine.getItems(), this);
    }

    @Override
    public boolean canMerge(IngredientItem item) {
        if (item instanceof MergeIngredientItem) {
            return true;
        }
        //非食材不允許合併
        if (item.getIngredientId() == 0 || item.getIngredientId() == -1) {
            return false;
        }
        if(item.isCustom()){
            return false;
        }
        // A custom item was already rejected above, so force-merge only applies to non-custom
        // ingredients.
        if (item.isForceMerge()) {
            return true;
        } else {
            return item.isMultiContent();
        }
    }

    public void addItem(IngredientItem item) {
        merger.mergeItem(item);
    }

    public void addMergeItem(MergeIngredientItem item) {
        merger.mergeGroup(item);
    }

    public void mergeIngredient(IngredientItem item) {
        addItem(item);
    }

    public void mergeMergedIngredient(MergeIngredientItem item) {
        addMergeItem(item);
    }


}
