package app.dao;

import android.database.Cursor;

import f1.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.recipe.CacheEntry;
import eh.l_2;
import z0.c0_2;
import z0.p_2;
import z0.w_2;
import z0.z_2;

@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final w_2 db;

    public final p_2<CacheEntry> insertionAdapter;

    public final c0_2 deleteByNameStatement;

    public final c0_2 deleteAllStatement;

    public SearchHistoryDaoImpl(w_2 __db) {
        this.db = __db;
        // Index 1 is `recipeName`, with a null branch. Index 2 `searchTime` is bound through B
        // with none. INSERT OR REPLACE replaces a key-conflicting row instead of failing.
        this.insertionAdapter = new p_2<CacheEntry>(__db) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `search_history` (`recipeName`,`searchTime`) VALUES (?,?)";
            }

            @Override
            public void g(m_2 statement,
                    CacheEntry entity) {
                if (entity.getRecipeName() == null) {
                    statement.V(1);
                } else {
                    statement.n(1, entity.getRecipeName());
                }
                statement.B(2, entity.getSearchTime());
            }
        };
        this.deleteByNameStatement = new c0_2(__db) {
            @Override
            public String d() {
                return "DELETE  FROM SEARCH_HISTORY where recipeName=?";
            }
        };
        this.deleteAllStatement = new c0_2(__db) {
            @Override
            public String d() {
                return "DELETE FROM SEARCH_HISTORY";
            }
        };
    }

    // Type converters this DAO depends on; there are none.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * The unconditional delete of every SEARCH_HISTORY row runs inside call(), not when this
     * method returns.
     */
    @Override
    public l_2<Integer> deleteAll() {
        return l_2.c(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final m_2 _stmt = deleteAllStatement.a();
                db.e();
                try {
                    final Integer _result = _stmt.p();
                    app.recipe.ui2.B();
                    return _result;
                } finally {
                    db.i();
                    deleteAllStatement.f(_stmt);
                }
            }

        });
    }

    @Override
    public l_2<Integer> observeDeleteByName(String recipeName) {
        // recipeName is bound afresh on every run of call(). A null name matches no row in SQL.
        return l_2.c(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final m_2 _stmt = deleteByNameStatement.a();
                if (recipeName == null) {
                    _stmt.V(1);
                } else {
                    _stmt.n(1, recipeName);
                }
                db.e();
                try {
                    final Integer _result = _stmt.p();
                    app.recipe.ui2.B();
                    return _result;
                } finally {
                    db.i();
                    deleteByNameStatement.f(_stmt);
                }
            }

        });
    }

    @Override
    public List<CacheEntry> getAll() {
        // Rows come back with the largest searchTime first. Rows with equal searchTime have no
        // defined order.
        final z_2 _statement = z_2.i("SELECT * FROM SEARCH_HISTORY ORDER BY searchTime DESC", 0);
        db.d();
        final Cursor _cursor = c1.c_2.b(db, _statement, false, null);
        try {
            final int _cursorIndexOfRecipeName = c1.b_2.d(_cursor, "recipeName");
            final int _cursorIndexOfSearchTime = c1.b_2.d(_cursor, "searchTime");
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
                // Both values go to the constructor. searchTime is read with getLong, so a NULL
                // there cannot arrive as null.
                _item = new CacheEntry(_tmpRecipeName,_tmpSearchTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.o();
        }
    }

    /**
     * Synchronous counterpart of observeDeleteByName, using the same statement and the same null
     * handling.
     */
    @Override
    public Integer deleteByName(String recipeName) {
        db.d();
        m_2 _stmt = deleteByNameStatement.a();
        if (recipeName == null) {
            _stmt.V(1);
        } else {
            _stmt.n(1, recipeName);
        }
        db.e();
        try {
            Integer _result = _stmt.p();
            app.recipe.ui2.B();
            return _result;
        } finally {
            db.i();
            deleteByNameStatement.f(_stmt);
        }
    }

    /**
     * Returns whatever i() gives for the entity, with db.i() run in finally.
     */
    @Override
    public Long insert(CacheEntry cacheEntry) {
        db.d();
        db.e();
        try {
            Long _result = insertionAdapter.i(cacheEntry);
            app.recipe.ui2.B();
            return _result;
        } finally {
            db.i();
        }
    }
}
