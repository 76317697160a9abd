/*
 * Stores referral rows in referralsTable through Room, on the calling thread. The constructor
 * builds the insert adapter and the DELETE statement once against the given database, and each
 * method reuses them. observeReferrals hands out a Flow that reruns its SELECT whenever the table
 * changes, so writes made by insertReferrals, updateReferrals or clearAll reach observers without
 * further calls. Both directions share one converter that keeps the referral info list as JSON
 * text in a single column.
 */
package referrals;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.referrals2.ReferralStore;
import com.zalderia.staff.database.room.tables.referrals.DatabaseReferrals;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of referralsTable; every write runs inside its own transaction.
 */
public final class ReferralStoreImpl implements ReferralStore {
  private final RoomDatabase __db;

  /**
   * Writes the info list as JSON in __bindDatabaseReferrals and parses it back in the row reader;
   * a null list never reaches it and is stored as SQL NULL.
   */
  private final DatabaseReferrals.Companion.ReferralsInfoConverter referralsInfoConverter = new DatabaseReferrals.Companion.ReferralsInfoConverter();

  private final EntityInsertionAdapter<DatabaseReferrals> __insertionAdapterOfDatabaseReferrals;
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ReferralStoreImpl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholders 1 to 3 of this INSERT are filled in column-list order by
    // __bindDatabaseReferrals, so adding a column means changing both.
    this.__insertionAdapterOfDatabaseReferrals = new EntityInsertionAdapter<DatabaseReferrals>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an item that clashes with an existing row on a key replaces that row
        // instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `referralsTable` (`internalId`,`level`,`referralsInfoPerTimes`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseReferrals value) {
        __bindDatabaseReferrals(statement, value);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM referralsTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<DatabaseReferrals>> observeReferrals() {
    final String _sql = "SELECT * FROM referralsTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names what Room watches: any committed change to referralsTable makes the
    // Flow run the query again and emit a fresh list, which is empty rather than null for an empty
    // table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"referralsTable"}, new Callable<List<DatabaseReferrals>>() {
      @Override
      public List<DatabaseReferrals> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseReferrals> _result = new ArrayList<DatabaseReferrals>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseReferrals(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement serves every rerun of this Flow, so it is released only when the callable
      // itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Long> insertReferrals(final List<DatabaseReferrals> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id comes back per item, in the order of the items.
      final List<Long> _result = __insertionAdapterOfDatabaseReferrals.insertAndReturnIdsList(items);
      // If insert throws, this line is skipped and endTransaction rolls back every row of the
      // batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /** The fetched referrals take the table's place (the store's replaceAll), in one transaction. */
  @Override
  public void updateReferrals(final List<DatabaseReferrals> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any write replaceAll makes through this store nests inside this transaction, so a failure
      // midway rolls all of it back.
      ReferralStore.ReferralStoreDefaults.INSTANCE.replaceAll(this, items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared DELETE is given back even when the transaction fails, so the next clearAll can
      // acquire it.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  private void __bindDatabaseReferrals(final SupportSQLiteStatement statement, final DatabaseReferrals value) {
    if (value.getInternalId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getInternalId());
    }
    statement.bindLong(2, value.getLevel());
    if (value.getReferralsInfoPerTimes() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, referralsInfoConverter.toJsonString(value.getReferralsInfoPerTimes()));
    }
  }

  private DatabaseReferrals __entityCursorConverterDatabaseReferrals(final Cursor _cursor) {
    // Indexes are looked up by name, so the column order of SELECT * does not matter; a missing
    // column throws.
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
    final int _cursorIndexOfReferralsInfoPerTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "referralsInfoPerTimes");
    // The isNull check keeps a NULL internalId as null instead of reading it as a number.
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final int _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
    final List<DatabaseReferrals.DatabaseReferralsInfo> _tmpReferralsInfoPerTimes = _cursor.isNull(_cursorIndexOfReferralsInfoPerTimes) ? null : referralsInfoConverter.fromJsonString(_cursor.getString(_cursorIndexOfReferralsInfoPerTimes));
    return new DatabaseReferrals(_tmpInternalId,_tmpLevel,_tmpReferralsInfoPerTimes);
  }
}
