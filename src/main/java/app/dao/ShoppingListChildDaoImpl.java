package app.dao;

import android.database.Cursor;

import f1.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recipe.RecipeExtras;
import c1.b_2;
import c1.c_2;
import z0.c0_2;
import z0.o_2;
import z0.p_2;
import z0.w_2;
import z0.z_2;

/**
 * Reads and writes RecipeExtras objects as rows of the shopping_list_child table. Every query and
 * delete except deleteAll filters on language and userId, and the token argument supplies the
 * language value.
 */
public final class ShoppingListChildDaoImpl implements SessionDao {
    public final w_2 database;
    public final p_2<RecipeExtras> insertAdapter;
    public final o_2<RecipeExtras> updateAdapter;
    public final c0_2 deleteAllStatement;
    public final c0_2 deleteByGroupRecipeStatement;
    public final c0_2 deleteByIdStatement;

    /**
     * All six statements are bound to the one database passed in. The statement-based deletes
     * reuse their compiled statement through a() and f(), so each call must hand it back.
     */
    public ShoppingListChildDaoImpl(w_2 databaseValue) {
        this.database = databaseValue;
        this.insertAdapter = new p_2<RecipeExtras>(databaseValue) {
            @Override
            public String d() {
                // The 18 placeholders follow the column list in order. In g(), position n must
                // hold the value meant for the n-th column here. If a column is added or
                // reordered, both lists change together.
                return "INSERT OR REPLACE INTO `shopping_list_child` (`id`,`userId`,`groupId`,`recipeId`,`ingredientId`,`order`,`isTicked`,`name`,`unit`,`amount`,`createdTime`,`lastUpdateTime`,`forceMerge`,`categoryGroupId`,`categoryGroupName`,`categoryGroupOrder`,`language`,`isCanFuzzyMerge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Getter names do not match column names. getCreatedAt fills `id`, getVersion fills
            // `order`, isOffline fills `forceMerge`, and getSortIndex fills `isCanFuzzyMerge`. The
            // cursor readers below use the same pairing in reverse, so a row read back yields the
            // same field values.
            @Override
            public void g(m_2 statement, RecipeExtras value) {
                statement.B(1, value.getCreatedAt());
                statement.B(2, value.getUpdatedAt());
                statement.B(3, value.getSyncedAt());
                statement.B(4, value.getTotalTime());
                statement.B(5, value.getExpiresAt());
                statement.B(6, value.getVersion());
                statement.B(7, value.getStatus());
                // Each nullable string is checked first, so n is only ever called with a non-null
                // value. The primitive getters go straight to B.
                if (value.getSourceUrl() == null) {
                    statement.V(8);
                } else {
                    statement.n(8, value.getSourceUrl());
                }
                if (value.getVideoUrl() == null) {
                    statement.V(9);
                } else {
                    statement.n(9, value.getVideoUrl());
                }
                if (value.getVideoId() == null) {
                    statement.V(10);
                } else {
                    statement.n(10, value.getVideoId());
                }
                if (value.getShareUrl() == null) {
                    statement.V(11);
                } else {
                    statement.n(11, value.getShareUrl());
                }
                if (value.getCuisine() == null) {
                    statement.V(12);
                } else {
                    statement.n(12, value.getCuisine());
                }
                // The boolean is stored as 1 or 0. The readers treat any non-zero value as true.
                statement.B(13, value.isOffline() ? 1 : 0);
                statement.B(14, value.getLastViewed());
                if (value.getNote() == null) {
                    statement.V(15);
                } else {
                    statement.n(15, value.getNote());
                }
                statement.B(16, value.getPlayPosition());
                if (value.getToken() == null) {
                    statement.V(17);
                } else {
                    statement.n(17, value.getToken());
                }
                statement.B(18, value.getSortIndex());
            }
        };
        this.updateAdapter = new o_2<RecipeExtras>(databaseValue) {
            @Override
            public String d() {
                // This SET list mirrors the insert column list exactly, plus one extra placeholder
                // for the WHERE clause, 19 in all.
                return "UPDATE OR ABORT `shopping_list_child` SET `id` = ?,`userId` = ?,`groupId` = ?,`recipeId` = ?,`ingredientId` = ?,`order` = ?,`isTicked` = ?,`name` = ?,`unit` = ?,`amount` = ?,`createdTime` = ?,`lastUpdateTime` = ?,`forceMerge` = ?,`categoryGroupId` = ?,`categoryGroupName` = ?,`categoryGroupOrder` = ?,`language` = ?,`isCanFuzzyMerge` = ? WHERE `id` = ?";
            }

            @Override
            public void g(m_2 statement, RecipeExtras value) {
                statement.B(1, value.getCreatedAt());
                statement.B(2, value.getUpdatedAt());
                statement.B(3, value.getSyncedAt());
                statement.B(4, value.getTotalTime());
                statement.B(5, value.getExpiresAt());
                statement.B(6, value.getVersion());
                statement.B(7, value.getStatus());
                if (value.getSourceUrl() == null) {
                    statement.V(8);
                } else {
                    statement.n(8, value.getSourceUrl());
                }
                if (value.getVideoUrl() == null) {
                    statement.V(9);
                } else {
                    statement.n(9, value.getVideoUrl());
                }
                if (value.getVideoId() == null) {
                    statement.V(10);
                } else {
                    statement.n(10, value.getVideoId());
                }
                if (value.getShareUrl() == null) {
                    statement.V(11);
                } else {
                    statement.n(11, value.getShareUrl());
                }
                if (value.getCuisine() == null) {
                    statement.V(12);
                } else {
                    statement.n(12, value.getCuisine());
                }
                statement.B(13, value.isOffline() ? 1 : 0);
                statement.B(14, value.getLastViewed());
                if (value.getNote() == null) {
                    statement.V(15);
                } else {
                    statement.n(15, value.getNote());
                }
                statement.B(16, value.getPlayPosition());
                if (value.getToken() == null) {
                    statement.V(17);
                } else {
                    statement.n(17, value.getToken());
                }
                statement.B(18, value.getSortIndex());
                // WHERE `id` = ?
                statement.B(19, value.getCreatedAt());
            }
        };
        this.deleteAllStatement = new c0_2(databaseValue) {
            @Override
            public String d() {
                return "DELETE FROM shopping_list_child";
            }
        };
        this.deleteByGroupRecipeStatement = new c0_2(databaseValue) {
            @Override
            public String d() {
                // The filter columns match the getRange and observeRange queries, so this removes
                // exactly the rows those methods return for the same arguments.
                return "DELETE FROM shopping_list_child  WHERE language=? AND userId=? AND groupId=? AND recipeId=?";
            }
        };
        this.deleteByIdStatement = new c0_2(databaseValue) {
            @Override
            public String d() {
                return "DELETE FROM shopping_list_child  WHERE language=? AND userId=? AND id=?";
            }
        };
    }

    /**
     * No type converters are needed, because every column is bound and read as a long, an int or a
     * string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Despite its name, this writes the item through the INSERT OR REPLACE adapter. A row with the
     * same `id` is replaced and any other id is inserted. B is reached only if h returns without
     * throwing, and i runs in every case.
     */
    @Override
    public void delete(RecipeExtras item) {
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.h(item);
            this.database.B();
        } finally {
            this.database.i();
        }
    }

