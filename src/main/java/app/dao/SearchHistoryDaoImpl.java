/*
 * Stores search history as CacheEntry objects in the search_history table through Room. Inserts go
 * through an INSERT OR REPLACE adapter that binds each entry's key and timestamp and reports the
 * new row id, and getAll reads the entries back newest first. Deletes by name or of every row use
 * shared statements, each run in its own transaction. deleteByName runs at once, while the
 * Single-returning methods run only when subscribed.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.recipe.CacheEntry;
import io.reactivex.Single;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<CacheEntry> insertionAdapter;

    public final SharedSQLiteStatement deleteByNameStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public SearchHistoryDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<CacheEntry>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an entry that conflicts with an existing row's key overwrite
                // that row rather than fail.
                return "INSERT OR REPLACE INTO `search_history` (`recipeName`,`searchTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    CacheEntry entity) {
                // recipeName gets getKey, and a null key is bound as SQL NULL. searchTime gets
                // getTimestamp through bindLong with no null check.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                statement.bindLong(2, entity.getTimestamp());
            }
        };
        this.deleteByNameStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE  FROM SEARCH_HISTORY where recipeName=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SEARCH_HISTORY";
            }
        };
    }

    // Type converters this DAO depends on; there are none.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Same deferred pattern as observeDeleteByName, but with no parameter: each subscription
     * clears the whole table and emits the count removed.
     */
    @Override
    public Single<Integer> deleteAll() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }

        });
    }

    /**
     * Unlike deleteByName, the statement is acquired and bound inside call(). Nothing runs until
     * subscription, and each subscription deletes again with the same recipeName and emits the
     * count removed.
     */
    @Override
    public Single<Integer> observeDeleteByName(String recipeName) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByNameStatement.acquire();
                if (recipeName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, recipeName);
                }
                db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                    deleteByNameStatement.release(_stmt);
                }
            }

        });
    }

    @Override
    public List<CacheEntry> getAll() {
        // DESC puts the largest searchTime first, so stored times 100, 300 and 200 come back as
        // 300, 200, 100. The list is empty rather than null for an empty table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SEARCH_HISTORY ORDER BY searchTime DESC", 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeName");
            final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
            final List<CacheEntry> _result = new ArrayList<CacheEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheEntry _item;
                final String _tmpRecipeName;
                if (_cursor.isNull(_cursorIndexOfRecipeName)) {
                    _tmpRecipeName = null;
                } else {
                    _tmpRecipeName = _cursor.getString(_cursorIndexOfRecipeName);
                }
                final long _tmpSearchTime;
                _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
                // Both columns go to the constructor, in the same order the insertion adapter
                // binds them.
                _item = new CacheEntry(_tmpRecipeName,_tmpSearchTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs immediately on the calling thread. A null name matches no row, since recipeName = NULL
     * is never true, and yields 0.
     */
    @Override
    public Integer deleteByName(String recipeName) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteByNameStatement.acquire();
        if (recipeName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, recipeName);
        }
        db.beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteByNameStatement.release(_stmt);
        }
    }

    /**
     * Returns whatever i() gives for the entity, with db.endTransaction() run in finally.
     */
    @Override
    public Long insert(CacheEntry cacheEntry) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // insertAndReturnId returns the row id SQLite assigned to the written row, or -1 if
            // the insert reported failure.
            Long _result = insertionAdapter.insertAndReturnId(cacheEntry);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }
}
