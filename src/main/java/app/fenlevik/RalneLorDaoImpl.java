package app.fenlevik;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLor;
import com.zalderia.staff.database.room.tables.place.DatabaseAddress;
import com.zalderia.staff.domain.models.brinovex.RalneLor;

import app.converters.RalneLorProductTypeConverter;
import app.converters.StringListJsonConverter;

import f5.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import z4.j_2;
import z4.r_2;
import z4.u_2;
import z4.x_2;

/**
 * This DAO keeps hot offers in ralneLorTable. Each offer is flattened into 37 columns: the
 * embedded price and address take their own columns, and list fields are stored as serialized
 * strings.
 */
public final class RalneLorDaoImpl implements OfferDao {
  private final r_2 __db;

  private final j_2<DatabaseRalneLor> __insertionAdapterOfDatabaseRalneLor;

  /**
   * One converter serves images, phones, bundleIds and rules on both write and read. Its serialize
   * and parse formats must stay exact inverses, or rows already stored will not read back.
   */
  private final StringListJsonConverter listConverter = new StringListJsonConverter();

  /**
   * productType is stored as an int code. toCode and toProductType must map each value back to
   * itself, or stored rows change type when read.
   */
  private final RalneLorProductTypeConverter productTypeConverter = new RalneLorProductTypeConverter();

  private final x_2 __preparedStmtOfDelete;