    /**
     * Removes every row in the table for all users and languages.
     */
    @Override
    public void deleteAll() {
        this.database.d();
        m_2 _stmt = this.deleteAllStatement.a();
        this.database.e();
        try {
            // If p throws, B is skipped. The finally block still runs i and hands the statement
            // back through f, so the statement is reused on the next call.
            _stmt.p();
            this.database.B();
        } finally {
            this.database.i();
            this.deleteAllStatement.f(_stmt);
        }
    }

    @Override
    public RecipeExtras findByRange(String token, long userId, long id) {
        // A fresh statement is built for each call. The 3 must equal the placeholder count in the
        // SQL.
        z_2 _statement = z_2.i("SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND id=?", 3);
        if (token == null) {
            _statement.V(1);
        } else {
            _statement.n(1, token);
        }
        _statement.B(2, userId);
        _statement.B(3, id);
        this.database.d();
        // The cursor and the statement are both released in finally, including when mapping a row
        // throws.
        Cursor _cursor = c_2.b(this.database, _statement, false, null);
        try {
            // Column positions are fetched once before any row is read, so the order of SELECT *
            // columns does not matter to the mapping below.
            int _cursorIndexOfId = b_2.d(_cursor, "id");
            int _cursorIndexOfUserId = b_2.d(_cursor, "userId");
            int _cursorIndexOfGroupId = b_2.d(_cursor, "groupId");
            int _cursorIndexOfRecipeId = b_2.d(_cursor, "recipeId");
            int _cursorIndexOfIngredientId = b_2.d(_cursor, "ingredientId");
            int _cursorIndexOfOrder = b_2.d(_cursor, "order");
            int _cursorIndexOfIsTicked = b_2.d(_cursor, "isTicked");
            int _cursorIndexOfName = b_2.d(_cursor, "name");
            int _cursorIndexOfUnit = b_2.d(_cursor, "unit");
            int _cursorIndexOfAmount = b_2.d(_cursor, "amount");
            int _cursorIndexOfCreatedTime = b_2.d(_cursor, "createdTime");
            int _cursorIndexOfLastUpdateTime = b_2.d(_cursor, "lastUpdateTime");
            int _cursorIndexOfForceMerge = b_2.d(_cursor, "forceMerge");
            int _cursorIndexOfCategoryGroupId = b_2.d(_cursor, "categoryGroupId");
            int _cursorIndexOfCategoryGroupName = b_2.d(_cursor, "categoryGroupName");
            int _cursorIndexOfCategoryGroupOrder = b_2.d(_cursor, "categoryGroupOrder");
            int _cursorIndexOfLanguage = b_2.d(_cursor, "language");
            int _cursorIndexOfIsCanFuzzyMerge = b_2.d(_cursor, "isCanFuzzyMerge");
            RecipeExtras _result = null;
            if (_cursor.moveToFirst()) {
                _result = new RecipeExtras();
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfId));
                _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUserId));
                _result.setSyncedAt(_cursor.getLong(_cursorIndexOfGroupId));
                _result.setTotalTime(_cursor.getLong(_cursorIndexOfRecipeId));
                _result.setExpiresAt(_cursor.getLong(_cursorIndexOfIngredientId));
                _result.setVersion(_cursor.getInt(_cursorIndexOfOrder));
                _result.setStatus(_cursor.getInt(_cursorIndexOfIsTicked));
                _result.setSourceUrl(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setVideoUrl(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
                _result.setVideoId(_cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getString(_cursorIndexOfAmount));
                _result.setShareUrl(_cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getString(_cursorIndexOfCreatedTime));
                _result.setCuisine(_cursor.isNull(_cursorIndexOfLastUpdateTime) ? null : _cursor.getString(_cursorIndexOfLastUpdateTime));
                // Any non-zero forceMerge reads back as true. For example, a stored 1 gives true
                // and 0 gives false.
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
            _cursor.close();
            _statement.o();
        }
    }

    @Override
    public List<RecipeExtras> getRange(String token, long userId, long groupId, long recipeId) {
        // `lastUpdateTime` holds the value written from getCuisine, so this list is ordered by
        // that field as stored.
        z_2 _statement = z_2.i("SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND groupId=? AND recipeId=? ORDER BY `lastUpdateTime` ASC", 4);
        if (token == null) {
            _statement.V(1);
        } else {
            _statement.n(1, token);
        }
        _statement.B(2, userId);
        _statement.B(3, groupId);
        _statement.B(4, recipeId);
        this.database.d();
        Cursor _cursor = c_2.b(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = b_2.d(_cursor, "id");
            int _cursorIndexOfUserId = b_2.d(_cursor, "userId");
            int _cursorIndexOfGroupId = b_2.d(_cursor, "groupId");
            int _cursorIndexOfRecipeId = b_2.d(_cursor, "recipeId");
            int _cursorIndexOfIngredientId = b_2.d(_cursor, "ingredientId");
            int _cursorIndexOfOrder = b_2.d(_cursor, "order");
            int _cursorIndexOfIsTicked = b_2.d(_cursor, "isTicked");
            int _cursorIndexOfName = b_2.d(_cursor, "name");
            int _cursorIndexOfUnit = b_2.d(_cursor, "unit");
            int _cursorIndexOfAmount = b_2.d(_cursor, "amount");
            int _cursorIndexOfCreatedTime = b_2.d(_cursor, "createdTime");
            int _cursorIndexOfLastUpdateTime = b_2.d(_cursor, "lastUpdateTime");
            int _cursorIndexOfForceMerge = b_2.d(_cursor, "forceMerge");
            int _cursorIndexOfCategoryGroupId = b_2.d(_cursor, "categoryGroupId");
            int _cursorIndexOfCategoryGroupName = b_2.d(_cursor, "categoryGroupName");
            int _cursorIndexOfCategoryGroupOrder = b_2.d(_cursor, "categoryGroupOrder");
            int _cursorIndexOfLanguage = b_2.d(_cursor, "language");
            int _cursorIndexOfIsCanFuzzyMerge = b_2.d(_cursor, "isCanFuzzyMerge");
            // The list is presized from the cursor's row count, so adding rows does not grow it.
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
                // Same rule as in findByRange: the flag is true only when the stored value is
                // non-zero.
                boolean z = false;
                if (_cursor.getInt(_cursorIndexOfForceMerge) != 0) {
                    z = true;
                }
                _item.setOffline(z);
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
            _statement.o();
        }
    }

    @Override
    public List<RecipeExtras> observeRange(String token, long userId, long groupId, long recipeId) {
        z_2 _statement = z_2.i("SELECT * FROM shopping_list_child WHERE language=? AND userId=? AND groupId=? AND recipeId=? ORDER BY `order` ASC", 4);
        if (token == null) {
            _statement.V(1);
        } else {
            _statement.n(1, token);
        }
        _statement.B(2, userId);
        _statement.B(3, groupId);
        _statement.B(4, recipeId);
        this.database.d();
        Cursor _cursor = c_2.b(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = b_2.d(_cursor, "id");
            int _cursorIndexOfUserId = b_2.d(_cursor, "userId");
            int _cursorIndexOfGroupId = b_2.d(_cursor, "groupId");
            int _cursorIndexOfRecipeId = b_2.d(_cursor, "recipeId");
            int _cursorIndexOfIngredientId = b_2.d(_cursor, "ingredientId");
            int _cursorIndexOfOrder = b_2.d(_cursor, "order");
            int _cursorIndexOfIsTicked = b_2.d(_cursor, "isTicked");
            int _cursorIndexOfName = b_2.d(_cursor, "name");
            int _cursorIndexOfUnit = b_2.d(_cursor, "unit");
            int _cursorIndexOfAmount = b_2.d(_cursor, "amount");
            int _cursorIndexOfCreatedTime = b_2.d(_cursor, "createdTime");
            int _cursorIndexOfLastUpdateTime = b_2.d(_cursor, "lastUpdateTime");
            int _cursorIndexOfForceMerge = b_2.d(_cursor, "forceMerge");
            int _cursorIndexOfCategoryGroupId = b_2.d(_cursor, "categoryGroupId");
            int _cursorIndexOfCategoryGroupName = b_2.d(_cursor, "categoryGroupName");
            int _cursorIndexOfCategoryGroupOrder = b_2.d(_cursor, "categoryGroupOrder");
            int _cursorIndexOfLanguage = b_2.d(_cursor, "language");
            int _cursorIndexOfIsCanFuzzyMerge = b_2.d(_cursor, "isCanFuzzyMerge");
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
                boolean z = false;
                if (_cursor.getInt(_cursorIndexOfForceMerge) != 0) {
                    z = true;
                }
                _item.setOffline(z);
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
            _statement.o();
        }
    }

    @Override
    public void updateRange(String token, long userId, long groupId, long recipeId) {
        this.database.d();
        m_2 _stmt = this.deleteByGroupRecipeStatement.a();
        // Binding happens before the transaction opens. The statement is still returned through f
        // in finally if p fails.
        if (token == null) {
            _stmt.V(1);
        } else {
            _stmt.n(1, token);
        }
        _stmt.B(2, userId);
        _stmt.B(3, groupId);
        _stmt.B(4, recipeId);
        this.database.e();
        try {
            _stmt.p();
            this.database.B();
        } finally {
            this.database.i();
            this.deleteByGroupRecipeStatement.f(_stmt);
        }
    }

    @Override
    public void deleteRange(String token, long userId, long id) {
        this.database.d();
        m_2 _stmt = this.deleteByIdStatement.a();
        if (token == null) {
            _stmt.V(1);
        } else {
            _stmt.n(1, token);
        }
        _stmt.B(2, userId);
        _stmt.B(3, id);
        this.database.e();
        try {
            _stmt.p();
            this.database.B();
        } finally {
            this.database.i();
            this.deleteByIdStatement.f(_stmt);
        }
    }
}
