package app.callback;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;

/**
 * 购物清单操作后的回调函数
 *
 */
public interface ShoppingListCallback {

    /**
     * 选中了group
     *
     * @param index 位置
     * @param group group
     */
    void onGroupChecked(int index, BaseListGroup group);

    /**
     * group被删除了
     *
     * @param selectedDay 代表购物清单page position
     * @param listGroup   group
     */
    void onGroupRemoved(int selectedDay, BaseListGroup listGroup);

    /**
     * 移除成分
     *
     * @param selectedDay    selectedDay
     * @param ingredientItem 成分数据模型 Model
     */
    void onIngredientRemoved(int selectedDay, IngredientItem ingredientItem);

    /**
     * 添加食材
     *
     * @param selectedDay    selectedDay
     * @param ingredientItem 成分数据模型 Model
     */
    void onIngredientAdded(int selectedDay, IngredientItem ingredientItem);
}