  public RalneLorDaoImpl(r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseRalneLor = new j_2<DatabaseRalneLor>(__db) {
      @Override
      public String e() {
        // The 37 placeholders line up one to one with this column list, and the binder below fills
        // them by position. id is 1, price runs from 20 to 24 and address from 25 to 37. Adding or
        // moving a column means changing the count, every bind index after it, and the name
        // lookups in both readers. INSERT OR REPLACE means a row that clashes with an existing key
        // replaces that row rather than failing.
        return "INSERT OR REPLACE INTO `ralneLorTable` (`id`,`images`,`title`,`description`,`categoryId`,`type`,`customType`,`fromDate`,`toDate`,`retailPointId`,`retailPointName`,`phones`,`webAddress`,`info`,`bundleIds`,`rules`,`priority`,`productType`,`moreFromPartner`,`actualPrice`,`oldPrice`,`benefit`,`percent`,`ratio`,`country`,`region`,`area`,`city`,`district`,`street`,`house`,`houseIndex`,`flat`,`index`,`building`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one offer to the insert statement; null values are bound as SQL NULL
      @Override
      public void i(k_2 statement, DatabaseRalneLor value) {
        // id, categoryId, retailPointId, priority, productType and moreFromPartner are bound
        // without a null check. Both readers also read them without an isNull check.
        statement.q0(1, value.getId());
        // A null result from the converter is bound as SQL NULL. The readers pass that NULL back
        // to parseStringList as null.
        final String _tmp = listConverter.serializeStringList(value.getImages());
        if (_tmp == null) {
          statement.h1(2);
        } else {
          statement.O(2, _tmp);
        }
        if (value.getTitle() == null) {
          statement.h1(3);
        } else {
          statement.O(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.h1(4);
        } else {
          statement.O(4, value.getDescription());
        }
        statement.q0(5, value.getCategoryId());
        if (value.getType() == null) {
          statement.h1(6);
        } else {
          statement.O(6, value.getType());
        }
        if (value.getCustomType() == null) {
          statement.h1(7);
        } else {
          statement.O(7, value.getCustomType());
        }
        if (value.getFromDate() == null) {
          statement.h1(8);
        } else {
          statement.O(8, value.getFromDate());
        }
        if (value.getToDate() == null) {
          statement.h1(9);
        } else {
          statement.O(9, value.getToDate());
        }
        statement.q0(10, value.getRetailPointId());
        if (value.getRetailPointName() == null) {
          statement.h1(11);
        } else {
          statement.O(11, value.getRetailPointName());
        }
        final String _tmp_1 = listConverter.serializeStringList(value.getPhones());
        if (_tmp_1 == null) {
          statement.h1(12);
        } else {
          statement.O(12, _tmp_1);
        }
        if (value.getWebAddress() == null) {
          statement.h1(13);
        } else {
          statement.O(13, value.getWebAddress());
        }
        if (value.getInfo() == null) {
          statement.h1(14);
        } else {
          statement.O(14, value.getInfo());
        }
        final String _tmp_2 = listConverter.serializeStringList(value.getBundleIds());
        if (_tmp_2 == null) {
          statement.h1(15);
        } else {
          statement.O(15, _tmp_2);
        }
        final String _tmp_3 = listConverter.serializeStringList(value.getRules());
        if (_tmp_3 == null) {
          statement.h1(16);
        } else {
          statement.O(16, _tmp_3);
        }
        statement.q0(17, value.getPriority());
        // The product type is written as its int code, never as NULL, and is read back with getInt
        // in both readers.
        statement.q0(18, productTypeConverter.toCode(value.getProductType()));
        statement.q0(19, value.getMoreFromPartner());
        // Embedded price columns
        final DatabaseRalneLor.DatabaseRalneLorPrice _tmpPrice = value.getPrice();
        // With no price, all five price columns 20 to 24 are bound as NULL. They still read back
        // as a price object, as noted in the readers.
        if (_tmpPrice != null) {
          statement.b0(20, _tmpPrice.getActualPrice());
          if (_tmpPrice.getOldPrice() == null) {
            statement.h1(21);
          } else {
            statement.b0(21, _tmpPrice.getOldPrice());
          }
          if (_tmpPrice.getBenefit() == null) {
            statement.h1(22);
          } else {
            statement.b0(22, _tmpPrice.getBenefit());
          }
          if (_tmpPrice.getPercent() == null) {
            statement.h1(23);
          } else {
            statement.q0(23, _tmpPrice.getPercent());
          }
          if (_tmpPrice.getRatio() == null) {
            statement.h1(24);
          } else {
            // ratio is the only price field stored as text.
            statement.O(24, _tmpPrice.getRatio());
          }
        } else {
          statement.h1(20);
          statement.h1(21);
          statement.h1(22);
          statement.h1(23);
          statement.h1(24);
        }
        // Embedded address columns
        final DatabaseAddress _tmpAddress = value.getAddress();
        // With no address, all thirteen columns 25 to 37 are bound as NULL.
        if (_tmpAddress != null) {
          if (_tmpAddress.getCountry() == null) {
            statement.h1(25);
          } else {
            statement.O(25, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getRegion() == null) {
            statement.h1(26);
          } else {
            statement.O(26, _tmpAddress.getRegion());
          }
          if (_tmpAddress.getArea() == null) {
            statement.h1(27);
          } else {
            statement.O(27, _tmpAddress.getArea());
          }
          if (_tmpAddress.getCity() == null) {
            statement.h1(28);
          } else {
            statement.O(28, _tmpAddress.getCity());
          }
          if (_tmpAddress.getDistrict() == null) {
            statement.h1(29);
          } else {
            statement.O(29, _tmpAddress.getDistrict());
          }
          if (_tmpAddress.getStreet() == null) {
            statement.h1(30);
          } else {
            statement.O(30, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getHouse() == null) {
            statement.h1(31);
          } else {
            statement.O(31, _tmpAddress.getHouse());
          }
          if (_tmpAddress.getHouseIndex() == null) {
            statement.h1(32);
          } else {
            statement.O(32, _tmpAddress.getHouseIndex());
          }
          if (_tmpAddress.getFlat() == null) {
            statement.h1(33);
          } else {
            statement.O(33, _tmpAddress.getFlat());
          }
          if (_tmpAddress.getIndex() == null) {
            statement.h1(34);
          } else {
            statement.O(34, _tmpAddress.getIndex());
          }
          if (_tmpAddress.getBuilding() == null) {
            statement.h1(35);
          } else {
            statement.O(35, _tmpAddress.getBuilding());
          }
          if (_tmpAddress.getLongitude() == null) {
            // Longitude and latitude are stored and read back as strings, not numbers.
            statement.h1(36);
          } else {
            statement.O(36, _tmpAddress.getLongitude());
          }
          if (_tmpAddress.getLatitude() == null) {
            statement.h1(37);
          } else {
            statement.O(37, _tmpAddress.getLatitude());
          }
        } else {
          statement.h1(25);
          statement.h1(26);
          statement.h1(27);
          statement.h1(28);
          statement.h1(29);
          statement.h1(30);
          statement.h1(31);
          statement.h1(32);
          statement.h1(33);
          statement.h1(34);
          statement.h1(35);
          statement.h1(36);
          statement.h1(37);
        }
      }
    };
    this.__preparedStmtOfDelete = new x_2(__db) {
      @Override
      public String e() {
        // There is no WHERE clause, so every offer in the table is removed.
        final String _query = "DELETE from ralneLorTable";
        return _query;
      }
    };
  }

  public static java.util.List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<DatabaseRalneLor> offers) {
    __db.d();
    // Insert all offers inside a single transaction
    __db.e();
    try {
      __insertionAdapterOfDatabaseRalneLor.j(offers);
      // This is reached only when the whole batch is bound without throwing. The finally below
      // runs on both paths.
      __db.F();
    } finally {
      __db.j();
    }
  }

  @Override
  public lv.f_2<List<DatabaseRalneLor>> getOffers() {
    // There is no ORDER BY, so the order of the returned list is not defined.
    final String _sql = "SELECT * from ralneLorTable";
    final u_2 _statement = u_2.c(_sql, 0);
    // Each run of this callable queries the whole table again and builds a fresh list.
    return androidx.room.a_2.a(__db, false, new String[] {"ralneLorTable"}, new Callable<List<DatabaseRalneLor>>() {
      @Override
      public List<DatabaseRalneLor> call() throws Exception {
        final Cursor _cursor = d5.b_2.b(__db, _statement, false, null);
        try {
          // These name strings must match the column names in the insert statement exactly.
          final int _cursorIndexOfId = d5.a_2.e(_cursor, "id");
          final int _cursorIndexOfImages = d5.a_2.e(_cursor, "images");
          final int _cursorIndexOfTitle = d5.a_2.e(_cursor, "title");
          final int _cursorIndexOfDescription = d5.a_2.e(_cursor, "description");
          final int _cursorIndexOfCategoryId = d5.a_2.e(_cursor, "categoryId");
          final int _cursorIndexOfType = d5.a_2.e(_cursor, "type");
          final int _cursorIndexOfCustomType = d5.a_2.e(_cursor, "customType");
          final int _cursorIndexOfFromDate = d5.a_2.e(_cursor, "fromDate");
          final int _cursorIndexOfToDate = d5.a_2.e(_cursor, "toDate");
          final int _cursorIndexOfRetailPointId = d5.a_2.e(_cursor, "retailPointId");
          final int _cursorIndexOfRetailPointName = d5.a_2.e(_cursor, "retailPointName");
          final int _cursorIndexOfPhones = d5.a_2.e(_cursor, "phones");
          final int _cursorIndexOfWebAddress = d5.a_2.e(_cursor, "webAddress");
          final int _cursorIndexOfInfo = d5.a_2.e(_cursor, "info");
          final int _cursorIndexOfBundleIds = d5.a_2.e(_cursor, "bundleIds");
          final int _cursorIndexOfRules = d5.a_2.e(_cursor, "rules");
          final int _cursorIndexOfPriority = d5.a_2.e(_cursor, "priority");
          final int _cursorIndexOfProductType = d5.a_2.e(_cursor, "productType");
          final int _cursorIndexOfMoreFromPartner = d5.a_2.e(_cursor, "moreFromPartner");
          final int _cursorIndexOfActualPrice = d5.a_2.e(_cursor, "actualPrice");
          final int _cursorIndexOfOldPrice = d5.a_2.e(_cursor, "oldPrice");
          final int _cursorIndexOfBenefit = d5.a_2.e(_cursor, "benefit");
          final int _cursorIndexOfPercent = d5.a_2.e(_cursor, "percent");
          final int _cursorIndexOfRatio = d5.a_2.e(_cursor, "ratio");
          final int _cursorIndexOfCountry = d5.a_2.e(_cursor, "country");
          final int _cursorIndexOfRegion = d5.a_2.e(_cursor, "region");
          final int _cursorIndexOfArea = d5.a_2.e(_cursor, "area");
          final int _cursorIndexOfCity = d5.a_2.e(_cursor, "city");
          final int _cursorIndexOfDistrict = d5.a_2.e(_cursor, "district");
          final int _cursorIndexOfStreet = d5.a_2.e(_cursor, "street");
          final int _cursorIndexOfHouse = d5.a_2.e(_cursor, "house");
          final int _cursorIndexOfHouseIndex = d5.a_2.e(_cursor, "houseIndex");
          final int _cursorIndexOfFlat = d5.a_2.e(_cursor, "flat");
          final int _cursorIndexOfIndex = d5.a_2.e(_cursor, "index");
          final int _cursorIndexOfBuilding = d5.a_2.e(_cursor, "building");
          final int _cursorIndexOfLongitude = d5.a_2.e(_cursor, "longitude");
          final int _cursorIndexOfLatitude = d5.a_2.e(_cursor, "latitude");
          // The list starts sized to the row count. An empty table gives an empty list, never
          // null.
          final List<DatabaseRalneLor> _result = new ArrayList<DatabaseRalneLor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseRalneLor _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final List<String> _tmpImages;
            final String _tmp;
            // A NULL column is handed to parseStringList as null. What comes back for it is up to
            // the converter.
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
            // The stored code is read with getInt and turned back into a type by the same
            // converter that wrote it.
            _tmp_4 = _cursor.getInt(_cursorIndexOfProductType);
            _tmpProductType = productTypeConverter.toProductType(_tmp_4);
            final int _tmpMoreFromPartner;
            _tmpMoreFromPartner = _cursor.getInt(_cursorIndexOfMoreFromPartner);
            final DatabaseRalneLor.DatabaseRalneLorPrice _tmpPrice;
            final double _tmpActualPrice;
            // actualPrice is the only price field read without an isNull check and kept as a
            // primitive double. The other price fields keep NULL as null.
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
            // A price object is always built here, even when every price column is NULL. An offer
            // written with a null price therefore reads back with a non-null price whose optional
            // fields are null.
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
            // An address object is always built, even when all thirteen address columns are NULL.
            // An offer written with a null address therefore reads back with a non-null address
            // whose fields are all null.
            _tmpAddress = new DatabaseAddress(_tmpCountry,_tmpRegion,_tmpArea,_tmpCity,_tmpDistrict,_tmpStreet,_tmpHouse,_tmpHouseIndex,_tmpFlat,_tmpIndex,_tmpBuilding,_tmpLongitude,_tmpLatitude);
            // The constructor takes price right after toDate and address right after
            // retailPointName. That is not the column order, so a new field must go by this
            // signature, not by the column list.
            _item = new DatabaseRalneLor(_tmpId,_tmpImages,_tmpTitle,_tmpDescription,_tmpCategoryId,_tmpType,_tmpCustomType,_tmpFromDate,_tmpToDate,_tmpPrice,_tmpRetailPointId,_tmpRetailPointName,_tmpAddress,_tmpPhones,_tmpWebAddress,_tmpInfo,_tmpBundleIds,_tmpRules,_tmpPriority,_tmpProductType,_tmpMoreFromPartner);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter throws partway through a row.
          _cursor.close();
        }
      }

      // The query is released once the observing callable is collected
      @Override
      protected void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public void delete() {
    __db.d();
    // _stmt is taken before the try, so the finally below can always hand it back, even when
    // executing it throws.
    final k_2 _stmt = __preparedStmtOfDelete.b();
    __db.e();
    try {
      _stmt.V();
      __db.F();
    } finally {
      __db.j();
      // This sits in the finally, so it runs whether the delete succeeds or throws.
      __preparedStmtOfDelete.h(_stmt);
    }
  }

  // Returns the offer with the highest priority, or null if the table is empty
  @Override
  public DatabaseRalneLor getOffer() {
    // On an empty table MAX(priority) yields NULL, and `priority = NULL` is never true, so no row
    // matches and the method returns null. When several rows share the top priority, LIMIT 1 keeps
    // one of them, and with no ORDER BY which one is not defined. For example, with priorities 1,
    // 5 and 5, either 5 row may come back.
    final String _sql = "SELECT * from ralneLorTable where priority = (SELECT MAX(priority) FROM ralneLorTable) LIMIT 1";
    final u_2 _statement = u_2.c(_sql, 0);
    __db.d();
    final Cursor _cursor = d5.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d5.a_2.e(_cursor, "id");
      final int _cursorIndexOfImages = d5.a_2.e(_cursor, "images");
      final int _cursorIndexOfTitle = d5.a_2.e(_cursor, "title");
      final int _cursorIndexOfDescription = d5.a_2.e(_cursor, "description");
      final int _cursorIndexOfCategoryId = d5.a_2.e(_cursor, "categoryId");
      final int _cursorIndexOfType = d5.a_2.e(_cursor, "type");
      final int _cursorIndexOfCustomType = d5.a_2.e(_cursor, "customType");
      final int _cursorIndexOfFromDate = d5.a_2.e(_cursor, "fromDate");
      final int _cursorIndexOfToDate = d5.a_2.e(_cursor, "toDate");
      final int _cursorIndexOfRetailPointId = d5.a_2.e(_cursor, "retailPointId");
      final int _cursorIndexOfRetailPointName = d5.a_2.e(_cursor, "retailPointName");
      final int _cursorIndexOfPhones = d5.a_2.e(_cursor, "phones");
      final int _cursorIndexOfWebAddress = d5.a_2.e(_cursor, "webAddress");
      final int _cursorIndexOfInfo = d5.a_2.e(_cursor, "info");
      final int _cursorIndexOfBundleIds = d5.a_2.e(_cursor, "bundleIds");
      final int _cursorIndexOfRules = d5.a_2.e(_cursor, "rules");
      final int _cursorIndexOfPriority = d5.a_2.e(_cursor, "priority");
      final int _cursorIndexOfProductType = d5.a_2.e(_cursor, "productType");
      final int _cursorIndexOfMoreFromPartner = d5.a_2.e(_cursor, "moreFromPartner");
      final int _cursorIndexOfActualPrice = d5.a_2.e(_cursor, "actualPrice");
      final int _cursorIndexOfOldPrice = d5.a_2.e(_cursor, "oldPrice");
      final int _cursorIndexOfBenefit = d5.a_2.e(_cursor, "benefit");
      final int _cursorIndexOfPercent = d5.a_2.e(_cursor, "percent");
      final int _cursorIndexOfRatio = d5.a_2.e(_cursor, "ratio");
      final int _cursorIndexOfCountry = d5.a_2.e(_cursor, "country");
      final int _cursorIndexOfRegion = d5.a_2.e(_cursor, "region");
      final int _cursorIndexOfArea = d5.a_2.e(_cursor, "area");
      final int _cursorIndexOfCity = d5.a_2.e(_cursor, "city");
      final int _cursorIndexOfDistrict = d5.a_2.e(_cursor, "district");
      final int _cursorIndexOfStreet = d5.a_2.e(_cursor, "street");
      final int _cursorIndexOfHouse = d5.a_2.e(_cursor, "house");
      final int _cursorIndexOfHouseIndex = d5.a_2.e(_cursor, "houseIndex");
      final int _cursorIndexOfFlat = d5.a_2.e(_cursor, "flat");
      final int _cursorIndexOfIndex = d5.a_2.e(_cursor, "index");
      final int _cursorIndexOfBuilding = d5.a_2.e(_cursor, "building");
      final int _cursorIndexOfLongitude = d5.a_2.e(_cursor, "longitude");
      final int _cursorIndexOfLatitude = d5.a_2.e(_cursor, "latitude");
      final DatabaseRalneLor _result;
      // Only the first row is read. When there is none, the result is null.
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
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed even when a converter throws while the single row is being read.
      _cursor.close();
      _statement.j();
    }
  }
}
