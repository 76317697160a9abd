/*
 * Keeps the tariff list in subscriptionTariffTable. insert writes a batch, clear empties the
 * table, and observeTariffs emits the whole table as a list. The Flow from observeTariffs queries
 * again whenever Room reports a write to subscriptionTariffTable, so each insert or clear sends a
 * fresh list to its collectors. Values are stored as they are, with no converters, and only price,
 * conditions and percent may be NULL.
 */
package subscription;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.subscription.dao.TariffDao;
import com.zalderia.staff.database.room.tables.subscription.DatabaseTariff;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of subscriptionTariffTable; every write runs inside its own transaction.
 */
public final class TariffDaoImpl implements TariffDao {
  private final RoomDatabase __db;

  /**
   * One adapter binds all seven columns in the order the INSERT text names them. Rows that clash
   * on a key replace the stored rows.
   */
  private final EntityInsertionAdapter<DatabaseTariff> __insertionAdapterOfDatabaseTariff;
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TariffDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseTariff = new EntityInsertionAdapter<DatabaseTariff>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `subscriptionTariffTable` (`id`,`price`,`duration`,`conditions`,`percent`,`subscriptionType`,`unitMeasurement`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseTariff value) {
        // id, duration, subscriptionType and unitMeasurement are primitives, so they are bound
        // with no null check.
        statement.bindLong(1, value.getId());
        if (value.getPrice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPrice());
        }
        statement.bindLong(3, value.getDuration());
        if (value.getConditions() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getConditions());
        }
        // percent is a nullable Integer: null is bound as NULL, and any other value as a long.
        if (value.getPercent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getPercent());
        }
        statement.bindLong(6, value.getSubscriptionType());
        statement.bindLong(7, value.getUnitMeasurement());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscriptionTariffTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<DatabaseTariff> tariffs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch,
      // so the table never keeps half a list.
      __insertionAdapterOfDatabaseTariff.insert(tariffs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DatabaseTariff>> observeTariffs() {
    final String _sql = "SELECT * FROM subscriptionTariffTable";
    // Zero bind arguments, because the query has no placeholders and returns every row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Outside a transaction and watching only subscriptionTariffTable. Each write there runs call
    // again, and the flow emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"subscriptionTariffTable"}, new Callable<List<DatabaseTariff>>() {
      @Override
      public List<DatabaseTariff> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table emits an empty list, never null.
          final List<DatabaseTariff> _result = new ArrayList<DatabaseTariff>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseTariff(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage-collected, because the flow
      // may run call many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released last in finally, so the shared statement is
    // returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Columns are looked up by name, so the column order of SELECT * does not matter. A missing
   * column throws.
   */
  private DatabaseTariff __entityCursorConverterDatabaseTariff(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
    final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
    final int _cursorIndexOfSubscriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionType");
    final int _cursorIndexOfUnitMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "unitMeasurement");
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
    final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
    final String _tmpConditions = _cursor.isNull(_cursorIndexOfConditions) ? null : _cursor.getString(_cursorIndexOfConditions);
    // percent is read as null when the column is NULL, so an unset value is not turned into 0.
    final Integer _tmpPercent = _cursor.isNull(_cursorIndexOfPercent) ? null : _cursor.getInt(_cursorIndexOfPercent);
    final int _tmpSubscriptionType = _cursor.getInt(_cursorIndexOfSubscriptionType);
    final int _tmpUnitMeasurement = _cursor.getInt(_cursorIndexOfUnitMeasurement);
    return new DatabaseTariff(_tmpId,_tmpPrice,_tmpDuration,_tmpConditions,_tmpPercent,_tmpSubscriptionType,_tmpUnitMeasurement);
  }
}
