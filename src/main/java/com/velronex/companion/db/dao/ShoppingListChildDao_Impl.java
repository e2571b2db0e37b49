/*
 * Implements the shopping-list child DAO on top of Room, pairing fixed SQL text with positional
 * binds for the shopping_list_child table. Writes go through adapters or shared statements built
 * once in the constructor. Each write runs inside a database transaction that commits only if its
 * statement finishes without throwing. Reads take a pooled query, bind language, user and the
 * scoping ids in placeholder order, then copy each cursor row into a new ShoppingListChildTable
 * through its setters. Every method that touches the database first asserts it is not running
 * inside a suspending transaction.
 */
package com.velronex.companion.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velronex.companion.db.table.ShoppingListChildTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShoppingListChildDao_Impl implements ShoppingListChildDao {
  /**
   * The database every statement and query runs against. It also supplies the begin,
   * mark-successful and end calls that each write wraps around its statement.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused. It compiles the INSERT text from createQuery and calls bind for each
   * entity passed to insert.
   */
  private final EntityInsertionAdapter<ShoppingListChildTable> __insertionAdapterOfShoppingListChildTable;

  /**
   * Carries the same 18 binds as the insert, plus the id a second time as the WHERE key, so update
   * finds the row by the entity's current id.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingListChildTable> __updateAdapterOfShoppingListChildTable;

  /**
   * A DELETE with no WHERE clause, used by the no-argument deleteAll to clear the table for all
   * users and languages.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * A DELETE scoped by language, user and one row id. delete fills its three placeholders before
   * running it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * A DELETE scoped by language, user, group and recipe. The _1 suffix tells it apart from the
   * no-argument deleteAll statement field.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  /**
   * Only stores the database and builds the adapters and statements. SQL text is compiled when a
   * statement is first acquired, so constructing this does no database work.
   */
  public ShoppingListChildDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingListChildTable = new EntityInsertionAdapter<ShoppingListChildTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and cancel the statement. The id is bound
        // exactly as the entity holds it, so inserting an id that already exists fails instead of
        // replacing the row. forceMerge, categoryGroupOrder and isCanFuzzyMerge are NOT NULL columns
        // of the table, so they are written too.
        return "INSERT OR ABORT INTO `shopping_list_child` (`id`,`userId`,`groupId`,`recipeId`,`ingredientId`,`order`,`isTicked`,`name`,`unit`,`amount`,`createdTime`,`lastUpdateTime`,`categoryGroupId`,`categoryGroupName`,`language`,`forceMerge`,`categoryGroupOrder`,`isCanFuzzyMerge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListChildTable value) {
        // Indexes 1 to 18 follow the column list in createQuery one to one. Adding a column means
        // adding it in both places at the same position.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getRecipeId());
        stmt.bindLong(5, value.getIngredientId());
        stmt.bindLong(6, value.getOrder());
        stmt.bindLong(7, value.getIsTicked());
        // Nullable text fields bind SQL NULL when the getter returns null, because bindString does
        // not accept a null value.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnit());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAmount());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedTime());
        }
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastUpdateTime());
        }
        // categoryGroupId is a primitive long, so it is bound directly with no null check, unlike
        // the group name at index 14.
        stmt.bindLong(13, value.getCategoryGroupId());
        if (value.getCategoryGroupName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoryGroupName());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguage());
        }
        // The boolean is stored as 1 or 0. The readers turn any nonzero value back into true.
        stmt.bindLong(16, value.isForceMerge() ? 1 : 0);
        stmt.bindLong(17, value.getCategoryGroupOrder());
        stmt.bindLong(18, value.getIsCanFuzzyMerge());
      }
    };
    this.__updateAdapterOfShoppingListChildTable = new EntityDeletionOrUpdateAdapter<ShoppingListChildTable>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites id as well. The WHERE key at index 19 is bound to the same id, so
        // the row keeps its key. If no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `shopping_list_child` SET `id` = ?,`userId` = ?,`groupId` = ?,`recipeId` = ?,`ingredientId` = ?,`order` = ?,`isTicked` = ?,`name` = ?,`unit` = ?,`amount` = ?,`createdTime` = ?,`lastUpdateTime` = ?,`categoryGroupId` = ?,`categoryGroupName` = ?,`language` = ?,`forceMerge` = ?,`categoryGroupOrder` = ?,`isCanFuzzyMerge` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListChildTable value) {
        // Indexes 1 to 18 mirror the insert binding exactly. The only addition is index 19, the
        // WHERE key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getRecipeId());
        stmt.bindLong(5, value.getIngredientId());
        stmt.bindLong(6, value.getOrder());
        stmt.bindLong(7, value.getIsTicked());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnit());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAmount());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedTime());
        }
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastUpdateTime());
        }
        stmt.bindLong(13, value.getCategoryGroupId());
        if (value.getCategoryGroupName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoryGroupName());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguage());
        }
        stmt.bindLong(16, value.isForceMerge() ? 1 : 0);
        stmt.bindLong(17, value.getCategoryGroupOrder());
        stmt.bindLong(18, value.getIsCanFuzzyMerge());
        // This is the same value as index 1, so the key the row is found by and the id written
        // into it never differ.
        stmt.bindLong(19, value.getId());
      }
    };
    // With no WHERE clause, every row in the table goes, whatever its user or language.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_list_child";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_list_child  WHERE language=? AND userId=? AND id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_list_child  WHERE language=? AND userId=? AND groupId=? AND recipeId=?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction. If the adapter throws, for example on a duplicate id
   * under OR ABORT, setTransactionSuccessful is skipped and endTransaction rolls back. If the
   * caller already holds a transaction, this one nests inside it.
   */
  @Override
  public void insert(ShoppingListChildTable childTable) {
    // Throws if this blocking method is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, runs bind on the entity, executes it and
      // releases the statement again.
      __insertionAdapterOfShoppingListChildTable.insert(childTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Follows the same transaction pattern as insert. The adapter's handle runs the UPDATE for one
   * entity, and its affected-row count is not passed back to the caller.
   */
  @Override
  public void update(ShoppingListChildTable childTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShoppingListChildTable.handle(childTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it in finally after
   * endTransaction. That way the statement returns for reuse even when execution throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed. That count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose language, user and id all match. A null language binds SQL NULL, and
   * since language=NULL is never true in SQL, nothing is deleted in that case.
   */
  @Override
  public void delete(String mLanguage, long userId, long mId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (mLanguage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mLanguage);
    }
    // The index steps follow the placeholder order in the SQL: language is 1, user is 2, id is 3.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, mId);
    // Parameters are bound before the transaction opens, so only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Removes every row for one recipe in one group for a given user and language. The last
   * parameter, id, fills the recipeId placeholder. For example, language "en", user 7, group 3 and
   * id 12 delete recipe 12's items in group 3 but leave recipe 12's items in other groups.
   */
  @Override
  public void deleteAll(String mLanguage, long userId, long groupId, long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    int _argIndex = 1;
    if (mLanguage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mLanguage);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  /**
   * Returns the first matching row as a new entity, or null when no row matches. A null language
   * also gives null, because language=NULL matches nothing.
   */
  @Override
  public ShoppingListChildTable query(String mLanguage, long userId, long id) {
    final String _sql = "SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND id=?";
    // The 3 is the placeholder count and must match the question marks in _sql. The query object
    // comes from a pool, and release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mLanguage);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as-is rather than a copied one. null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here instead of leading to wrong data being read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIsTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicked");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfCategoryGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupId");
      final int _cursorIndexOfCategoryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupName");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfForceMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "forceMerge");
      final int _cursorIndexOfCategoryGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupOrder");
      final int _cursorIndexOfIsCanFuzzyMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanFuzzyMerge");
      final ShoppingListChildTable _result;
      // moveToFirst reads only the first row. If several rows matched these keys, only that one is
      // mapped.
      if (_cursor.moveToFirst()) {
        _result = new ShoppingListChildTable();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _result.setRecipeId(_cursor.getLong(_cursorIndexOfRecipeId));
        _result.setIngredientId(_cursor.getLong(_cursorIndexOfIngredientId));
        // order and isTicked are read as int while the ids are read as long, matching the types
        // the setters take.
        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.setIsTicked(_cursor.getInt(_cursorIndexOfIsTicked));
        // Each nullable text column is checked with isNull first, so a stored NULL comes back as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _result.setUnit(null);
        } else {
          _result.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _result.setAmount(null);
        } else {
          _result.setAmount(_cursor.getString(_cursorIndexOfAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _result.setCreatedTime(null);
        } else {
          _result.setCreatedTime(_cursor.getString(_cursorIndexOfCreatedTime));
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _result.setLastUpdateTime(null);
        } else {
          _result.setLastUpdateTime(_cursor.getString(_cursorIndexOfLastUpdateTime));
        }
        _result.setCategoryGroupId(_cursor.getLong(_cursorIndexOfCategoryGroupId));
        if (_cursor.isNull(_cursorIndexOfCategoryGroupName)) {
          _result.setCategoryGroupName(null);
        } else {
          _result.setCategoryGroupName(_cursor.getString(_cursorIndexOfCategoryGroupName));
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _result.setLanguage(null);
        } else {
          _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        }
        // Any nonzero stored value reads as true, so the writer's 1 comes back as true and its 0
        // as false.
        _result.setForceMerge(_cursor.getInt(_cursorIndexOfForceMerge) != 0);
        _result.setCategoryGroupOrder(_cursor.getInt(_cursorIndexOfCategoryGroupOrder));
        _result.setIsCanFuzzyMerge(_cursor.getInt(_cursorIndexOfIsCanFuzzyMerge));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally happens whether a row was
      // found, none was, or a read threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every item for one recipe in one group, sorted by the order column ascending. When
   * nothing matches, the result is an empty list, not null.
   */
  @Override
  public List<ShoppingListChildTable> queryList(String mLanguage, long userId, long groupId,
      long recipeId) {
    // order is in backquotes because ORDER is an SQL keyword, and the clause would not parse
    // without them.
    final String _sql = "SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND groupId=? AND recipeId=? ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mLanguage);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, recipeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIsTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicked");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfCategoryGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupId");
      final int _cursorIndexOfCategoryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupName");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfForceMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "forceMerge");
      final int _cursorIndexOfCategoryGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupOrder");
      final int _cursorIndexOfIsCanFuzzyMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanFuzzyMerge");
      // The capacity comes from the row count, so the list does not have to grow while filling.
      // moveToNext starts before the first row, so the loop visits each row exactly once.
      final List<ShoppingListChildTable> _result = new ArrayList<ShoppingListChildTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListChildTable _item;
        _item = new ShoppingListChildTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setRecipeId(_cursor.getLong(_cursorIndexOfRecipeId));
        _item.setIngredientId(_cursor.getLong(_cursorIndexOfIngredientId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _item.setIsTicked(_cursor.getInt(_cursorIndexOfIsTicked));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.setUnit(null);
        } else {
          _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _item.setAmount(null);
        } else {
          _item.setAmount(_cursor.getString(_cursorIndexOfAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _item.setCreatedTime(null);
        } else {
          _item.setCreatedTime(_cursor.getString(_cursorIndexOfCreatedTime));
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _item.setLastUpdateTime(null);
        } else {
          _item.setLastUpdateTime(_cursor.getString(_cursorIndexOfLastUpdateTime));
        }
        _item.setCategoryGroupId(_cursor.getLong(_cursorIndexOfCategoryGroupId));
        if (_cursor.isNull(_cursorIndexOfCategoryGroupName)) {
          _item.setCategoryGroupName(null);
        } else {
          _item.setCategoryGroupName(_cursor.getString(_cursorIndexOfCategoryGroupName));
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.setLanguage(null);
        } else {
          _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        }
        _item.setForceMerge(_cursor.getInt(_cursorIndexOfForceMerge) != 0);
        _item.setCategoryGroupOrder(_cursor.getInt(_cursorIndexOfCategoryGroupOrder));
        _item.setIsCanFuzzyMerge(_cursor.getInt(_cursorIndexOfIsCanFuzzyMerge));
        // Each row becomes its own new entity, so no two list entries share one object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filter and row mapping as queryList, differing only in sort order.
   */
  @Override
  public List<ShoppingListChildTable> queryCustomList(String mLanguage, long userId, long groupId,
      long recipeId) {
    // lastUpdateTime is stored as text, so the sort compares strings. With values "10" and "9",
    // "10" comes first. Rows whose lastUpdateTime is NULL come before all others in ascending
    // order.
    final String _sql = "SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND groupId=? AND recipeId=? ORDER BY `lastUpdateTime` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mLanguage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mLanguage);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, recipeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIsTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicked");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfCategoryGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupId");
      final int _cursorIndexOfCategoryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupName");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfForceMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "forceMerge");
      final int _cursorIndexOfCategoryGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupOrder");
      final int _cursorIndexOfIsCanFuzzyMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanFuzzyMerge");
      final List<ShoppingListChildTable> _result = new ArrayList<ShoppingListChildTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListChildTable _item;
        _item = new ShoppingListChildTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setRecipeId(_cursor.getLong(_cursorIndexOfRecipeId));
        _item.setIngredientId(_cursor.getLong(_cursorIndexOfIngredientId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _item.setIsTicked(_cursor.getInt(_cursorIndexOfIsTicked));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.setUnit(null);
        } else {
          _item.setUnit(_cursor.getString(_cursorIndexOfUnit));
        }
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _item.setAmount(null);
        } else {
          _item.setAmount(_cursor.getString(_cursorIndexOfAmount));
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _item.setCreatedTime(null);
        } else {
          _item.setCreatedTime(_cursor.getString(_cursorIndexOfCreatedTime));
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _item.setLastUpdateTime(null);
        } else {
          _item.setLastUpdateTime(_cursor.getString(_cursorIndexOfLastUpdateTime));
        }
        _item.setCategoryGroupId(_cursor.getLong(_cursorIndexOfCategoryGroupId));
        if (_cursor.isNull(_cursorIndexOfCategoryGroupName)) {
          _item.setCategoryGroupName(null);
        } else {
          _item.setCategoryGroupName(_cursor.getString(_cursorIndexOfCategoryGroupName));
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.setLanguage(null);
        } else {
          _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        }
        _item.setForceMerge(_cursor.getInt(_cursorIndexOfForceMerge) != 0);
        _item.setCategoryGroupOrder(_cursor.getInt(_cursorIndexOfCategoryGroupOrder));
        _item.setIsCanFuzzyMerge(_cursor.getInt(_cursorIndexOfIsCanFuzzyMerge));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converters this DAO needs. The list is empty because every column is read and
   * written as a number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
