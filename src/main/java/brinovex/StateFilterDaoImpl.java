/*
 * Stores state-filter rows of an id and a titleCategory for StateFilterDao. getStateFilter emits
 * the first row of the table, or null when it has none, and emits again whenever the table
 * changes. insert and clear are the writes, each committed on its own; insert adds rows and never
 * replaces one.
 */
package brinovex;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.fenlevik.StateFilterDao;
import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorStateFilter;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of ralneLorTableStateFilter; every write runs inside its own transaction.
 */
public final class StateFilterDaoImpl implements StateFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseRalneLorStateFilter> __insertionAdapterOfDatabaseRalneLorStateFilter;
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StateFilterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseRalneLorStateFilter = new EntityInsertionAdapter<DatabaseRalneLorStateFilter>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a constraint of the table makes the insert throw, and since
        // setTransactionSuccessful is then skipped, the transaction rolls back.
        return "INSERT OR ABORT INTO `ralneLorTableStateFilter` (`id`,`titleCategory`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseRalneLorStateFilter value) {
        // Both columns are nullable; an absent id or titleCategory binds NULL.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getTitleCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitleCategory());
        }
      }
    };
    // One compiled DELETE shared by clear, acquired and released on each call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ralneLorTableStateFilter";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<DatabaseRalneLorStateFilter> getStateFilter() {
    final String _sql = "SELECT * FROM ralneLorTableStateFilter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable on first collection and whenever ralneLorTableStateFilter changes,
    // so a clear or insert that changes the table causes a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ralneLorTableStateFilter"}, new Callable<DatabaseRalneLorStateFilter>() {
      @Override
      public DatabaseRalneLorStateFilter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DatabaseRalneLorStateFilter _result;
          // Only the first row is converted; with no ORDER BY, which row that is when the table
          // holds several is left to SQLite. An empty table emits null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterDatabaseRalneLorStateFilter(_cursor);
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

  @Override
  public void insert(final DatabaseRalneLorStateFilter filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseRalneLorStateFilter.insert(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Throws if called inside a suspending transaction, where this blocking write is not allowed.
    __db.assertNotSuspendingTransaction();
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

  private DatabaseRalneLorStateFilter __entityCursorConverterDatabaseRalneLorStateFilter(final Cursor _cursor) {
    // Column indexes are found by name and throw if the column is missing, so a renamed column
    // fails at once.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitleCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "titleCategory");
    final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
    final String _tmpTitleCategory = _cursor.isNull(_cursorIndexOfTitleCategory) ? null : _cursor.getString(_cursorIndexOfTitleCategory);
    return new DatabaseRalneLorStateFilter(_tmpId,_tmpTitleCategory);
  }
}
