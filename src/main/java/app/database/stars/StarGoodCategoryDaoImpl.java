/*
 * Persists and observes rows of starGoodCategoryTable, each holding a numeric id and a nullable
 * name. Writes use one reused insert statement and one shared DELETE, each inside its own
 * transaction. observeAll gives a Flow whose query runs again and emits a new list after each
 * change to the table.
 */
package app.database.stars;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.stars.DatabaseStarGoodCategory;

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
 * Same write order as the other DAOs: setTransactionSuccessful() only when the body completes, endTransaction() always in finally.
 */
public final class StarGoodCategoryDaoImpl implements StarGoodCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatabaseStarGoodCategory> __insertionAdapterOfDatabaseStarGoodCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StarGoodCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseStarGoodCategory = new EntityInsertionAdapter<DatabaseStarGoodCategory>(__db) {
      @Override
      public String createQuery() {
        // A bound id of 0 is replaced by NULL through nullif(?, 0). A nonzero id such as 3 is
        // kept, and OR REPLACE swaps out a row that conflicts with it on a unique key instead of
        // failing.
        return "INSERT OR REPLACE INTO `starGoodCategoryTable` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          DatabaseStarGoodCategory value) {
        // The id is a primitive long, so it is always bound as a number; only name can be bound as
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM starGoodCategoryTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // Acquiring before beginTransaction() means the release in finally covers the statement even
    // if the delete fails.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<DatabaseStarGoodCategory> data) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // An exception from any element skips setTransactionSuccessful(), so endTransaction() rolls
      // back every row of this call.
      this.__insertionAdapterOfDatabaseStarGoodCategory.insert(data);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public kotlinx.coroutines.flow.Flow<List<DatabaseStarGoodCategory>> observeAll() {
    final String _sql = "SELECT * FROM starGoodCategoryTable";
    // No parameters are bound, so the same acquired statement serves every rerun of the Flow until
    // finalize() releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"starGoodCategoryTable"}, new Callable<List<DatabaseStarGoodCategory>>() {
      @Override
      public List<DatabaseStarGoodCategory> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // With no rows the loop is skipped and the Flow emits an empty list.
          final List<DatabaseStarGoodCategory> _result = new ArrayList<DatabaseStarGoodCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseStarGoodCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Arguments go to the constructor as id then name, matching the column lookups above.
            _item = new DatabaseStarGoodCategory(_tmpId,_tmpName);
            _result.add(_item);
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
}
