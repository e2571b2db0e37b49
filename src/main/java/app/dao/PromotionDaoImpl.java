/*
 * Stores RecipeRecord objects in the app_promotion table of a Room database and reads them back,
 * mapping each record property to one column by position. The constructor builds the insert,
 * update and two delete statements once against the shared database. Insert and both deletes run
 * their statement inside an explicit transaction, while getAll runs a plain query through a
 * cursor. Every public method first asserts it is not inside a suspending transaction, so callers
 * must use these methods from blocking code.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recipe.RecipeRecord;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PromotionDaoImpl implements PromotionDao {
  /**
   * Database that every statement is built against and whose transactions the write methods open
   * and close.
   */
  public final RoomDatabase __db;

  /**
   * Because the statement is INSERT OR REPLACE, a record whose servings value matches an existing
   * id overwrites that row instead of failing.
   */
  public final EntityInsertionAdapter<RecipeRecord> __insertionAdapterOfRecipeRecord;

  public final EntityDeletionOrUpdateAdapter<RecipeRecord> __updateAdapterOfRecipeRecord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public final SharedSQLiteStatement __preparedStmtOfCount;

  public PromotionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipeRecord = new EntityInsertionAdapter<RecipeRecord>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders in column order; bind must fill 1 to 15 in exactly this order, so
        // adding or moving a column means changing both the query and bind.
        return "INSERT OR REPLACE INTO `app_promotion` (`id`,`fromDate`,`endDate`,`language`,`title`,`content`,`url`,`showDate`,`isShowNextTime`,`isClickPromotionLink`,`isDoNotShowAgain`,`appVersion`,`isEnable`,`default1`,`default2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipeRecord value) {
        // Servings fills placeholder 1, the id column; each string property binds NULL when absent
        // because bindString rejects null.
        stmt.bindLong(1, value.getServings());
        if (value.getCoverImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDifficulty());
        }
        // Placeholders 9 to 14 are bound directly as longs with no null branch, so these columns
        // always receive a number.
        stmt.bindLong(9, value.getPrepMinutes());
        stmt.bindLong(10, value.getCookMinutes());
        stmt.bindLong(11, value.getCalories());
        stmt.bindLong(12, value.getRating());
        stmt.bindLong(13, value.getFavouriteCount());
        stmt.bindLong(14, value.getViewCount());
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
      }
    };
    this.__updateAdapterOfRecipeRecord = new EntityDeletionOrUpdateAdapter<RecipeRecord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement instead of replacing rows; the
        // id in the WHERE clause is the 16th parameter.
        return "UPDATE OR ABORT `app_promotion` SET `id` = ?,`fromDate` = ?,`endDate` = ?,`language` = ?,`title` = ?,`content` = ?,`url` = ?,`showDate` = ?,`isShowNextTime` = ?,`isClickPromotionLink` = ?,`isDoNotShowAgain` = ?,`appVersion` = ?,`isEnable` = ?,`default1` = ?,`default2` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipeRecord value) {
        stmt.bindLong(1, value.getServings());
        if (value.getCoverImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDifficulty());
        }
        stmt.bindLong(9, value.getPrepMinutes());
        stmt.bindLong(10, value.getCookMinutes());
        stmt.bindLong(11, value.getCalories());
        stmt.bindLong(12, value.getRating());
        stmt.bindLong(13, value.getFavouriteCount());
        stmt.bindLong(14, value.getViewCount());
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
        // The WHERE clause also takes servings, so the row updated is the one whose id equals the
        // record's servings, and that id is rewritten to the same value.
        stmt.bindLong(16, value.getServings());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single positional parameter is filled by deleteById; SQLite table names ignore case,
        // so APP_PROMOTION matches app_promotion.
        final String _query = "DELETE  FROM APP_PROMOTION where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed; deleteAll executes this statement.
        final String _query = "DELETE FROM APP_PROMOTION";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }

  @Override
  public void insert(RecipeRecord userInfo) {
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecipeRecord.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecipeRecord> getAll() {
    final String _sql = "SELECT * FROM APP_PROMOTION";
    // The query has zero bind arguments; the query object is pooled, so it is released in finally
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, and getColumnIndexOrThrow
      // fails if a column is missing; each column goes back into the property insert wrote it
      // from, e.g. id to servings and fromDate to coverImage.
      final int _cursorIndexOfServings = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "showDate");
      final int _cursorIndexOfPrepMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNextTime");
      final int _cursorIndexOfCookMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickPromotionLink");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoNotShowAgain");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfFavouriteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "default1");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "default2");
      // Capacity is preset to the row count; an empty table yields an empty list, not null.
      final List<RecipeRecord> _result = new ArrayList<RecipeRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecipeRecord _item;
        _item = new RecipeRecord();
        // Integer columns are read with getInt and no null check; string columns test isNull
        // first, so a stored NULL comes back as null.
        _item.setServings(_cursor.getInt(_cursorIndexOfServings));
        _item.setCoverImage(_cursor.isNull(_cursorIndexOfCoverImage) ? null : _cursor.getString(_cursorIndexOfCoverImage));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setSubtitle(_cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle));
        _item.setAuthor(_cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setDifficulty(_cursor.isNull(_cursorIndexOfDifficulty) ? null : _cursor.getString(_cursorIndexOfDifficulty));
        _item.setPrepMinutes(_cursor.getInt(_cursorIndexOfPrepMinutes));
        _item.setCookMinutes(_cursor.getInt(_cursorIndexOfCookMinutes));
        _item.setCalories(_cursor.getInt(_cursorIndexOfCalories));
        _item.setRating(_cursor.getInt(_cursorIndexOfRating));
        _item.setFavouriteCount(_cursor.getInt(_cursorIndexOfFavouriteCount));
        _item.setViewCount(_cursor.getInt(_cursorIndexOfViewCount));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even if a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired, bound with the id, and run inside a transaction; it is
    // released in finally so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The result is the number of rows whose id matched the bound value, 0 when none did.
      final Integer _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Integer deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This follows the same acquire, transaction and release pattern as deleteById but with no
    // parameters; the result is the count of removed rows, 0 for an empty table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCount.acquire();
    __db.beginTransaction();
    try {
      final Integer _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfCount.release(_stmt);
    }
  }
}
