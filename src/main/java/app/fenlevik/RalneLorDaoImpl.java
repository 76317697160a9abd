/*
 * Saves offers into ralneLorTable of a Room database, reads them back, and clears the table,
 * turning each DatabaseRalneLor into one flat row and back. Writes go through a single insertion
 * adapter whose bind code fills 37 positional parameters inside a transaction. Reads come in two
 * forms: a Flow that re-reads the whole table whenever Room reports a change to it, and a blocking
 * call that fetches one row with the greatest priority. The bind code and both row readers must
 * agree on column names, on the list and product-type conversions, and on how the embedded price
 * and address are split across columns. delete empties the table through a reusable shared
 * statement.
 */
package app.fenlevik;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLor;
import com.zalderia.staff.database.room.tables.place.DatabaseAddress;
import com.zalderia.staff.domain.models.brinovex.RalneLor;

import app.converters.RalneLorProductTypeConverter;
import app.converters.StringListJsonConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * This DAO keeps hot offers in ralneLorTable. Each offer is flattened into 37 columns: the
 * embedded price and address take their own columns, and list fields are stored as serialized
 * strings.
 */
public final class RalneLorDaoImpl implements OfferDao {
  /**
   * Database handle that every method uses. The insert and the delete run their work in its
   * transactions, both reads run their queries through it, and the Flow from getOffers registers
   * with its change tracking, so writes made through it cause a re-query.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its per-row binding, and insertAll is its only user
   * here. Room's adapter acquires one compiled statement for a whole batch and rebinds it for each
   * element.
   */
  private final EntityInsertionAdapter<DatabaseRalneLor> __insertionAdapterOfDatabaseRalneLor;

  /**
   * Turns the images, phones, bundleIds and rules lists into single strings on write and back into
   * lists on read. The two directions must stay inverse of each other, or a stored list will not
   * read back as it was written.
   */
  private final StringListJsonConverter listConverter = new StringListJsonConverter();

  /**
   * Maps the product type enum to an integer code for the productType column and back again. Every
   * code that toCode writes must be one that toProductType accepts, because both readers rebuild
   * the enum from the stored integer alone.
   */
  private final RalneLorProductTypeConverter productTypeConverter = new RalneLorProductTypeConverter();

