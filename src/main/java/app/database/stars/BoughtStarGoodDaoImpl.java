/*
 * Maps rows of boughtStarGoodTable to DatabaseBoughtStarGood objects and back for Room. Writes go
 * through a reused insertion adapter that binds the seven columns in a fixed order and through a
 * shared DELETE statement, each inside its own transaction. There are two read paths. observeAll
 * returns a Flow whose query runs again when the table is invalidated, and findById runs one
 * lookup and returns the first matching row or null. Both read paths build objects from the cursor
 * the same way: they look up each column index by name once and turn SQL NULL into Java null for
 * every string column.
 */
package app.database.stars;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.stars.DatabaseBoughtStarGood;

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
 * Each write runs assertNotSuspendingTransaction() then beginTransaction(); setTransactionSuccessful() is reached only when the body did not throw, and endTransaction() always
 * runs in finally.
 */
public final class BoughtStarGoodDaoImpl implements BoughtStarGoodDao {
  /**
   * Single database handle used by every statement, query and transaction in this DAO; the
   * statement objects below are all built against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call. Because of OR REPLACE, a row
   * that clashes with an existing row on a unique key replaces that row instead of failing the
   * batch.
   */
  private final EntityInsertionAdapter<DatabaseBoughtStarGood> __insertionAdapterOfDatabaseBoughtStarGood;

  /**
   * Shared compiled DELETE statement; each use must pair acquire() with release() so the statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BoughtStarGoodDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseBoughtStarGood = new EntityInsertionAdapter<DatabaseBoughtStarGood>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is id, name, imageUrl, price, currency, activationCode, howToGet.
        // bind() below uses indexes 1 to 7 in exactly this order, so adding or moving a column
        // means changing both together.
        return "INSERT OR REPLACE INTO `boughtStarGoodTable` (`id`,`name`,`imageUrl`,`price`,`currency`,`activationCode`,`howToGet`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          DatabaseBoughtStarGood value) {
        // Every nullable string column branches on null so a null field never reaches bindString().
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // price is a primitive and is bound with bindLong without a null check; an int such as 250
        // is widened to the long 250.
        stmt.bindLong(4, value.getPrice());
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getActivationCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivationCode());
        }
        if (value.getHowToGet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHowToGet());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM boughtStarGoodTable";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to String or int, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    // The prepared statement is taken before beginTransaction() and returned through release() in finally even if
    // execution throws.
    this.__db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded; deleting from an empty table is not
      // an error and simply removes nothing.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<DatabaseBoughtStarGood> data) {
    this.__db.assertNotSuspendingTransaction();
    // All items go through one adapter call between beginTransaction() and endTransaction(); an exception before setTransactionSuccessful() skips it
    // for the whole list.
    this.__db.beginTransaction();
    try {
      // An empty list still begins and commits a transaction but writes nothing.
      this.__insertionAdapterOfDatabaseBoughtStarGood.insert(data);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<DatabaseBoughtStarGood>> observeAll() {
    final String _sql = "SELECT * FROM boughtStarGoodTable";
    // Acquired once per Flow rather than once per run. The callable below reuses this statement
    // each time the query runs again, and it is released only in finalize(), not after each
    // emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming boughtStarGoodTable as the observed table makes the Flow call call() again after
    // writes to it, such as insertAll or deleteAll, so collectors receive a fresh list.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"boughtStarGoodTable"}, new Callable<List<DatabaseBoughtStarGood>>() {
      @Override
      public List<DatabaseBoughtStarGood> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, so the mapping does not depend on
          // the column order that SELECT * returns; a missing column throws here before any row is
          // read.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfActivationCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activationCode");
          final int _cursorIndexOfHowToGet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "howToGet");
          // Presized to the row count; with an empty table the loop never runs and an empty list,
          // not null, is emitted.
          final List<DatabaseBoughtStarGood> _result = new ArrayList<DatabaseBoughtStarGood>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseBoughtStarGood _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpActivationCode;
            if (_cursor.isNull(_cursorIndexOfActivationCode)) {
              _tmpActivationCode = null;
            } else {
              _tmpActivationCode = _cursor.getString(_cursorIndexOfActivationCode);
            }
            final String _tmpHowToGet;
            if (_cursor.isNull(_cursorIndexOfHowToGet)) {
              _tmpHowToGet = null;
            } else {
              _tmpHowToGet = _cursor.getString(_cursorIndexOfHowToGet);
            }
            _item = new DatabaseBoughtStarGood(_tmpId,_tmpName,_tmpImageUrl,_tmpPrice,_tmpCurrency,_tmpActivationCode,_tmpHowToGet);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including when mapping throws, while the
          // statement stays acquired for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query statement is returned only when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public DatabaseBoughtStarGood findById(String id) {
    final String _sql = "SELECT * FROM boughtStarGoodTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since id = NULL is never true in SQL, the lookup then matches no
    // row and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.__db.assertNotSuspendingTransaction();
    // Runs at once on the calling thread; unlike observeAll there is no Flow and no rerun on
    // change.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrency = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfActivationCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activationCode");
      final int _cursorIndexOfHowToGet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "howToGet");
      final DatabaseBoughtStarGood _result;
      // Only the first row is mapped, and any further matching rows are ignored; with no match
      // _result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpActivationCode;
        if (_cursor.isNull(_cursorIndexOfActivationCode)) {
          _tmpActivationCode = null;
        } else {
          _tmpActivationCode = _cursor.getString(_cursorIndexOfActivationCode);
        }
        final String _tmpHowToGet;
        if (_cursor.isNull(_cursorIndexOfHowToGet)) {
          _tmpHowToGet = null;
        } else {
          _tmpHowToGet = _cursor.getString(_cursorIndexOfHowToGet);
        }
        _result = new DatabaseBoughtStarGood(_tmpId,_tmpName,_tmpImageUrl,_tmpPrice,_tmpCurrency,_tmpActivationCode,_tmpHowToGet);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in observeAll, the statement is released right after the single query, together
      // with the cursor, even when mapping throws.
      _statement.release();
    }
  }
}
