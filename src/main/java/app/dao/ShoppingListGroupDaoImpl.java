/*
 * Implements ShoppingItemDao on Room. insert goes through an EntityInsertionAdapter that binds the
 * twenty fields by position. The deletes reuse two SharedSQLiteStatements, and both reads share
 * query(), which turns cursor rows back into RecipeSummary objects. Every write first asserts that
 * no suspending transaction is open, then runs in its own transaction, which commits only if
 * setTransactionSuccessful is reached. Statements are acquired per call and released in finally
 * blocks, so the next call can use them again.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recipe.RecipeSummary;

/**
 * Reads and writes RecipeSummary objects as rows of the shopping_list_group table, in the form of
 * ShoppingListChildDaoImpl: the token argument supplies the language value, and every query and
 * delete except deleteAll filters on language and userId. Columns are stored by position:
 * addedAt is groupId, modifiedAt userId, viewedAt recipeId, publishedAt translationId, rank
 * servingAmount, sizeBytes servingSizeId, slug servingUnit, heroImage createdTime, thumbUrl
 * lastUpdateTime, badge name, nameEn portrait, nameZh landscape, tagline language, source status,
 * region source, ingredientsText deviceType, stepsText deviceTypes, expiresOn watermarkId,
 * shareText watermarkName and footer watermarkImgUrl, as ShoppingListSync fills them.
 */
public final class ShoppingListGroupDaoImpl implements ShoppingItemDao {
  /**
   * Every statement and transaction in this class runs against this database, and the constructor
   * builds the adapter and both shared statements on it.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and its bind step; insert() calls it inside a transaction.
   */
  public final EntityInsertionAdapter<RecipeSummary> __insertionAdapterOfRecipeSummary;

  /**
   * Compiles its SQL once and lends it out through acquire; release hands it back for reuse.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ShoppingListGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipeSummary = new EntityInsertionAdapter<RecipeSummary>(__db) {
      // Twenty columns and twenty placeholders, which bind() fills as indexes 1 to 20 in this
      // column order. A new column needs its placeholder and bind index at the same position.
      @Override
      public String createQuery() {
        // OR REPLACE: saving a group that is already stored replaces its row.
        return "INSERT OR REPLACE INTO `shopping_list_group` (`groupId`,`userId`,`recipeId`,`translationId`,`servingAmount`,`servingSizeId`,`servingUnit`,`createdTime`,`lastUpdateTime`,`name`,`portrait`,`landscape`,`language`,`status`,`source`,`deviceType`,`deviceTypes`,`watermarkId`,`watermarkName`,`watermarkImgUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecipeSummary value) {
        // Indexes 1 to 6 are numeric and bound with bindLong, so these columns are never NULL
        // after an insert.
        stmt.bindLong(1, value.getAddedAt());
        stmt.bindLong(2, value.getModifiedAt());
        stmt.bindLong(3, value.getViewedAt());
        stmt.bindLong(4, value.getPublishedAt());
        stmt.bindLong(5, value.getRank());
        stmt.bindLong(6, value.getSizeBytes());
        // Each nullable string follows this pattern: null becomes SQL NULL, which query() reads
        // back as null, so a missing value survives the round trip.
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
        if (value.getHeroImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeroImage());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbUrl());
        }
        if (value.getBadge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBadge());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNameEn());
        }
        if (value.getNameZh() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNameZh());
        }
        if (value.getTagline() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTagline());
        }
        if (value.getSource() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSource());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRegion());
        }
        if (value.getIngredientsText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIngredientsText());
        }
        if (value.getStepsText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStepsText());
        }
        // Index 18 is numeric, so unlike its neighbours 17 and 19 it has no null branch.
        stmt.bindLong(18, value.getExpiresOn());
        if (value.getShareText() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShareText());
        }
        if (value.getFooter() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFooter());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes the rows of every language and every user.
        return "DELETE FROM shopping_list_group";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run language, userId, groupId, matching bind indexes 1 to 3 in
        // deleteById.
        return "DELETE FROM shopping_list_group WHERE language=? AND userId=? AND groupId=?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverter is needed, because every column is bound and read as a number or a string.
    return Collections.emptyList();
  }

  @Override
  public List<RecipeSummary> getAllForUser(String token, long userId) {
    // The second argument of acquire is the placeholder count, here 2. Rows come back ascending on
    // the createdTime column, which holds the heroImage value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_group WHERE language=? AND userId=? ORDER BY createdTime ASC", 2);
    bindToken(_statement, 1, token);
    _statement.bindLong(2, userId);
    return query(_statement);
  }

  @Override
  public RecipeSummary getById(String token, long userId, long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_group WHERE language=? AND userId=? AND groupId=?", 3);
    bindToken(_statement, 1, token);
    _statement.bindLong(2, userId);
    _statement.bindLong(3, id);
    final List<RecipeSummary> _result = query(_statement);
    // No matching row gives null rather than an exception; if several rows match, only the first
    // is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public void insert(RecipeSummary recipe) {
    // Room's check against blocking work inside a suspending transaction runs before
    // beginTransaction, so misuse fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecipeSummary.insert(recipe);
      // If the insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String token, long userId, long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released only after endTransaction,
    // so no other call reuses it while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    bindToken(_stmt, 1, token);
    _stmt.bindLong(2, userId);
    _stmt.bindLong(3, id);
    __db.beginTransaction();
    try {
      // An id that matches no row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * A null language matches no row, since SQL `language = NULL` is never true.
   */
  public static void bindToken(androidx.sqlite.db.SupportSQLiteProgram _statement, int index, String token) {
    if (token == null) {
      _statement.bindNull(index);
    } else {
      _statement.bindString(index, token);
    }
  }

