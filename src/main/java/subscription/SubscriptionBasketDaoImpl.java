/*
 * Keeps the subscription basket in subscriptionBasketTable through Room: one column, the basket's
 * id. The constructor prepares the insert adapter and the DELETE once; insert and clear reuse them
 * in their own transactions on the calling thread, and getBasket returns a Flow that reruns its
 * query whenever the table changes.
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
import app.subscription.dao.SubscriptionBasketDao;
import com.zalderia.staff.database.room.tables.subscription.DatabaseSubscriptionBasket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of subscriptionBasketTable; every write runs inside its own transaction.
 */
public final class SubscriptionBasketDaoImpl implements SubscriptionBasketDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseSubscriptionBasket> __insertionAdapterOfDatabaseSubscriptionBasket;
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SubscriptionBasketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseSubscriptionBasket = new EntityInsertionAdapter<DatabaseSubscriptionBasket>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting an id already stored replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `subscriptionBasketTable` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseSubscriptionBasket value) {
        // The only placeholder gets the id; it is bound without a null check.
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscriptionBasketTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DatabaseSubscriptionBasket basket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseSubscriptionBasket.insert(basket);
      // If insert throws, this mark is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<DatabaseSubscriptionBasket> getBasket() {
    // LIMIT 1 makes each emission at most one basket; with several rows, the one SQLite returns
    // first is used.
    final String _sql = "SELECT * FROM subscriptionBasketTable LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any committed change to subscriptionBasketTable makes the Flow query again and emit the
    // current basket.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"subscriptionBasketTable"}, new Callable<DatabaseSubscriptionBasket>() {
      @Override
      public DatabaseSubscriptionBasket call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DatabaseSubscriptionBasket _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDatabaseSubscriptionBasket(_cursor);
          } else {
            // An empty table yields null, so after clear collectors receive null rather than no
            // emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, since every rerun reuses the
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and returned in finally, after
    // endTransaction, even if the DELETE fails.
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

  private DatabaseSubscriptionBasket __entityCursorConverterDatabaseSubscriptionBasket(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    // Only id is read; it goes straight into a long with no isNull check.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    return new DatabaseSubscriptionBasket(_tmpId);
  }
}
