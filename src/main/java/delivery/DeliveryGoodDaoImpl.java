/*
 * Implements DeliveryGoodDao over Room for goodTable. A shared DELETE statement clears the table,
 * and an insertion adapter writes entities with INSERT OR REPLACE; replaceAll chains the two. Two
 * flows re-run their query each time goodTable changes, getGood reads once on the calling thread,
 * and all three reads build entities with one cursor converter.
 */
package delivery;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.delivery.dao.DeliveryGoodDao;
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryGood;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of goodTable; every write runs inside its own transaction.
 */
public final class DeliveryGoodDaoImpl implements DeliveryGoodDao {
  /**
   * Every statement, query and transaction in this class runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * A single DELETE statement is compiled once and reused. Each acquire must be matched by a
   * release, or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearGoods;
  /**
   * Binds each entity's 15 fields, in column order, to the placeholders of the insert.
   */
  private final EntityInsertionAdapter<DatabaseDeliveryGood> __insertionAdapterOfDatabaseDeliveryGood;

  public DeliveryGoodDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearGoods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM goodTable";
        return _query;
      }
    };
    this.__insertionAdapterOfDatabaseDeliveryGood = new EntityInsertionAdapter<DatabaseDeliveryGood>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on the key or a unique
        // column replaces it instead of failing.
        return "INSERT OR REPLACE INTO `goodTable` (`internalId`,`id`,`uniqueId`,`name`,`weight`,`imageUrl`,`description`,`categories`,`categoriesId`,`price`,`oldPrice`,`discount`,`discountPercent`,`duration`,`limitation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseDeliveryGood value) {
        // Placeholders count from 1 in the order of the column list above, so adding or moving a
        // column means renumbering every bind. Each null field is bound as NULL explicitly.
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
        if (value.getWeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getWeight());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImageUrl());
        }
        if (value.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDescription());
        }
        if (value.getCategories() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCategories());
        }
        if (value.getCategoriesId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCategoriesId());
        }
        // Price, old price and discount are stored as text, the same as the other string fields.
        if (value.getPrice() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPrice());
        }
        if (value.getOldPrice() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getOldPrice());
        }
        if (value.getDiscount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDiscount());
        }
        if (value.getDiscountPercent() == null) {
          statement.bindNull(13);
        } else {
          // discountPercent is the only field bound as a double, and internalId is the only one
          // bound as a long.
          statement.bindDouble(13, value.getDiscountPercent());
        }
        if (value.getDuration() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDuration());
        }
        if (value.getLimitation() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLimitation());
        }
      }
    };
  }

  /**
   * No type converters are needed, because every field maps directly to a long, a string or a
   * double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clearGoods() {
    // Room throws here if the call comes from inside a suspending transaction, where blocking this
    // thread could deadlock.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGoods.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, and an empty table is not an error.
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      // Inside finally, the transaction ends and the shared statement is released even if the
      // delete throws.
      __db.endTransaction();
      __preparedStmtOfClearGoods.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<DatabaseDeliveryGood> goods) {
    __db.assertNotSuspendingTransaction();
    // Reuses the clearGoods delete, so the delete and the inserts below commit together or, on an
    // exception, neither does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGoods.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // An empty list leaves the table empty. When two elements of the list clash, the later one
      // replaces the earlier under INSERT OR REPLACE.
      __insertionAdapterOfDatabaseDeliveryGood.insert(goods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearGoods.release(_stmt);
    }
  }

  @Override
  public Flow<List<DatabaseDeliveryGood>> observeGoods() {
    final String _sql = "SELECT * FROM goodTable";
    // A pooled query with no arguments. It is only released when the callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the read runs outside a transaction. The flow re-runs call whenever
    // goodTable is written, including by clearGoods and replaceAll.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"goodTable"}, new Callable<List<DatabaseDeliveryGood>>() {
      @Override
      public List<DatabaseDeliveryGood> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count, so an empty table emits an empty list, not null.
          final List<DatabaseDeliveryGood> _result = new ArrayList<DatabaseDeliveryGood>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseDeliveryGood(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow can re-run the query any number of times, so the pooled query is only returned
      // when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<DatabaseDeliveryGood> observeGood(final String id) {
    // LIMIT 1 means only one row is read, even if several rows share the id.
    final String _sql = "SELECT * FROM goodTable WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"goodTable"}, new Callable<DatabaseDeliveryGood>() {
      @Override
      public DatabaseDeliveryGood call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DatabaseDeliveryGood _result;
          // When no row has the id, the flow emits null instead of skipping the emission.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDatabaseDeliveryGood(_cursor);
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

  /**
   * A one-shot blocking read on the calling thread that returns null when no row matches.
   */
  @Override
  public DatabaseDeliveryGood getGood(final String id) {
    final String _sql = "SELECT * FROM goodTable WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseDeliveryGood _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterDatabaseDeliveryGood(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released as soon as the one read is done, unlike the flow queries, which keep theirs.
      _statement.release();
    }
  }

  /**
   * Columns are found by name, so the order of the SELECT * columns does not matter. A missing
   * column throws. The lookups repeat for every row read.
   */
  private DatabaseDeliveryGood __entityCursorConverterDatabaseDeliveryGood(final Cursor _cursor) {
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
    final int _cursorIndexOfCategoriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesId");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPrice");
    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
    final int _cursorIndexOfDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercent");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfLimitation = CursorUtil.getColumnIndexOrThrow(_cursor, "limitation");
    // Without the isNull checks, an SQL NULL would come back as 0 or 0.0 from getLong or
    // getDouble, instead of null.
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpUniqueId = _cursor.isNull(_cursorIndexOfUniqueId) ? null : _cursor.getString(_cursorIndexOfUniqueId);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpWeight = _cursor.isNull(_cursorIndexOfWeight) ? null : _cursor.getString(_cursorIndexOfWeight);
    final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
    final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
    final String _tmpCategories = _cursor.isNull(_cursorIndexOfCategories) ? null : _cursor.getString(_cursorIndexOfCategories);
    final String _tmpCategoriesId = _cursor.isNull(_cursorIndexOfCategoriesId) ? null : _cursor.getString(_cursorIndexOfCategoriesId);
    final String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
    final String _tmpOldPrice = _cursor.isNull(_cursorIndexOfOldPrice) ? null : _cursor.getString(_cursorIndexOfOldPrice);
    final String _tmpDiscount = _cursor.isNull(_cursorIndexOfDiscount) ? null : _cursor.getString(_cursorIndexOfDiscount);
    final Double _tmpDiscountPercent = _cursor.isNull(_cursorIndexOfDiscountPercent) ? null : _cursor.getDouble(_cursorIndexOfDiscountPercent);
    final String _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration);
    final String _tmpLimitation = _cursor.isNull(_cursorIndexOfLimitation) ? null : _cursor.getString(_cursorIndexOfLimitation);
    // The constructor arguments follow the same order as the insert's column list.
    return new DatabaseDeliveryGood(_tmpInternalId,_tmpId,_tmpUniqueId,_tmpName,_tmpWeight,_tmpImageUrl,_tmpDescription,_tmpCategories,_tmpCategoriesId,_tmpPrice,_tmpOldPrice,_tmpDiscount,_tmpDiscountPercent,_tmpDuration,_tmpLimitation);
  }
}
