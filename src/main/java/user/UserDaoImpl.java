/*
 * Persists DatabaseUser rows in userTable and reads them back. insert writes one user with INSERT
 * OR REPLACE, clear deletes every row, and getAll returns a list of the rows at the time of the
 * call. None of these methods returns a Flow, so callers must query again to see later changes.
 * replace is handed to UserDao.DefaultImpls with this object passed in, so the interface's default
 * body works through this DAO's other methods.
 */
package user;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalderia.staff.database.room.tables.user.DatabaseUser;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import user.dao.UserDao;

/**
 * Reads and writes rows of userTable; every write runs inside its own transaction.
 */
public final class UserDaoImpl implements UserDao {
  private final RoomDatabase __db;

  /**
   * One reusable adapter binds all nine columns. Its statement text names them in the order the
   * placeholders are filled.
   */
  private final EntityInsertionAdapter<DatabaseUser> __insertionAdapterOfDatabaseUser;
  /**
   * Shared DELETE statement, so acquire and release must come in pairs around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseUser = new EntityInsertionAdapter<DatabaseUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userTable` (`internalId`,`firstName`,`surName`,`phoneNumber`,`birthday`,`email`,`hasPlasticCard`,`plasticCardNumber`,`rrn`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseUser value) {
        // internalId is nullable: null is bound as NULL, and any other value as a Long.
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFirstName());
        }
        if (value.getSurName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSurName());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhoneNumber());
        }
        if (value.getBirthday() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBirthday());
        }
        if (value.getEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEmail());
        }
        // hasPlasticCard is stored as 1 or 0. Reading maps any non-zero value back to true, so a
        // stored 2 would also read as true.
        statement.bindLong(7, value.getHasPlasticCard() ? 1 : 0);
        if (value.getPlasticCardNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPlasticCardNumber());
        }
        if (value.getRrn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getRrn());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<DatabaseUser> getAll() {
    final String _sql = "SELECT * FROM userTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // getAll runs its query directly on the calling thread, with no transaction and no Flow.
    // Room's check refuses it inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. An empty table returns an empty list, never null.
      final List<DatabaseUser> _result = new ArrayList<DatabaseUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterDatabaseUser(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released right after the single read, together with the cursor, even
      // when converting a row throws.
      _statement.release();
    }
  }

  @Override
  public void insert(final DatabaseUser item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts a single item inside the transaction. If it throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the write back.
      __insertionAdapterOfDatabaseUser.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released last, after endTransaction, so the statement
    // goes back for reuse whether or not the delete succeeded.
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
  public void replace(final DatabaseUser item) {
    // Runs the interface's default body with this DAO passed in, so that body works through this
    // class's insert and other methods.
    UserDao.DefaultImpls.replace(this, item);
  }

  /**
   * Columns are found by name, so the column order of SELECT * does not matter. A missing column
   * throws.
   */
  private DatabaseUser __entityCursorConverterDatabaseUser(final Cursor _cursor) {
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfSurName = CursorUtil.getColumnIndexOrThrow(_cursor, "surName");
    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfHasPlasticCard = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPlasticCard");
    final int _cursorIndexOfPlasticCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plasticCardNumber");
    final int _cursorIndexOfRrn = CursorUtil.getColumnIndexOrThrow(_cursor, "rrn");
    // Each nullable column is checked with isNull before it is read, so a NULL internalId stays
    // null instead of becoming a number.
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
    final String _tmpSurName = _cursor.isNull(_cursorIndexOfSurName) ? null : _cursor.getString(_cursorIndexOfSurName);
    final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
    final String _tmpBirthday = _cursor.isNull(_cursorIndexOfBirthday) ? null : _cursor.getString(_cursorIndexOfBirthday);
    final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
    final boolean _tmpHasPlasticCard = _cursor.getInt(_cursorIndexOfHasPlasticCard) != 0;
    final String _tmpPlasticCardNumber = _cursor.isNull(_cursorIndexOfPlasticCardNumber) ? null : _cursor.getString(_cursorIndexOfPlasticCardNumber);
    final String _tmpRrn = _cursor.isNull(_cursorIndexOfRrn) ? null : _cursor.getString(_cursorIndexOfRrn);
    return new DatabaseUser(_tmpInternalId,_tmpFirstName,_tmpSurName,_tmpPhoneNumber,_tmpBirthday,_tmpEmail,_tmpHasPlasticCard,_tmpPlasticCardNumber,_tmpRrn);
  }
}
