/*
 * Keeps basket goods in deliveryBasketTable through a RoomDatabase. Writes go through one INSERT
 * OR REPLACE adapter and two shared DELETE statements, one for the whole table and one by id;
 * every read maps rows through the single cursor converter at the bottom. replaceAll clears and
 * refills the table inside one transaction, so the delete and the inserts commit or roll back
 * together. Goods are found by their string id column, not by internalId. The blocking methods
 * assert they are not inside a suspending transaction, and observeAllGoods and observeGood return
 * Flows that rerun whenever the table changes.
 */
package app.delivery.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryBasketGood;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of deliveryBasketTable; every write runs inside its own transaction.
 */
public final class DeliveryBasketDaoImpl implements DeliveryBasketDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insertGood and replaceAll. OR REPLACE means a row that conflicts with an existing
   * key replaces the old row instead of failing the insert.
   */
  private final EntityInsertionAdapter<DatabaseDeliveryBasketGood> __insertionAdapterOfDatabaseDeliveryBasketGood;
  /**
   * Shared by clearGoods and replaceAll; each acquires it before its transaction and releases it
   * in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearGoods;
  /**
   * Matches on the string id column, so every row carrying that id is removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGood;

  public DeliveryBasketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseDeliveryBasketGood = new EntityInsertionAdapter<DatabaseDeliveryBasketGood>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `deliveryBasketTable` (`internalId`,`id`,`uniqueId`,`name`,`imageUrl`,`price`,`oldPrice`,`count`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseDeliveryBasketGood value) {
        // Placeholders follow the column order in createQuery, 1 through 8. Nullable fields bind
        // NULL when absent.
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        if (value.getUniqueId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUniqueId());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageUrl());
        }
        if (value.getPrice() == null) {
          statement.bindNull(6);
        } else {
          // Price and old price are strings and are stored as text exactly as given; nothing here
          // parses them as numbers.
          statement.bindString(6, value.getPrice());
        }
        if (value.getOldPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOldPrice());
        }
        // Count is a primitive int, so it is always bound and never written as NULL.
        statement.bindLong(8, value.getCount());
      }
    };
    this.__preparedStmtOfClearGoods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM deliveryBasketTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGood = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM deliveryBasketTable WHERE id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertGood(final DatabaseDeliveryBasketGood good) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseDeliveryBasketGood.insert(good);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<DatabaseDeliveryBasketGood> goods) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after
    // endTransaction, so one call holds it from start to finish.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGoods.acquire();
    __db.beginTransaction();
    try {
      // The delete runs first, then the inserts. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the delete too, so the old basket stays. For
      // example, replacing three goods with two leaves exactly those two rows after commit,
      // provided the two do not conflict with each other.
      _stmt.executeUpdateDelete();
      __insertionAdapterOfDatabaseDeliveryBasketGood.insert(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearGoods.release(_stmt);
    }
  }

  @Override
  public List<DatabaseDeliveryBasketGood> getAllGoods() {
    final String _sql = "SELECT * FROM deliveryBasketTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table returns an empty list, not null.
      final List<DatabaseDeliveryBasketGood> _result = new ArrayList<DatabaseDeliveryBasketGood>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterDatabaseDeliveryBasketGood(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<DatabaseDeliveryBasketGood>> observeAllGoods() {
    final String _sql = "SELECT * FROM deliveryBasketTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Names deliveryBasketTable, so any insert, delete or replaceAll reruns the query and emits
    // the full list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"deliveryBasketTable"}, new Callable<List<DatabaseDeliveryBasketGood>>() {
      @Override
      public List<DatabaseDeliveryBasketGood> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseDeliveryBasketGood> _result = new ArrayList<DatabaseDeliveryBasketGood>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseDeliveryBasketGood(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // One query serves every rerun of this Flow, so it is released only when the Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DatabaseDeliveryBasketGood> observeGood(final String id) {
    // Emits null while no row has this id. The Flow reruns on any change to the table, not only to
    // this row, so it can emit an unchanged good again.
    final String _sql = "SELECT * FROM deliveryBasketTable WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"deliveryBasketTable"}, new Callable<DatabaseDeliveryBasketGood>() {
      @Override
      public DatabaseDeliveryBasketGood call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DatabaseDeliveryBasketGood _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDatabaseDeliveryBasketGood(_cursor);
          } else {
            _result = null;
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
  public DatabaseDeliveryBasketGood getGood(final String id) {
    // Same lookup as observeGood, run once; null when no row matches.
    final String _sql = "SELECT * FROM deliveryBasketTable WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseDeliveryBasketGood _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterDatabaseDeliveryBasketGood(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteGood(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGood.acquire();
    // With LIMIT absent, a delete whose id is shared by several rows removes all of them; an
    // unknown id removes nothing and still commits.
    _stmt.bindString(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGood.release(_stmt);
    }
  }

  @Override
  public void clearGoods() {
    __db.assertNotSuspendingTransaction();
    // Deletes every row in one transaction; an already empty table just commits.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGoods.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearGoods.release(_stmt);
    }
  }

  @Override
  public int size() {
    // COUNT(*) always returns one row, so the 0 fallback only covers a cursor that has none.
    final String _sql = "SELECT COUNT(*) FROM deliveryBasketTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each column is found by name, throwing if it is missing. Nullable columns become null fields;
   * count is read with no null check, matching its primitive field.
   */
  private DatabaseDeliveryBasketGood __entityCursorConverterDatabaseDeliveryBasketGood(final Cursor _cursor) {
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpUniqueId = _cursor.isNull(_cursorIndexOfUniqueId) ? null : _cursor.getString(_cursorIndexOfUniqueId);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
    final String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
    final String _tmpOldPrice = _cursor.isNull(_cursorIndexOfOldPrice) ? null : _cursor.getString(_cursorIndexOfOldPrice);
    final int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
    return new DatabaseDeliveryBasketGood(_tmpInternalId,_tmpId,_tmpUniqueId,_tmpName,_tmpImageUrl,_tmpPrice,_tmpOldPrice,_tmpCount);
  }
}
