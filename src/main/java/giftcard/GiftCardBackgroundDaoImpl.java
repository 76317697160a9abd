/*
 * Keeps gift card background URLs in giftCardBackgroundsTable through Room. clear deletes every
 * row, insertAll writes a batch, and getAll streams the rows as a Flow that emits again whenever
 * the table changes. Each write commits only after its statement succeeds, so a failed batch
 * leaves no partial rows. Calling clear and then insertAll runs two separate transactions, and
 * collectors of getAll may see the empty list between them.
 */
package giftcard;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.giftcard3.GiftCardBackgroundDao;
import com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCardBackground;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of giftCardBackgroundsTable; every write runs inside its own transaction.
 */
public final class GiftCardBackgroundDaoImpl implements GiftCardBackgroundDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;
  private final EntityInsertionAdapter<DatabaseGiftCardBackground> __insertionAdapterOfDatabaseGiftCardBackground;

  public GiftCardBackgroundDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM giftCardBackgroundsTable";
        return _query;
      }
    };
    this.__insertionAdapterOfDatabaseGiftCardBackground = new EntityInsertionAdapter<DatabaseGiftCardBackground>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, while an id of 12 is stored as 12.
        return "INSERT OR REPLACE INTO `giftCardBackgroundsTable` (`id`,`url`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseGiftCardBackground value) {
        // The id is a primitive long, so it is always bound; only the url can be NULL.
        statement.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is borrowed here and handed back in finally, after the
    // transaction has ended, even when the delete throws.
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

  @Override
  public void insertAll(final List<DatabaseGiftCardBackground> backgrounds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element discards the elements
      // already written.
      __insertionAdapterOfDatabaseGiftCardBackground.insert(backgrounds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DatabaseGiftCardBackground>> getAll() {
    // There is no ORDER BY, so the emitted list follows whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM giftCardBackgroundsTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"giftCardBackgroundsTable"}, new Callable<List<DatabaseGiftCardBackground>>() {
      @Override
      public List<DatabaseGiftCardBackground> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseGiftCardBackground> _result = new ArrayList<DatabaseGiftCardBackground>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseGiftCardBackground(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Each rerun of the query reuses the statement, so it is released only when the callable
        // is collected.
        _statement.release();
      }
    });
  }

  private DatabaseGiftCardBackground __entityCursorConverterDatabaseGiftCardBackground(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    // The id is read as a primitive long with no null check, unlike url.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
    return new DatabaseGiftCardBackground(_tmpId,_tmpUrl);
  }
}
