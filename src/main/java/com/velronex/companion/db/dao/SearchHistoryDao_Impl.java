/*
 * Stores and reads recipe search terms in search_history through Room, each row holding a name and
 * a long search time. Saving goes through an insertion adapter that replaces a row with the same
 * name, the list query sorts by time descending, and deletes reuse two compiled statements.
 * deleteByName only wraps syncDeleteByName in a Single, so both delete-by-name paths share one
 * transaction and one binding.
 */
package com.velronex.companion.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velronex.companion.db.table.SearchHistoryTable;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SearchHistoryDao over the search_history table, the table that
 * app.dao.SearchHistoryDaoImpl reads and writes too. Every statement binds its values by position.
 */
@SuppressWarnings("unchecked")
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryTable> __insertionAdapterOfSearchHistoryTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryTable = new EntityInsertionAdapter<SearchHistoryTable>(__db) {
      @Override
      public String createQuery() {
        // recipeName is the key, so saving a name again replaces its row with the new time.
        return "INSERT OR REPLACE INTO `search_history` (`recipeName`,`searchTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryTable value) {
        if (value.getRecipeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRecipeName());
        }
        // searchTime is a primitive long and is always bound as a number. Example: saving a name
        // at time 100 and again at 200 leaves one row with time 200, which then sorts ahead of
        // every row with a time below 200.
        stmt.bindLong(2, value.getSearchTime());
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE recipeName=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  /**
   * Reads the rows when subscribed, newest search first.
   */
  @Override
  public Single<List<SearchHistoryTable>> getSearchHistoryList() {
    final String _sql = "SELECT * FROM search_history ORDER BY searchTime DESC";
    // Acquired when the Single is built and reused on each subscription, and released in finalize
    // once the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<SearchHistoryTable>>() {
      @Override
      public List<SearchHistoryTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws before any row is read, and an empty table gives an empty
          // list.
          final int _cursorIndexOfRecipeName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipeName");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
          final List<SearchHistoryTable> _result = new ArrayList<SearchHistoryTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpRecipeName;
            if (_cursor.isNull(_cursorIndexOfRecipeName)) {
              _tmpRecipeName = null;
            } else {
              _tmpRecipeName = _cursor.getString(_cursorIndexOfRecipeName);
            }
            final long _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
            _result.add(new SearchHistoryTable(_tmpRecipeName, _tmpSearchTime));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void syncSave(SearchHistoryTable searchHistoryTable) {
    // Runs on the caller's thread in its own transaction. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryTable.insert(searchHistoryTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int syncDeleteByName(String recipeName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    // A null name binds NULL, which recipeName=? never matches, so 0 rows are removed.
    if (recipeName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, recipeName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The count of deleted rows is returned after the commit flag is set, and the statement is
      // released in finally even when the delete throws.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public Single<Integer> deleteByName(String recipeName) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs the synchronous delete, with its guard and transaction, on the subscribing thread
        // each time the Single is subscribed.
        return syncDeleteByName(recipeName);
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Not run until subscription. It emits the number of rows removed, and errors arrive as
        // onError.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Empty because the name is bound and read as text and the time as a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
