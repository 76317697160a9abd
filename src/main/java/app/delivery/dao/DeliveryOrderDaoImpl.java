/*
 * Keeps delivery orders in the SQLite table deliveryOrderTable through Room, one row per order.
 * insertOrder writes a row with INSERT OR REPLACE, flattening the nested address into columns
 * 13–20 and the nested properties into columns 21–24. getOrder and observeOrder read a row back
 * and rebuild those nested objects, treating a group whose columns are all NULL as an absent
 * object. clearOrders deletes every row. The coordinates list is turned into a single string on
 * write and parsed back on read, both through the same converter field. The blocking methods
 * assert they are not inside a suspending transaction, while observeOrder returns a Flow that runs
 * the query again whenever the table changes.
 */
package app.delivery.dao;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryAddress;
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryOrder;
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryProperties;

import app.converters.StringListJsonConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class DeliveryOrderDaoImpl implements DeliveryOrderDao {
  /**
   * Database that every statement and query in this class runs against; it also owns the
   * transactions opened by insertOrder and clearOrders.
   */
  private final RoomDatabase __db;

  /**
   * Shared by the insert binding and both read paths, so the text written by serializeStringList
   * must be something parseStringList accepts, or coordinates will not survive a write and read
   * cycle.
   */
  private final StringListJsonConverter converter = new StringListJsonConverter();

  /**
   * Holds the compiled insert statement; its bind method fills the 24 placeholders in the column
   * order listed in createQuery.
   */
  private final EntityInsertionAdapter<DatabaseDeliveryOrder> __insertionAdapterOfDatabaseDeliveryOrder;

  /**
   * Holds the delete statement so that repeated clearOrders calls can acquire and release it
   * instead of building new SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the statement holders; no SQL is executed while constructing the object.
   */
  public DeliveryOrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseDeliveryOrder = new EntityInsertionAdapter<DatabaseDeliveryOrder>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key column is deleted and
        // replaced rather than raising an error. The placeholder positions here fix the indexes
        // used in bind: 1 is id, 13–20 are the address columns and 21–24 are the properties
        // columns, so adding or moving a column means renumbering every bind call below.
        return "INSERT OR REPLACE INTO `deliveryOrderTable` (`id`,`deliveryType`,`cutleryCount`,`retailPointId`,`retailPointIdBasket`,`userName`,`userPhone`,`userEmail`,`tableNumber`,`dateAndTime`,`isFast`,`comment`,`addressId`,`city`,`location`,`entrance`,`floor`,`apartment`,`code`,`coordinates`,`startTime`,`endTime`,`deliveryTime`,`minOrderSum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatabaseDeliveryOrder value) {
        // id and cutleryCount are bound directly with no null check, unlike the nullable fields
        // that follow, so these two columns always receive a number from this method.
        stmt.bindLong(1, value.getId());
        // Each nullable field follows the same pattern: a null value becomes SQL NULL in its
        // column and any other value is bound as is, which lets the read side return null for it
        // again.
        if (value.getDeliveryType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getDeliveryType());
        }
        stmt.bindLong(3, value.getCutleryCount());
        if (value.getRetailPointId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRetailPointId());
        }
        if (value.getRetailPointIdBasket() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRetailPointIdBasket());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserPhone());
        }
        if (value.getUserEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserEmail());
        }
        if (value.getTableNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTableNumber());
        }
        if (value.getDateAndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateAndTime());
        }
        // The Boolean is stored as an integer with three states: true becomes 1, false becomes 0
        // and null becomes NULL. The read side turns any nonzero value into true.
        final Integer _tmp;
        if (value.isFast() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFast() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getComment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComment());
        }
        // The address object has no table of its own; its eight fields are spread over columns
        // 13–20 of the same row.
        final DatabaseDeliveryAddress _tmpDeliveryAddress = value.getDeliveryAddress();
        if (_tmpDeliveryAddress != null) {
          if (_tmpDeliveryAddress.getAddressId() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpDeliveryAddress.getAddressId());
          }
          if (_tmpDeliveryAddress.getCity() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpDeliveryAddress.getCity());
          }
          if (_tmpDeliveryAddress.getLocation() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpDeliveryAddress.getLocation());
          }
          if (_tmpDeliveryAddress.getEntrance() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpDeliveryAddress.getEntrance());
          }
          if (_tmpDeliveryAddress.getFloor() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpDeliveryAddress.getFloor());
          }
          if (_tmpDeliveryAddress.getApartment() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpDeliveryAddress.getApartment());
          }
          if (_tmpDeliveryAddress.getCode() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpDeliveryAddress.getCode());
          }
          // The coordinates list is stored as one string. If the converter returns null, column 20
          // is set to NULL.
          final String _tmp_1 = converter.serializeStringList(_tmpDeliveryAddress.getCoordinates());
          if (_tmp_1 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_1);
          }
        } else {
          // A null address still binds NULL to all eight address columns, so every placeholder
          // gets a value on each insert. Reading the row back then finds all eight columns NULL
          // and rebuilds the address as null.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Properties are flattened the same way as the address, into columns 21–24.
        final DatabaseDeliveryProperties _tmpProperties = value.getProperties();
        if (_tmpProperties != null) {
          if (_tmpProperties.getStartTime() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpProperties.getStartTime());
          }
          if (_tmpProperties.getEndTime() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpProperties.getEndTime());
          }
          // deliveryTime and minOrderSum are bound as numbers with no null check whenever
          // properties is present, so a stored properties group always has these two columns
          // filled.
          stmt.bindLong(23, _tmpProperties.getDeliveryTime());
          stmt.bindLong(24, _tmpProperties.getMinOrderSum());
        } else {
          // A null properties object writes NULL to all four columns. The read side then sees
          // every column in the group as NULL and returns null properties.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    // Unconditional delete of the whole table; it has no placeholders, so nothing needs binding
    // before it runs.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `deliveryOrderTable`";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the converter used here is created as a field of this class
   * instead of being supplied through the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrder(final DatabaseDeliveryOrder order) {
    // Throws if the calling thread is inside a suspending transaction, because this method blocks
    // while it writes.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction. setTransactionSuccessful is reached only if insert
    // does not throw; otherwise endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseDeliveryOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearOrders() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the finally block
    // after it ends, so it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. On an empty table this changes nothing, and the affected-row count is
      // not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Blocking lookup of one order by id. It returns null when no row matches.
   */
  @Override
  public DatabaseDeliveryOrder getOrder(final int id) {
    // LIMIT 1 caps the result at one row, and only the first row is ever read below.
    final String _sql = "SELECT * FROM `deliveryOrderTable`  where id = ? LIMIT 1";
    // The query object is acquired with room for one argument and must be released, which the
    // finally block does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the order of columns in the table does not
      // matter. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfCutleryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cutleryCount");
      final int _cursorIndexOfRetailPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointId");
      final int _cursorIndexOfRetailPointIdBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointIdBasket");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
      final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNumber");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfIsFast = CursorUtil.getColumnIndexOrThrow(_cursor, "isFast");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
      final int _cursorIndexOfMinOrderSum = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderSum");
      final DatabaseDeliveryOrder _result;
      // If moveToFirst fails, the cursor is empty, no order has this id, and the method returns
      // null instead of an object.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // id and cutleryCount are read with getInt and no null check, matching the insert side,
        // which always binds a number for them.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getInt(_cursorIndexOfDeliveryType);
        }
        final int _tmpCutleryCount;
        _tmpCutleryCount = _cursor.getInt(_cursorIndexOfCutleryCount);
        final Integer _tmpRetailPointId;
        if (_cursor.isNull(_cursorIndexOfRetailPointId)) {
          _tmpRetailPointId = null;
        } else {
          _tmpRetailPointId = _cursor.getInt(_cursorIndexOfRetailPointId);
        }
        final Integer _tmpRetailPointIdBasket;
        if (_cursor.isNull(_cursorIndexOfRetailPointIdBasket)) {
          _tmpRetailPointIdBasket = null;
        } else {
          _tmpRetailPointIdBasket = _cursor.getInt(_cursorIndexOfRetailPointIdBasket);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpUserPhone;
        if (_cursor.isNull(_cursorIndexOfUserPhone)) {
          _tmpUserPhone = null;
        } else {
          _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpTableNumber;
        if (_cursor.isNull(_cursorIndexOfTableNumber)) {
          _tmpTableNumber = null;
        } else {
          _tmpTableNumber = _cursor.getString(_cursorIndexOfTableNumber);
        }
        final String _tmpDateAndTime;
        if (_cursor.isNull(_cursorIndexOfDateAndTime)) {
          _tmpDateAndTime = null;
        } else {
          _tmpDateAndTime = _cursor.getString(_cursorIndexOfDateAndTime);
        }
        final Integer _tmpIsFast;
        if (_cursor.isNull(_cursorIndexOfIsFast)) {
          _tmpIsFast = null;
        } else {
          _tmpIsFast = _cursor.getInt(_cursorIndexOfIsFast);
        }
        // Turns the stored integer back into a three-state Boolean: NULL gives null, 0 gives false
        // and any other value gives true, so a stored 2 would read as true.
        final Boolean _tmpIsFast_1;
        final Integer _tmp;
        _tmp = _tmpIsFast;
        if (_tmp == null) {
          _tmpIsFast_1 = null;
        } else {
          _tmpIsFast_1 = _tmp != 0;
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final DatabaseDeliveryAddress _tmpDeliveryAddress;
        // The address is rebuilt only if at least one of its eight columns is non-null. For
        // example, a row with only city set yields an address whose city is filled and whose other
        // fields are null. An address written with every field null, and coordinates that
        // serialize to null, therefore comes back as a null address, not an empty one.
        if (!(_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfCoordinates))) {
          final Long _tmpAddressId;
          if (_cursor.isNull(_cursorIndexOfAddressId)) {
            _tmpAddressId = null;
          } else {
            // addressId is read as a long into a Long, while the other integer columns are read as
            // int.
            _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
          }
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final String _tmpEntrance;
          if (_cursor.isNull(_cursorIndexOfEntrance)) {
            _tmpEntrance = null;
          } else {
            _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
          }
          final String _tmpFloor;
          if (_cursor.isNull(_cursorIndexOfFloor)) {
            _tmpFloor = null;
          } else {
            _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
          }
          final String _tmpApartment;
          if (_cursor.isNull(_cursorIndexOfApartment)) {
            _tmpApartment = null;
          } else {
            _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCoordinates)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCoordinates);
          }
          final List<String> _tmpCoordinates;
          // parseStringList is called even when the coordinates column is NULL; in that case the
          // list returned is whatever the converter produces for null input.
          _tmpCoordinates = converter.parseStringList(_tmp_1);
          _tmpDeliveryAddress = new DatabaseDeliveryAddress(_tmpAddressId,_tmpCity,_tmpLocation,_tmpEntrance,_tmpFloor,_tmpApartment,_tmpCode,_tmpCoordinates);
        } else  {
          _tmpDeliveryAddress = null;
        }
        final DatabaseDeliveryProperties _tmpProperties;
        // Properties are rebuilt under the same any-column-non-null rule. deliveryTime and
        // minOrderSum are then read with getInt and no null check, so both must hold numbers for
        // the values to be meaningful.
        if (!(_cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfMinOrderSum))) {
          final String _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
          }
          final String _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
          }
          final int _tmpDeliveryTime;
          _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
          final int _tmpMinOrderSum;
          _tmpMinOrderSum = _cursor.getInt(_cursorIndexOfMinOrderSum);
          _tmpProperties = new DatabaseDeliveryProperties(_tmpStartTime,_tmpEndTime,_tmpDeliveryTime,_tmpMinOrderSum);
        } else  {
          _tmpProperties = null;
        }
        // The constructor argument order differs from the column order: the address and properties
        // objects come third and fourth, right after id and deliveryType.
        _result = new DatabaseDeliveryOrder(_tmpId,_tmpDeliveryType,_tmpDeliveryAddress,_tmpProperties,_tmpCutleryCount,_tmpRetailPointId,_tmpRetailPointIdBasket,_tmpUserName,_tmpUserPhone,_tmpUserEmail,_tmpTableNumber,_tmpDateAndTime,_tmpIsFast_1,_tmpComment);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<DatabaseDeliveryOrder> observeOrder(final int id) {
    final String _sql = "SELECT * FROM `deliveryOrderTable` where id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Flow is created. Every later run of the callable reuses this
    // binding, so a different id needs a new call to observeOrder.
    _statement.bindLong(_argIndex, id);
    // Listing deliveryOrderTable tells Room which table's changes start a new query run.
    // insertOrder and clearOrders both write this table, so each of them triggers a fresh
    // emission.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"deliveryOrderTable"}, new Callable<DatabaseDeliveryOrder>() {
      @Override
      public DatabaseDeliveryOrder call() throws Exception {
        // Runs on each emission, with the same bound statement each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The mapping from here to the result matches getOrder line for line. Any change to
          // columns, null handling or the all-NULL group rules must be made in both places, or the
          // two readers will disagree.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfCutleryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cutleryCount");
          final int _cursorIndexOfRetailPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointId");
          final int _cursorIndexOfRetailPointIdBasket = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointIdBasket");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfTableNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNumber");
          final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
          final int _cursorIndexOfIsFast = CursorUtil.getColumnIndexOrThrow(_cursor, "isFast");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
          final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
          final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfMinOrderSum = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderSum");
          final DatabaseDeliveryOrder _result;
          // An empty cursor makes the Flow emit null; the Flow does not end.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getInt(_cursorIndexOfDeliveryType);
            }
            final int _tmpCutleryCount;
            _tmpCutleryCount = _cursor.getInt(_cursorIndexOfCutleryCount);
            final Integer _tmpRetailPointId;
            if (_cursor.isNull(_cursorIndexOfRetailPointId)) {
              _tmpRetailPointId = null;
            } else {
              _tmpRetailPointId = _cursor.getInt(_cursorIndexOfRetailPointId);
            }
            final Integer _tmpRetailPointIdBasket;
            if (_cursor.isNull(_cursorIndexOfRetailPointIdBasket)) {
              _tmpRetailPointIdBasket = null;
            } else {
              _tmpRetailPointIdBasket = _cursor.getInt(_cursorIndexOfRetailPointIdBasket);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpUserPhone;
            if (_cursor.isNull(_cursorIndexOfUserPhone)) {
              _tmpUserPhone = null;
            } else {
              _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
            }
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final String _tmpTableNumber;
            if (_cursor.isNull(_cursorIndexOfTableNumber)) {
              _tmpTableNumber = null;
            } else {
              _tmpTableNumber = _cursor.getString(_cursorIndexOfTableNumber);
            }
            final String _tmpDateAndTime;
            if (_cursor.isNull(_cursorIndexOfDateAndTime)) {
              _tmpDateAndTime = null;
            } else {
              _tmpDateAndTime = _cursor.getString(_cursorIndexOfDateAndTime);
            }
            final Integer _tmpIsFast;
            if (_cursor.isNull(_cursorIndexOfIsFast)) {
              _tmpIsFast = null;
            } else {
              _tmpIsFast = _cursor.getInt(_cursorIndexOfIsFast);
            }
            final Boolean _tmpIsFast_1;
            final Integer _tmp;
            _tmp = _tmpIsFast;
            if (_tmp == null) {
              _tmpIsFast_1 = null;
            } else {
              _tmpIsFast_1 = _tmp != 0;
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final DatabaseDeliveryAddress _tmpDeliveryAddress;
            // The same all-columns-NULL rule as in getOrder decides whether the address is null.
            if (!(_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfEntrance) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfCoordinates))) {
              final Long _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
              }
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmpLocation = null;
              } else {
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              }
              final String _tmpEntrance;
              if (_cursor.isNull(_cursorIndexOfEntrance)) {
                _tmpEntrance = null;
              } else {
                _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
              }
              final String _tmpFloor;
              if (_cursor.isNull(_cursorIndexOfFloor)) {
                _tmpFloor = null;
              } else {
                _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
              }
              final String _tmpApartment;
              if (_cursor.isNull(_cursorIndexOfApartment)) {
                _tmpApartment = null;
              } else {
                _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
              }
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCoordinates)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCoordinates);
              }
              final List<String> _tmpCoordinates;
              _tmpCoordinates = converter.parseStringList(_tmp_1);
              _tmpDeliveryAddress = new DatabaseDeliveryAddress(_tmpAddressId,_tmpCity,_tmpLocation,_tmpEntrance,_tmpFloor,_tmpApartment,_tmpCode,_tmpCoordinates);
            } else  {
              _tmpDeliveryAddress = null;
            }
            final DatabaseDeliveryProperties _tmpProperties;
            // The same rule decides whether properties is null. deliveryTime and minOrderSum again
            // have no null check once the group is present.
            if (!(_cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfMinOrderSum))) {
              final String _tmpStartTime;
              if (_cursor.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null;
              } else {
                _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
              }
              final String _tmpEndTime;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmpEndTime = null;
              } else {
                _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
              }
              final int _tmpDeliveryTime;
              _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
              final int _tmpMinOrderSum;
              _tmpMinOrderSum = _cursor.getInt(_cursorIndexOfMinOrderSum);
              _tmpProperties = new DatabaseDeliveryProperties(_tmpStartTime,_tmpEndTime,_tmpDeliveryTime,_tmpMinOrderSum);
            } else  {
              _tmpProperties = null;
            }
            _result = new DatabaseDeliveryOrder(_tmpId,_tmpDeliveryType,_tmpDeliveryAddress,_tmpProperties,_tmpCutleryCount,_tmpRetailPointId,_tmpRetailPointIdBasket,_tmpUserName,_tmpUserPhone,_tmpUserEmail,_tmpTableNumber,_tmpDateAndTime,_tmpIsFast_1,_tmpComment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays acquired because the
          // next emission needs it again.
          _cursor.close();
        }
      }

      // The query is shared by every run of the callable, so it is released only when the callable goes away
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
