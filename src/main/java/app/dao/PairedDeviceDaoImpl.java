/*
 * Implements PairedDeviceDao on a Room database and stores each LocalizedRecipeText as one row of
 * the paired_device table. The constructor builds four reusable SQL holders. An insertion adapter
 * and an update adapter bind the entity's seven string getters to the seven columns by position.
 * Two shared statements delete either one id or every row. Reads run a SELECT, resolve each
 * column's index once, and rebuild entities through the constructor and setters in the same column
 * order, so a written entity reads back with the same fields. Every write runs inside its own
 * transaction; observeById releases its pooled query only from the Callable's finalize(), while
 * the other reads release theirs in finally blocks.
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

import app.recipe.LocalizedRecipeText;
import io.reactivex.Single;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings("unchecked")
public final class PairedDeviceDaoImpl implements PairedDeviceDao {
    /**
     * Database that every statement here is compiled against, and whose transactions wrap each
     * write.
     */
    public final RoomDatabase db;

    /**
     * Holds the INSERT OR REPLACE statement and its binding; insert() hands entities to it.
     */
    public final EntityInsertionAdapter<LocalizedRecipeText> insertionAdapter;

    /**
     * Holds the UPDATE statement and its binding; update() passes one entity to its handle().
     */
    public final EntityDeletionOrUpdateAdapter<LocalizedRecipeText> updateAdapter;

    /**
     * Shared one-parameter DELETE that deleteById binds and runs, then returns to this holder.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Shared parameterless DELETE that each deleteAll subscription acquires and releases.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the statement holders; no SQL runs here, and each createQuery() string is
     * compiled later when its statement is acquired.
     */
    public PairedDeviceDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<LocalizedRecipeText>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any row that conflicts on a unique or primary-key
                // constraint and write the new row instead, so inserting an entity whose key
                // already exists overwrites it rather than failing.
                return "INSERT OR REPLACE INTO `paired_device` (`deviceId`,`aesKey`,`iv`,`companionAppId`,`deviceName`,`companionName`,`iotCommandToken`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    LocalizedRecipeText entity) {
                // Parameters are 1-based and follow the column list above. getCode fills deviceId,
                // getName fills aesKey, getShortName fills iv, getDescription fills
                // companionAppId, getImageUrl fills deviceName, getThumbnail fills companionName
                // and getSummary fills iotCommandToken. A null getter result is bound as SQL NULL
                // instead of being passed to bindString.
                if (entity.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCode());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getShortName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getShortName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getThumbnail());
                }
                if (entity.getSummary() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSummary());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LocalizedRecipeText>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops only this statement on a constraint violation and backs out its
                // changes. The WHERE clause picks the row whose deviceId equals the entity's
                // getCode value, and SET writes that same value back as deviceId.
                return "UPDATE OR ABORT `paired_device` SET `deviceId` = ?,`aesKey` = ?,`iv` = ?,`companionAppId` = ?,`deviceName` = ?,`companionName` = ?,`iotCommandToken` = ? WHERE `deviceId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    LocalizedRecipeText entity) {
                // Parameters 1 to 7 repeat the insert binding exactly, so SET writes each getter
                // into the same column it fills on insert.
                if (entity.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCode());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getShortName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getShortName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getThumbnail());
                }
                if (entity.getSummary() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSummary());
                }
                // Parameter 8 is the WHERE key. If getCode is null, deviceId = NULL is never true
                // in SQL, so no row changes and update() returns 0.
                if (entity.getCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCode());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so PAIRED_DEVICE names the same table
                // as paired_device in the adapters.
                return "DELETE  FROM PAIRED_DEVICE where deviceId=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PAIRED_DEVICE";
            }
        };
    }

    // Type converters this DAO depends on; there are none.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Wraps the unconditional delete of every PAIRED_DEVICE row in a Callable. Building it runs
     * nothing; the delete happens inside call(), and the Integer returned is the number of rows deleted.
     */
    @Override
    public Single<Integer> deleteAll() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The statement is acquired inside call(), so each subscription takes it and gives
                // it back in finally.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                db.beginTransaction();
                try {
                    // The result is the number of rows the DELETE removed; an already empty table
                    // yields 0.
                    final Integer _result = _stmt.executeUpdateDelete();
                    // The delete commits only if this line runs before endTransaction(). If
                    // executeUpdateDelete throws, this line is skipped and endTransaction() rolls
                    // the delete back.
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // endTransaction() runs first, so the statement goes back to its holder only
                    // after the transaction has closed.
                    db.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }

        });
    }

    /**
     * Reads every PAIRED_DEVICE row in whatever order SQLite returns them, since there is no ORDER
     * BY. Returns a new list, which is empty rather than null when the table has no rows.
     */
    @Override
    public List<LocalizedRecipeText> getAll() {
        // The pooled query has zero arguments and holds just the SQL; it is released in finally
        // after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PAIRED_DEVICE", 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and
            // getColumnIndexOrThrow throws if the result has no column of that name.
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aesKey");
            final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
            final int _cursorIndexOfCompanionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "companionAppId");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfCompanionName = CursorUtil.getColumnIndexOrThrow(_cursor, "companionName");
            final int _cursorIndexOfIotCommandToken = CursorUtil.getColumnIndexOrThrow(_cursor, "iotCommandToken");
            // Capacity is set to the cursor's row count, so the list does not need to resize as
            // rows are added.
            final List<LocalizedRecipeText> _result = new ArrayList<LocalizedRecipeText>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocalizedRecipeText _item;
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                // deviceId goes through the constructor. The other six columns are set afterwards
                // through the setter paired with the getter the insert binds, for example aesKey
                // into setName and iotCommandToken into setSummary.
                _item = new LocalizedRecipeText(_tmpDeviceId);
                final String _tmpAesKey;
                if (_cursor.isNull(_cursorIndexOfAesKey)) {
                    _tmpAesKey = null;
                } else {
                    _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
                }
                _item.setName(_tmpAesKey);
                final String _tmpIv;
                if (_cursor.isNull(_cursorIndexOfIv)) {
                    _tmpIv = null;
                } else {
                    _tmpIv = _cursor.getString(_cursorIndexOfIv);
                }
                _item.setShortName(_tmpIv);
                final String _tmpCompanionAppId;
                if (_cursor.isNull(_cursorIndexOfCompanionAppId)) {
                    _tmpCompanionAppId = null;
                } else {
                    _tmpCompanionAppId = _cursor.getString(_cursorIndexOfCompanionAppId);
                }
                _item.setDescription(_tmpCompanionAppId);
                final String _tmpDeviceName;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _item.setImageUrl(_tmpDeviceName);
                final String _tmpCompanionName;
                if (_cursor.isNull(_cursorIndexOfCompanionName)) {
                    _tmpCompanionName = null;
                } else {
                    _tmpCompanionName = _cursor.getString(_cursorIndexOfCompanionName);
                }
                _item.setThumbnail(_tmpCompanionName);
                final String _tmpIotCommandToken;
                if (_cursor.isNull(_cursorIndexOfIotCommandToken)) {
                    _tmpIotCommandToken = null;
                } else {
                    _tmpIotCommandToken = _cursor.getString(_cursorIndexOfIotCommandToken);
                }
                _item.setSummary(_tmpIotCommandToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds deviceId right away but runs the SELECT only when the Single is subscribed. Each new
     * subscription runs it again with the same bound value. A match emits the entity built exactly
     * as findById builds it.
     */
    @Override
    public Single<LocalizedRecipeText> observeById(String deviceId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PAIRED_DEVICE where deviceId=?", 1);
        // A null id is bound as SQL NULL; deviceId = NULL matches no row, so the Single fails with
        // the empty-result exception below.
        if (deviceId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, deviceId);
        }
        return Single.fromCallable(new Callable<LocalizedRecipeText>() {
            @Override
            public LocalizedRecipeText call() throws Exception {
                // Each call() opens a new cursor over the same bound query object.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aesKey");
                    final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
                    final int _cursorIndexOfCompanionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "companionAppId");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfCompanionName = CursorUtil.getColumnIndexOrThrow(_cursor, "companionName");
                    final int _cursorIndexOfIotCommandToken = CursorUtil.getColumnIndexOrThrow(_cursor, "iotCommandToken");
                    final LocalizedRecipeText _result;
                    // moveToFirst reads only the first matching row; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        _result = new LocalizedRecipeText(_tmpDeviceId);
                        final String _tmpAesKey;
                        if (_cursor.isNull(_cursorIndexOfAesKey)) {
                            _tmpAesKey = null;
                        } else {
                            _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
                        }
                        _result.setName(_tmpAesKey);
                        final String _tmpIv;
                        if (_cursor.isNull(_cursorIndexOfIv)) {
                            _tmpIv = null;
                        } else {
                            _tmpIv = _cursor.getString(_cursorIndexOfIv);
                        }
                        _result.setShortName(_tmpIv);
                        final String _tmpCompanionAppId;
                        if (_cursor.isNull(_cursorIndexOfCompanionAppId)) {
                            _tmpCompanionAppId = null;
                        } else {
                            _tmpCompanionAppId = _cursor.getString(_cursorIndexOfCompanionAppId);
                        }
                        _result.setDescription(_tmpCompanionAppId);
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        _result.setImageUrl(_tmpDeviceName);
                        final String _tmpCompanionName;
                        if (_cursor.isNull(_cursorIndexOfCompanionName)) {
                            _tmpCompanionName = null;
                        } else {
                            _tmpCompanionName = _cursor.getString(_cursorIndexOfCompanionName);
                        }
                        _result.setThumbnail(_tmpCompanionName);
                        final String _tmpIotCommandToken;
                        if (_cursor.isNull(_cursorIndexOfIotCommandToken)) {
                            _tmpIotCommandToken = null;
                        } else {
                            _tmpIotCommandToken = _cursor.getString(_cursorIndexOfIotCommandToken);
                        }
                        _result.setSummary(_tmpIotCommandToken);
                    } else {
                        // This is reached only when the cursor has no rows; it feeds the exception
                        // branch below.
                        _result = null;
                    }
                    // An empty result is never returned as null here. It throws with the
                    // statement's SQL in the message, unlike findById.
                    if (_result == null) {
                        throw new RuntimeException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the query object must stay bound for
                    // later subscriptions.
                    _cursor.close();
                }
            }

            // The pooled query is shared by every subscription, so it is released only when this
            // Callable is finalized, not after each call().
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * db.endTransaction() runs in finally, so it follows db.beginTransaction() even if insert() throws.
     */
    @Override
    public void insert(LocalizedRecipeText pairedDeviceEntry) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(pairedDeviceEntry);
            // If insert throws, this line is skipped, endTransaction() rolls the write back, and
            // the exception reaches the caller.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * _total starts at 0 and adds handle()'s result for the single entity.
     */
    @Override
    public int update(LocalizedRecipeText pairedDeviceEntry) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int _total = 0;
            // handle() binds the entity and returns the number of rows the UPDATE changed. For
            // example, it is 1 when one row has the entity's getCode as deviceId and 0 when none
            // does.
            _total += updateAdapter.handle(pairedDeviceEntry);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Synchronous lookup that returns a new entity for the first row whose deviceId matches, or
     * null when none matches. A null id also gives null, since deviceId = NULL is never true. The
     * query is released in finally, so each call takes a fresh pooled query.
     */
    @Override
    public LocalizedRecipeText findById(String deviceId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PAIRED_DEVICE where deviceId=?", 1);
        if (deviceId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, deviceId);
        }
        db.assertNotSuspendingTransaction();
        // The cursor is opened on the calling thread, after the Room check above.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aesKey");
            final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
            final int _cursorIndexOfCompanionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "companionAppId");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfCompanionName = CursorUtil.getColumnIndexOrThrow(_cursor, "companionName");
            final int _cursorIndexOfIotCommandToken = CursorUtil.getColumnIndexOrThrow(_cursor, "iotCommandToken");
            final LocalizedRecipeText _result;
            // Uses the same column-to-setter mapping as getAll, applied only to the first row.
            if (_cursor.moveToFirst()) {
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                _result = new LocalizedRecipeText(_tmpDeviceId);
                final String _tmpAesKey;
                if (_cursor.isNull(_cursorIndexOfAesKey)) {
                    _tmpAesKey = null;
                } else {
                    _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
                }
                _result.setName(_tmpAesKey);
                final String _tmpIv;
                if (_cursor.isNull(_cursorIndexOfIv)) {
                    _tmpIv = null;
                } else {
                    _tmpIv = _cursor.getString(_cursorIndexOfIv);
                }
                _result.setShortName(_tmpIv);
                final String _tmpCompanionAppId;
                if (_cursor.isNull(_cursorIndexOfCompanionAppId)) {
                    _tmpCompanionAppId = null;
                } else {
                    _tmpCompanionAppId = _cursor.getString(_cursorIndexOfCompanionAppId);
                }
                _result.setDescription(_tmpCompanionAppId);
                final String _tmpDeviceName;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _result.setImageUrl(_tmpDeviceName);
                final String _tmpCompanionName;
                if (_cursor.isNull(_cursorIndexOfCompanionName)) {
                    _tmpCompanionName = null;
                } else {
                    _tmpCompanionName = _cursor.getString(_cursorIndexOfCompanionName);
                }
                _result.setThumbnail(_tmpCompanionName);
                final String _tmpIotCommandToken;
                if (_cursor.isNull(_cursorIndexOfIotCommandToken)) {
                    _tmpIotCommandToken = null;
                } else {
                    _tmpIotCommandToken = _cursor.getString(_cursorIndexOfIotCommandToken);
                }
                _result.setSummary(_tmpIotCommandToken);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes the rows whose deviceId equals the argument and returns how many were removed. The
     * result is 0 when none match or when the id is null.
     */
    @Override
    public Integer deleteById(String deviceId) {
        db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens and is handed back in
        // finally, so the next call can acquire it again.
        SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        if (deviceId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, deviceId);
        }
        db.beginTransaction();
        try {
            // This is the count of removed rows; the delete commits only if
            // setTransactionSuccessful runs before endTransaction.
            Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }
}
