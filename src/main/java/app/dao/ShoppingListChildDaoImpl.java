/*
 * Stores and reads RecipeExtras objects as rows of the shopping_list_child table through Room.
 * Each of the eighteen fields maps to one column by position. The constructor builds the insert,
 * update and delete statements once against one RoomDatabase. Each method then reuses one of those
 * statements or builds a pooled query. Reads bind the token to the language column along with user
 * and other ids, walk a cursor and build fresh objects. Writes run inside a transaction that
 * commits only if the statement returns without throwing, and every method closes or releases what
 * it acquired in a finally block.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recipe.RecipeExtras;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ShoppingListChildDaoImpl implements SessionDao {
    /**
     * Runs every query and transaction here; each method first asks it to assert that no
     * suspending transaction is in progress before doing blocking work.
     */
    public final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE statement, which delete(RecipeExtras) uses, so a row that
     * clashes on a unique constraint is replaced by the new values rather than rejected.
     */
    public final EntityInsertionAdapter<RecipeExtras> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<RecipeExtras> updateAdapter;
    /**
     * Shared statements are compiled on first use and handed out by acquire(). A caller that
     * arrives while the cached one is in use gets a newly compiled statement instead.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Removes every row matching language, user, group and recipe; updateRange binds its four
     * placeholders in that order.
     */
    public final SharedSQLiteStatement deleteByGroupRecipeStatement;
    /**
     * Removes rows with one id within a language and user; deleteRange binds its three
     * placeholders.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * All six statements are bound to the one database passed in. The statement-based deletes
     * reuse their compiled statement through acquire() and release(), so each call must hand it back.
     */
    public ShoppingListChildDaoImpl(RoomDatabase databaseValue) {
        this.database = databaseValue;
        // Placeholders 1 to 18 follow the column list in createQuery, and each bind call below
        // must use the same position. Adding a column means editing the SQL string, this bind
        // method and every read method together.
        this.insertAdapter = new EntityInsertionAdapter<RecipeExtras>(databaseValue) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `shopping_list_child` (`id`,`userId`,`groupId`,`recipeId`,`ingredientId`,`order`,`isTicked`,`name`,`unit`,`amount`,`createdTime`,`lastUpdateTime`,`forceMerge`,`categoryGroupId`,`categoryGroupName`,`categoryGroupOrder`,`language`,`isCanFuzzyMerge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecipeExtras value) {
                // The field-to-column mapping is positional: createdAt goes to id, updatedAt to
                // userId, syncedAt to groupId, totalTime to recipeId, expiresAt to ingredientId,
                // version to order and status to isTicked. The read methods undo the same mapping.
                statement.bindLong(1, value.getCreatedAt());
                statement.bindLong(2, value.getUpdatedAt());
                statement.bindLong(3, value.getSyncedAt());
                statement.bindLong(4, value.getTotalTime());
                statement.bindLong(5, value.getExpiresAt());
                statement.bindLong(6, value.getVersion());
                statement.bindLong(7, value.getStatus());
                // bindString rejects null on Android, so each nullable string is checked first and
                // bound as SQL NULL. sourceUrl fills name, videoUrl fills unit, videoId fills
                // amount, shareUrl fills createdTime and cuisine fills lastUpdateTime.
                if (value.getSourceUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSourceUrl());
                }
                if (value.getVideoUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getVideoUrl());
                }
                if (value.getVideoId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getVideoId());
                }
                if (value.getShareUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getShareUrl());
                }
                if (value.getCuisine() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCuisine());
                }
                // SQLite has no boolean type, so offline is stored as an integer in forceMerge:
                // true binds 1 and false binds 0.
                statement.bindLong(13, value.isOffline() ? 1 : 0);
                // lastViewed fills categoryGroupId, note fills categoryGroupName, playPosition
                // fills categoryGroupOrder, token fills language and sortIndex fills
                // isCanFuzzyMerge.
                statement.bindLong(14, value.getLastViewed());
                if (value.getNote() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getNote());
                }
                statement.bindLong(16, value.getPlayPosition());
                if (value.getToken() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getToken());
                }
                statement.bindLong(18, value.getSortIndex());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecipeExtras>(databaseValue) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `shopping_list_child` SET `id` = ?,`userId` = ?,`groupId` = ?,`recipeId` = ?,`ingredientId` = ?,`order` = ?,`isTicked` = ?,`name` = ?,`unit` = ?,`amount` = ?,`createdTime` = ?,`lastUpdateTime` = ?,`forceMerge` = ?,`categoryGroupId` = ?,`categoryGroupName` = ?,`categoryGroupOrder` = ?,`language` = ?,`isCanFuzzyMerge` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecipeExtras value) {
                statement.bindLong(1, value.getCreatedAt());
                statement.bindLong(2, value.getUpdatedAt());
                statement.bindLong(3, value.getSyncedAt());
                statement.bindLong(4, value.getTotalTime());
                statement.bindLong(5, value.getExpiresAt());
                statement.bindLong(6, value.getVersion());
                statement.bindLong(7, value.getStatus());
                if (value.getSourceUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSourceUrl());
                }
                if (value.getVideoUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getVideoUrl());
                }
                if (value.getVideoId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getVideoId());
                }
                if (value.getShareUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getShareUrl());
                }
                if (value.getCuisine() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getCuisine());
                }
                statement.bindLong(13, value.isOffline() ? 1 : 0);
                statement.bindLong(14, value.getLastViewed());
                if (value.getNote() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getNote());
                }
                statement.bindLong(16, value.getPlayPosition());
                if (value.getToken() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getToken());
                }
                statement.bindLong(18, value.getSortIndex());
                // WHERE `id` = ?
                statement.bindLong(19, value.getCreatedAt());
            }
        };
        // Removes all rows with no filter, so the statement has no placeholders to bind.
        this.deleteAllStatement = new SharedSQLiteStatement(databaseValue) {
            @Override
            public String createQuery() {
                return "DELETE FROM shopping_list_child";
            }
        };
        this.deleteByGroupRecipeStatement = new SharedSQLiteStatement(databaseValue) {
            @Override
            public String createQuery() {
                return "DELETE FROM shopping_list_child  WHERE language=? AND userId=? AND groupId=? AND recipeId=?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(databaseValue) {
            @Override
            public String createQuery() {
                return "DELETE FROM shopping_list_child  WHERE language=? AND userId=? AND id=?";
            }
        };
    }

    /**
     * Returns an empty list because every field in this class is bound and read with plain long,
     * int or string calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(RecipeExtras item) {
        // Room's guard against running this blocking call while a suspending transaction is in
        // progress; it throws instead of proceeding.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert() acquires and releases the adapter's own statement and fills it through the
            // bind method in the constructor.
            this.insertAdapter.insert(item);
            // Marking success before endTransaction makes the end commit. If insert throws, this
            // is skipped and endTransaction rolls the work back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and that count is discarded;
            // on an empty table it removes zero rows without error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public RecipeExtras findByRange(String token, long userId, long id) {
        // Takes a query object sized for 3 arguments from Room's pool; release() in the finally
        // block returns it, even on error.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND id=?", 3);
        // A null token binds SQL NULL, and language=NULL is never true in SQL, so a null token
        // matches no rows and the method returns null.
        if (token == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, token);
        }
        _statement.bindLong(2, userId);
        _statement.bindLong(3, id);
        // Checked after binding but before the query runs; a violation throws before any cursor is
        // opened.
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal is passed.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Looks up each column index by name once before reading. getColumnIndexOrThrow throws
            // if the result lacks any of the eighteen columns, so a renamed column fails here, not
            // silently.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
            int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfIsTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicked");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            int _cursorIndexOfForceMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "forceMerge");
            int _cursorIndexOfCategoryGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupId");
            int _cursorIndexOfCategoryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupName");
            int _cursorIndexOfCategoryGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupOrder");
            int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            int _cursorIndexOfIsCanFuzzyMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanFuzzyMerge");
            RecipeExtras _result = null;
            // moveToFirst is false on an empty result, which leaves the result null.
            if (_cursor.moveToFirst()) {
                _result = new RecipeExtras();
                // Reading mirrors the insert binding: id goes back into createdAt, userId into
                // updatedAt and so on through isCanFuzzyMerge into sortIndex. A field written by
                // insert comes back in the same field.
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfId));
                _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUserId));
                _result.setSyncedAt(_cursor.getLong(_cursorIndexOfGroupId));
                _result.setTotalTime(_cursor.getLong(_cursorIndexOfRecipeId));
                _result.setExpiresAt(_cursor.getLong(_cursorIndexOfIngredientId));
                // order, isTicked, categoryGroupOrder and isCanFuzzyMerge are read with getInt, so
                // those setters receive int values.
                _result.setVersion(_cursor.getInt(_cursorIndexOfOrder));
                _result.setStatus(_cursor.getInt(_cursorIndexOfIsTicked));
                // Checks isNull first because the Cursor contract leaves getString's result for a
                // NULL column up to the implementation; this way NULL always gives a null field.
                _result.setSourceUrl(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setVideoUrl(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
                _result.setVideoId(_cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getString(_cursorIndexOfAmount));
                _result.setShareUrl(_cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getString(_cursorIndexOfCreatedTime));
                _result.setCuisine(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getString(_cursorIndexOfLastUpdateTime));
                // Any nonzero forceMerge reads as true: 0 gives false, while 1 or 5 both give
                // true.
                boolean _tmp = true;
                if (_cursor.getInt(_cursorIndexOfForceMerge) == 0) {
                    _tmp = false;
                }
                _result.setOffline(_tmp);
                _result.setLastViewed(_cursor.getLong(_cursorIndexOfCategoryGroupId));
                _result.setNote(_cursor.isNull(_cursorIndexOfCategoryGroupName) ? null : _cursor.getString(_cursorIndexOfCategoryGroupName));
                _result.setPlayPosition(_cursor.getInt(_cursorIndexOfCategoryGroupOrder));
                _result.setToken(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
                _result.setSortIndex(_cursor.getInt(_cursorIndexOfIsCanFuzzyMerge));
            }
            return _result;
        } finally {
            // Closes the cursor before the query goes back to the pool; both happen even when
            // reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RecipeExtras> getRange(String token, long userId, long groupId, long recipeId) {
        // Sorts ascending on lastUpdateTime, the column that stores the cuisine field under this
        // mapping. observeRange runs the same filter but sorts on order instead.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND groupId=? AND recipeId=? ORDER BY `lastUpdateTime` ASC", 4);
        if (token == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, token);
        }
        _statement.bindLong(2, userId);
        _statement.bindLong(3, groupId);
        _statement.bindLong(4, recipeId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
            int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfIsTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicked");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            int _cursorIndexOfForceMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "forceMerge");
            int _cursorIndexOfCategoryGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupId");
            int _cursorIndexOfCategoryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupName");
            int _cursorIndexOfCategoryGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupOrder");
            int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            int _cursorIndexOfIsCanFuzzyMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanFuzzyMerge");
            // Capacity is presized from getCount. With zero rows the loop body never runs and the
            // empty list is returned.
            List<RecipeExtras> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (_cursor.moveToNext()) {
                RecipeExtras _item = new RecipeExtras();
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfId));
                _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUserId));
                _item.setSyncedAt(_cursor.getLong(_cursorIndexOfGroupId));
                _item.setTotalTime(_cursor.getLong(_cursorIndexOfRecipeId));
                _item.setExpiresAt(_cursor.getLong(_cursorIndexOfIngredientId));
                _item.setVersion(_cursor.getInt(_cursorIndexOfOrder));
                _item.setStatus(_cursor.getInt(_cursorIndexOfIsTicked));
                _item.setSourceUrl(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setVideoUrl(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
                _item.setVideoId(_cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getString(_cursorIndexOfAmount));
                _item.setShareUrl(_cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getString(_cursorIndexOfCreatedTime));
                _item.setCuisine(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getString(_cursorIndexOfLastUpdateTime));
                // Same rule as findByRange: a nonzero forceMerge gives true and 0 gives false.
                boolean _tmpOffline = false;
                if (_cursor.getInt(_cursorIndexOfForceMerge) != 0) {
                    _tmpOffline = true;
                }
                _item.setOffline(_tmpOffline);
                _item.setLastViewed(_cursor.getLong(_cursorIndexOfCategoryGroupId));
                _item.setNote(_cursor.isNull(_cursorIndexOfCategoryGroupName) ? null : _cursor.getString(_cursorIndexOfCategoryGroupName));
                _item.setPlayPosition(_cursor.getInt(_cursorIndexOfCategoryGroupOrder));
                _item.setToken(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
                _item.setSortIndex(_cursor.getInt(_cursorIndexOfIsCanFuzzyMerge));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RecipeExtras> observeRange(String token, long userId, long groupId, long recipeId) {
        // No second sort key is given, so rows sharing an order value come back in no guaranteed
        // sequence.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND groupId=? AND recipeId=? ORDER BY `order` ASC", 4);
        if (token == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, token);
        }
        _statement.bindLong(2, userId);
        _statement.bindLong(3, groupId);
        _statement.bindLong(4, recipeId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            int _cursorIndexOfRecipeId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeId");
            int _cursorIndexOfIngredientId = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredientId");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            int _cursorIndexOfIsTicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTicked");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            int _cursorIndexOfForceMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "forceMerge");
            int _cursorIndexOfCategoryGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupId");
            int _cursorIndexOfCategoryGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupName");
            int _cursorIndexOfCategoryGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryGroupOrder");
            int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            int _cursorIndexOfIsCanFuzzyMerge = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanFuzzyMerge");
            // An empty result skips the loop and returns an empty list.
            List<RecipeExtras> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                RecipeExtras _item = new RecipeExtras();
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfId));
                _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUserId));
                _item.setSyncedAt(_cursor.getLong(_cursorIndexOfGroupId));
                _item.setTotalTime(_cursor.getLong(_cursorIndexOfRecipeId));
                _item.setExpiresAt(_cursor.getLong(_cursorIndexOfIngredientId));
                _item.setVersion(_cursor.getInt(_cursorIndexOfOrder));
                _item.setStatus(_cursor.getInt(_cursorIndexOfIsTicked));
                _item.setSourceUrl(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setVideoUrl(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
                _item.setVideoId(_cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getString(_cursorIndexOfAmount));
                _item.setShareUrl(_cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getString(_cursorIndexOfCreatedTime));
                _item.setCuisine(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getString(_cursorIndexOfLastUpdateTime));
                boolean _tmpOffline = false;
                if (_cursor.getInt(_cursorIndexOfForceMerge) != 0) {
                    _tmpOffline = true;
                }
                _item.setOffline(_tmpOffline);
                _item.setLastViewed(_cursor.getLong(_cursorIndexOfCategoryGroupId));
                _item.setNote(_cursor.isNull(_cursorIndexOfCategoryGroupName) ? null : _cursor.getString(_cursorIndexOfCategoryGroupName));
                _item.setPlayPosition(_cursor.getInt(_cursorIndexOfCategoryGroupOrder));
                _item.setToken(_cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage));
                _item.setSortIndex(_cursor.getInt(_cursorIndexOfIsCanFuzzyMerge));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateRange(String token, long userId, long groupId, long recipeId) {
        this.database.assertNotSuspendingTransaction();
        // Arguments are bound to the acquired statement before beginTransaction. The statement is
        // released only after endTransaction, even if the delete throws.
        SupportSQLiteStatement _stmt = this.deleteByGroupRecipeStatement.acquire();
        // As in the queries, a null token binds NULL, which no language value equals, so nothing
        // is deleted.
        if (token == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, token);
        }
        _stmt.bindLong(2, userId);
        _stmt.bindLong(3, groupId);
        _stmt.bindLong(4, recipeId);
        this.database.beginTransaction();
        try {
            // Matching no rows is not an error; the transaction still commits with zero rows
            // changed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByGroupRecipeStatement.release(_stmt);
        }
    }

    @Override
    public void deleteRange(String token, long userId, long id) {
        this.database.assertNotSuspendingTransaction();
        // Each call must release the statement it acquired, or later callers keep compiling fresh
        // ones instead of reusing the cached statement.
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        if (token == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, token);
        }
        _stmt.bindLong(2, userId);
        _stmt.bindLong(3, id);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction before release matches deleteAll and updateRange. It keeps
            // the statement unavailable to others until the commit or rollback has finished.
            this.database.endTransaction();
            this.deleteByIdStatement.release(_stmt);
        }
    }
}
