/*
 * Maps bank cards between DatabaseBankCard objects and the nine columns of bankCardTable for
 * BankCardDao. All writes share one binder, __bindDatabaseBankCard, and all reads share one cursor
 * converter, so the column order of the insert and update statements and the column names read
 * back must stay in step with DatabaseBankCard. The binding state is stored as an integer through
 * stateConverter in both directions. getAll reads once, getAllFlow reads again whenever the table
 * changes, and replaceAll runs the interface's default replaceAll inside one transaction.
 */
package bankcard;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bankcard.BankCardDao;
import com.zalderia.staff.database.room.tables.extrapayment.DatabaseBankCard;
import com.zalderia.staff.database.room.tables.extrapayment.DatabaseBankCardStateConverter;
import com.zalderia.staff.domain.models.extrapayment.BankCardState;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes rows of bankCardTable; every write runs inside its own transaction.
 */
public final class BankCardDaoImpl implements BankCardDao {
  private final RoomDatabase __db;

  /**
   * Used by both the binder and the cursor converter, so a state written as an int reads back as
   * the same BankCardState only while toInt and toBankCardState mirror each other.
   */
  private final DatabaseBankCardStateConverter stateConverter = new DatabaseBankCardStateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final EntityInsertionAdapter<DatabaseBankCard> __insertionAdapterOfDatabaseBankCard;
  private final EntityDeletionOrUpdateAdapter<DatabaseBankCard> __updateAdapterOfDatabaseBankCard;

