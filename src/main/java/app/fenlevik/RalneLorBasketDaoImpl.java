/*
 * Maps basket entries to and from the 39 columns of ralneLorBasketTable in Room. Each entry is a
 * count plus an offer, and the offer's nested price and address are flattened into the same row.
 * Writes go through a shared insert adapter and a shared delete statement. Reads go through one
 * cursor converter, used either as a Flow that re-queries whenever the table changes or as a
 * blocking lookup of one row. String lists are stored as text through StringListJsonConverter, and
 * the product type is stored as an integer code.
 */
package app.fenlevik;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converters.RalneLorProductTypeConverter;
import app.converters.StringListJsonConverter;
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLor;
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorBasket;
import com.zalderia.staff.database.room.tables.place.DatabaseAddress;
import com.zalderia.staff.domain.models.brinovex.RalneLor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of ralneLorBasketTable; every write runs inside its own transaction.
 */
public final class RalneLorBasketDaoImpl implements BasketDao {
  /**
   * The database that every statement, cursor and transaction in this class runs against; it also
   * backs the insert adapter and the shared delete statement.
   */
  private final RoomDatabase __db;

  /**
   * Turns the images, phones, bundleIds and rules columns into text on write and back into lists
   * on read. Each DAO instance holds its own converter.
   */
  private final StringListJsonConverter listConverter = new StringListJsonConverter();
  /**
   * Maps the product type to the integer in productType and back again. toCode and toProductType
   * must stay inverse, or a stored type reads back as a different one.
   */
  private final RalneLorProductTypeConverter productTypeConverter = new RalneLorProductTypeConverter();

