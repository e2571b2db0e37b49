package com.velronex.companion.db.dao;

import com.velronex.companion.db.table.ShoppingListChildTable;

import java.util.List;

/**
 * Shopping list items, scoped by language and user id. Single-item lookup and delete also take the
 * item id; the lists and the group delete take the group and recipe ids.
 */
public interface ShoppingListChildDao {
    void insert(ShoppingListChildTable childTable);

    void update(ShoppingListChildTable childTable);

    void deleteAll();

    void delete(String mLanguage, long userId, long mId);

    void deleteAll(String mLanguage, long userId, long groupId, long id);

    ShoppingListChildTable query(String mLanguage, long userId, long id);

    List<ShoppingListChildTable> queryList(String mLanguage, long userId, long groupId, long recipeId);

    List<ShoppingListChildTable> queryCustomList(String mLanguage, long userId, long groupId, long recipeId);
}
