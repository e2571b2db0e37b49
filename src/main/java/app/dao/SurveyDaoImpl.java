package app.dao;

import android.database.Cursor;

import f1.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.recipe.RecipeEntry;
import z0.c0_2;
import z0.o_2;
import z0.p_2;
import z0.w_2;
import z0.z_2;

/**
 * DAO over the `app_survey` table, mapping each row to a RecipeEntry. The SQL for every statement
 * object is fixed in the constructor, and the methods below reuse those objects.
 */
@SuppressWarnings("unchecked")
public final class SurveyDaoImpl implements SurveyDao {
    public final w_2 db;

    public final p_2<RecipeEntry> insertionAdapter;

    public final c0_2 deleteByIdStatement;

    public final o_2<RecipeEntry> updateAdapter;

    public final c0_2 deleteAllStatement;

    public SurveyDaoImpl(w_2 __db) {
        this.db = __db;
        // Bind index N fills the Nth column named in the SQL, whatever the getter is called. For
        // example, index 4 (`language`) comes from getSubtitle, 7 (`url`) from getCategory and 15
        // (`default2`) from getUrl. Reordering either the column list or the bindings alone puts
        // values into the wrong columns.
        this.insertionAdapter = new p_2<RecipeEntry>(__db) {
            @Override
            public String d() {
                // With INSERT OR REPLACE, a row that conflicts on a primary or unique key is
                // deleted and the new one written, so a duplicate key does not make insert fail.
                return "INSERT OR REPLACE INTO `app_survey` (`id`,`fromDate`,`endDate`,`language`,`title`,`content`,`url`,`showDate`,`isShowNextTime`,`isClickSurveyLink`,`isDoNotShowAgain`,`appVersion`,`isEnable`,`default1`,`default2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(m_2 statement,
                    RecipeEntry entity) {
                // getServings feeds the `id` column. The same value is the match key in the update
                // statement.
                statement.B(1, entity.getServings());
                // Each String getter has a null branch through V and otherwise goes through n.
                if (entity.getFromDate() == null) {
                    statement.V(2);
                } else {
                    statement.n(2, entity.getFromDate());
                }
                if (entity.getEndDate() == null) {
                    statement.V(3);
                } else {
                    statement.n(3, entity.getEndDate());
                }
                if (entity.getSubtitle() == null) {
                    statement.V(4);
                } else {
                    statement.n(4, entity.getSubtitle());
                }
                if (entity.getAuthor() == null) {
                    statement.V(5);
                } else {
                    statement.n(5, entity.getAuthor());
                }
                if (entity.getDescription() == null) {
                    statement.V(6);
                } else {
                    statement.n(6, entity.getDescription());
                }
                if (entity.getCategory() == null) {
                    statement.V(7);
                } else {
                    statement.n(7, entity.getCategory());
                }
                if (entity.getDifficulty() == null) {
                    statement.V(8);
                } else {
                    statement.n(8, entity.getDifficulty());
                }
                // Indexes 9 to 14 have no null branch, unlike the String columns.
                statement.B(9, entity.getPrepMinutes());
                statement.B(10, entity.getCookMinutes());
                statement.B(11, entity.getCalories());
                statement.B(12, entity.getRating());
                statement.B(13, entity.getFavouriteCount());
                statement.B(14, entity.getViewCount());
                if (entity.getUrl() == null) {
                    statement.V(15);
                } else {
                    statement.n(15, entity.getUrl());
                }
            }
        };
        this.deleteByIdStatement = new c0_2(__db) {
            @Override
            public String d() {
                return "DELETE  FROM APP_SURVEY where id=?";
            }
        };
        // Same 15 bindings as insert, in the same order, plus index 16 for the WHERE clause.
        this.updateAdapter = new o_2<RecipeEntry>(__db) {
            @Override
            public String d() {
                // UPDATE OR ABORT undoes only this statement on a constraint violation. An id with
                // no matching row changes nothing and raises no error.
                return "UPDATE OR ABORT `app_survey` SET `id` = ?,`fromDate` = ?,`endDate` = ?,`language` = ?,`title` = ?,`content` = ?,`url` = ?,`showDate` = ?,`isShowNextTime` = ?,`isClickSurveyLink` = ?,`isDoNotShowAgain` = ?,`appVersion` = ?,`isEnable` = ?,`default1` = ?,`default2` = ? WHERE `id` = ?";
            }

            @Override
            public void g(m_2 statement,
                    RecipeEntry entity) {
                statement.B(1, entity.getServings());
                if (entity.getFromDate() == null) {
                    statement.V(2);
                } else {
                    statement.n(2, entity.getFromDate());
                }
                if (entity.getEndDate() == null) {
                    statement.V(3);
                } else {
                    statement.n(3, entity.getEndDate());
                }
                if (entity.getSubtitle() == null) {
                    statement.V(4);
                } else {
                    statement.n(4, entity.getSubtitle());
                }
                if (entity.getAuthor() == null) {
                    statement.V(5);
                } else {
                    statement.n(5, entity.getAuthor());
                }
                if (entity.getDescription() == null) {
                    statement.V(6);
                } else {
                    statement.n(6, entity.getDescription());
                }
                if (entity.getCategory() == null) {
                    statement.V(7);
                } else {
                    statement.n(7, entity.getCategory());
                }
                if (entity.getDifficulty() == null) {
                    statement.V(8);
                } else {
                    statement.n(8, entity.getDifficulty());
                }
                statement.B(9, entity.getPrepMinutes());
                statement.B(10, entity.getCookMinutes());
                statement.B(11, entity.getCalories());
                statement.B(12, entity.getRating());
                statement.B(13, entity.getFavouriteCount());
                statement.B(14, entity.getViewCount());
                if (entity.getUrl() == null) {
                    statement.V(15);
                } else {
                    statement.n(15, entity.getUrl());
                }
                // Index 16 is the WHERE `id`, bound from getServings like index 1. An entity
                // therefore updates the row whose id it already carries, and changing getServings
                // first targets a different row.
                statement.B(16, entity.getServings());
            }
        };
        this.deleteAllStatement = new c0_2(__db) {
            @Override
            public String d() {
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
     * removed. The Integer returned is what p() yields.
     */
    @Override
    public Integer count() {
        this.db.d();
        m_2 _stmt = this.deleteAllStatement.a();
        this.db.e();
        // Once the try is entered, db.i() and the statement's f() run on success and on a thrown
        // error alike.
        try {
            Integer _result = _stmt.p();
            this.db.B();
            return _result;
        } finally {
            this.db.i();
            this.deleteAllStatement.f(_stmt);
        }
    }

    /**
     * Deletes rows whose id equals the argument. An id with no row deletes nothing.
     */
    @Override
    public Integer deleteById(int id) {
        this.db.d();
        m_2 _stmt = this.deleteByIdStatement.a();
        _stmt.B(1, id);
        this.db.e();
        try {
            Integer _result = _stmt.p();
            this.db.B();
            return _result;
        } finally {
            this.db.i();
            this.deleteByIdStatement.f(_stmt);
        }
    }

    @Override
    public void insert(RecipeEntry favEntry) {
        this.db.d();
        this.db.e();
        try {
            this.insertionAdapter.h(favEntry);
            this.db.B();
        } finally {
            this.db.i();
        }
    }

    /**
     * Reads every row into one RecipeEntry each. An empty table gives an empty list, never null.
     */
    @Override
    public List<RecipeEntry> getAll() {
        // Columns are looked up by name below, so SELECT * does not depend on the table's column
        // order.
        final z_2 _statement = z_2.i("SELECT * FROM APP_SURVEY", 0);
        this.db.d();
        final Cursor _cursor = c1.c_2.b(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = c1.b_2.d(_cursor, "id");
            final int _cursorIndexOfFromDate = c1.b_2.d(_cursor, "fromDate");
            final int _cursorIndexOfEndDate = c1.b_2.d(_cursor, "endDate");
            final int _cursorIndexOfLanguage = c1.b_2.d(_cursor, "language");
            final int _cursorIndexOfTitle = c1.b_2.d(_cursor, "title");
            final int _cursorIndexOfContent = c1.b_2.d(_cursor, "content");
            final int _cursorIndexOfUrl = c1.b_2.d(_cursor, "url");
            final int _cursorIndexOfShowDate = c1.b_2.d(_cursor, "showDate");
            final int _cursorIndexOfIsShowNextTime = c1.b_2.d(_cursor, "isShowNextTime");
            final int _cursorIndexOfIsClickSurveyLink = c1.b_2.d(_cursor, "isClickSurveyLink");
            final int _cursorIndexOfIsDoNotShowAgain = c1.b_2.d(_cursor, "isDoNotShowAgain");
            final int _cursorIndexOfAppVersion = c1.b_2.d(_cursor, "appVersion");
            final int _cursorIndexOfIsEnable = c1.b_2.d(_cursor, "isEnable");
            final int _cursorIndexOfDefault1 = c1.b_2.d(_cursor, "default1");
            final int _cursorIndexOfDefault2 = c1.b_2.d(_cursor, "default2");
            // Capacity taken from getCount() so the list does not regrow while filling.
            final List<RecipeEntry> _result = new ArrayList<RecipeEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecipeEntry _item;
                _item = new RecipeEntry();
                final int _tmpId;
                // Column-to-setter mapping: `id` to setServings, `fromDate` to setCoverImage,
                // `endDate` to setTitle, `language` to setSubtitle, `title` to setAuthor,
                // `content` to setDescription, `url` to setCategory, `showDate` to setDifficulty,
                // `default2` to setUrl.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setServings(_tmpId);
                final String _tmpFromDate;
                // String columns check isNull first so that a SQL NULL reaches the setter as null.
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
                // Int columns are read with getInt and no isNull check, so a NULL here cannot
                // reach the entity as null.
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
            // Runs even when mapping a row throws, so the cursor is always closed and o() always
            // called.
            _cursor.close();
            _statement.o();
        }
    }
}
