package app.database.stars;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.stars.DatabaseBoughtStarGood;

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
 * Each write runs d() then e(); F() is reached only when the body did not throw, and j() always
 * runs in finally.
 */
public final class BoughtStarGoodDaoImpl implements BoughtStarGoodDao {
  private final r_2 __db;

  private final j_2<DatabaseBoughtStarGood> __insertionAdapterOfDatabaseBoughtStarGood;

  private final x_2 __preparedStmtOfDeleteAll;

  public BoughtStarGoodDaoImpl(r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseBoughtStarGood = new j_2<DatabaseBoughtStarGood>(__db) {
      @Override
      public String e() {
        // A row that conflicts on a unique key is replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `boughtStarGoodTable` (`id`,`name`,`imageUrl`,`price`,`currency`,`activationCode`,`howToGet`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void i(k_2 stmt,
          DatabaseBoughtStarGood value) {
        // Every nullable string column branches on null so a null field never reaches O().
        if (value.getId() == null) {
          stmt.h1(1);
        } else {
          stmt.O(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.h1(2);
        } else {
          stmt.O(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.h1(3);
        } else {
          stmt.O(3, value.getImageUrl());
        }
        // Price is a primitive value and is bound without a null branch.
        stmt.q0(4, value.getPrice());
        if (value.getCurrency() == null) {
          stmt.h1(5);
        } else {
          stmt.O(5, value.getCurrency());
        }
        if (value.getActivationCode() == null) {
          stmt.h1(6);
        } else {
          stmt.O(6, value.getActivationCode());
        }
        if (value.getHowToGet() == null) {
          stmt.h1(7);
        } else {
          stmt.O(7, value.getHowToGet());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new x_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM boughtStarGoodTable";
        return _query;
      }
    };
  }

  /**
   * No dependency classes are reported.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.__db.d();
    final k_2 _stmt = this.__preparedStmtOfDeleteAll.b();
    // The prepared statement is taken before e() and returned through h() in finally even if
    // execution throws.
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
  public void insertAll(List<DatabaseBoughtStarGood> data) {
    this.__db.d();
    // All items go through one adapter call between e() and j(); an exception before F() skips it
    // for the whole list.
    this.__db.e();
    try {
      this.__insertionAdapterOfDatabaseBoughtStarGood.j(data);
      this.__db.F();
    } finally {
      this.__db.j();
    }
  }

  @Override
  public lv.f_2<List<DatabaseBoughtStarGood>> observeAll() {
    final String _sql = "SELECT * FROM boughtStarGoodTable";
    // This statement is reused by every call() and released only in finalize, so call() must not
    // release it.
    final u_2 _statement = u_2.c(_sql, 0);
    return androidx.room.a_2.a(__db, false, new String[]{"boughtStarGoodTable"}, new Callable<List<DatabaseBoughtStarGood>>() {
      @Override
      public List<DatabaseBoughtStarGood> call() throws Exception {
        // Column indexes are looked up by name once per run, before the row loop.
        final Cursor _cursor = d5.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d5.a_2.e(_cursor, "id");
          final int _cursorIndexOfName = d5.a_2.e(_cursor, "name");
          final int _cursorIndexOfImageUrl = d5.a_2.e(_cursor, "imageUrl");
          final int _cursorIndexOfPrice = d5.a_2.e(_cursor, "price");
          final int _cursorIndexOfCurrency = d5.a_2.e(_cursor, "currency");
          final int _cursorIndexOfActivationCode = d5.a_2.e(_cursor, "activationCode");
          final int _cursorIndexOfHowToGet = d5.a_2.e(_cursor, "howToGet");
          // Sized from the row count; an empty table yields an empty list, never null.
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
            // Read without an isNull check, unlike the string columns.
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public DatabaseBoughtStarGood findById(String id) {
    final String _sql = "SELECT * FROM boughtStarGoodTable WHERE id = ?";
    // One argument slot, bound to id at position 1.
    final u_2 _statement = u_2.c(_sql, 1);
    int _argIndex = 1;
    // A null id takes the h1 branch; in SQL "id = NULL" matches no row, so the result is null.
    if (id == null) {
      _statement.h1(_argIndex);
    } else {
      _statement.O(_argIndex, id);
    }
    this.__db.d();
    final Cursor _cursor = d5.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d5.a_2.e(_cursor, "id");
      final int _cursorIndexOfName = d5.a_2.e(_cursor, "name");
      final int _cursorIndexOfImageUrl = d5.a_2.e(_cursor, "imageUrl");
      final int _cursorIndexOfPrice = d5.a_2.e(_cursor, "price");
      final int _cursorIndexOfCurrency = d5.a_2.e(_cursor, "currency");
      final int _cursorIndexOfActivationCode = d5.a_2.e(_cursor, "activationCode");
      final int _cursorIndexOfHowToGet = d5.a_2.e(_cursor, "howToGet");
      final DatabaseBoughtStarGood _result;
      // Only the first matching row is read; any further rows are ignored.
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
        // No match returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, and also on exceptions.
      _statement.j();
    }
  }
}
