/*
 * Stores delivery addresses in deliveryAddressTable through a RoomDatabase. Writes use one INSERT
 * OR REPLACE insertion adapter and one shared DELETE-by-addressId statement; every read maps rows
 * through the single cursor converter at the bottom, so column handling lives in one place. The
 * coordinates list goes through StringListJsonConverter in both directions so it fits one text
 * column. The blocking methods first assert they are not inside a suspending transaction, while
 * observeAddresses returns a Flow that reruns its query whenever the table changes.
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
import app.converters.StringListJsonConverter;
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of deliveryAddressTable; every write runs inside its own transaction.
 */
public final class DeliveryAddressDaoImpl implements DeliveryAddressDao {
  /**
   * The database that the constructor's adapter and shared statement and every query run against.
   */
  private final RoomDatabase __db;

  /**
   * One instance serves both bind on write and the row converter on read, so coordinates are
   * serialized and parsed in the same format.
   */
  private final StringListJsonConverter listConverter = new StringListJsonConverter();

  /**
   * Compiled once and reused; deleteAddress acquires it and must release it in its finally block
   * so the next call can acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAddress;
  private final EntityInsertionAdapter<DatabaseDeliveryAddress> __insertionAdapterOfDatabaseDeliveryAddress;

  public DeliveryAddressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM deliveryAddressTable WHERE addressId = ?";
        return _query;
      }
    };
    // Because of OR REPLACE, inserting an address whose key already exists overwrites that row
    // instead of failing, so insertAddress also serves as an update.
    this.__insertionAdapterOfDatabaseDeliveryAddress = new EntityInsertionAdapter<DatabaseDeliveryAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `deliveryAddressTable` (`addressId`,`city`,`location`,`entrance`,`floor`,`apartment`,`code`,`coordinates`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseDeliveryAddress value) {
        // Placeholders are 1-based and follow the column list in createQuery: addressId 1, city 2,
        // through coordinates 8. Each field binds NULL when absent, otherwise its value.
        if (value.getAddressId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getAddressId());
        }
        if (value.getCity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCity());
        }
        if (value.getLocation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLocation());
        }
        if (value.getEntrance() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEntrance());
        }
        if (value.getFloor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFloor());
        }
        if (value.getApartment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getApartment());
        }
        if (value.getCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCode());
        }
        if (value.getCoordinates() == null) {
          statement.bindNull(8);
        } else {
          // The list becomes one serialized string, which the row converter parses back with
          // parseStringList.
          statement.bindString(8, listConverter.serializeStringList(value.getCoordinates()));
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<DatabaseDeliveryAddress>> observeAddresses() {
    final String _sql = "SELECT * FROM deliveryAddressTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction. Naming deliveryAddressTable makes
    // any write to it, such as insertAddress or deleteAddress, rerun the Callable and emit a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"deliveryAddressTable"}, new Callable<List<DatabaseDeliveryAddress>>() {
      @Override
      public List<DatabaseDeliveryAddress> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<DatabaseDeliveryAddress> _result = new ArrayList<DatabaseDeliveryAddress>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseDeliveryAddress(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is acquired once for the whole Flow and reused by every rerun of call, so it is
      // released only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAddress(final long id) {
    // Fails fast if this blocking call is made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddress.acquire();
    _stmt.bindLong(1, id);
    // setTransactionSuccessful is reached only when the delete does not throw; otherwise
    // endTransaction rolls back. An id that matches no row deletes nothing and the transaction
    // still commits.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAddress.release(_stmt);
    }
  }

  @Override
  public void insertAddress(final DatabaseDeliveryAddress address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseDeliveryAddress.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DatabaseDeliveryAddress getAddressById(final long id) {
    // LIMIT 1 with moveToFirst means a missing id returns null rather than throwing.
    final String _sql = "SELECT * FROM deliveryAddressTable WHERE addressId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseDeliveryAddress _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterDatabaseDeliveryAddress(_cursor);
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
  public DatabaseDeliveryAddress getSelectedAddress() {
    // The selected address is the row with the largest addressId: with rows 3, 7 and 5 it returns
    // 7. An empty table returns null.
    final String _sql = "SELECT * FROM deliveryAddressTable ORDER BY addressId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseDeliveryAddress _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterDatabaseDeliveryAddress(_cursor);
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
   * Columns are found by name, throwing if one is missing, so the mapping does not depend on the
   * column order SELECT * returns. Null columns become null fields, and coordinates are parsed
   * only when the column is not null.
   */
  private DatabaseDeliveryAddress __entityCursorConverterDatabaseDeliveryAddress(final Cursor _cursor) {
    final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
    final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
    final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
    final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
    final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
    final Long _tmpAddressId = _cursor.isNull(_cursorIndexOfAddressId) ? null : _cursor.getLong(_cursorIndexOfAddressId);
    final String _tmpCity = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
    final String _tmpLocation = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
    final String _tmpEntrance = _cursor.isNull(_cursorIndexOfEntrance) ? null : _cursor.getString(_cursorIndexOfEntrance);
    final String _tmpFloor = _cursor.isNull(_cursorIndexOfFloor) ? null : _cursor.getString(_cursorIndexOfFloor);
    final String _tmpApartment = _cursor.isNull(_cursorIndexOfApartment) ? null : _cursor.getString(_cursorIndexOfApartment);
    final String _tmpCode = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
    final List<String> _tmpCoordinates = _cursor.isNull(_cursorIndexOfCoordinates) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfCoordinates));
    return new DatabaseDeliveryAddress(_tmpAddressId,_tmpCity,_tmpLocation,_tmpEntrance,_tmpFloor,_tmpApartment,_tmpCode,_tmpCoordinates);
  }
}
