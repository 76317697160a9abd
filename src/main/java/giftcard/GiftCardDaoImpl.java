/*
 * Keeps gift card rows (two ids, phone, date, image URL, balance and card number) in
 * giftCardFromHistoryTable through Room. insertAll writes a batch with INSERT OR REPLACE, clear
 * deletes every row, and getAll reads all rows once and returns them as a list instead of a Flow.
 * Writes commit only when their statement succeeds, so a failure in the middle of a batch keeps
 * none of it.
 */
package giftcard;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.giftcard3.GiftCardDao;
import com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCard;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes rows of giftCardFromHistoryTable; every write runs inside its own transaction.
 */
public final class GiftCardDaoImpl implements GiftCardDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClear;
  private final EntityInsertionAdapter<DatabaseGiftCard> __insertionAdapterOfDatabaseGiftCard;

  public GiftCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM giftCardFromHistoryTable";
        return _query;
      }
    };
    this.__insertionAdapterOfDatabaseGiftCard = new EntityInsertionAdapter<DatabaseGiftCard>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a stored row that clashes on a primary or unique key instead of
        // throwing.
        return "INSERT OR REPLACE INTO `giftCardFromHistoryTable` (`internalId`,`id`,`phone`,`date`,`imageUrl`,`balance`,`cardNum`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseGiftCard value) {
        // Every column is nullable, so each getter that returns null binds SQL NULL; date and
        // balance are bound as text, not as numbers.
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getId());
        }
        if (value.getPhone() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPhone());
        }
        if (value.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDate());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageUrl());
        }
        if (value.getBalance() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBalance());
        }
        if (value.getCardNum() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCardNum());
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
    // The shared DELETE statement is borrowed before the transaction and released in finally,
    // after endTransaction, even when the delete throws.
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
  public void insertAll(final List<DatabaseGiftCard> gifts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single transaction covers the whole list: if the fourth of six cards fails, none of the
      // six is stored, and an empty list commits nothing.
      __insertionAdapterOfDatabaseGiftCard.insert(gifts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DatabaseGiftCard> getAll() {
    final String _sql = "SELECT * FROM giftCardFromHistoryTable";
    // The query takes no arguments, and the statement comes from Room's pool and goes back in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // getAll blocks the calling thread and throws when it is called inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list up front, so an empty table gives an empty list,
      // never null.
      final List<DatabaseGiftCard> _result = new ArrayList<DatabaseGiftCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterDatabaseGiftCard(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released straight after this single read, unlike a Flow query, whose
      // statement lives as long as its callable.
      _statement.release();
    }
  }

  private DatabaseGiftCard __entityCursorConverterDatabaseGiftCard(final Cursor _cursor) {
    // Columns are found by name, so the column order of SELECT * does not matter, and a missing
    // column throws.
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
    final int _cursorIndexOfCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNum");
    // Checking isNull before each read keeps a NULL column as null in the DatabaseGiftCard instead
    // of a value read from the cursor.
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
    final String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
    final String _tmpDate = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate);
    final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
    final String _tmpBalance = _cursor.isNull(_cursorIndexOfBalance) ? null : _cursor.getString(_cursorIndexOfBalance);
    final String _tmpCardNum = _cursor.isNull(_cursorIndexOfCardNum) ? null : _cursor.getString(_cursorIndexOfCardNum);
    return new DatabaseGiftCard(_tmpInternalId,_tmpId,_tmpPhone,_tmpDate,_tmpImageUrl,_tmpBalance,_tmpCardNum);
  }
}
