/*
 * Builds and keeps two shopping list tabs from one stored ingredient set: a by-category tab and a
 * by-recipe tab. Each tab is a flat list of group headers, followed by the rows of whichever
 * groups are expanded. Data is read through ShoppingListRootCommand into shoppingListEntity.
 * parseByCategory and parseByRecipe then turn it into the tab lists, and setExpendAll flattens
 * them using expandCacheMap. initLocalData has to run before the other methods, since they use the
 * fields it creates. Tick and untick calls update the tapped tab directly and mirror the change
 * into the other tab, while refresh, rollback and recipe deletion rebuild both lists.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data;

import com.velronex.companion.activity.shoppinglist.mvp.data.control.IShoppingListData;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.CategoryGroup;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.CategoryTabListEntity;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.RecipeGroup;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.RecipeTabListEntity;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.ShoppingListEntity;
import com.velronex.companion.db.manager.ShoppingListRootCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingListDataManager implements IShoppingListData {

    private ShoppingListEntity shoppingListEntity;

    private CategoryTabListEntity categoryTabUIEntity;

    private RecipeTabListEntity recipeTabUIEntity;

    /**
     * Expand state per group, keyed by parent id for recipe groups and by id for all others. It
     * survives refreshData and rollbackData, so groups reopen as the user left them. initLocalData
     * starts it empty.
     */
    private HashMap<Long, Boolean> expandCacheMap;

    @Override
    public void initLocalData() {
        // 1.创建基础数据结构
        if (shoppingListEntity == null)
            shoppingListEntity = new ShoppingListEntity(ShoppingListRootCommand.queryAllIngredient());
        categoryTabUIEntity = new CategoryTabListEntity();
        recipeTabUIEntity = new RecipeTabListEntity();
        expandCacheMap = new HashMap<>();
        // 2.解析数据
        categoryTabUIEntity.onUpdate(parseByCategory());
        recipeTabUIEntity.onUpdate(parseByRecipe());
    }

    @Override
    public void refreshData() {
        // 1.更新基础数据到最新
        shoppingListEntity.update(ShoppingListRootCommand.queryAllIngredient());
        // 2.清除所有UI数据，准备重新创建
        categoryTabUIEntity.onClear();
        recipeTabUIEntity.onClear();
        // 3.重新解析UI数据
        categoryTabUIEntity.onUpdate(parseByCategory());
        recipeTabUIEntity.onUpdate(parseByRecipe());
    }

    @Override
    public void rollbackData() {
        // The held groups lost their ticked items when parsed, so the stored list is read again.
        shoppingListEntity.update(ShoppingListRootCommand.queryAllIngredient());
        // 1.清除UI数据回滚到数据更新前
        categoryTabUIEntity.onClear();
        recipeTabUIEntity.onClear();
        // 2.重新解析UI数据
        categoryTabUIEntity.onUpdate(parseByCategory());
        recipeTabUIEntity.onUpdate(parseByRecipe());
    }

    @Override
    public void onTickItem(int tabCode,int childPosition,IngredientItem childItem) {
        // The flag is set on the item before either tab moves it.
        childItem.setTicked(true);
        // tabCode 0 为ByCategory
        if (tabCode == 0) {
            // 主动点击ByCategory的Item
            categoryTabUIEntity.initiativeTick(childPosition,childItem);
            // 如果是规范数据,被动操作ByRecipe列表Item打钩
            if (!childItem.isCustom())
                recipeTabUIEntity.passiveTick(childItem);
        } else {
            // 主动点击ByRecipe的Item
            recipeTabUIEntity.initiativeTick(childPosition,childItem);
            // 被动操作ByCategory列表Item打钩
            categoryTabUIEntity.passiveTick(childItem);
        }
    }

    @Override
    public void onUnTickItem(int tabCode, int childPosition, IngredientItem childItem) {
        childItem.setTicked(false);
        // tabCode 0 为ByCategory
        if (tabCode == 0) {
            // 主动点击ByCategory的Item
            categoryTabUIEntity.initiativeUnTick(childPosition,childItem);
            // 如果是规范数据,被动操作ByRecipe列表Item取消打钩
            if (!childItem.isCustom())
                recipeTabUIEntity.passiveUnTick(childItem);
        } else {
            // 主动点击ByRecipe的Item
            recipeTabUIEntity.initiativeUnTick(childPosition, childItem);
            // 被动操作ByCategory列表Item取消打钩
            categoryTabUIEntity.passiveUnTick(childItem);
        }
    }

    @Override
    public void onExpandItem(int parentPosition, BaseListRoot root) {
        // The key choice matches setExpendAll, so the cached value is found again on the next
        // rebuild.
        expandCacheMap.put(root instanceof RecipeGroup ? root.getParentId() : root.getId(),true);
    }

    @Override
    public void onCloseItem(int parentPosition,BaseListRoot root) {
        expandCacheMap.put(root instanceof RecipeGroup ? root.getParentId() : root.getId(),false);
    }

    @Override
    public void onDeleteMyItem(int parentPosition, long id) {
        // Only the category tab's list changes here; the stored set and the recipe tab are not
        // touched.
        categoryTabUIEntity.removeItemFromMyGroup(parentPosition,id);
    }

    @Override
    public void onDeleteRecipeGroup(int groupPosition, long recipeId) {
        // Removes the recipe's items from the stored set, then calls refreshData to rebuild both
        // tabs.
        shoppingListEntity.removeItemFromRecipe(recipeId);
        refreshData();
    }

    @Override
    @Deprecated
    public void onRemoveItem(int tabCode, int childPosition, long id) {
        if (tabCode == 0)
            categoryTabUIEntity.getList().remove(childPosition);
        else
            recipeTabUIEntity.getList().remove(childPosition);
    }

    // 获取Category数据
    @Override
    public List<BaseListRoot> getByCategoryList() {
        return categoryTabUIEntity.getList();
    }

    // 获取ByRecipe数据
    @Override
    public List<BaseListRoot> getByRecipeList() {
        return recipeTabUIEntity.getList();
    }

    // 解析CategoryTab UI数据
    private List<BaseListRoot> parseByCategory() {
        // Routes each item of each non-empty source group into one bucket, checked in this
        // priority: ticked, custom, category id 0 (the other group), then its own category group.
        // The resulting order is category groups sorted by name, then the other group only if
        // non-empty, then the my group and tick group, which are always appended.
        List<BaseListRoot> resultList = new ArrayList<>();
        // 按分类ID缓存分组
        HashMap<Long,CategoryGroup> caches = new HashMap<>();
        // 遍历每个数据源
        for (BaseListRoot recipe : shoppingListEntity.getResource()) {
            // 跳过无子项的组
            if (recipe.getItems() == null || recipe.getItems().isEmpty())
                continue;
            // Each non-empty source entry is cast to RecipeGroup here.
            for (IngredientItem item : ((RecipeGroup)recipe).getItems()) {
                // Ticked non-custom items also go into the recipe tab's tick group. parseByRecipe
                // appends that group later without filling it itself.
                if (item.isTicked()) {
                    // 优先放入Tick组
                    categoryTabUIEntity.getTickGroup().onMerge(item);
                    // 创建与ByCategory中对应的结构
                    if (!item.isCustom())
                        recipeTabUIEntity.getTickGroup().onMerge(item);
                    continue;
                }
                // myGroup
                if (item.isCustom()) {
                    categoryTabUIEntity.getMyGroup().onMerge(item);
                    continue;
                }
                // 分类数据为0进入OtherGroup缓存
                if (item.getCategoryGroupId() == 0) {
                    categoryTabUIEntity.getOtherGroup().onMerge(item);
                    continue;
                }
                // 进行分组，放入缓存
                if (caches.get(item.getCategoryGroupId()) == null) {
                    // The first item of a category creates its group from that item. Later items
                    // of the same category merge into the cached group.
                    CategoryGroup group = categoryTabUIEntity.createCategoryGroup(item);
                    caches.put(item.getCategoryGroupId(), group);
                } else
                    caches.get(item.getCategoryGroupId()).onMerge(item);
            }
        }
        // 按分组名称排序
        if (!caches.isEmpty()) {
            resultList.addAll(caches.values());
            // Example: groups named Produce and Dairy come out as Dairy, Produce. The comparator
            // returns 0 for non-category pairs, but caches holds only CategoryGroup values.
            resultList.sort((o1, o2) -> {
                if (o1 instanceof CategoryGroup && o2 instanceof CategoryGroup)
                    return ((CategoryGroup) o1).getCategoryName().compareTo(((CategoryGroup) o2).getCategoryName());
                else
                    return 0;
            });
        }
        // 有数据就添加，注意先排序再添加在其他分组后面
        if (!categoryTabUIEntity.getOtherGroup().getItems().isEmpty()) {
            // 以防万一进行一次内部排序
            categoryTabUIEntity.getOtherGroup().onSort();
            resultList.add(categoryTabUIEntity.getOtherGroup());
        }
        // 处理myGroup的排序
        categoryTabUIEntity.getMyGroup().onSort();
        categoryTabUIEntity.getTickGroup().onSort();
        // 由于提前填充了此Tick组所以这里需要进行一次排序，保证和ByCategory中的顺序一致
        recipeTabUIEntity.getTickGroup().onSort();
        resultList.add(categoryTabUIEntity.getMyGroup());
        resultList.add(categoryTabUIEntity.getTickGroup());
        // Flattens the list in place, inserting the rows of each expanded group after its header.
        setExpendAll(resultList);
        return resultList;
    }

    // 解析ByRecipeTab UI数据
    private List<BaseListRoot> parseByRecipe() {
        List<BaseListRoot> resultList = new ArrayList<>();
        // The recipe tab reuses the source's RecipeGroup objects rather than copies. As a result,
        // the removeIf below strips ticked items from the stored data itself.
        for (BaseListRoot root : shoppingListEntity.getResource()) {
            // 不解析myGroup
            if (!(root instanceof RecipeGroup)) continue;
            // 对于自定义数据不解析也不添加
            RecipeGroup group = (RecipeGroup)root;
            if (group.getId() == -200L) continue;
            // 防止data数据异常添加空group
            if (group.getItems() == null || group.getItems().isEmpty()) continue;
            // 剔除已打钩项
            group.getItems().removeIf(IngredientItem::isTicked);
            resultList.add(group);
        }
        // The tick group filled during parseByCategory always comes last, even when it is empty.
        resultList.add(recipeTabUIEntity.getTickGroup());
        setExpendAll(resultList);
        return resultList;
    }

    // 更新子项打钩状态
    public void updateItemTickState(long ingredientId,boolean isTicked) {
        shoppingListEntity.updateItemTickState(ingredientId,isTicked);
    }

    // 根据缓存设置展开状态（默认展开），并插入展开组的子项
    private void setExpendAll(List<BaseListRoot> resultList) {
        // i only bounds the number of passes, while j is the index of the next header and jumps
        // past any rows inserted. Example: [A with 2 items, expanded; B collapsed] becomes [A, a1,
        // a2, B]. j goes 0, then 3, then 4, and the third pass stops on j >= size.
        for(int i = 0,j = 0;i < resultList.size();i++) {
            if (j >= resultList.size())
                break;
            BaseListRoot root = resultList.get(j);
            long key = root instanceof RecipeGroup ? root.getParentId() : root.getId();
            Boolean isExpand = expandCacheMap.get(key);
            // A group seen for the first time defaults to expanded, and that default is cached.
            if (isExpand == null) {
                expandCacheMap.put(key,true);
                root.setExpand(true);
            } else {
                if (expandCacheMap.get(key).booleanValue())
                    root.setExpand(true);
                else
                    root.setExpand(false);
            }
            j ++;
            if (root.isExpand()) {
                // An expanded group with no items keeps its flag but inserts no rows.
                if (root.getItems() == null || root.getItems().isEmpty())
                    continue;
                resultList.addAll(j,root.getItems());
                j += root.getItems().size();
            }
        }
    }
}
