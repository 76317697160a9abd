package app.database.stars;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.stars.DatabaseStarCurrency;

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
 * Writes follow the same order as the other DAOs: F() only on success, j() always in finally.
 */
public final class StarCurrencyDaoImpl implements StarCurrencyDao {
  private final r_2 __db;

  private final j_2<DatabaseStarCurrency> __insertionAdapterOfDatabaseStarCurrency;

  private final x_2 __preparedStmtOfDeleteAll;

  public StarCurrencyDaoImpl(r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseStarCurrency = new j_2<DatabaseStarCurrency>(__db) {
      @Override
      public String e() {
        // nullif turns a bound id of 0 into NULL while any other id is stored as given, for
        // example 0 becomes NULL and 7 stays 7.
        return "INSERT OR REPLACE INTO `starCurrencyTable` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void i(k_2 stmt,
          DatabaseStarCurrency value) {
        // The id is a primitive and always bound; 0 is the only value the SQL maps to NULL.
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
        final String _query = "DELETE FROM starCurrencyTable";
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
  public void insertAll(List<DatabaseStarCurrency> data) {
    this.__db.d();
    this.__db.e();
    try {
      this.__insertionAdapterOfDatabaseStarCurrency.j(data);
      this.__db.F();
    } finally {
      this.__db.j();
    }
  }

  @Override
  public lv.f_2<List<DatabaseStarCurrency>> observeAll() {
    final String _sql = "SELECT * FROM starCurrencyTable";
    // Shared by every call() and released only when the callable is finalized.
    final u_2 _statement = u_2.c(_sql, 0);
    return androidx.room.a_2.a(__db, false, new String[]{"starCurrencyTable"}, new Callable<List<DatabaseStarCurrency>>() {
      @Override
      public List<DatabaseStarCurrency> call() throws Exception {
        final Cursor _cursor = d5.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d5.a_2.e(_cursor, "id");
          final int _cursorIndexOfName = d5.a_2.e(_cursor, "name");
          final List<DatabaseStarCurrency> _result = new ArrayList<DatabaseStarCurrency>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatabaseStarCurrency _item;
            final long _tmpId;
            // Read as a long without an isNull check; only the name column is null-checked.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new DatabaseStarCurrency(_tmpId,_tmpName);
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
