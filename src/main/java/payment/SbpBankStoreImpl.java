/*
 * Caches a list of banks in one table of a Room database. An insert adapter maps each bank's five
 * fields to statement parameters, binding NULL for any that are null, and a converter maps a row
 * back to a bank. Saving and clearing each run in their own transaction. loadBanks reads the table
 * once and blocks, instead of returning a flow, so callers see later writes only when they load
 * again.
 */
package payment;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalderia.staff.database.room.tables.payment.DatabaseSbpBank;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import payment.banks.SbpBankStore;

/**
 * Reads and writes rows of sbpBanksTable; every write runs inside its own transaction.
 */
public final class SbpBankStoreImpl implements SbpBankStore {
  /**
   * The database every statement and transaction of this class runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseSbpBank> __insertionAdapterOfDatabaseSbpBank;
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SbpBankStoreImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseSbpBank = new EntityInsertionAdapter<DatabaseSbpBank>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique column replace the stored one;
        // the placeholders follow this column order.
        return "INSERT OR REPLACE INTO `sbpBanksTable` (`internalId`,`bankName`,`logoURL`,`schema`,`packageName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseSbpBank value) {
        // Each nullable field gets a NULL branch because the bind calls cannot take null.
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        if (value.getBankName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBankName());
        }
        if (value.getLogoURL() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogoURL());
        }
        if (value.getSchema() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSchema());
        }
        if (value.getPackageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPackageName());
        }
      }
    };
    // A compiled DELETE kept for reuse; each call borrows it with acquire and returns it with
    // release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sbpBanksTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveBanks(final List<DatabaseSbpBank> banks) {
    // Guards against calling this blocking method from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All banks of the call commit together; an exception skips setTransactionSuccessful, so
      // endTransaction rolls every row back.
      __insertionAdapterOfDatabaseSbpBank.insert(banks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DatabaseSbpBank> loadBanks() {
    final String _sql = "SELECT * FROM sbpBanksTable";
    // The query is released in finally right after its single run, unlike the flow queries that
    // keep their statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count; an empty table gives an empty list.
      final List<DatabaseSbpBank> _result = new ArrayList<DatabaseSbpBank>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterDatabaseSbpBank(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after it ends, even on failure.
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
   * Column indexes are found by name; a column missing from the cursor throws
   * IllegalArgumentException.
   */
  private DatabaseSbpBank __entityCursorConverterDatabaseSbpBank(final Cursor _cursor) {
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
    final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "logoURL");
    final int _cursorIndexOfSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "schema");
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final String _tmpBankName = _cursor.isNull(_cursorIndexOfBankName) ? null : _cursor.getString(_cursorIndexOfBankName);
    final String _tmpLogoURL = _cursor.isNull(_cursorIndexOfLogoURL) ? null : _cursor.getString(_cursorIndexOfLogoURL);
    final String _tmpSchema = _cursor.isNull(_cursorIndexOfSchema) ? null : _cursor.getString(_cursorIndexOfSchema);
    final String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
    // Arguments follow the column order of the insert query.
    return new DatabaseSbpBank(_tmpInternalId,_tmpBankName,_tmpLogoURL,_tmpSchema,_tmpPackageName);
  }
}