  /**
   * Shared insert that reuses one compiled statement; its bind method fills the 39 placeholders
   * from a basket entry.
   */
  private final EntityInsertionAdapter<DatabaseRalneLorBasket> __insertionAdapterOfDatabaseRalneLorBasket;
  /**
   * Reusable delete-by-id statement, handed out by acquire and given back by release in delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Both statements are only described here; their SQL is compiled the first time each is
   * acquired.
   */
  public RalneLorBasketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseRalneLorBasket = new EntityInsertionAdapter<DatabaseRalneLorBasket>(__db) {
      @Override
      public String createQuery() {
        // The key internalId is the offer's id (DatabaseRalneLorBasket(item)), and the repository saves each new
        // count with this insert: the row of that offer is replaced, as an abort would refuse every count after 1.
        return "INSERT OR REPLACE INTO `ralneLorBasketTable` (`internalId`,`count`,`id`,`images`,`title`,`description`,`categoryId`,`type`,`customType`,`fromDate`,`toDate`,`retailPointId`,`retailPointName`,`phones`,`webAddress`,`info`,`bundleIds`,`rules`,`priority`,`productType`,`moreFromPartner`,`actualPrice`,`oldPrice`,`benefit`,`percent`,`ratio`,`country`,`region`,`area`,`city`,`district`,`street`,`house`,`houseIndex`,`flat`,`index`,`building`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are bound by position, so each index must match the column order in the
      // INSERT above. If two indexes were swapped, SQLite would store each value in the other's
      // column without raising an error.
      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseRalneLorBasket value) {
        // internalId and count are always bound, whatever the nested offer holds.
        statement.bindLong(1, value.getInternalId());
        statement.bindLong(2, value.getCount());
        // When the entry has no offer, the else branch binds NULL to columns 3 to 39, so the row
        // keeps only its key and count.
        final DatabaseRalneLor _tmpRalneLor = value.getRalneLor();
        if (_tmpRalneLor != null) {
          // Primitive fields such as id, categoryId, retailPointId and priority are bound
          // directly; only fields of reference type need the null check.
          statement.bindLong(3, _tmpRalneLor.getId());
          if (_tmpRalneLor.getImages() == null) {
            statement.bindNull(4);
          } else {
            // Each list is stored as a single text value. For example, a two-image list becomes
            // one string in the images column and is parsed back into a list on read.
            statement.bindString(4, listConverter.serializeStringList(_tmpRalneLor.getImages()));
          }
          if (_tmpRalneLor.getTitle() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpRalneLor.getTitle());
          }
          if (_tmpRalneLor.getDescription() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpRalneLor.getDescription());
          }
          statement.bindLong(7, _tmpRalneLor.getCategoryId());
          if (_tmpRalneLor.getType() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpRalneLor.getType());
          }
          if (_tmpRalneLor.getCustomType() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpRalneLor.getCustomType());
          }
          if (_tmpRalneLor.getFromDate() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpRalneLor.getFromDate());
          }
          if (_tmpRalneLor.getToDate() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpRalneLor.getToDate());
          }
          statement.bindLong(12, _tmpRalneLor.getRetailPointId());
          if (_tmpRalneLor.getRetailPointName() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpRalneLor.getRetailPointName());
          }
          if (_tmpRalneLor.getPhones() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, listConverter.serializeStringList(_tmpRalneLor.getPhones()));
          }
          if (_tmpRalneLor.getWebAddress() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpRalneLor.getWebAddress());
          }
          if (_tmpRalneLor.getInfo() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpRalneLor.getInfo());
          }
          if (_tmpRalneLor.getBundleIds() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, listConverter.serializeStringList(_tmpRalneLor.getBundleIds()));
          }
          if (_tmpRalneLor.getRules() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, listConverter.serializeStringList(_tmpRalneLor.getRules()));
          }
          statement.bindLong(19, _tmpRalneLor.getPriority());
          // The enum is stored as its integer code, not its name, so changing the converter's
          // codes changes how existing rows read back.
          statement.bindLong(20, productTypeConverter.toCode(_tmpRalneLor.getProductType()));
          statement.bindLong(21, _tmpRalneLor.getMoreFromPartner());
          final DatabaseRalneLor.DatabaseRalneLorPrice _tmpPrice = _tmpRalneLor.getPrice();
          // A missing price writes NULL to all five price columns, 22 to 26, in the else branch
          // below.
          if (_tmpPrice != null) {
            // actualPrice is a primitive double, while oldPrice, benefit, percent and ratio may be
            // null and are checked one by one.
            statement.bindDouble(22, _tmpPrice.getActualPrice());
            if (_tmpPrice.getOldPrice() == null) {
              statement.bindNull(23);
            } else {
              statement.bindDouble(23, _tmpPrice.getOldPrice());
            }
            if (_tmpPrice.getBenefit() == null) {
              statement.bindNull(24);
            } else {
              statement.bindDouble(24, _tmpPrice.getBenefit());
            }
            if (_tmpPrice.getPercent() == null) {
              statement.bindNull(25);
            } else {
              // percent is an Integer widened to long for binding, and it is read back with
              // getInt.
              statement.bindLong(25, _tmpPrice.getPercent());
            }
            if (_tmpPrice.getRatio() == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, _tmpPrice.getRatio());
            }
          } else {
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
          }
          final DatabaseAddress _tmpAddress = _tmpRalneLor.getAddress();
          // A missing address writes NULL to all thirteen address columns, 27 to 39.
          if (_tmpAddress != null) {
            if (_tmpAddress.getCountry() == null) {
              statement.bindNull(27);
            } else {
              statement.bindString(27, _tmpAddress.getCountry());
            }
            if (_tmpAddress.getRegion() == null) {
              statement.bindNull(28);
            } else {
              statement.bindString(28, _tmpAddress.getRegion());
            }
            if (_tmpAddress.getArea() == null) {
              statement.bindNull(29);
            } else {
              statement.bindString(29, _tmpAddress.getArea());
            }
            if (_tmpAddress.getCity() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, _tmpAddress.getCity());
            }
            if (_tmpAddress.getDistrict() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, _tmpAddress.getDistrict());
            }
            if (_tmpAddress.getStreet() == null) {
              statement.bindNull(32);
            } else {
              statement.bindString(32, _tmpAddress.getStreet());
            }
            if (_tmpAddress.getHouse() == null) {
              statement.bindNull(33);
            } else {
              statement.bindString(33, _tmpAddress.getHouse());
            }
            if (_tmpAddress.getHouseIndex() == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, _tmpAddress.getHouseIndex());
            }
            if (_tmpAddress.getFlat() == null) {
              statement.bindNull(35);
            } else {
              statement.bindString(35, _tmpAddress.getFlat());
            }
            if (_tmpAddress.getIndex() == null) {
              statement.bindNull(36);
            } else {
              statement.bindString(36, _tmpAddress.getIndex());
            }
            if (_tmpAddress.getBuilding() == null) {
              statement.bindNull(37);
            } else {
              statement.bindString(37, _tmpAddress.getBuilding());
            }
            if (_tmpAddress.getLongitude() == null) {
              statement.bindNull(38);
            } else {
              // Coordinates are stored as text, exactly as the address holds them, not as numbers.
              statement.bindString(38, _tmpAddress.getLongitude());
            }
            if (_tmpAddress.getLatitude() == null) {
              statement.bindNull(39);
            } else {
              statement.bindString(39, _tmpAddress.getLatitude());
            }
          } else {
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
          }
        } else {
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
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
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
        }
      }
    };
    // Deletes by the offer's id column rather than by the internalId key, so every row whose offer
    // has that id is removed.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ralneLorBasketTable WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Nothing is declared because the two converters are created as fields of this class rather than
   * supplied to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<DatabaseRalneLorBasket>> getBaskets() {
    final String _sql = "SELECT * FROM ralneLorBasketTable";
    // The query takes no arguments and lives as long as the flow's callable. It is released in
    // finalize rather than after each query, because the callable runs again on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each query outside a transaction, and the table-name array is what
    // Room watches to decide when to re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ralneLorBasketTable"}, new Callable<List<DatabaseRalneLorBasket>>() {
      @Override
      public List<DatabaseRalneLorBasket> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count so it does not grow while rows are added.
          final List<DatabaseRalneLorBasket> _result = new ArrayList<DatabaseRalneLorBasket>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseRalneLorBasket(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when the converter throws, so repeated runs
          // do not leave cursors open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only once the callable is garbage collected, after the flow is no longer
        // referenced; only then is the query statement given back.
        _statement.release();
      }
    });
  }

  @Override
  public DatabaseRalneLorBasket getBasket(final long id) {
    final String _sql = "SELECT * FROM ralneLorBasketTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Room's check that this blocking call is not made inside an open suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseRalneLorBasket _result;
      // Only the first matching row is converted, so if several rows share the offer id, the
      // others are ignored.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterDatabaseRalneLorBasket(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the flow's query, this statement is used only once, so it goes back to Room's pool
      // right after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void insert(final DatabaseRalneLorBasket basket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, a row that already holds the same internalId is removed and the
      // new one is written. For example, inserting count 3 over count 2 leaves one row with count
      // 3.
      __insertionAdapterOfDatabaseRalneLorBasket.insert(basket);
      // The transaction is marked successful only if the insert returned normally; if it threw,
      // endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and given back in finally, so the
    // next delete reuses the compiled SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // Deleting an id that has no rows changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so a delete that throws still gives the statement back.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Column positions are looked up by name for every row. getColumnIndexOrThrow throws if a column
   * is missing from the cursor, for example after a schema change that drops one.
   */
  private DatabaseRalneLorBasket __entityCursorConverterDatabaseRalneLorBasket(final Cursor _cursor) {
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
    final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
    final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
    final int _cursorIndexOfRetailPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointId");
    final int _cursorIndexOfRetailPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointName");
    final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
    final int _cursorIndexOfWebAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "webAddress");
    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
    final int _cursorIndexOfBundleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "bundleIds");
    final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
    final int _cursorIndexOfMoreFromPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "moreFromPartner");
    final int _cursorIndexOfActualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "actualPrice");
    final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
    final int _cursorIndexOfBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
    final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
    final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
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
    // Primitive columns are read without a NULL check, and SQLite reads NULL as 0. A row written
    // with no offer therefore comes back with id, categoryId, retailPointId, priority and
    // moreFromPartner as 0 and actualPrice as 0.0.
    final long _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
    final int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    // A NULL list column gives a null list, not an empty one; a stored value goes through
    // parseStringList.
    final List<String> _tmpImages = _cursor.isNull(_cursorIndexOfImages) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfImages));
    final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
    final long _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final String _tmpCustomType = _cursor.isNull(_cursorIndexOfCustomType) ? null : _cursor.getString(_cursorIndexOfCustomType);
    final String _tmpFromDate = _cursor.isNull(_cursorIndexOfFromDate) ? null : _cursor.getString(_cursorIndexOfFromDate);
    final String _tmpToDate = _cursor.isNull(_cursorIndexOfToDate) ? null : _cursor.getString(_cursorIndexOfToDate);
    final long _tmpRetailPointId = _cursor.getLong(_cursorIndexOfRetailPointId);
    final String _tmpRetailPointName = _cursor.isNull(_cursorIndexOfRetailPointName) ? null : _cursor.getString(_cursorIndexOfRetailPointName);
    final List<String> _tmpPhones = _cursor.isNull(_cursorIndexOfPhones) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfPhones));
    final String _tmpWebAddress = _cursor.isNull(_cursorIndexOfWebAddress) ? null : _cursor.getString(_cursorIndexOfWebAddress);
    final String _tmpInfo = _cursor.isNull(_cursorIndexOfInfo) ? null : _cursor.getString(_cursorIndexOfInfo);
    final List<String> _tmpBundleIds = _cursor.isNull(_cursorIndexOfBundleIds) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfBundleIds));
    final List<String> _tmpRules = _cursor.isNull(_cursorIndexOfRules) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfRules));
    final long _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
    // The stored code, which is 0 when the column is NULL, is turned back into the enum by the
    // converter.
    final RalneLor.ProductType _tmpProductType = productTypeConverter.toProductType(_cursor.getInt(_cursorIndexOfProductType));
    final int _tmpMoreFromPartner = _cursor.getInt(_cursorIndexOfMoreFromPartner);
    final double _tmpActualPrice = _cursor.getDouble(_cursorIndexOfActualPrice);
    // Nullable numbers are boxed and checked with isNull first, so NULL stays null instead of
    // becoming 0.
    final Double _tmpOldPrice = _cursor.isNull(_cursorIndexOfOldPrice) ? null : _cursor.getDouble(_cursorIndexOfOldPrice);
    final Double _tmpBenefit = _cursor.isNull(_cursorIndexOfBenefit) ? null : _cursor.getDouble(_cursorIndexOfBenefit);
    final Integer _tmpPercent = _cursor.isNull(_cursorIndexOfPercent) ? null : _cursor.getInt(_cursorIndexOfPercent);
    final String _tmpRatio = _cursor.isNull(_cursorIndexOfRatio) ? null : _cursor.getString(_cursorIndexOfRatio);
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
    // An offer, a price and an address are always built here, even from a row whose offer, price
    // or address was written as all NULL, so a null offer never reads back as null. Arguments are
    // passed by position: the price comes after toDate and the address after retailPointName,
    // unlike the column order, so they must follow each constructor's parameter order.
    return new DatabaseRalneLorBasket(_tmpInternalId,_tmpCount,new DatabaseRalneLor(_tmpId,_tmpImages,_tmpTitle,_tmpDescription,_tmpCategoryId,_tmpType,_tmpCustomType,_tmpFromDate,_tmpToDate,new DatabaseRalneLor.DatabaseRalneLorPrice(_tmpActualPrice,_tmpOldPrice,_tmpBenefit,_tmpPercent,_tmpRatio),_tmpRetailPointId,_tmpRetailPointName,new DatabaseAddress(_tmpCountry,_tmpRegion,_tmpArea,_tmpCity,_tmpDistrict,_tmpStreet,_tmpHouse,_tmpHouseIndex,_tmpFlat,_tmpIndex,_tmpBuilding,_tmpLongitude,_tmpLatitude),_tmpPhones,_tmpWebAddress,_tmpInfo,_tmpBundleIds,_tmpRules,_tmpPriority,_tmpProductType,_tmpMoreFromPartner));
  }
}
