/*
 * Keeps account balances in one table of a Room database and lets callers observe them. An insert
 * adapter binds each balance's fields, storing the account type as its enum constant name, and a
 * converter rebuilds balances from rows, turning that name back into the enum. Saving and clearing
 * are blocking calls, each in its own transaction. observeBalances is a flow that Room re-runs
 * after every change to the table, so a save or clear shows up as a new list.
 */
package payment;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalderia.staff.database.room.tables.payment.DatabaseStoreBalance;
import com.zalderia.staff.domain.models.payment.AccountType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import payment.banks.StoreBalanceStore;

/**
 * Reads and writes rows of balanceTable; every write runs inside its own transaction.
 */
public final class StoreBalanceStoreImpl implements StoreBalanceStore {
  /**
   * The database every statement, transaction and flow of this class runs on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseStoreBalance> __insertionAdapterOfDatabaseStoreBalance;
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StoreBalanceStoreImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseStoreBalance = new EntityInsertionAdapter<DatabaseStoreBalance>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique column replace the stored one;
        // the five placeholders follow this column order.
        return "INSERT OR REPLACE INTO `balanceTable` (`internalId`,`accountType`,`availableAmount`,`amount`,`burnDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseStoreBalance value) {
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        if (value.getAccountType() == null) {
          statement.bindNull(2);
        } else {
          // The enum is stored by name, so renaming a constant leaves older rows that can no
          // longer be read back.
          statement.bindString(2, value.getAccountType().name());
        }
        if (value.getAvailableAmount() == null) {
          statement.bindNull(3);
        } else {
          // Amounts are stored as REAL; a null amount is stored as NULL, not as zero.
          statement.bindDouble(3, value.getAvailableAmount());
        }
        if (value.getAmount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, value.getAmount());
        }
        if (value.getBurnDate() == null) {
          statement.bindNull(5);
        } else {
          // burnDate is stored as a plain long and read back unchanged.
          statement.bindLong(5, value.getBurnDate());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM balanceTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveBalances(final List<DatabaseStoreBalance> balances) {
    // Guards against calling this blocking method from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All balances of the call commit together, or none do when an insert throws.
      __insertionAdapterOfDatabaseStoreBalance.insert(balances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DatabaseStoreBalance>> observeBalances() {
    final String _sql = "SELECT * FROM balanceTable";
    // Held for the flow's lifetime because every change to balanceTable runs the query again; it
    // is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"balanceTable"}, new Callable<List<DatabaseStoreBalance>>() {
      @Override
      public List<DatabaseStoreBalance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table emits an empty list.
          final List<DatabaseStoreBalance> _result = new ArrayList<DatabaseStoreBalance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseStoreBalance(_cursor));
          }
          return _result;
        } finally {
          // Closed in finally on every run, including when a row fails to convert.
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
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every balance; observers of the flow then receive an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  private DatabaseStoreBalance __entityCursorConverterDatabaseStoreBalance(final Cursor _cursor) {
    // Column indexes are found by name; a missing column throws IllegalArgumentException.
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
    final int _cursorIndexOfAvailableAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAmount");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOfBurnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "burnDate");
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    // valueOf throws IllegalArgumentException for a stored name with no matching constant, which
    // fails that run of the flow's query.
    final AccountType _tmpAccountType = _cursor.isNull(_cursorIndexOfAccountType) ? null : AccountType.valueOf(_cursor.getString(_cursorIndexOfAccountType));
    final Double _tmpAvailableAmount = _cursor.isNull(_cursorIndexOfAvailableAmount) ? null : _cursor.getDouble(_cursorIndexOfAvailableAmount);
    final Double _tmpAmount = _cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getDouble(_cursorIndexOfAmount);
    final Long _tmpBurnDate = _cursor.isNull(_cursorIndexOfBurnDate) ? null : _cursor.getLong(_cursorIndexOfBurnDate);
    // Arguments follow the column order of the insert query.
    return new DatabaseStoreBalance(_tmpInternalId,_tmpAccountType,_tmpAvailableAmount,_tmpAmount,_tmpBurnDate);
  }
}
