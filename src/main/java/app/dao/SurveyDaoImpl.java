/*
 * Persists RecipeEntry objects as rows of the app_survey table through Room, implementing
 * RecordDao. The insertion adapter binds fifteen entity getters to the fifteen columns by
 * position. getAll rebuilds entities with the no-argument constructor and the matching setters in
 * the same order, so each getter/setter pair round-trips through one column. Writes run
 * synchronously, each inside its own transaction, and shared statements are returned to their
 * holders in finally blocks.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recipe.RecipeEntry;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings("unchecked")
public final class SurveyDaoImpl implements RecordDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<RecipeEntry> insertionAdapter;

    public final SharedSQLiteStatement deleteByIdStatement;

    public final EntityDeletionOrUpdateAdapter<RecipeEntry> updateAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public SurveyDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<RecipeEntry>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts with an existing unique or primary key be
                // replaced, so writing an entity again overwrites the old row instead of failing.
                return "INSERT OR REPLACE INTO `app_survey` (`id`,`fromDate`,`endDate`,`language`,`title`,`content`,`url`,`showDate`,`isShowNextTime`,`isClickSurveyLink`,`isDoNotShowAgain`,`appVersion`,`isEnable`,`default1`,`default2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    RecipeEntry entity) {
                // Position mapping: id gets getServings, fromDate gets getCoverImage, endDate gets
                // getTitle, language gets getSubtitle, title gets getAuthor, content gets
                // getDescription, url gets getCategory and showDate gets getDifficulty. Numeric
                // getters are bound with bindLong without a null check, and string getters that
                // return null are bound as SQL NULL.
                statement.bindLong(1, entity.getServings());
                if (entity.getCoverImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCoverImage());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getSubtitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSubtitle());
                }
                if (entity.getAuthor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAuthor());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDescription());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCategory());
                }
                if (entity.getDifficulty() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDifficulty());
                }
                // Positions 9 to 14 are isShowNextTime, isClickSurveyLink, isDoNotShowAgain,
                // appVersion, isEnable and default1, filled in that order from getPrepMinutes
                // through getViewCount.
                statement.bindLong(9, entity.getPrepMinutes());
                statement.bindLong(10, entity.getCookMinutes());
                statement.bindLong(11, entity.getCalories());
                statement.bindLong(12, entity.getRating());
                statement.bindLong(13, entity.getFavouriteCount());
                statement.bindLong(14, entity.getViewCount());
                // Position 15, default2, takes getUrl, while the column named url is position 7
                // and takes getCategory.
                if (entity.getUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getUrl());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One integer parameter, which deleteById fills before running the statement.
                return "DELETE  FROM APP_SURVEY where id=?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecipeEntry>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `app_survey` SET `id` = ?,`fromDate` = ?,`endDate` = ?,`language` = ?,`title` = ?,`content` = ?,`url` = ?,`showDate` = ?,`isShowNextTime` = ?,`isClickSurveyLink` = ?,`isDoNotShowAgain` = ?,`appVersion` = ?,`isEnable` = ?,`default1` = ?,`default2` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    RecipeEntry entity) {
                statement.bindLong(1, entity.getServings());
                if (entity.getCoverImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCoverImage());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getSubtitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSubtitle());
                }
                if (entity.getAuthor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAuthor());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDescription());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCategory());
                }
                if (entity.getDifficulty() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDifficulty());
                }
                statement.bindLong(9, entity.getPrepMinutes());
                statement.bindLong(10, entity.getCookMinutes());
                statement.bindLong(11, entity.getCalories());
                statement.bindLong(12, entity.getRating());
                statement.bindLong(13, entity.getFavouriteCount());
                statement.bindLong(14, entity.getViewCount());
                if (entity.getUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getUrl());
                }
                statement.bindLong(16, entity.getServings());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM APP_SURVEY";
            }
        };
    }

    // Type converters this DAO depends on; there are none.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Executes the unconditional DELETE held in deleteAllStatement, so every row of APP_SURVEY is
     * removed. The Integer returned is what executeUpdateDelete() yields.
     */
    @Override
    public Integer deleteAll() {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        // Once the try is entered, db.endTransaction() and the statement's f() run on success and on a thrown
        // error alike.
        try {
            // This is the count of deleted rows, and 0 when the table was already empty.
            Integer _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Deletes the rows whose id equals the argument and returns how many were removed. For
     * example, it is 1 when one row has that id and 0 when none does. The int is widened to long
     * for bindLong.
     */
    @Override
    public Integer deleteById(int id) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        _stmt.bindLong(1, id);
        this.db.beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Writes one entity in a transaction. An exception from the adapter skips
     * setTransactionSuccessful, so endTransaction() rolls the write back and the exception reaches
     * the caller.
     */
    @Override
    public void insert(RecipeEntry favEntry) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(favEntry);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Reads every app_survey row in no specified order into a new list, which is empty rather than
     * null for an empty table. The pooled query is released in finally.
     */
    @Override
    public List<RecipeEntry> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM APP_SURVEY", 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Indexes are resolved by column name once, before the loop, and each lookup throws if
            // its column is absent from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showDate");
            final int _cursorIndexOfIsShowNextTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowNextTime");
            final int _cursorIndexOfIsClickSurveyLink = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickSurveyLink");
            final int _cursorIndexOfIsDoNotShowAgain = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoNotShowAgain");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfIsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
            final int _cursorIndexOfDefault1 = CursorUtil.getColumnIndexOrThrow(_cursor, "default1");
            final int _cursorIndexOfDefault2 = CursorUtil.getColumnIndexOrThrow(_cursor, "default2");
            final List<RecipeEntry> _result = new ArrayList<RecipeEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecipeEntry _item;
                // Each row starts from a no-argument RecipeEntry and is filled by setters that
                // mirror the insert binding, for example id into setServings and default2 into
                // setUrl.
                _item = new RecipeEntry();
                final int _tmpId;
                // Integer columns are read with getInt and no isNull check; only the string
                // columns map SQL NULL to null explicitly.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setServings(_tmpId);
                final String _tmpFromDate;
                if (_cursor.isNull(_cursorIndexOfFromDate)) {
                    _tmpFromDate = null;
                } else {
                    _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
                }
                _item.setCoverImage(_tmpFromDate);
                final String _tmpEndDate;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmpEndDate = null;
                } else {
                    _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                }
                _item.setTitle(_tmpEndDate);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setSubtitle(_tmpLanguage);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setAuthor(_tmpTitle);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setDescription(_tmpContent);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setCategory(_tmpUrl);
                final String _tmpShowDate;
                if (_cursor.isNull(_cursorIndexOfShowDate)) {
                    _tmpShowDate = null;
                } else {
                    _tmpShowDate = _cursor.getString(_cursorIndexOfShowDate);
                }
                _item.setDifficulty(_tmpShowDate);
                final int _tmpIsShowNextTime;
                _tmpIsShowNextTime = _cursor.getInt(_cursorIndexOfIsShowNextTime);
                _item.setPrepMinutes(_tmpIsShowNextTime);
                final int _tmpIsClickSurveyLink;
                _tmpIsClickSurveyLink = _cursor.getInt(_cursorIndexOfIsClickSurveyLink);
                _item.setCookMinutes(_tmpIsClickSurveyLink);
                final int _tmpIsDoNotShowAgain;
                _tmpIsDoNotShowAgain = _cursor.getInt(_cursorIndexOfIsDoNotShowAgain);
                _item.setCalories(_tmpIsDoNotShowAgain);
                final int _tmpAppVersion;
                _tmpAppVersion = _cursor.getInt(_cursorIndexOfAppVersion);
                _item.setRating(_tmpAppVersion);
                final int _tmpIsEnable;
                _tmpIsEnable = _cursor.getInt(_cursorIndexOfIsEnable);
                _item.setFavouriteCount(_tmpIsEnable);
                final int _tmpDefault1;
                _tmpDefault1 = _cursor.getInt(_cursorIndexOfDefault1);
                _item.setViewCount(_tmpDefault1);
                final String _tmpDefault2;
                if (_cursor.isNull(_cursorIndexOfDefault2)) {
                    _tmpDefault2 = null;
                } else {
                    _tmpDefault2 = _cursor.getString(_cursorIndexOfDefault2);
                }
                _item.setUrl(_tmpDefault2);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and then returns the pooled query, on both success and exception.
            _cursor.close();
            _statement.release();
        }
    }
}
