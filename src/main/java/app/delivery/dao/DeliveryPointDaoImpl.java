/*
 * Stores delivery points in pointTable through a RoomDatabase. Each DatabaseDeliveryPoint is
 * flattened into one row of 23 columns: its scalar fields, three lists serialized to text by two
 * converters, and the thirteen fields of its DatabaseAddress as columns of their own. Reading
 * reverses this, rebuilding the address from those thirteen columns and nesting it in the point.
 * Writes use an INSERT OR REPLACE adapter and a shared DELETE of the whole table, and
 * replacePoints hands off to the body DeliveryPointDao provides in DefaultImpls. The blocking
 * methods assert they are not inside a suspending transaction, and observePoints returns a Flow
 * that reruns whenever pointTable changes.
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
import app.converters.IntListJsonConverter;
import app.converters.StringListJsonConverter;
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryPoint;
import com.zalderia.staff.database.room.tables.place.DatabaseAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of pointTable; every write runs inside its own transaction.
 */
public final class DeliveryPointDaoImpl implements DeliveryPointDao {
  /**
   * The database that the adapter, the shared statement and every query in this class run against.
   */
  private final RoomDatabase __db;

  /**
   * Serializes and parses the images list. One instance serves both bind and the row converter, so
   * the format matches both ways.
   */
  private final StringListJsonConverter listConverter = new StringListJsonConverter();
  /**
   * Shared by pointTypes and deliveryTypes, on write in bind and on read in the row converter.
   */
  private final IntListJsonConverter intListConverter = new IntListJsonConverter();

