/*
 * Persists subscriptions in subscriptionTable and watches one row of it by id. insert and clear
 * change the table through the shared RoomDatabase. observeSubscription returns a Flow that runs
 * its query again whenever Room reports a write to subscriptionTable, so a later insert or clear
 * reaches its collectors. The tariff column holds a string: TariffJsonConverter builds it on
 * write, and the same converter instance parses it back on read, so both directions share one
 * format.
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
import app.converters.TariffJsonConverter;
import app.subscription.dao.SubscriptionDao;
import com.zalderia.staff.database.room.tables.subscription.DatabaseSubscription;
import com.zalderia.staff.domain.models.subscription.Tariff;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of subscriptionTable; every write runs inside its own transaction.
 */
public final class SubscriptionDaoImpl implements SubscriptionDao {
  private final RoomDatabase __db;

  /**
   * One converter instance serves both bind, which turns a Tariff into a string, and the cursor
   * reader, which turns the string back into a Tariff.
   */
  private final TariffJsonConverter tariffConverter = new TariffJsonConverter();

  /**
   * Writes a whole entity with INSERT OR REPLACE, so a row that clashes with an existing key
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<DatabaseSubscription> __insertionAdapterOfDatabaseSubscription;
  /**
   * Reusable DELETE statement, so acquire and release must come in pairs, as clear does.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SubscriptionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseSubscription = new EntityInsertionAdapter<DatabaseSubscription>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `subscriptionTable` (`id`,`isActive`,`startDate`,`endDate`,`tariff`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseSubscription value) {
        // Placeholders count from 1 and follow the column order of the INSERT text. A null id is
        // bound as NULL, otherwise as a long.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // SQLite has no boolean type, so isActive is stored as 1 or 0, and the reader maps any
        // non-zero value back to true.
        statement.bindLong(2, value.isActive() ? 1 : 0);
        if (value.getStartDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEndDate());
        }
        // A null tariff stays NULL and skips the converter. The reader checks isNull before
        // parsing, so the two sides agree.
        if (value.getTariff() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, tariffConverter.serializeTariff(value.getTariff()));
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscriptionTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DatabaseSubscription subscription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseSubscription.insert(subscription);
      // Without this mark endTransaction rolls back, so an exception from insert leaves the table
      // as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<DatabaseSubscription> observeSubscription(final int id) {
    final String _sql = "SELECT * FROM subscriptionTable WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The false means the query runs outside a transaction. Only subscriptionTable is watched, so
    // each write to that table runs call again and emits the current row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"subscriptionTable"}, new Callable<DatabaseSubscription>() {
      @Override
      public DatabaseSubscription call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DatabaseSubscription _result;
          // When no row has the id, for example after clear, the flow emits null and keeps
          // running.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDatabaseSubscription(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, because the
      // flow may run call many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even if the delete throws.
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
   * Columns are found by name, so the read does not depend on the column order of SELECT *. A
   * missing column throws.
   */
  private DatabaseSubscription __entityCursorConverterDatabaseSubscription(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
    final int _cursorIndexOfTariff = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff");
    // Nullable columns are checked with isNull first, so a NULL id stays null instead of turning
    // into a number.
    final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
    final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
    final String _tmpStartDate = _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getString(_cursorIndexOfStartDate);
    final String _tmpEndDate = _cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate);
    final Tariff _tmpTariff = _cursor.isNull(_cursorIndexOfTariff) ? null : tariffConverter.parseTariff(_cursor.getString(_cursorIndexOfTariff));
    return new DatabaseSubscription(_tmpId,_tmpIsActive,_tmpStartDate,_tmpEndDate,_tmpTariff);
  }
}
