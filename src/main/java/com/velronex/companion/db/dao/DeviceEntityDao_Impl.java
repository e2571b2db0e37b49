/*
 * Maps DeviceEntity objects to and from rows of paired_device through Room. The constructor builds
 * the insert, update and two delete statements once. Each write runs its statement in a
 * transaction that commits only when setTransactionSuccessful is reached before endTransaction, so
 * a statement that throws is rolled back. The three reads share readDevices to turn a cursor into
 * entities, and both insert and update share bindDevice for the seven column values, so the column
 * order in each query string and in bindDevice must stay in step.
 */
package com.velronex.companion.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velronex.companion.db.table.DeviceEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of DeviceEntityDao over the paired_device table, the table that
 * app.dao.PairedDeviceDaoImpl reads and writes too. Every statement binds its values by position.
 */
@SuppressWarnings("unchecked")
public final class DeviceEntityDao_Impl implements DeviceEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  private final EntityDeletionOrUpdateAdapter<DeviceEntity> __updateAdapterOfDeviceEntity;

  /**
   * Compiled once and reused. Each delete acquires it, binds, runs and releases it in a finally
   * block, so a failed delete still hands it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // A row with the same deviceId is replaced.
        return "INSERT OR REPLACE INTO `paired_device` (`deviceId`,`aesKey`,`iv`,`companionAppId`,`deviceName`,`companionName`,`iotCommandToken`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        bindDevice(stmt, value);
      }
    };
    this.__updateAdapterOfDeviceEntity = new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // Indexes 1 to 7 come from bindDevice, so deviceId is written back with the same value it
        // is matched on and the key does not change. A conflict aborts the statement, and a
        // deviceId with no row updates nothing and inserts nothing.
        return "UPDATE OR ABORT `paired_device` SET `deviceId` = ?,`aesKey` = ?,`iv` = ?,`companionAppId` = ?,`deviceName` = ?,`companionName` = ?,`iotCommandToken` = ? WHERE `deviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        bindDevice(stmt, value);
        // Index 8 is the WHERE key.
        if (value.getDeviceId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paired_device WHERE deviceId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paired_device";
        return _query;
      }
    };
  }

  /**
   * Binds the seven columns at indexes 1 to 7, in the order of the column lists above.
   */
  private static void bindDevice(SupportSQLiteStatement stmt, DeviceEntity value) {
    // The order matches the column lists, from index 1 deviceId to index 7 iotCommandToken, and a
    // null getter result is bound as SQL NULL.
    final String[] _values = new String[] {value.getDeviceId(), value.getAesKey(), value.getIv(),
        value.getCompanionAppId(), value.getDeviceName(), value.getCompanionName(),
        value.getIotCommandToken()};
    for (int _i = 0; _i < _values.length; _i++) {
      if (_values[_i] == null) {
        stmt.bindNull(_i + 1);
      } else {
        stmt.bindString(_i + 1, _values[_i]);
      }
    }
  }

  @Override
  public void insertDevice(DeviceEntity deviceEntity) {
    // Room's guard against running this blocking write inside a suspending transaction; the insert
    // then runs in its own transaction, so a failure leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(deviceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(DeviceEntity deviceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is not passed on, so an unknown deviceId changes no rows and
      // raises no error.
      __updateAdapterOfDeviceEntity.handle(deviceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row with this deviceId, or null when there is none.
   */
  @Override
  public DeviceEntity queryByDeviceId(String deviceId) {
    final String _sql = "SELECT * FROM paired_device WHERE deviceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null deviceId binds NULL, and deviceId=NULL is never true in SQL, so the lookup finds
    // nothing and the method returns null.
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceEntity> _result = readDevices(_cursor);
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      // The pooled query object is released only after the cursor is closed, and the finally block
      // makes this happen on errors too.
      _statement.release();
    }
  }

  /**
   * Emits the list on subscription and again after every change to paired_device, on Room's query
   * executor.
   */
  @Override
  public Flowable<List<DeviceEntity>> getPairedDeviceList() {
    final String _sql = "SELECT * FROM paired_device";
    // Acquired once and run again for every emission, so it cannot be released after the first
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction, and the table name array decides which writes
    // cause a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"paired_device"}, new Callable<List<DeviceEntity>>() {
      @Override
      public List<DeviceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readDevices(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits until this callable is finalized, because the Flowable can run the query
        // again for as long as it is alive.
        _statement.release();
      }
    });
  }

  @Override
  public List<DeviceEntity> getPairedDevices() {
    final String _sql = "SELECT * FROM paired_device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readDevices(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Integer> deleteByDeviceId(String deviceId) {
    // fromCallable defers the delete until subscription and repeats it on every subscription. It
    // emits the number of rows removed, which is 0 for an unknown or null id, and an exception
    // arrives as onError.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
        if (deviceId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, deviceId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByDeviceId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    // As with deleteByDeviceId, nothing is deleted until subscription, and the result is the
    // number of rows the table held.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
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
   * One entity per row; every column is text and may be NULL.
   */
  private static List<DeviceEntity> readDevices(Cursor _cursor) {
    // Indexes are looked up by name once per cursor, and a missing column throws before any row is
    // read.
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
    final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aesKey");
    final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
    final int _cursorIndexOfCompanionAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "companionAppId");
    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
    final int _cursorIndexOfCompanionName = CursorUtil.getColumnIndexOrThrow(_cursor, "companionName");
    final int _cursorIndexOfIotCommandToken = CursorUtil.getColumnIndexOrThrow(_cursor, "iotCommandToken");
    // getCount only sizes the list. moveToNext starts before the first row, so an empty cursor
    // yields an empty list.
    final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      // deviceId goes through the constructor and the other six columns through setters, each
      // mapping SQL NULL to null.
      final DeviceEntity _item = new DeviceEntity(_cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId));
      _item.setAesKey(_cursor.isNull(_cursorIndexOfAesKey) ? null : _cursor.getString(_cursorIndexOfAesKey));
      _item.setIv(_cursor.isNull(_cursorIndexOfIv) ? null : _cursor.getString(_cursorIndexOfIv));
      _item.setCompanionAppId(_cursor.isNull(_cursorIndexOfCompanionAppId) ? null : _cursor.getString(_cursorIndexOfCompanionAppId));
      _item.setDeviceName(_cursor.isNull(_cursorIndexOfDeviceName) ? null : _cursor.getString(_cursorIndexOfDeviceName));
      _item.setCompanionName(_cursor.isNull(_cursorIndexOfCompanionName) ? null : _cursor.getString(_cursorIndexOfCompanionName));
      _item.setIotCommandToken(_cursor.isNull(_cursorIndexOfIotCommandToken) ? null : _cursor.getString(_cursorIndexOfIotCommandToken));
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Empty because every column is bound and read as plain text.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
