package app.dao;

import android.database.Cursor;

import f1.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.recipe.LocalizedRecipeText;
import eh.l_2;
import z0.c0_2;
import z0.o_2;
import z0.p_2;
import z0.w_2;
import z0.z_2;

/**
 * DAO over the `paired_device` table, whose statements match rows by `deviceId`. Rows map to
 * LocalizedRecipeText.
 */
@SuppressWarnings("unchecked")
public final class PairedDeviceDaoImpl implements PairedDeviceDao {
    public final w_2 db;

    public final p_2<LocalizedRecipeText> insertionAdapter;

    public final o_2<LocalizedRecipeText> updateAdapter;

    public final c0_2 deleteByIdStatement;

    public final c0_2 deleteAllStatement;

    public PairedDeviceDaoImpl(w_2 __db) {
        this.db = __db;
        // Bind index N fills the Nth column in the SQL: getCode to `deviceId`, getName to
        // `aesKey`, getShortName to `iv`, getDescription to `companionAppId`, getImageUrl to
        // `deviceName`, getThumbnail to `companionName`, getSummary to `iotCommandToken`. Column
        // list and binding order must change together.
        this.insertionAdapter = new p_2<LocalizedRecipeText>(__db) {
            @Override
            public String d() {
                // With INSERT OR REPLACE, an entry that conflicts on a key with an existing row
                // replaces it instead of failing.
                return "INSERT OR REPLACE INTO `paired_device` (`deviceId`,`aesKey`,`iv`,`companionAppId`,`deviceName`,`companionName`,`iotCommandToken`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void g(m_2 statement,
                    LocalizedRecipeText entity) {
                // All seven columns are Strings, so every binding has a null branch through V.
                if (entity.getCode() == null) {
                    statement.V(1);
                } else {
                    statement.n(1, entity.getCode());
                }
                if (entity.getName() == null) {
                    statement.V(2);
                } else {
                    statement.n(2, entity.getName());
                }
                if (entity.getShortName() == null) {
                    statement.V(3);
                } else {
                    statement.n(3, entity.getShortName());
                }
                if (entity.getDescription() == null) {
                    statement.V(4);
                } else {
                    statement.n(4, entity.getDescription());
                }
                if (entity.getImageUrl() == null) {
                    statement.V(5);
                } else {
                    statement.n(5, entity.getImageUrl());
                }
                if (entity.getThumbnail() == null) {
                    statement.V(6);
                } else {
                    statement.n(6, entity.getThumbnail());
                }
                if (entity.getSummary() == null) {
                    statement.V(7);
                } else {
                    statement.n(7, entity.getSummary());
                }
            }
        };
        this.updateAdapter = new o_2<LocalizedRecipeText>(__db) {
            @Override
            public String d() {
                // UPDATE OR ABORT undoes only this statement on a constraint violation. No
                // matching deviceId means nothing changes.
                return "UPDATE OR ABORT `paired_device` SET `deviceId` = ?,`aesKey` = ?,`iv` = ?,`companionAppId` = ?,`deviceName` = ?,`companionName` = ?,`iotCommandToken` = ? WHERE `deviceId` = ?";
            }

            @Override
            public void g(m_2 statement,
                    LocalizedRecipeText entity) {
                if (entity.getCode() == null) {
                    statement.V(1);
                } else {
                    statement.n(1, entity.getCode());
                }
                if (entity.getName() == null) {
                    statement.V(2);
                } else {
                    statement.n(2, entity.getName());
                }
                if (entity.getShortName() == null) {
                    statement.V(3);
                } else {
                    statement.n(3, entity.getShortName());
                }
                if (entity.getDescription() == null) {
                    statement.V(4);
                } else {
                    statement.n(4, entity.getDescription());
                }
                if (entity.getImageUrl() == null) {
                    statement.V(5);
                } else {
                    statement.n(5, entity.getImageUrl());
                }
                if (entity.getThumbnail() == null) {
                    statement.V(6);
                } else {
                    statement.n(6, entity.getThumbnail());
                }
                if (entity.getSummary() == null) {
                    statement.V(7);
                } else {
                    statement.n(7, entity.getSummary());
                }
                // Index 8 is the WHERE `deviceId`, again from getCode, so the row updated is the
                // one with the entity's current code. A null code matches no row, because
                // `deviceId = NULL` is never true in SQL.
                if (entity.getCode() == null) {
                    statement.V(8);
                } else {
                    statement.n(8, entity.getCode());
                }
            }
        };
        this.deleteByIdStatement = new c0_2(__db) {
            @Override
            public String d() {
                return "DELETE  FROM PAIRED_DEVICE where deviceId=?";
            }
        };
        this.deleteAllStatement = new c0_2(__db) {
            @Override
            public String d() {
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
     * nothing; the delete happens inside call(), and the Integer returned is what p() yields.
     */
    @Override
    public l_2<Integer> countAll() {
        return l_2.c(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Each run of call() obtains its statement through a() and hands it back through
                // f() in finally, even on error.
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

    /**
     * One entry per row. An empty table gives an empty list, never null.
     */
    @Override
    public List<LocalizedRecipeText> getAll() {
        final z_2 _statement = z_2.i("SELECT * FROM PAIRED_DEVICE", 0);
        db.d();
        final Cursor _cursor = c1.c_2.b(db, _statement, false, null);
        try {
            final int _cursorIndexOfDeviceId = c1.b_2.d(_cursor, "deviceId");
            final int _cursorIndexOfAesKey = c1.b_2.d(_cursor, "aesKey");
            final int _cursorIndexOfIv = c1.b_2.d(_cursor, "iv");
            final int _cursorIndexOfCompanionAppId = c1.b_2.d(_cursor, "companionAppId");
            final int _cursorIndexOfDeviceName = c1.b_2.d(_cursor, "deviceName");
            final int _cursorIndexOfCompanionName = c1.b_2.d(_cursor, "companionName");
            final int _cursorIndexOfIotCommandToken = c1.b_2.d(_cursor, "iotCommandToken");
            final List<LocalizedRecipeText> _result = new ArrayList<LocalizedRecipeText>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LocalizedRecipeText _item;
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                // deviceId is read first because it is the constructor argument; the other six
                // columns are applied through setters afterwards.
                _item = new LocalizedRecipeText(_tmpDeviceId);
                final String _tmpAesKey;
                if (_cursor.isNull(_cursorIndexOfAesKey)) {
                    _tmpAesKey = null;
                } else {
                    _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
                }
                _item.setAesKey(_tmpAesKey);
                final String _tmpIv;
                if (_cursor.isNull(_cursorIndexOfIv)) {
                    _tmpIv = null;
                } else {
                    _tmpIv = _cursor.getString(_cursorIndexOfIv);
                }
                _item.setIv(_tmpIv);
                final String _tmpCompanionAppId;
                if (_cursor.isNull(_cursorIndexOfCompanionAppId)) {
                    _tmpCompanionAppId = null;
                } else {
                    _tmpCompanionAppId = _cursor.getString(_cursorIndexOfCompanionAppId);
                }
                _item.setCompanionAppId(_tmpCompanionAppId);
                final String _tmpDeviceName;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _item.setDeviceName(_tmpDeviceName);
                final String _tmpCompanionName;
                if (_cursor.isNull(_cursorIndexOfCompanionName)) {
                    _tmpCompanionName = null;
                } else {
                    _tmpCompanionName = _cursor.getString(_cursorIndexOfCompanionName);
                }
                _item.setCompanionName(_tmpCompanionName);
                final String _tmpIotCommandToken;
                if (_cursor.isNull(_cursorIndexOfIotCommandToken)) {
                    _tmpIotCommandToken = null;
                } else {
                    _tmpIotCommandToken = _cursor.getString(_cursorIndexOfIotCommandToken);
                }
                _item.setIotCommandToken(_tmpIotCommandToken);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.o();
        }
    }

    @Override
    public l_2<LocalizedRecipeText> observeById(String deviceId) {
        // The statement is built and bound once, outside call(), so every run of the Callable
        // queries the same deviceId.
        final z_2 _statement = z_2.i("SELECT * FROM PAIRED_DEVICE where deviceId=?", 1);
        // A null deviceId matches no row, since `= NULL` is never true in SQL.
        if (deviceId == null) {
            _statement.V(1);
        } else {
            _statement.n(1, deviceId);
        }
        // call() closes only the cursor. The statement is released in finalize, once the Callable
        // itself is garbage-collected, so it stays usable for repeated runs.
        return b1.c_2.b(new Callable<LocalizedRecipeText>() {
            @Override
            public LocalizedRecipeText call() throws Exception {
                final Cursor _cursor = c1.c_2.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfDeviceId = c1.b_2.d(_cursor, "deviceId");
                    final int _cursorIndexOfAesKey = c1.b_2.d(_cursor, "aesKey");
                    final int _cursorIndexOfIv = c1.b_2.d(_cursor, "iv");
                    final int _cursorIndexOfCompanionAppId = c1.b_2.d(_cursor, "companionAppId");
                    final int _cursorIndexOfDeviceName = c1.b_2.d(_cursor, "deviceName");
                    final int _cursorIndexOfCompanionName = c1.b_2.d(_cursor, "companionName");
                    final int _cursorIndexOfIotCommandToken = c1.b_2.d(_cursor, "iotCommandToken");
                    final LocalizedRecipeText _result;
                    // Only the first row is mapped; any further rows are ignored.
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
                        _result.setAesKey(_tmpAesKey);
                        final String _tmpIv;
                        if (_cursor.isNull(_cursorIndexOfIv)) {
                            _tmpIv = null;
                        } else {
                            _tmpIv = _cursor.getString(_cursorIndexOfIv);
                        }
                        _result.setIv(_tmpIv);
                        final String _tmpCompanionAppId;
                        if (_cursor.isNull(_cursorIndexOfCompanionAppId)) {
                            _tmpCompanionAppId = null;
                        } else {
                            _tmpCompanionAppId = _cursor.getString(_cursorIndexOfCompanionAppId);
                        }
                        _result.setCompanionAppId(_tmpCompanionAppId);
                        final String _tmpDeviceName;
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        _result.setDeviceName(_tmpDeviceName);
                        final String _tmpCompanionName;
                        if (_cursor.isNull(_cursorIndexOfCompanionName)) {
                            _tmpCompanionName = null;
                        } else {
                            _tmpCompanionName = _cursor.getString(_cursorIndexOfCompanionName);
                        }
                        _result.setCompanionName(_tmpCompanionName);
                        final String _tmpIotCommandToken;
                        if (_cursor.isNull(_cursorIndexOfIotCommandToken)) {
                            _tmpIotCommandToken = null;
                        } else {
                            _tmpIotCommandToken = _cursor.getString(_cursorIndexOfIotCommandToken);
                        }
                        _result.setIotCommandToken(_tmpIotCommandToken);
                    } else {
                        _result = null;
                    }
                    // An empty result is never returned as null here. It throws b1.a_2 with the
                    // statement's e() in the message, unlike findById.
                    if (_result == null) {
                        throw new b1.a_2("Query returned empty result set: " + _statement.e());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.o();
            }
        });
    }

    /**
     * db.i() runs in finally, so it follows db.e() even if h() throws.
     */
    @Override
    public void insert(LocalizedRecipeText pairedDeviceEntry) {
        db.d();
        db.e();
        try {
            insertionAdapter.h(pairedDeviceEntry);
            app.recipe.ui2.B();
        } finally {
            db.i();
        }
    }

    /**
     * _total starts at 0 and adds h()'s result for the single entity.
     */
    @Override
    public int update(LocalizedRecipeText pairedDeviceEntry) {
        db.d();
        db.e();
        try {
            int _total = 0;
            _total += updateAdapter.h(pairedDeviceEntry);
            app.recipe.ui2.B();
            return _total;
        } finally {
            db.i();
        }
    }

    /**
     * Same query as observeById but run directly. No matching row gives null rather than an
     * exception.
     */
    @Override
    public LocalizedRecipeText findById(String deviceId) {
        final z_2 _statement = z_2.i("SELECT * FROM PAIRED_DEVICE where deviceId=?", 1);
        if (deviceId == null) {
            _statement.V(1);
        } else {
            _statement.n(1, deviceId);
        }
        db.d();
        final Cursor _cursor = c1.c_2.b(db, _statement, false, null);
        try {
            final int _cursorIndexOfDeviceId = c1.b_2.d(_cursor, "deviceId");
            final int _cursorIndexOfAesKey = c1.b_2.d(_cursor, "aesKey");
            final int _cursorIndexOfIv = c1.b_2.d(_cursor, "iv");
            final int _cursorIndexOfCompanionAppId = c1.b_2.d(_cursor, "companionAppId");
            final int _cursorIndexOfDeviceName = c1.b_2.d(_cursor, "deviceName");
            final int _cursorIndexOfCompanionName = c1.b_2.d(_cursor, "companionName");
            final int _cursorIndexOfIotCommandToken = c1.b_2.d(_cursor, "iotCommandToken");
            final LocalizedRecipeText _result;
            // Only the first row is mapped; any others are ignored.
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
                _result.setAesKey(_tmpAesKey);
                final String _tmpIv;
                if (_cursor.isNull(_cursorIndexOfIv)) {
                    _tmpIv = null;
                } else {
                    _tmpIv = _cursor.getString(_cursorIndexOfIv);
                }
                _result.setIv(_tmpIv);
                final String _tmpCompanionAppId;
                if (_cursor.isNull(_cursorIndexOfCompanionAppId)) {
                    _tmpCompanionAppId = null;
                } else {
                    _tmpCompanionAppId = _cursor.getString(_cursorIndexOfCompanionAppId);
                }
                _result.setCompanionAppId(_tmpCompanionAppId);
                final String _tmpDeviceName;
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null;
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                }
                _result.setDeviceName(_tmpDeviceName);
                final String _tmpCompanionName;
                if (_cursor.isNull(_cursorIndexOfCompanionName)) {
                    _tmpCompanionName = null;
                } else {
                    _tmpCompanionName = _cursor.getString(_cursorIndexOfCompanionName);
                }
                _result.setCompanionName(_tmpCompanionName);
                final String _tmpIotCommandToken;
                if (_cursor.isNull(_cursorIndexOfIotCommandToken)) {
                    _tmpIotCommandToken = null;
                } else {
                    _tmpIotCommandToken = _cursor.getString(_cursorIndexOfIotCommandToken);
                }
                _result.setIotCommandToken(_tmpIotCommandToken);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.o();
        }
    }

    /**
     * Removes rows with this deviceId. A null or unknown id deletes nothing.
     */
    @Override
    public Integer deleteById(String deviceId) {
        db.d();
        m_2 _stmt = deleteByIdStatement.a();
        if (deviceId == null) {
            _stmt.V(1);
        } else {
            _stmt.n(1, deviceId);
        }
        db.e();
        try {
            Integer _result = _stmt.p();
            app.recipe.ui2.B();
            return _result;
        } finally {
            db.i();
            deleteByIdStatement.f(_stmt);
        }
    }
}
