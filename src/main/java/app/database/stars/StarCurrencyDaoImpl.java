/*
 * Stores and reads rows of starCurrencyTable, each holding an id and a name, using the same write
 * and read pattern as the other DAOs here. insertAll and deleteAll each run in their own
 * transaction through a reused statement. observeAll returns a Flow that runs its query again and
 * emits a fresh list whenever the table changes.
 */
package app.database.stars;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.stars.DatabaseStarCurrency;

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
 * Writes follow the same order as the other DAOs: setTransactionSuccessful() only on success, endTransaction() always in finally.
 */
public final class StarCurrencyDaoImpl implements StarCurrencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseStarCurrency> __insertionAdapterOfDatabaseStarCurrency;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StarCurrencyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseStarCurrency = new EntityInsertionAdapter<DatabaseStarCurrency>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before insertion. Any other id, e.g. 7, is
        // stored unchanged, and OR REPLACE replaces any row it conflicts with on a unique key.
        return "INSERT OR REPLACE INTO `starCurrencyTable` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          DatabaseStarCurrency value) {
        // getId() is a long bound without a null check; 0 here is the value the query turns into
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM starCurrencyTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // Clears every row with one statement; the affected-row count is not used.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<DatabaseStarCurrency> data) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through leaves none of
      // it stored.
      this.__insertionAdapterOfDatabaseStarCurrency.insert(data);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<DatabaseStarCurrency>> observeAll() {
    final String _sql = "SELECT * FROM starCurrencyTable";
    // Held for the life of the Flow and released only in finalize(), so each rerun reuses the same
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"starCurrencyTable"}, new Callable<List<DatabaseStarCurrency>>() {
      @Override
      public List<DatabaseStarCurrency> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // An empty table gives an empty list, not null.
          final List<DatabaseStarCurrency> _result = new ArrayList<DatabaseStarCurrency>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseStarCurrency _item;
            final long _tmpId;
            // id is read as a long with no null check, mirroring the primitive id bound on insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new DatabaseStarCurrency(_tmpId,_tmpName);
            _result.add(_item);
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
}
