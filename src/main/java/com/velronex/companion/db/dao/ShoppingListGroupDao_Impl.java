/*
 * Maps rows of the shopping_list_group table to and from ShoppingListGroupTable objects on a Room
 * database. The constructor builds one insert adapter, one update adapter and two shared delete
 * statements once, and the public methods reuse them. Each write runs inside a transaction block
 * that commits only when the statement returns without throwing. Reads bind language, userId and
 * sometimes groupId to a pooled query, walk the cursor and copy every column into a new object,
 * turning SQL NULL into Java null for the text columns. Every method runs synchronously on the
 * calling thread and gives back whatever statement or cursor it took in a finally block.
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

import com.velronex.companion.db.table.ShoppingListGroupTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ShoppingListGroupDao_Impl implements ShoppingListGroupDao {
  /**
   * Database that every statement and query here runs against; it also begins and ends the
   * transactions that wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the INSERT text is compiled
   * by the adapter rather than by each caller.
   */
  private final EntityInsertionAdapter<ShoppingListGroupTable> __insertionAdapterOfShoppingListGroupTable;

  /**
   * Finds the target row by the object's groupId, bound as the fourteenth argument; a groupId with
   * no matching row changes nothing and raises no error.
   */
  private final EntityDeletionOrUpdateAdapter<ShoppingListGroupTable> __updateAdapterOfShoppingListGroupTable;

  /**
   * Two statements share the deleteAll name: this one empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes only the rows that match language, userId and groupId together, for the three-argument
   * deleteAll overload.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public ShoppingListGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingListGroupTable = new EntityInsertionAdapter<ShoppingListGroupTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. insert() then skips
        // setTransactionSuccessful, so the row is rolled back rather than replaced. watermarkId is
        // a NOT NULL column of the table, so it is written too.
        return "INSERT OR ABORT INTO `shopping_list_group` (`groupId`,`userId`,`recipeId`,`translationId`,`servingAmount`,`servingSizeId`,`servingUnit`,`createdTime`,`lastUpdateTime`,`name`,`portrait`,`landscape`,`language`,`watermarkId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListGroupTable value) {
        // Argument positions must follow the column list in createQuery: groupId fills slot 1 and
        // watermarkId slot 14, so adding a column means changing both the SQL and this numbering.
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getRecipeId());
        stmt.bindLong(4, value.getTranslationId());
        stmt.bindLong(5, value.getServingAmount());
        stmt.bindLong(6, value.getServingSizeId());
        // Nullable text fields take bindNull when null, because the framework's bindString rejects
        // a null value.
        if (value.getServingUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServingUnit());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedTime());
        }
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastUpdateTime());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPortrait());
        }
        if (value.getLandscape() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLandscape());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguage());
        }
        stmt.bindLong(14, value.getWatermarkId());
      }
    };
    this.__updateAdapterOfShoppingListGroupTable = new EntityDeletionOrUpdateAdapter<ShoppingListGroupTable>(__db) {
      @Override
      public String createQuery() {
        // Rewrites each listed column, groupId included, for the row whose current groupId equals
        // the object's. OR ABORT makes a constraint conflict throw, so the surrounding transaction
        // rolls back.
        return "UPDATE OR ABORT `shopping_list_group` SET `groupId` = ?,`userId` = ?,`recipeId` = ?,`translationId` = ?,`servingAmount` = ?,`servingSizeId` = ?,`servingUnit` = ?,`createdTime` = ?,`lastUpdateTime` = ?,`name` = ?,`portrait` = ?,`landscape` = ?,`language` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListGroupTable value) {
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getRecipeId());
        stmt.bindLong(4, value.getTranslationId());
        stmt.bindLong(5, value.getServingAmount());
        stmt.bindLong(6, value.getServingSizeId());
        if (value.getServingUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServingUnit());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedTime());
        }
        if (value.getLastUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastUpdateTime());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getPortrait() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPortrait());
        }
        if (value.getLandscape() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLandscape());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLanguage());
        }
        // The WHERE key comes from the same getGroupId as slot 1. This update can change other
        // columns but never moves a row to a new groupId.
        stmt.bindLong(14, value.getGroupId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shopping_list_group";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The positional order of the three placeholders here fixes the binding order in the
        // matching deleteAll.
        final String _query = "DELETE FROM shopping_list_group WHERE language=? AND userId=? AND groupId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ShoppingListGroupTable shoppingListGroup) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the row back.
      __insertionAdapterOfShoppingListGroupTable.insert(shoppingListGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ShoppingListGroupTable shoppingListGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows. That count is dropped here, so an update that
      // matches zero rows looks the same to the caller as one that succeeded.
      __updateAdapterOfShoppingListGroupTable.handle(shoppingListGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction. It
    // goes back to its shared slot for the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAll(String language, long userId, long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    // A null language binds SQL NULL, and language=NULL is never true in SQL, so such a call
    // deletes no rows.
    if (language == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, language);
    }
    // Slots 2 and 3 follow the WHERE order userId, groupId, which here happens to match the
    // parameter order.
    _stmt.bindLong(2, userId);
    _stmt.bindLong(3, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public ShoppingListGroupTable query(String language, long userId, long groupId) {
    // At most one object is returned. If several rows share these three values, only the first one
    // the cursor yields is copied.
    final String _sql = "SELECT * FROM shopping_list_group WHERE language=? AND groupId=? AND userId=?";
    // Takes a pooled query with three argument slots; release in finally hands it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As in the delete, a null language binds NULL and matches no row, so the method then returns
    // null.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    // The SQL lists groupId before userId, so groupId goes in slot 2 and userId in slot 3,
    // although the parameters arrive in the other order.
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read; a missing column
      // throws IllegalArgumentException at this point.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfTranslationId = CursorUtil.getColumnIndexOrThrow(_cursor, "translationId");
      final int _cursorIndexOfServingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "servingAmount");
      final int _cursorIndexOfServingSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSizeId");
      final int _cursorIndexOfServingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "servingUnit");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkId");
      final ShoppingListGroupTable _result;
      // No matching row gives a null result rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new ShoppingListGroupTable();
        _result.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.setRecipeId(_cursor.getLong(_cursorIndexOfRecipeId));
        _result.setTranslationId(_cursor.getLong(_cursorIndexOfTranslationId));
        _result.setServingAmount(_cursor.getInt(_cursorIndexOfServingAmount));
        _result.setServingSizeId(_cursor.getLong(_cursorIndexOfServingSizeId));
        // Text columns check isNull first, so SQL NULL reaches the setter as Java null instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfServingUnit)) {
          _result.setServingUnit(null);
        } else {
          _result.setServingUnit(_cursor.getString(_cursorIndexOfServingUnit));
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
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfPortrait)) {
          _result.setPortrait(null);
        } else {
          _result.setPortrait(_cursor.getString(_cursorIndexOfPortrait));
        }
        if (_cursor.isNull(_cursorIndexOfLandscape)) {
          _result.setLandscape(null);
        } else {
          _result.setLandscape(_cursor.getString(_cursorIndexOfLandscape));
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _result.setLanguage(null);
        } else {
          _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        }
        // watermarkId is read like the other numeric columns, with no null check.
        _result.setWatermarkId(_cursor.getLong(_cursorIndexOfWatermarkId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShoppingListGroupTable> query(String language, long userId) {
    // createdTime is text, so the ascending order compares strings and SQLite puts NULL values
    // first. For example, "10" sorts before "9" because '1' is less than '9'.
    final String _sql = "SELECT * FROM shopping_list_group WHERE language=? AND userId=? ORDER BY createdTime ASC";
    // Two argument slots: language in slot 1 and userId in slot 2, in the same order as the method
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // The check runs after binding but before the cursor is opened, so a rejected call never
    // touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
      final int _cursorIndexOfTranslationId = CursorUtil.getColumnIndexOrThrow(_cursor, "translationId");
      final int _cursorIndexOfServingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "servingAmount");
      final int _cursorIndexOfServingSizeId = CursorUtil.getColumnIndexOrThrow(_cursor, "servingSizeId");
      final int _cursorIndexOfServingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "servingUnit");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfLandscape = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkId");
      // Capacity is the row count, so the list never has to grow. No rows gives an empty list,
      // never null.
      final List<ShoppingListGroupTable> _result = new ArrayList<ShoppingListGroupTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in the
      // ORDER BY sequence.
      while(_cursor.moveToNext()) {
        final ShoppingListGroupTable _item;
        _item = new ShoppingListGroupTable();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _item.setRecipeId(_cursor.getLong(_cursorIndexOfRecipeId));
        _item.setTranslationId(_cursor.getLong(_cursorIndexOfTranslationId));
        _item.setServingAmount(_cursor.getInt(_cursorIndexOfServingAmount));
        _item.setServingSizeId(_cursor.getLong(_cursorIndexOfServingSizeId));
        if (_cursor.isNull(_cursorIndexOfServingUnit)) {
          _item.setServingUnit(null);
        } else {
          _item.setServingUnit(_cursor.getString(_cursorIndexOfServingUnit));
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
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfPortrait)) {
          _item.setPortrait(null);
        } else {
          _item.setPortrait(_cursor.getString(_cursorIndexOfPortrait));
        }
        if (_cursor.isNull(_cursorIndexOfLandscape)) {
          _item.setLandscape(null);
        } else {
          _item.setLandscape(_cursor.getString(_cursorIndexOfLandscape));
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.setLanguage(null);
        } else {
          _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        }
        _item.setWatermarkId(_cursor.getLong(_cursorIndexOfWatermarkId));
        // Items are appended in cursor order, so the list keeps the createdTime order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the single-row query: close the cursor, then release the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to a long, int or String, so Room
   * needs no type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