  /**
   * Compiled once; clearPoints acquires it and releases it in its finally block so later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPoints;
  private final EntityInsertionAdapter<DatabaseDeliveryPoint> __insertionAdapterOfDatabaseDeliveryPoint;

  public DeliveryPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pointTable";
        return _query;
      }
    };
    this.__insertionAdapterOfDatabaseDeliveryPoint = new EntityInsertionAdapter<DatabaseDeliveryPoint>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a point that conflicts with an existing key overwrite that row. Every
        // column name is backtick-quoted, which also lets the column named index, an SQL keyword,
        // appear in the list.
        return "INSERT OR REPLACE INTO `pointTable` (`internalId`,`id`,`categoryId`,`networkId`,`title`,`rating`,`phone`,`images`,`pointTypes`,`deliveryTypes`,`country`,`region`,`area`,`city`,`district`,`street`,`house`,`houseIndex`,`flat`,`index`,`building`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseDeliveryPoint value) {
        // Placeholders follow the column list: 1 to 10 for the point's own fields, 11 to 23 for
        // the embedded address.
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        // id, categoryId and networkId are primitive longs and rating is a double, so they are
        // bound with no null check.
        statement.bindLong(2, value.getId());
        statement.bindLong(3, value.getCategoryId());
        statement.bindLong(4, value.getNetworkId());
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        statement.bindDouble(6, value.getRating());
        if (value.getPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPhone());
        }
        // Each list is stored as one serialized string, or NULL when the list itself is null.
        if (value.getImages() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, listConverter.serializeStringList(value.getImages()));
        }
        if (value.getPointTypes() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, intListConverter.serializeIntList(value.getPointTypes()));
        }
        if (value.getDeliveryTypes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, intListConverter.serializeIntList(value.getDeliveryTypes()));
        }
        // The address is read once into a local so all thirteen columns come from the same object.
        final DatabaseAddress _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getCountry() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getRegion() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpAddress.getRegion());
          }
          if (_tmpAddress.getArea() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpAddress.getArea());
          }
          if (_tmpAddress.getCity() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpAddress.getCity());
          }
          if (_tmpAddress.getDistrict() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpAddress.getDistrict());
          }
          if (_tmpAddress.getStreet() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getHouse() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpAddress.getHouse());
          }
          if (_tmpAddress.getHouseIndex() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpAddress.getHouseIndex());
          }
          if (_tmpAddress.getFlat() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpAddress.getFlat());
          }
          if (_tmpAddress.getIndex() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpAddress.getIndex());
          }
          if (_tmpAddress.getBuilding() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpAddress.getBuilding());
          }
          if (_tmpAddress.getLongitude() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpAddress.getLongitude());
          }
          if (_tmpAddress.getLatitude() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpAddress.getLatitude());
          }
        } else {
          // A point with no address gets NULL in all thirteen address columns. The row converter
          // still builds a DatabaseAddress, so such a point reads back with an address whose
          // fields are all null, not with a null address.
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearPoints() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPoints.acquire();
    // Deletes every point in one transaction; an empty table just commits.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPoints.release(_stmt);
    }
  }

  @Override
  public void insertPoints(final List<DatabaseDeliveryPoint> points) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, none of them stay. An empty list
    // inserts nothing and commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseDeliveryPoint.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DatabaseDeliveryPoint>> observePoints() {
    final String _sql = "SELECT * FROM pointTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Names pointTable, so clearPoints, insertPoints and any other write to it rerun the query and
    // emit the full list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"pointTable"}, new Callable<List<DatabaseDeliveryPoint>>() {
      @Override
      public List<DatabaseDeliveryPoint> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseDeliveryPoint> _result = new ArrayList<DatabaseDeliveryPoint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseDeliveryPoint(_cursor));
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
  public DatabaseDeliveryPoint getPoint(final long id) {
    // Looks up by the id column, not internalId. Without ORDER BY, if several rows share an id,
    // which one LIMIT 1 returns is not defined; no match returns null.
    final String _sql = "SELECT * FROM pointTable WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseDeliveryPoint _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterDatabaseDeliveryPoint(_cursor);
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
  public List<DatabaseDeliveryPoint> getPoints() {
    final String _sql = "SELECT * FROM pointTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table returns an empty list, not null.
      final List<DatabaseDeliveryPoint> _result = new ArrayList<DatabaseDeliveryPoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterDatabaseDeliveryPoint(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replacePoints(final List<DatabaseDeliveryPoint> list) {
    // Runs the replacePoints body that DeliveryPointDao supplies through DefaultImpls, with this
    // DAO as the receiver; no transaction is opened at this level.
    DeliveryPointDao.DefaultImpls.replacePoints(this, list);
  }

  /**
   * Columns are found by name, throwing if one is missing, so the mapping does not rely on the
   * column order SELECT * returns.
   */
  private DatabaseDeliveryPoint __entityCursorConverterDatabaseDeliveryPoint(final Cursor _cursor) {
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
    final int _cursorIndexOfPointTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "pointTypes");
    final int _cursorIndexOfDeliveryTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypes");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
    final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
    final int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
    final int _cursorIndexOfHouseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "houseIndex");
    final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
    final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    // The primitive columns are read with no null check, matching the primitive fields bound
    // unconditionally in bind.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
    final long _tmpNetworkId = _cursor.getLong(_cursorIndexOfNetworkId);
    final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final double _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
    final String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
    // Lists are parsed only when their column is not null; a NULL column reads back as a null
    // list.
    final List<String> _tmpImages = _cursor.isNull(_cursorIndexOfImages) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfImages));
    final List<Integer> _tmpPointTypes = _cursor.isNull(_cursorIndexOfPointTypes) ? null : intListConverter.parseIntList(_cursor.getString(_cursorIndexOfPointTypes));
    final List<Integer> _tmpDeliveryTypes = _cursor.isNull(_cursorIndexOfDeliveryTypes) ? null : intListConverter.parseIntList(_cursor.getString(_cursorIndexOfDeliveryTypes));
    final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
    final String _tmpRegion = _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion);
    final String _tmpArea = _cursor.isNull(_cursorIndexOfArea) ? null : _cursor.getString(_cursorIndexOfArea);
    final String _tmpCity = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
    final String _tmpDistrict = _cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict);
    final String _tmpStreet = _cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet);
    final String _tmpHouse = _cursor.isNull(_cursorIndexOfHouse) ? null : _cursor.getString(_cursorIndexOfHouse);
    final String _tmpHouseIndex = _cursor.isNull(_cursorIndexOfHouseIndex) ? null : _cursor.getString(_cursorIndexOfHouseIndex);
    final String _tmpFlat = _cursor.isNull(_cursorIndexOfFlat) ? null : _cursor.getString(_cursorIndexOfFlat);
    final String _tmpIndex = _cursor.isNull(_cursorIndexOfIndex) ? null : _cursor.getString(_cursorIndexOfIndex);
    final String _tmpBuilding = _cursor.isNull(_cursorIndexOfBuilding) ? null : _cursor.getString(_cursorIndexOfBuilding);
    final String _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude);
    final String _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude);
    // A DatabaseAddress is built on every read, even when all thirteen address columns are NULL.
    return new DatabaseDeliveryPoint(_tmpInternalId,_tmpId,_tmpCategoryId,_tmpNetworkId,new DatabaseAddress(_tmpCountry,_tmpRegion,_tmpArea,_tmpCity,_tmpDistrict,_tmpStreet,_tmpHouse,_tmpHouseIndex,_tmpFlat,_tmpIndex,_tmpBuilding,_tmpLongitude,_tmpLatitude),_tmpTitle,_tmpRating,_tmpPhone,_tmpImages,_tmpPointTypes,_tmpDeliveryTypes);
  }
}
