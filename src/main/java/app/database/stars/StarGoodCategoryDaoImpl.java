package app.database.stars;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.stars.DatabaseStarGoodCategory;

import f5.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import z4.j_2;
import z4.r_2;
import z4.u_2;
import z4.x_2;

/**
 * Same write order as the other DAOs: F() only when the body completes, j() always in finally.
 */
public final class StarGoodCategoryDaoImpl implements StarGoodCategoryDao {
  private final r_2 __db;

  private final j_2<DatabaseStarGoodCategory> __insertionAdapterOfDatabaseStarGoodCategory;

  private final x_2 __preparedStmtOfDeleteAll;

  public StarGoodCategoryDaoImpl(r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseStarGoodCategory = new j_2<DatabaseStarGoodCategory>(__db) {
      @Override
      public String e() {
        // nullif maps a bound id of 0 to NULL, so 0 is not stored as an id while 12 stays 12.
        return "INSERT OR REPLACE INTO `starGoodCategoryTable` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void i(k_2 stmt,
          DatabaseStarGoodCategory value) {
        // Always bound as a number; an id of 0 turns into NULL in the statement.
        stmt.q0(1, value.getId());
        if (value.getName() == null) {
          stmt.h1(2);
        } else {
          stmt.O(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new x_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM starGoodCategoryTable";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.__db.d();
    final k_2 _stmt = this.__preparedStmtOfDeleteAll.b();
    this.__db.e();
    try {
      _stmt.V();
      this.__db.F();
    } finally {
      this.__db.j();
      this.__preparedStmtOfDeleteAll.h(_stmt);
    }
  }

  @Override
  public void insertAll(List<DatabaseStarGoodCategory> data) {
    this.__db.d();
    this.__db.e();
    try {
      this.__insertionAdapterOfDatabaseStarGoodCategory.j(data);
      this.__db.F();
    } finally {
      this.__db.j();
    }
  }

  @Override
  public lv.f_2<List<DatabaseStarGoodCategory>> observeAll() {
    final String _sql = "SELECT * FROM starGoodCategoryTable";
    // Shared by every call() and released only in finalize, not after each query.
    final u_2 _statement = u_2.c(_sql, 0);
    return androidx.room.a_2.a(__db, false, new String[]{"starGoodCategoryTable"}, new Callable<List<DatabaseStarGoodCategory>>() {
      @Override
      public List<DatabaseStarGoodCategory> call() throws Exception {
        final Cursor _cursor = d5.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d5.a_2.e(_cursor, "id");
          final int _cursorIndexOfName = d5.a_2.e(_cursor, "name");
          final List<DatabaseStarGoodCategory> _result = new ArrayList<DatabaseStarGoodCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseStarGoodCategory _item;
            final long _tmpId;
            // Read as a long with no null check; a name that is null stays null.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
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
        _statement.j();
      }
    });
  }
}
