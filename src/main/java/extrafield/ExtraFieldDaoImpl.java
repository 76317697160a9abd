/*
 * Stores key/value extra fields in extraFieldsTable through Room and streams them back ordered by
 * internalId. Writes go through one insertion adapter and one shared DELETE statement, both built
 * in the constructor. Each write marks its transaction successful only after the statement has
 * run, and ends it in finally, so an exception rolls the write back. The flow runs its query again
 * whenever Room reports a change to extraFieldsTable, so inserts and clearAll reach collectors as
 * a fresh list.
 */
package extrafield;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalderia.staff.database.room.tables.lanladex.DatabaseExtraField;
import dao.lanladex.ExtraFieldDao;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of extraFieldsTable; every write runs inside its own transaction.
 */
public final class ExtraFieldDaoImpl implements ExtraFieldDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseExtraField> __insertionAdapterOfDatabaseExtraField;
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ExtraFieldDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseExtraField = new EntityInsertionAdapter<DatabaseExtraField>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a primary or unique key overwrite the stored one
        // instead of throwing.
        return "INSERT OR REPLACE INTO `extraFieldsTable` (`internalId`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseExtraField value) {
        // Each nullable field is bound as SQL NULL when it is null, and parameters 1 to 3 follow
        // the column order of the query above.
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        if (value.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getValue());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM extraFieldsTable";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column maps to a Long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DatabaseExtraField extraField) {
    // Throws if the caller is inside a suspending Room transaction, which this blocking path
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatabaseExtraField.insert(extraField);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DatabaseExtraField> extraFieldList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if the third of five rows fails, none of the five
      // is kept, and an empty list commits nothing.
      __insertionAdapterOfDatabaseExtraField.insert(extraFieldList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DatabaseExtraField>> getExtraFieldsFlow() {
    // ASC puts rows with a NULL internalId first, because SQLite sorts NULL below every other
    // value.
    final String _sql = "SELECT * FROM extraFieldsTable ORDER BY internalId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction, and the table array is what Room watches before
    // calling call() again after each change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"extraFieldsTable"}, new Callable<List<DatabaseExtraField>>() {
      @Override
      public List<DatabaseExtraField> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseExtraField> _result = new ArrayList<DatabaseExtraField>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseExtraField(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun of call() reuses the statement, so it is released only when the callable
        // itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction and handed back in finally, after
    // endTransaction, so it comes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  private DatabaseExtraField __entityCursorConverterDatabaseExtraField(final Cursor _cursor) {
    // Columns are looked up by name, so the column order of SELECT * does not matter, and a
    // missing column throws.
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    // Checking isNull first keeps a NULL column as null instead of whatever getLong or getString
    // would read for it.
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
    final String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
    return new DatabaseExtraField(_tmpInternalId,_tmpKey,_tmpValue);
  }
}