  /**
   * Both reads run through this method. Column indexes are looked up by name once, before the
   * loop, so the order of the SELECT * columns does not matter. getColumnIndexOrThrow throws if
   * any of the twenty columns is missing.
   */
  public final List<RecipeSummary> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false runs on the cursor as returned, without copying it first; null passes no cancellation
    // signal.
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
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypes");
      final int _cursorIndexOfWatermarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkId");
      final int _cursorIndexOfWatermarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkName");
      final int _cursorIndexOfWatermarkImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "watermarkImgUrl");
      // The list is sized to the row count, so an empty result gives an empty list, not null.
      final List<RecipeSummary> _result = new ArrayList<RecipeSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecipeSummary _item = new RecipeSummary();
        // Each column goes back to the field insert read it from, so a saved RecipeSummary is read
        // back with the same values.
        _item.setAddedAt(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setModifiedAt(_cursor.getLong(_cursorIndexOfUserId));
        _item.setViewedAt(_cursor.getLong(_cursorIndexOfRecipeId));
        _item.setPublishedAt(_cursor.getLong(_cursorIndexOfTranslationId));
        // rank is read with getInt, while insert binds it with bindLong.
        _item.setRank(_cursor.getInt(_cursorIndexOfServingAmount));
        _item.setSizeBytes(_cursor.getLong(_cursorIndexOfServingSizeId));
        // The isNull check mirrors the bindNull branches in insert.
        if (_cursor.isNull(_cursorIndexOfServingUnit)) {
          _item.setSlug(null);
        } else {
          _item.setSlug(_cursor.getString(_cursorIndexOfServingUnit));
        }
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _item.setHeroImage(null);
        } else {
          _item.setHeroImage(_cursor.getString(_cursorIndexOfCreatedTime));
        }
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _item.setThumbUrl(null);
        } else {
          _item.setThumbUrl(_cursor.getString(_cursorIndexOfLastUpdateTime));
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setBadge(null);
        } else {
          _item.setBadge(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfPortrait)) {
          _item.setNameEn(null);
        } else {
          _item.setNameEn(_cursor.getString(_cursorIndexOfPortrait));
        }
        if (_cursor.isNull(_cursorIndexOfLandscape)) {
          _item.setNameZh(null);
        } else {
          _item.setNameZh(_cursor.getString(_cursorIndexOfLandscape));
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.setTagline(null);
        } else {
          _item.setTagline(_cursor.getString(_cursorIndexOfLanguage));
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.setSource(null);
        } else {
          _item.setSource(_cursor.getString(_cursorIndexOfStatus));
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.setRegion(null);
        } else {
          _item.setRegion(_cursor.getString(_cursorIndexOfSource));
        }
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _item.setIngredientsText(null);
        } else {
          _item.setIngredientsText(_cursor.getString(_cursorIndexOfDeviceType));
        }
        if (_cursor.isNull(_cursorIndexOfDeviceTypes)) {
          _item.setStepsText(null);
        } else {
          _item.setStepsText(_cursor.getString(_cursorIndexOfDeviceTypes));
        }
        // Like insert, which always binds it as a number, this column has no null branch.
        _item.setExpiresOn(_cursor.getLong(_cursorIndexOfWatermarkId));
        if (_cursor.isNull(_cursorIndexOfWatermarkName)) {
          _item.setShareText(null);
        } else {
          _item.setShareText(_cursor.getString(_cursorIndexOfWatermarkName));
        }
        if (_cursor.isNull(_cursorIndexOfWatermarkImgUrl)) {
          _item.setFooter(null);
        } else {
          _item.setFooter(_cursor.getString(_cursorIndexOfWatermarkImgUrl));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs both after a normal return and after an exception while reading rows: the cursor is
      // closed and the RoomSQLiteQuery goes back to Room, so _statement must not be used after
      // query returns.
      _cursor.close();
      _statement.release();
    }
  }
}
