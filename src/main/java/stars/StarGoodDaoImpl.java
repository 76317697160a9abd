/*
 * Stores star goods in starGoodTable through Room, on the calling thread. The constructor prepares
 * the DELETE statement and the insert adapter once, and deleteAll and insertAll reuse them inside
 * their own transactions. observeAll returns a Flow that reruns its SELECT whenever the table
 * changes, while findById reads one row at once and returns it directly. Both reads build each
 * good through the same row reader, which maps the sixteen columns by name into a
 * DatabaseStarGood.
 */
package stars;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.stars.StarGoodDao;
import com.zalderia.staff.database.room.tables.stars.DatabaseStarGood;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of starGoodTable; every write runs inside its own transaction.
 */
public final class StarGoodDaoImpl implements StarGoodDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final EntityInsertionAdapter<DatabaseStarGood> __insertionAdapterOfDatabaseStarGood;

  public StarGoodDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // One compiled DELETE, handed out by acquire and given back by release in deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM starGoodTable";
        return _query;
      }
    };
    this.__insertionAdapterOfDatabaseStarGood = new EntityInsertionAdapter<DatabaseStarGood>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns, sixteen placeholders; bind fills index n with the nth column named
        // here, so this list and bind must change together.
        return "INSERT OR REPLACE INTO `starGoodTable` (`id`,`name`,`imageUrl`,`price`,`currency`,`category`,`bonusPercent`,`partner`,`partnerUrl`,`activationDate`,`description`,`howToGet`,`purchaseInterval`,`isLimitExceeded`,`nextDateAvailable`,`certificateId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseStarGood value) {
        // id, price and purchaseInterval go in with bindLong without a null check, unlike the text
        // columns, each of which binds NULL for a null value.
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImageUrl());
        }
        statement.bindLong(4, value.getPrice());
        if (value.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCurrency());
        }
        if (value.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCategory());
        }
        if (value.getBonusPercent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBonusPercent());
        }
        if (value.getPartner() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPartner());
        }
        if (value.getPartnerUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPartnerUrl());
        }
        if (value.getActivationDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getActivationDate());
        }
        if (value.getDescription() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDescription());
        }
        if (value.getHowToGet() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getHowToGet());
        }
        statement.bindLong(13, value.getPurchaseInterval());
        // The flag is stored as 1 for true and 0 for false; the row reader turns any nonzero value
        // back into true.
        statement.bindLong(14, value.isLimitExceeded() ? 1 : 0);
        if (value.getNextDateAvailable() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getNextDateAvailable());
        }
        if (value.getCertificateId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCertificateId());
        }
      }
    };
  }

  /**
   * No type converters are needed: every column is a number, a flag or text.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and returned in finally, after endTransaction,
    // so it goes back even if the DELETE fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<DatabaseStarGood> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike an id-returning insert, this one returns nothing; with OR REPLACE, a good clashing
      // on a key replaces the stored row.
      __insertionAdapterOfDatabaseStarGood.insert(users);
      // An exception in insert skips this mark, so endTransaction rolls back every good of the
      // list, not just the failing one.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DatabaseStarGood>> observeAll() {
    final String _sql = "SELECT * FROM starGoodTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any committed change to starGoodTable makes this Flow rerun the query and emit the whole
    // table again; an empty table gives an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"starGoodTable"}, new Callable<List<DatabaseStarGood>>() {
      @Override
      public List<DatabaseStarGood> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseStarGood> _result = new ArrayList<DatabaseStarGood>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseStarGood(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every rerun, so it is released only once this callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public DatabaseStarGood findById(final long id) {
    // Unlike observeAll, this reads once and blocks; the statement is acquired per call and
    // released in finally once the cursor is closed.
    final String _sql = "SELECT * FROM starGoodTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Room's check that this blocking read is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DatabaseStarGood _result;
      // Only the first matching row is read; with no match, null is returned rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterDatabaseStarGood(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private DatabaseStarGood __entityCursorConverterDatabaseStarGood(final Cursor _cursor) {
    // Column indexes are found by name, so SELECT * may return the columns in any order; a missing
    // column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfBonusPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPercent");
    final int _cursorIndexOfPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "partner");
    final int _cursorIndexOfPartnerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerUrl");
    final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activationDate");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfHowToGet = CursorUtil.getColumnIndexOrThrow(_cursor, "howToGet");
    final int _cursorIndexOfPurchaseInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInterval");
    final int _cursorIndexOfIsLimitExceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitExceeded");
    final int _cursorIndexOfNextDateAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "nextDateAvailable");
    final int _cursorIndexOfCertificateId = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateId");
    // The numeric columns id, price and purchaseInterval get no isNull check and are read straight
    // into primitives.
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    // Each text column checks isNull first, so a stored NULL comes back as null.
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
    final int _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
    final String _tmpCurrency = _cursor.isNull(_cursorIndexOfCurrency) ? null : _cursor.getString(_cursorIndexOfCurrency);
    final String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
    final String _tmpBonusPercent = _cursor.isNull(_cursorIndexOfBonusPercent) ? null : _cursor.getString(_cursorIndexOfBonusPercent);
    final String _tmpPartner = _cursor.isNull(_cursorIndexOfPartner) ? null : _cursor.getString(_cursorIndexOfPartner);
    final String _tmpPartnerUrl = _cursor.isNull(_cursorIndexOfPartnerUrl) ? null : _cursor.getString(_cursorIndexOfPartnerUrl);
    final String _tmpActivationDate = _cursor.isNull(_cursorIndexOfActivationDate) ? null : _cursor.getString(_cursorIndexOfActivationDate);
    final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
    final String _tmpHowToGet = _cursor.isNull(_cursorIndexOfHowToGet) ? null : _cursor.getString(_cursorIndexOfHowToGet);
    final int _tmpPurchaseInterval = _cursor.getInt(_cursorIndexOfPurchaseInterval);
    // Any nonzero value reads as true, matching the 1 or 0 written in bind; e.g. 1 gives true, 0
    // gives false.
    final boolean _tmpIsLimitExceeded = _cursor.getInt(_cursorIndexOfIsLimitExceeded) != 0;
    final String _tmpNextDateAvailable = _cursor.isNull(_cursorIndexOfNextDateAvailable) ? null : _cursor.getString(_cursorIndexOfNextDateAvailable);
    final String _tmpCertificateId = _cursor.isNull(_cursorIndexOfCertificateId) ? null : _cursor.getString(_cursorIndexOfCertificateId);
    // The arguments follow the constructor's order, which matches the column order of the INSERT.
    return new DatabaseStarGood(_tmpId,_tmpName,_tmpImageUrl,_tmpPrice,_tmpCurrency,_tmpCategory,_tmpBonusPercent,_tmpPartner,_tmpPartnerUrl,_tmpActivationDate,_tmpDescription,_tmpHowToGet,_tmpPurchaseInterval,_tmpIsLimitExceeded,_tmpNextDateAvailable,_tmpCertificateId);
  }
}
