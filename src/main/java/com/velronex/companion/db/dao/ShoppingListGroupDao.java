/*
 * Declares operations on shopping-list groups: listing a user's groups per language, fetching one
 * by id, inserting, updating, and clearing all or per user.
 */
package com.velronex.companion.db.dao;

import com.velronex.companion.db.table.ShoppingListGroupTable;

import java.util.List;

public interface ShoppingListGroupDao {
    List<ShoppingListGroupTable> query(String mLanguage, long userId);

    ShoppingListGroupTable query(String mLanguage, long userId, long mId);

    void insert(ShoppingListGroupTable groupTable);

    void update(ShoppingListGroupTable groupTable);

    void deleteAll();

    void deleteAll(String mLanguage, long userId, long mId);
}