  /**
   * Reusable DELETE statement. delete acquires it, executes it and releases it, so successive
   * calls share one compiled statement instead of preparing a new one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Sets up the two write statements against the given database, while the two read queries are
   * acquired fresh on each call instead.
   */
  public RalneLorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseRalneLor = new EntityInsertionAdapter<DatabaseRalneLor>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a primary or unique key is deleted and replaced
        // by the new one, so re-inserting an offer overwrites it instead of failing. The 37
        // placeholders are positional: parameter n in bind matches the n-th name in this column
        // list. For example, index 20 is actualPrice and index 25 is country. Adding or reordering
        // a column therefore means renumbering every later bind call.
        return "INSERT OR REPLACE INTO `ralneLorTable` (`id`,`images`,`title`,`description`,`categoryId`,`type`,`customType`,`fromDate`,`toDate`,`retailPointId`,`retailPointName`,`phones`,`webAddress`,`info`,`bundleIds`,`rules`,`priority`,`productType`,`moreFromPartner`,`actualPrice`,`oldPrice`,`benefit`,`percent`,`ratio`,`country`,`region`,`area`,`city`,`district`,`street`,`house`,`houseIndex`,`flat`,`index`,`building`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one offer to the insert statement; null values are bound as SQL NULL
      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseRalneLor value) {
        // Primitive fields such as id, categoryId, retailPointId and priority are bound directly
        // with no null branch. Only reference-typed getters are checked for null before binding.
        statement.bindLong(1, value.getId());
        // The list is first serialized to one string, and the null check is made on that
        // serialized result. Whether a null or empty list ends up as NULL or as a string is
        // therefore decided by the converter, not here.
        final String _tmp = listConverter.serializeStringList(value.getImages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        statement.bindLong(5, value.getCategoryId());
        if (value.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getType());
        }
        if (value.getCustomType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCustomType());
        }
        if (value.getFromDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getFromDate());
        }
        if (value.getToDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getToDate());
        }
        statement.bindLong(10, value.getRetailPointId());
        if (value.getRetailPointName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRetailPointName());
        }
        final String _tmp_1 = listConverter.serializeStringList(value.getPhones());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_1);
        }
        if (value.getWebAddress() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getWebAddress());
        }
        if (value.getInfo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getInfo());
        }
        final String _tmp_2 = listConverter.serializeStringList(value.getBundleIds());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = listConverter.serializeStringList(value.getRules());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_3);
        }
        // priority is the value getOffer ranks rows by through MAX(priority), so the number bound
        // here decides which offer that query returns.
        statement.bindLong(17, value.getPriority());
        // The enum is stored as its integer code and read back from the productType column with
        // getInt and toProductType.
        statement.bindLong(18, productTypeConverter.toCode(value.getProductType()));
        // moreFromPartner is an int widened to long for binding and read back with getInt, so the
        // value round-trips only because it started within int range.
        statement.bindLong(19, value.getMoreFromPartner());
        // Embedded price columns
        final DatabaseRalneLor.DatabaseRalneLorPrice _tmpPrice = value.getPrice();
        // A missing price object turns all five price columns into NULL. When the price is
        // present, actualPrice is always bound as a number because its getter returns a primitive
        // double, while the other four fields may be null.
        if (_tmpPrice != null) {
          statement.bindDouble(20, _tmpPrice.getActualPrice());
          if (_tmpPrice.getOldPrice() == null) {
            statement.bindNull(21);
          } else {
            statement.bindDouble(21, _tmpPrice.getOldPrice());
          }
          if (_tmpPrice.getBenefit() == null) {
            statement.bindNull(22);
          } else {
            statement.bindDouble(22, _tmpPrice.getBenefit());
          }
          if (_tmpPrice.getPercent() == null) {
            statement.bindNull(23);
          } else {
            // percent is a nullable Integer bound as a long, and both readers read it back with
            // getInt into an Integer.
            statement.bindLong(23, _tmpPrice.getPercent());
          }
          if (_tmpPrice.getRatio() == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmpPrice.getRatio());
          }
        } else {
          // Reading does not mirror this branch. Both readers build a price object for every row
          // and take actualPrice from getDouble without a null check. An offer saved with no price
          // therefore comes back holding a price object rather than null.
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
        }
        // Embedded address columns
        final DatabaseAddress _tmpAddress = value.getAddress();
        // Each of the thirteen address strings is bound on its own, so a partly filled address
        // keeps its non-null parts and stores NULL for the rest. Longitude and latitude are stored
        // as text, not as numbers.
        if (_tmpAddress != null) {
          if (_tmpAddress.getCountry() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getRegion() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpAddress.getRegion());
          }
          if (_tmpAddress.getArea() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpAddress.getArea());
          }
          if (_tmpAddress.getCity() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpAddress.getCity());
          }
          if (_tmpAddress.getDistrict() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpAddress.getDistrict());
          }
          if (_tmpAddress.getStreet() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getHouse() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpAddress.getHouse());
          }
          if (_tmpAddress.getHouseIndex() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpAddress.getHouseIndex());
          }
          if (_tmpAddress.getFlat() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpAddress.getFlat());
          }
          if (_tmpAddress.getIndex() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpAddress.getIndex());
          }
          if (_tmpAddress.getBuilding() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpAddress.getBuilding());
          }
          if (_tmpAddress.getLongitude() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpAddress.getLongitude());
          }
          if (_tmpAddress.getLatitude() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpAddress.getLatitude());
          }
        } else {
          // With no address, all thirteen address columns become NULL. The readers still build a
          // DatabaseAddress whose fields are all null, so a null address does not survive a write
          // followed by a read.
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
        }
      }
    };
    // The statement has no WHERE clause, so executing it removes every row of the table.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from ralneLorTable";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the two converters this DAO needs are created as its own fields
   * rather than supplied from outside.
   */
  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<DatabaseRalneLor> offers) {
    // Room's guard against calling this blocking method from inside a suspending transaction. It
    // throws before any write starts.
    __db.assertNotSuspendingTransaction();
    // Insert all offers inside a single transaction
    __db.beginTransaction();
    // If binding or inserting any element throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the batch back. For example, with five offers and a failure on the
    // third, none of the five remain, and rows replaced earlier in the same batch are restored.
    try {
      // The adapter binds and executes the insert once per element, in list order. Because of OR
      // REPLACE, two elements that collide on a key leave only the later one. An empty list runs
      // no insert but still opens and commits an empty transaction.
      __insertionAdapterOfDatabaseRalneLor.insert(offers);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure. It commits only when setTransactionSuccessful was
      // reached and rolls back otherwise. It must pair with the beginTransaction above, or the
      // connection is left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Returns a cold Flow, so nothing is queried until it is collected. Once collected, it reads the
   * table and reads it again each time Room reports a change to ralneLorTable, emitting a fresh
   * full list every time, including an empty list after delete.
   */
  @Override
  public kotlinx.coroutines.flow.Flow<List<DatabaseRalneLor>> getOffers() {
    final String _sql = "SELECT * from ralneLorTable";
    // The query takes no arguments, hence the 0. This one statement object is reused for every
    // re-query of the Flow, which is why it is not released at the end of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not run inside a transaction. The table-name array is the set Room
    // watches for changes, so writes to other tables never trigger a re-query.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"ralneLorTable"}, new Callable<List<DatabaseRalneLor>>() {
      @Override
      public List<DatabaseRalneLor> call() throws Exception {
        // false tells Room not to copy the cursor into memory first, and null means no
        // cancellation signal is passed. The cursor is closed in the finally below even when
        // mapping a row throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order returned by SELECT * does not
          // matter. A missing column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
          final int _cursorIndexOfFromDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
          final int _cursorIndexOfToDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
          final int _cursorIndexOfRetailPointId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointId");
          final int _cursorIndexOfRetailPointName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointName");
          final int _cursorIndexOfPhones = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
          final int _cursorIndexOfWebAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webAddress");
          final int _cursorIndexOfInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfBundleIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bundleIds");
          final int _cursorIndexOfRules = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
          final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfProductType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfMoreFromPartner = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "moreFromPartner");
          final int _cursorIndexOfActualPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actualPrice");
          final int _cursorIndexOfOldPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
          final int _cursorIndexOfBenefit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
          final int _cursorIndexOfPercent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfCountry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfRegion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfArea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDistrict = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfStreet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfHouse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "house");
          final int _cursorIndexOfHouseIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "houseIndex");
          final int _cursorIndexOfFlat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
          final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfBuilding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "building");
          final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          // Pre-sized from the cursor's row count. The loop below starts before the first row, so
          // an empty table yields an empty list, never null.
          final List<DatabaseRalneLor> _result = new ArrayList<DatabaseRalneLor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseRalneLor _item;
            final long _tmpId;
            // id, categoryId, retailPointId and priority are read with getLong and no isNull
            // check, matching the primitive binds on the write side.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final List<String> _tmpImages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImages);
            }
            // parseStringList receives null when the images column is NULL, so how a missing list
            // looks after reading is decided by the converter.
            _tmpImages = listConverter.parseStringList(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpCustomType;
            if (_cursor.isNull(_cursorIndexOfCustomType)) {
              _tmpCustomType = null;
            } else {
              _tmpCustomType = _cursor.getString(_cursorIndexOfCustomType);
            }
            final String _tmpFromDate;
            if (_cursor.isNull(_cursorIndexOfFromDate)) {
              _tmpFromDate = null;
            } else {
              _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
            }
            final String _tmpToDate;
            if (_cursor.isNull(_cursorIndexOfToDate)) {
              _tmpToDate = null;
            } else {
              _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
            }
            final long _tmpRetailPointId;
            _tmpRetailPointId = _cursor.getLong(_cursorIndexOfRetailPointId);
            final String _tmpRetailPointName;
            if (_cursor.isNull(_cursorIndexOfRetailPointName)) {
              _tmpRetailPointName = null;
            } else {
              _tmpRetailPointName = _cursor.getString(_cursorIndexOfRetailPointName);
            }
            final List<String> _tmpPhones;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhones)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhones);
            }
            _tmpPhones = listConverter.parseStringList(_tmp_1);
            final String _tmpWebAddress;
            if (_cursor.isNull(_cursorIndexOfWebAddress)) {
              _tmpWebAddress = null;
            } else {
              _tmpWebAddress = _cursor.getString(_cursorIndexOfWebAddress);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final List<String> _tmpBundleIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBundleIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBundleIds);
            }
            _tmpBundleIds = listConverter.parseStringList(_tmp_2);
            final List<String> _tmpRules;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRules)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRules);
            }
            _tmpRules = listConverter.parseStringList(_tmp_3);
            final long _tmpPriority;
            _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
            final RalneLor.ProductType _tmpProductType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfProductType);
            // Unlike the nullable columns above, productType gets no isNull check. The enum value
            // comes solely from the converter's mapping of the stored integer.
            _tmpProductType = productTypeConverter.toProductType(_tmp_4);
            final int _tmpMoreFromPartner;
            _tmpMoreFromPartner = _cursor.getInt(_cursorIndexOfMoreFromPartner);
            final DatabaseRalneLor.DatabaseRalneLorPrice _tmpPrice;
            final double _tmpActualPrice;
            // Only actualPrice is read without an isNull check, because the price constructor
            // takes a primitive double for it. The other price fields keep NULL as a null boxed
            // value.
            _tmpActualPrice = _cursor.getDouble(_cursorIndexOfActualPrice);
            final Double _tmpOldPrice;
            if (_cursor.isNull(_cursorIndexOfOldPrice)) {
              _tmpOldPrice = null;
            } else {
              _tmpOldPrice = _cursor.getDouble(_cursorIndexOfOldPrice);
            }
            final Double _tmpBenefit;
            if (_cursor.isNull(_cursorIndexOfBenefit)) {
              _tmpBenefit = null;
            } else {
              _tmpBenefit = _cursor.getDouble(_cursorIndexOfBenefit);
            }
            final Integer _tmpPercent;
            if (_cursor.isNull(_cursorIndexOfPercent)) {
              _tmpPercent = null;
            } else {
              _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            }
            final String _tmpRatio;
            if (_cursor.isNull(_cursorIndexOfRatio)) {
              _tmpRatio = null;
            } else {
              _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
            }
            _tmpPrice = new DatabaseRalneLor.DatabaseRalneLorPrice(_tmpActualPrice,_tmpOldPrice,_tmpBenefit,_tmpPercent,_tmpRatio);
            final DatabaseAddress _tmpAddress;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouse;
            if (_cursor.isNull(_cursorIndexOfHouse)) {
              _tmpHouse = null;
            } else {
              _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
            }
            final String _tmpHouseIndex;
            if (_cursor.isNull(_cursorIndexOfHouseIndex)) {
              _tmpHouseIndex = null;
            } else {
              _tmpHouseIndex = _cursor.getString(_cursorIndexOfHouseIndex);
            }
            final String _tmpFlat;
            if (_cursor.isNull(_cursorIndexOfFlat)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
            }
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            final String _tmpBuilding;
            if (_cursor.isNull(_cursorIndexOfBuilding)) {
              _tmpBuilding = null;
            } else {
              _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            // The thirteen strings are passed positionally in the same order as the address
            // columns. Since all of them are Strings, swapping two would still compile and
            // silently put data in the wrong field.
            _tmpAddress = new DatabaseAddress(_tmpCountry,_tmpRegion,_tmpArea,_tmpCity,_tmpDistrict,_tmpStreet,_tmpHouse,_tmpHouseIndex,_tmpFlat,_tmpIndex,_tmpBuilding,_tmpLongitude,_tmpLatitude);
            // Arguments follow the entity constructor's order, not the column order: price comes
            // right after toDate, address after retailPointName, and phones after address. Several
            // arguments share a type, such as the many Strings and the four lists, so a mismatch
            // with the constructor would compile and fill the wrong fields without any error.
            _item = new DatabaseRalneLor(_tmpId,_tmpImages,_tmpTitle,_tmpDescription,_tmpCategoryId,_tmpType,_tmpCustomType,_tmpFromDate,_tmpToDate,_tmpPrice,_tmpRetailPointId,_tmpRetailPointName,_tmpAddress,_tmpPhones,_tmpWebAddress,_tmpInfo,_tmpBundleIds,_tmpRules,_tmpPriority,_tmpProductType,_tmpMoreFromPartner);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here releases the cursor after each run of the query, while the statement
          // itself stays acquired for the next run.
          _cursor.close();
        }
      }

      // The query is released once the observing callable is collected
      @Override
      protected void finalize() {
        // Releasing returns the statement to Room's shared query pool. Doing it inside call
        // instead would leave the next re-query using a statement that had already been handed
        // back.
        _statement.release();
      }
    });
  }

  /**
   * Empties the table in its own transaction and returns nothing. Any getOffers Flow being
   * collected then re-queries and emits an empty list.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // shared statement is handed back even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns the offer with the highest priority, or null if the table is empty
  @Override
  public DatabaseRalneLor getOffer() {
    // The subquery computes MAX(priority), and the outer query keeps the rows equal to it. With
    // priorities 3, 7 and 7, both rows with 7 match and LIMIT 1 keeps one of them, but without an
    // ORDER BY SQLite does not promise which. On an empty table MAX returns NULL, and priority =
    // NULL is never true, so no row is returned.
    final String _sql = "SELECT * from ralneLorTable where priority = (SELECT MAX(priority) FROM ralneLorTable) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard runs after the query object is acquired but before it is executed. It throws if
    // this blocking method is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread. Room rejects this call on the main thread unless
    // the database was built to allow main-thread queries.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImages = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCustomType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
      final int _cursorIndexOfFromDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
      final int _cursorIndexOfToDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
      final int _cursorIndexOfRetailPointId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointId");
      final int _cursorIndexOfRetailPointName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retailPointName");
      final int _cursorIndexOfPhones = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
      final int _cursorIndexOfWebAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webAddress");
      final int _cursorIndexOfInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfBundleIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bundleIds");
      final int _cursorIndexOfRules = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfPriority = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfProductType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfMoreFromPartner = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "moreFromPartner");
      final int _cursorIndexOfActualPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "actualPrice");
      final int _cursorIndexOfOldPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
      final int _cursorIndexOfBenefit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
      final int _cursorIndexOfPercent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfRatio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfCountry = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfRegion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfArea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfStreet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfHouse = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "house");
      final int _cursorIndexOfHouseIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "houseIndex");
      final int _cursorIndexOfFlat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
      final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfBuilding = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "building");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final DatabaseRalneLor _result;
      // Only the first row is mapped, and any further rows are ignored. The mapping below repeats
      // the one in getOffers, so a change to one reader must be made to the other as well.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final List<String> _tmpImages;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImages);
        }
        _tmpImages = listConverter.parseStringList(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpCustomType;
        if (_cursor.isNull(_cursorIndexOfCustomType)) {
          _tmpCustomType = null;
        } else {
          _tmpCustomType = _cursor.getString(_cursorIndexOfCustomType);
        }
        final String _tmpFromDate;
        if (_cursor.isNull(_cursorIndexOfFromDate)) {
          _tmpFromDate = null;
        } else {
          _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        }
        final String _tmpToDate;
        if (_cursor.isNull(_cursorIndexOfToDate)) {
          _tmpToDate = null;
        } else {
          _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        }
        final long _tmpRetailPointId;
        _tmpRetailPointId = _cursor.getLong(_cursorIndexOfRetailPointId);
        final String _tmpRetailPointName;
        if (_cursor.isNull(_cursorIndexOfRetailPointName)) {
          _tmpRetailPointName = null;
        } else {
          _tmpRetailPointName = _cursor.getString(_cursorIndexOfRetailPointName);
        }
        final List<String> _tmpPhones;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPhones)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPhones);
        }
        _tmpPhones = listConverter.parseStringList(_tmp_1);
        final String _tmpWebAddress;
        if (_cursor.isNull(_cursorIndexOfWebAddress)) {
          _tmpWebAddress = null;
        } else {
          _tmpWebAddress = _cursor.getString(_cursorIndexOfWebAddress);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        final List<String> _tmpBundleIds;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBundleIds)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBundleIds);
        }
        _tmpBundleIds = listConverter.parseStringList(_tmp_2);
        final List<String> _tmpRules;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfRules);
        }
        _tmpRules = listConverter.parseStringList(_tmp_3);
        final long _tmpPriority;
        _tmpPriority = _cursor.getLong(_cursorIndexOfPriority);
        final RalneLor.ProductType _tmpProductType;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfProductType);
        _tmpProductType = productTypeConverter.toProductType(_tmp_4);
        final int _tmpMoreFromPartner;
        _tmpMoreFromPartner = _cursor.getInt(_cursorIndexOfMoreFromPartner);
        final DatabaseRalneLor.DatabaseRalneLorPrice _tmpPrice;
        final double _tmpActualPrice;
        _tmpActualPrice = _cursor.getDouble(_cursorIndexOfActualPrice);
        final Double _tmpOldPrice;
        if (_cursor.isNull(_cursorIndexOfOldPrice)) {
          _tmpOldPrice = null;
        } else {
          _tmpOldPrice = _cursor.getDouble(_cursorIndexOfOldPrice);
        }
        final Double _tmpBenefit;
        if (_cursor.isNull(_cursorIndexOfBenefit)) {
          _tmpBenefit = null;
        } else {
          _tmpBenefit = _cursor.getDouble(_cursorIndexOfBenefit);
        }
        final Integer _tmpPercent;
        if (_cursor.isNull(_cursorIndexOfPercent)) {
          _tmpPercent = null;
        } else {
          _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        }
        final String _tmpRatio;
        if (_cursor.isNull(_cursorIndexOfRatio)) {
          _tmpRatio = null;
        } else {
          _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
        }
        _tmpPrice = new DatabaseRalneLor.DatabaseRalneLorPrice(_tmpActualPrice,_tmpOldPrice,_tmpBenefit,_tmpPercent,_tmpRatio);
        final DatabaseAddress _tmpAddress;
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        final String _tmpStreet;
        if (_cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        }
        final String _tmpHouse;
        if (_cursor.isNull(_cursorIndexOfHouse)) {
          _tmpHouse = null;
        } else {
          _tmpHouse = _cursor.getString(_cursorIndexOfHouse);
        }
        final String _tmpHouseIndex;
        if (_cursor.isNull(_cursorIndexOfHouseIndex)) {
          _tmpHouseIndex = null;
        } else {
          _tmpHouseIndex = _cursor.getString(_cursorIndexOfHouseIndex);
        }
        final String _tmpFlat;
        if (_cursor.isNull(_cursorIndexOfFlat)) {
          _tmpFlat = null;
        } else {
          _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
        }
        final String _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
        }
        final String _tmpBuilding;
        if (_cursor.isNull(_cursorIndexOfBuilding)) {
          _tmpBuilding = null;
        } else {
          _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _tmpAddress = new DatabaseAddress(_tmpCountry,_tmpRegion,_tmpArea,_tmpCity,_tmpDistrict,_tmpStreet,_tmpHouse,_tmpHouseIndex,_tmpFlat,_tmpIndex,_tmpBuilding,_tmpLongitude,_tmpLatitude);
        _result = new DatabaseRalneLor(_tmpId,_tmpImages,_tmpTitle,_tmpDescription,_tmpCategoryId,_tmpType,_tmpCustomType,_tmpFromDate,_tmpToDate,_tmpPrice,_tmpRetailPointId,_tmpRetailPointName,_tmpAddress,_tmpPhones,_tmpWebAddress,_tmpInfo,_tmpBundleIds,_tmpRules,_tmpPriority,_tmpProductType,_tmpMoreFromPartner);
      } else {
        // For rows written by insertAll, which always binds a number for priority, this branch is
        // reached only when the table is empty.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including when a column lookup
      // throws. Unlike in getOffers, this statement serves a single execution, so it is released
      // here rather than in finalize.
      _cursor.close();
      _statement.release();
    }
  }
}
