/*
 * Mirrors a shopping list into two local tables: one group row per recipe and child rows for its
 * ingredients and for the user's own items. Almost every read and write is scoped by the current
 * device language and user id, so a different language or user sees different rows. The insert
 * methods upsert: they look a row up, then update or insert. User-created items are children
 * stored under group id -200. queryAllIngredient reads everything back into RecipeGroup and
 * IngredientItem objects. Every DAO call is synchronous on the caller's thread.
 */
package com.velronex.companion.db.manager;

import android.text.TextUtils;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.RecipeGroup;
import com.velronex.companion.db.dao.ShoppingListChildDao;
import com.velronex.companion.db.dao.ShoppingListGroupDao;
import com.velronex.companion.db.table.ShoppingListChildTable;
import com.velronex.companion.db.table.ShoppingListGroupTable;
import com.velronex.companion.net.model.ShoppingListRootModel;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListRootCommand {

    public ShoppingListRootCommand() {

    }

    /**
     * Uses the no-argument deleteAll of each DAO, unlike the other methods here, which pass
     * language and user.
     */
    public static final void deleteAllData() {
        AppDatabase.getInstance().getDatabase().isOpen();
        AppDatabase.getInstance().getDatabase().getShoppingListGroupDao().deleteAll();
        AppDatabase.getInstance().getDatabase().getShoppingListChildDao().deleteAll();
    }

    /**
     * Removes one recipe's children within a group; the group row itself stays.
     */
    public static final void deleteRecipeAllIngredients(long groupId,long recipeId) {
        String language = DeviceUtils.getLanguage();
        AppDatabase.getInstance().getDatabase().getShoppingListChildDao().deleteAll(language ,UserManager.getInstance().getUserId(), groupId, recipeId);
    }

    /**
     * Removes only the group row; deleteRecipeGroup removes the group and its children together.
     */
    public static final void deleteRecipe(long groupId) {
        String language = DeviceUtils.getLanguage();
        AppDatabase.getInstance().getDatabase().getShoppingListGroupDao().deleteAll(language, UserManager.getInstance().getUserId(), groupId);
    }

    /**
     * A null or empty list is a no-op, and null entries are skipped.
     */
    public static final void insertShoppingListItemByRecipe(List<ShoppingListRootModel.ShoppingListGroup> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (ShoppingListRootModel.ShoppingListGroup group: list) {
            if (group == null) {
                continue;
            }
            insertShoppingListItemByRecipe(group);
        }
    }

    /**
     * Builds a fresh row from the server data, so an update overwrites every group column. The
     * stored row is used only to choose between update and insert.
     */
    public static final void insertShoppingListItemByRecipe(ShoppingListRootModel.ShoppingListGroup group) {
        String language = DeviceUtils.getLanguage();
        ShoppingListGroupDao shoppingListGroupDao = AppDatabase.getInstance().getDatabase().getShoppingListGroupDao();
        ShoppingListGroupTable groupTable = shoppingListGroupDao.query(language, UserManager.getInstance().getUserId(), group.getId());
        ShoppingListGroupTable table = new ShoppingListGroupTable();
        table.setLanguage(language);
        table.setUserId(UserManager.getInstance().getUserId());
        table.setGroupId(group.getId());
        table.setRecipeId(group.getRecipe().getId());
        table.setTranslationId(group.getRecipe().getTranslationId());
        table.setCreatedTime(group.getCreatedTime());
        table.setLastUpdateTime(group.getLastUpdateTime());
        table.setName(group.getRecipeName());
        table.setLandscape(group.getRecipeThumbnailLandscape());
        table.setPortrait(group.getRecipeThumbnailPortrait());

        table.setServingSizeId(group.getServingSizeId());
        table.setServingAmount(group.getServingSizeAmount());
        table.setServingUnit(group.getServingSizeUnit());

        if (groupTable != null) {
            shoppingListGroupDao.update(table);
        } else {
            shoppingListGroupDao.insert(table);
        }

        // Children are only upserted here. A stored child that is missing from the new ingredient
        // list is not removed.
        if (group.getRecipeIngredients() == null || group.getRecipeIngredients().isEmpty()){
            return;
        }

        insertShoppingListChildItems(group.getId(), group.getRecipeId(), group.getRecipeIngredients());
    }

    /**
     * Skips an entry that is null, has system ingredient id 0, or has both name and amount empty.
     * An entry with an empty name and amount "2" is still stored.
     */
    public static final void insertShoppingListChildItems(long groupId, long recipeId, List<ShoppingListRootModel.Ingredient> ingredients) {
        if (ingredients == null || ingredients.isEmpty()) {
            return;
        }

        for (ShoppingListRootModel.Ingredient i :ingredients) {
            if (i == null) {
                continue;
            }
            if (i.getSystemIngredientId() == 0) {
                continue;
            }
            if (TextUtils.isEmpty(i.getName()) && TextUtils.isEmpty(i.getAmount())) {
                continue;
            }
            insertIngredientItem(groupId, recipeId, i);
        }
    }

    /**
     * Items with id 0 are skipped; an existing row is updated, otherwise a new row is inserted
     * under the user group.
     */
    public static final void insertShoppingListItemByCustom(List<ShoppingListRootModel.CustomIngredient> customIngredients) {
        String language = DeviceUtils.getLanguage();
        if (customIngredients == null || customIngredients.isEmpty()) {
            return;
        }

        for (ShoppingListRootModel.CustomIngredient customIngredient: customIngredients) {
            if (customIngredient == null) {
                continue;
            }

            if (customIngredient.getId() == 0) {
                continue;
            }

            ShoppingListChildTable childTable = AppDatabase.getInstance().getDatabase().getShoppingListChildDao().query(language, UserManager.getInstance().getUserId(), customIngredient.getId());
            if (childTable == null) {
                insertMyCreatedItem(customIngredient.getId(), customIngredient.isTicked(), customIngredient.getName(), customIngredient.getAmount(), customIngredient.getCreatedTime(), customIngredient.getLastUpdateTime());
            } else {
                updateMyCreatedItem(customIngredient.getId(), customIngredient.isTicked(), customIngredient.getName(), customIngredient.getAmount(), customIngredient.getCreatedTime(), customIngredient.getLastUpdateTime());
            }
        }
    }

    /**
     * Upserts one recipe ingredient. On update, the found row's id is copied in so the update
     * targets that row.
     */
    private static void insertIngredientItem(long groupId, long recipeId, ShoppingListRootModel.Ingredient item) {
        String language = DeviceUtils.getLanguage();
        ShoppingListChildDao shoppingListChildDao = AppDatabase.getInstance().getDatabase().getShoppingListChildDao();
        ShoppingListChildTable table = shoppingListChildDao.query(language, UserManager.getInstance().getUserId(), item.getId());
        ShoppingListChildTable childTable = new ShoppingListChildTable();
        childTable.setLanguage(language);
        childTable.setUserId(UserManager.getInstance().getUserId());
        childTable.setGroupId(groupId);
        childTable.setRecipeId(recipeId);
        childTable.setId(item.getId());
        childTable.setIngredientId(item.getSystemIngredientId());
        childTable.setOrder(item.getOrder());
        childTable.setCategoryGroupId(item.getIngredientCategoryId());
        childTable.setCategoryGroupName(item.getIngredientCategoryName());
        childTable.setAmount(item.getAmount());
        childTable.setUnit(item.getUnit());
        childTable.setName(item.getName());
        // Ticked is stored as 1 or 0; queryAllIngredient treats only 1 as ticked.
        childTable.setIsTicked(item.isTicked() ? 1 : 0);
        childTable.setCreatedTime(item.getCreatedTime());
        childTable.setLastUpdateTime(item.getLastUpdateTime());

        if (table != null) {
            childTable.setId(table.getId());
            shoppingListChildDao.update(childTable);
        } else {
            shoppingListChildDao.insert(childTable);
        }
    }

    /**
     * Fields not set here, such as recipe id and unit, keep whatever a new ShoppingListChildTable
     * holds. queryCustomIngredients reads these rows back with group -200 and recipe 0.
     */
    public static void insertMyCreatedItem(long id, boolean isTicked, String name, String amount, String createdTime, String lastUpdateTime) {
        String language = DeviceUtils.getLanguage();
        ShoppingListChildDao shoppingListChildDao = AppDatabase.getInstance().getDatabase().getShoppingListChildDao();

        ShoppingListChildTable table = new ShoppingListChildTable();
        table.setLanguage(language);
        table.setUserId(UserManager.getInstance().getUserId());
        // -200 is the group id of the user's own items
        table.setGroupId(-200L);
        table.setId(id);
        table.setIsTicked(isTicked ? 1 : 0);
        table.setCreatedTime(createdTime);
        table.setLastUpdateTime(lastUpdateTime);
        table.setName(name);
        table.setAmount(amount);
        shoppingListChildDao.insert(table);
    }

    /**
     * Read-modify-write that does nothing if the row is absent. Name, amount and tick are always
     * replaced, even with null. Empty timestamps keep the stored values.
     */
    public static void updateMyCreatedItem(long id, boolean isTicked, String name, String amount, String createdTime, String lastUpdateTime) {
        String language = DeviceUtils.getLanguage();
        ShoppingListChildDao shoppingListChildDao = AppDatabase.getInstance().getDatabase().getShoppingListChildDao();

        ShoppingListChildTable table = shoppingListChildDao.query(language, UserManager.getInstance().getUserId(), id);
        if (table == null) {
            return;
        }
        table.setName(name);
        table.setIsTicked(isTicked ? 1 : 0);
        table.setAmount(amount);
        if (!TextUtils.isEmpty(createdTime)) {
            table.setCreatedTime(createdTime);
        }

        if (!TextUtils.isEmpty(lastUpdateTime)) {
            table.setLastUpdateTime(lastUpdateTime);
        }

        shoppingListChildDao.update(table);
    }

    /**
     * Changes only the tick state and, when given, the update time; an absent row is a no-op.
     */
    public static void updateTickedItem(long id, boolean isTicked, String lastUpdateTime) {
        String language = DeviceUtils.getLanguage();
        ShoppingListChildDao shoppingListChildDao = AppDatabase.getInstance().getDatabase().getShoppingListChildDao();
        ShoppingListChildTable table = shoppingListChildDao.query(language, UserManager.getInstance().getUserId(), id);
        if (table == null) {
            return;
        }
        table.setIsTicked(isTicked ? 1 : 0);
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            table.setLastUpdateTime(lastUpdateTime);
        }

        shoppingListChildDao.update(table);
    }

    /**
     * Performs the same steps as updateTickedItem.
     */
    public static void updateCustomTickedItem(long id, boolean isTicked, String lastUpdateTime) {
        String language = DeviceUtils.getLanguage();
        ShoppingListChildDao shoppingListChildDao = AppDatabase.getInstance().getDatabase().getShoppingListChildDao();
        ShoppingListChildTable table = shoppingListChildDao.query(language, UserManager.getInstance().getUserId(), id);
        if (table == null) {
            return;
        }
        table.setIsTicked(isTicked ? 1 : 0);
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            table.setLastUpdateTime(lastUpdateTime);
        }

        shoppingListChildDao.update(table);
    }

    public static void deleteMyCreatedItem(long id) {
        String language = DeviceUtils.getLanguage();
        ShoppingListChildDao shoppingListChildDao = AppDatabase.getInstance().getDatabase().getShoppingListChildDao();
        shoppingListChildDao.delete(language, UserManager.getInstance().getUserId(), id);
    }

    /**
     * Deletes the group row first, then that recipe's children in the group.
     */
    public static void deleteRecipeGroup(long groupId, long recipeId) {
        String language = DeviceUtils.getLanguage();
        AppDatabase.getInstance().getDatabase().getShoppingListGroupDao().deleteAll(language, UserManager.getInstance().getUserId(), groupId);
        AppDatabase.getInstance().getDatabase().getShoppingListChildDao().deleteAll(language, UserManager.getInstance().getUserId(), groupId, recipeId);
    }

    /**
     * Returns the user group when it has items, then one RecipeGroup per stored group. Each recipe
     * group is inserted at index 0, so the order is reversed and the user group ends up last.
     * Starting from custom C with stored groups A then B, the list goes [C], then [A, C], then [B,
     * A, C].
     */
    public static List<BaseListRoot> queryAllIngredient() {
        String language = DeviceUtils.getLanguage();
        final List<BaseListRoot> baseListRoots = new ArrayList<>();
        final RecipeGroup myRecipeGroup = queryCustomIngredients();
        if (myRecipeGroup.getItems() != null && !myRecipeGroup.getItems().isEmpty()) {
            baseListRoots.add(myRecipeGroup);
        }

        List<ShoppingListGroupTable> groupTables = AppDatabase.getInstance().getDatabase().getShoppingListGroupDao().query(language, UserManager.getInstance().getUserId());
        // With no stored groups, the result holds only the user group, or is empty if that group
        // has no items.
        if (groupTables == null || groupTables.isEmpty()) {
            return baseListRoots;
        }
        ShoppingListChildDao shoppingListChildDao = AppDatabase.getInstance().getDatabase().getShoppingListChildDao();
        for (int i = 0; i < groupTables.size(); i++) {
            ShoppingListGroupTable table = groupTables.get(i);

            final RecipeGroup baseListRoot = new RecipeGroup();
            // Groups carry type 0. Items carry type 3 when the row is multi-content, otherwise 2.
            baseListRoot.setType(0);
            baseListRoot.setId(table.getRecipeId());
            baseListRoot.setParentId(table.getGroupId());
            baseListRoot.setTranslationId(table.getTranslationId());

            baseListRoot.setServingSizeId(table.getServingSizeId());
            baseListRoot.setServingSizeAmount(table.getServingAmount());
            baseListRoot.setServingSizeUnit(table.getServingUnit());

            baseListRoot.setRecipeName(table.getName());
            baseListRoot.setIconUrl(table.getIconUrl());
            baseListRoot.setCreatedTime(table.getCreatedTime());
            baseListRoot.setLastUpdateTime(table.getLastUpdateTime());

            // Children are matched on both group id and recipe id of this group row.
            List<ShoppingListChildTable> childTables = shoppingListChildDao.queryList(language, UserManager.getInstance().getUserId(), table.getGroupId(), table.getRecipeId());
            for (ShoppingListChildTable c: childTables) {
                IngredientItem item = new IngredientItem();
                item.setType(c.isMultiContent() ? 3 : 2);
                item.setParentId(table.getGroupId());
                item.setId(c.getId());
                item.setIngredientId(c.getIngredientId());
                item.setRecipeGroupId(c.getRecipeId());
                item.setCategoryGroupId(c.getCategoryGroupId());
                item.setCategoryGroupName(c.getCategoryGroupName());
                item.setName(c.getName());
                item.setAmount(c.getAmount());
                item.setUnit(c.getUnit());

                item.setTicked(c.getIsTicked() == 1);
                item.setCreatedTime(c.getCreatedTime());
                item.setLastUpdateTime(c.getLastUpdateTime());
                baseListRoot.getItems().add(item);
            }

            // Prepending reverses the stored group order, as traced above.
            baseListRoots.add(0,baseListRoot);
        }

        return baseListRoots;
    }

    /**
     * Groups the user's own items under id -200. Each item gets parent and category group -200 and
     * is flagged custom, so the items can be told apart from recipe ingredients.
     */
    private static RecipeGroup queryCustomIngredients() {
        String language = DeviceUtils.getLanguage();
        final RecipeGroup myRecipeGroup = new RecipeGroup();
        myRecipeGroup.setType(0);
        myRecipeGroup.setId(-200L);

        // Recipe id 0 is passed alongside group -200 to select the user-created rows.
        List<ShoppingListChildTable> childTables = AppDatabase.getInstance().getDatabase().getShoppingListChildDao().queryCustomList(language, UserManager.getInstance().getUserId(), -200L, 0L);
        for (ShoppingListChildTable c: childTables) {
            final IngredientItem item = new IngredientItem();
            item.setType(c.isMultiContent() ? 3 : 2);
            item.setParentId(-200L);
            item.setCategoryGroupId(-200L);
            item.setId(c.getId());
            item.setIngredientId(c.getIngredientId());
            item.setName(c.getName());
            item.setAmount(c.getAmount());
            item.setTicked(c.getIsTicked() == 1);
            item.setCreatedTime(c.getCreatedTime());
            item.setLastUpdateTime(c.getLastUpdateTime());
            item.setCustom(true);
            myRecipeGroup.getItems().add(item);
        }

        return myRecipeGroup;
    }
}