  public BankCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // One compiled DELETE shared by calls to deleteAll; each call acquires it and releases it
    // again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bankCardTable";
        return _query;
      }
    };
    this.__insertionAdapterOfDatabaseBankCard = new EntityInsertionAdapter<DatabaseBankCard>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a card that conflicts with an existing row on a key or unique column deletes
        // that row and is inserted in its place.
        return "INSERT OR REPLACE INTO `bankCardTable` (`bindingId`,`cardMask`,`paymentSystem`,`cardHolder`,`bankName`,`expiryDate`,`bindingState`,`limitPay`,`paymentWay`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseBankCard value) {
        __bindDatabaseBankCard(statement, value);
      }
    };
    this.__updateAdapterOfDatabaseBankCard = new EntityDeletionOrUpdateAdapter<DatabaseBankCard>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: 1 to 9 set the columns in the insert's order, and 10 picks the row by
        // its bindingId; OR REPLACE settles a unique-column conflict the update causes by deleting
        // the other row.
        return "UPDATE OR REPLACE `bankCardTable` SET `bindingId` = ?,`cardMask` = ?,`paymentSystem` = ?,`cardHolder` = ?,`bankName` = ?,`expiryDate` = ?,`bindingState` = ?,`limitPay` = ?,`paymentWay` = ? WHERE `bindingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseBankCard value) {
        __bindDatabaseBankCard(statement, value);
        // bindingId is bound twice, as the new value and as the row to match; for a card with
        // bindingId 42 both are 42. With a null bindingId the WHERE compares against NULL, which
        // matches no row in SQL, so that card changes nothing.
        if (value.getBindingId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getBindingId());
        }
      }
    };
  }

  /**
   * Empty: the only converter here, stateConverter, is created by this class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<DatabaseBankCard> getAll() {
    final String _sql = "SELECT * FROM bankCardTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the thread is inside a suspending transaction, where a blocking read is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<DatabaseBankCard> _result = new ArrayList<DatabaseBankCard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterDatabaseBankCard(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a row fails to convert.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<DatabaseBankCard>> getAllFlow() {
    final String _sql = "SELECT * FROM bankCardTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Not run in a transaction; the callable runs on first collection and again each time Room
    // reports bankCardTable as changed, each run emitting the full list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bankCardTable"}, new Callable<List<DatabaseBankCard>>() {
      @Override
      public List<DatabaseBankCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseBankCard> _result = new ArrayList<DatabaseBankCard>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseBankCard(_cursor));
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

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<DatabaseBankCard> bankCardList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All cards go in under the one transaction: if any insert throws, none of the list is kept.
      // An empty list writes nothing.
      __insertionAdapterOfDatabaseBankCard.insert(bankCardList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<DatabaseBankCard> bankCardList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per card, matching each by bindingId; a card with no matching row
      // changes nothing and raises no error.
      __updateAdapterOfDatabaseBankCard.handleMultiple(bankCardList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<DatabaseBankCard> bankCardList) {
    __db.beginTransaction();
    try {
      // The interface's default replaceAll runs inside this transaction, so its writes are
      // committed together or, if it throws, rolled back together.
      BankCardDao.DefaultImpls.replaceAll(this, bankCardList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds positions 1 to 9 in the column order of both statements. Nullable fields bind NULL when
   * absent; bindingState and limitPay always bind an integer.
   */
  private void __bindDatabaseBankCard(final SupportSQLiteStatement statement, final DatabaseBankCard value) {
    if (value.getBindingId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, value.getBindingId());
    }
    if (value.getCardMask() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getCardMask());
    }
    if (value.getPaymentSystem() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.getPaymentSystem());
    }
    if (value.getCardHolder() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getCardHolder());
    }
    if (value.getBankName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getBankName());
    }
    if (value.getExpiryDate() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getExpiryDate());
    }
    statement.bindLong(7, stateConverter.toInt(value.getBindingState()));
    statement.bindLong(8, value.getLimitPay());
    if (value.getPaymentWay() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.getPaymentWay());
    }
  }

  private DatabaseBankCard __entityCursorConverterDatabaseBankCard(final Cursor _cursor) {
    // Indexes are looked up by name for each row, and a missing column throws
    // IllegalArgumentException rather than reading the wrong one.
    final int _cursorIndexOfBindingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindingId");
    final int _cursorIndexOfCardMask = CursorUtil.getColumnIndexOrThrow(_cursor, "cardMask");
    final int _cursorIndexOfPaymentSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystem");
    final int _cursorIndexOfCardHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "cardHolder");
    final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
    final int _cursorIndexOfBindingState = CursorUtil.getColumnIndexOrThrow(_cursor, "bindingState");
    final int _cursorIndexOfLimitPay = CursorUtil.getColumnIndexOrThrow(_cursor, "limitPay");
    final int _cursorIndexOfPaymentWay = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentWay");
    final Long _tmpBindingId = _cursor.isNull(_cursorIndexOfBindingId) ? null : _cursor.getLong(_cursorIndexOfBindingId);
    final String _tmpCardMask = _cursor.isNull(_cursorIndexOfCardMask) ? null : _cursor.getString(_cursorIndexOfCardMask);
    final String _tmpPaymentSystem = _cursor.isNull(_cursorIndexOfPaymentSystem) ? null : _cursor.getString(_cursorIndexOfPaymentSystem);
    final String _tmpCardHolder = _cursor.isNull(_cursorIndexOfCardHolder) ? null : _cursor.getString(_cursorIndexOfCardHolder);
    final String _tmpBankName = _cursor.isNull(_cursorIndexOfBankName) ? null : _cursor.getString(_cursorIndexOfBankName);
    final String _tmpExpiryDate = _cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getString(_cursorIndexOfExpiryDate);
    // bindingState and limitPay are read without a null check, in line with the binder always
    // writing them.
    final BankCardState _tmpBindingState = stateConverter.toBankCardState(_cursor.getInt(_cursorIndexOfBindingState));
    final int _tmpLimitPay = _cursor.getInt(_cursorIndexOfLimitPay);
    final String _tmpPaymentWay = _cursor.isNull(_cursorIndexOfPaymentWay) ? null : _cursor.getString(_cursorIndexOfPaymentWay);
    return new DatabaseBankCard(_tmpBindingId,_tmpCardMask,_tmpPaymentSystem,_tmpCardHolder,_tmpBankName,_tmpExpiryDate,_tmpBindingState,_tmpLimitPay,_tmpPaymentWay);
  }
}
