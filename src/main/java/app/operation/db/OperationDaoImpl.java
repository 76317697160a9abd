/*
 * Persists and reads DatabaseOperation rows in operationTable through Room. insertOperations
 * writes a whole list through the insertion adapter inside one transaction, clearOperations runs a
 * shared DELETE inside another, and observeOperations returns a Flow that reruns the SELECT and
 * rebuilds the full list whenever Room reports operationTable changed. Both write methods first
 * assert that no suspending Room transaction is active, then begin a blocking one. The column
 * order in the INSERT, the bind positions and the constructor argument order in the read must all
 * stay in step.
 */
package app.operation.db;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.operation.DatabaseOperation;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class OperationDaoImpl implements OperationDao {
    /**
     * The one database that every statement, transaction and Flow here is tied to.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused by every insertOperations call; it turns each DatabaseOperation into
     * one execution of the INSERT below.
     */
    private final EntityInsertionAdapter<DatabaseOperation> insertionAdapter;

    /**
     * Room hands this compiled DELETE out through acquire() and takes it back through release(),
     * so callers must pair the two.
     */
    private final SharedSQLiteStatement deleteStatement;

    public OperationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseOperation>(database) {
            @Override
            public String createQuery() {
                // A row whose key matches an existing one replaces it instead of failing. The ten
                // placeholders follow the column list order, and bind() binds positions 1 to 10 in
                // that same order.
                return "INSERT OR REPLACE INTO `operationTable` (`internalId`,`place`,`dateOperation`,`amountEarn`,`amountSpend`,`type`,`state`,`amount`,`extraAmount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Called by insert() once per list element; each nullable getter maps to bindNull, so
            // a missing field is stored as SQL NULL rather than failing.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    DatabaseOperation value) {
                // internalId is the only column bound as a long; positions 2 to 10 all go in as
                // strings, so amounts and dates are stored as text.
                if (value.getInternalId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getInternalId());
                }
                if (value.getPlace() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPlace());
                }
                if (value.getDateOperation() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDateOperation());
                }
                if (value.getAmountEarn() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAmountEarn());
                }
                if (value.getAmountSpend() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAmountSpend());
                }
                if (value.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getType());
                }
                if (value.getState() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getState());
                }
                if (value.getAmount() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAmount());
                }
                if (value.getExtraAmount() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getExtraAmount());
                }
                if (value.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getId());
                }
            }
        };
        // No WHERE clause, so each run empties the whole table.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE from operationTable";
                return query;
            }
        };
    }

    /**
     * Empty because every column maps directly to a Long or String, needing no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clearOperations() {
        // Throws if called from within a suspending Room transaction context, before any statement
        // is acquired or transaction opened.
        this.database.assertNotSuspendingTransaction();
        // Taken before the try so that the finally can always hand this same statement back
        // through release().
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows it returns is not used.
            stmt.executeUpdateDelete();
            // Reached only if executeUpdateDelete() returns normally; endTransaction() in the finally runs either way, before the
            // statement is handed back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public void insertOperations(List<DatabaseOperation> operations) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so the rows land all together or not at all; an
        // empty list opens and commits a transaction that writes nothing.
        this.database.beginTransaction();
        try {
            // If insert() throws partway through the list, setTransactionSuccessful() is skipped and the finally still runs
            // endTransaction() on the database.
            this.insertionAdapter.insert(operations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<List<DatabaseOperation>> observeOperations() {
        final String _sql = "SELECT * from operationTable";
        // Takes a pooled query with zero bind arguments; it lives as long as the Callable below
        // and is returned to the pool only in finalize().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observable query over operationTable
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[] {"operationTable"}, new Callable<List<DatabaseOperation>>() {
            // Room runs this on first collection and again after each invalidation of
            // operationTable, so every emission is a freshly read list.
            @Override
            public List<DatabaseOperation> call() throws Exception {
                // Opens the cursor without copying it into memory and with no cancellation signal;
                // the finally closes it even if reading throws.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved by name once per query, not per row, so the
                    // SELECT * column order does not matter; a missing column throws
                    // IllegalArgumentException.
                    final int _cursorIndexOfInternalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
                    final int _cursorIndexOfPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place");
                    final int _cursorIndexOfDateOperation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dateOperation");
                    final int _cursorIndexOfAmountEarn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amountEarn");
                    final int _cursorIndexOfAmountSpend = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amountSpend");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                    final int _cursorIndexOfExtraAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extraAmount");
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Presized to the row count; an empty table yields an empty list rather than
                    // null.
                    final List<DatabaseOperation> _result = new ArrayList<DatabaseOperation>(_cursor.getCount());
                    // The cursor starts before the first row, so each pass of moveToNext reads
                    // exactly one row until it returns false.
                    while (_cursor.moveToNext()) {
                        final Long _tmpInternalId;
                        // The column is tested with isNull first so SQL NULL becomes Java null;
                        // getLong alone would turn it into 0.
                        if (_cursor.isNull(_cursorIndexOfInternalId)) {
                            _tmpInternalId = null;
                        } else {
                            _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
                        }
                        // The remaining nine columns follow the same null-check pattern and are
                        // read as strings, matching how bind() wrote them.
                        final String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }
                        final String _tmpDateOperation;
                        if (_cursor.isNull(_cursorIndexOfDateOperation)) {
                            _tmpDateOperation = null;
                        } else {
                            _tmpDateOperation = _cursor.getString(_cursorIndexOfDateOperation);
                        }
                        final String _tmpAmountEarn;
                        if (_cursor.isNull(_cursorIndexOfAmountEarn)) {
                            _tmpAmountEarn = null;
                        } else {
                            _tmpAmountEarn = _cursor.getString(_cursorIndexOfAmountEarn);
                        }
                        final String _tmpAmountSpend;
                        if (_cursor.isNull(_cursorIndexOfAmountSpend)) {
                            _tmpAmountSpend = null;
                        } else {
                            _tmpAmountSpend = _cursor.getString(_cursorIndexOfAmountSpend);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpState;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _cursor.getString(_cursorIndexOfState);
                        }
                        final String _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        }
                        final String _tmpExtraAmount;
                        if (_cursor.isNull(_cursorIndexOfExtraAmount)) {
                            _tmpExtraAmount = null;
                        } else {
                            _tmpExtraAmount = _cursor.getString(_cursorIndexOfExtraAmount);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // Argument order mirrors the INSERT column list, internalId first and id
                        // last; swapping two string arguments would still compile but would mix
                        // fields.
                        _result.add(new DatabaseOperation(_tmpInternalId, _tmpPlace, _tmpDateOperation, _tmpAmountEarn, _tmpAmountSpend, _tmpType, _tmpState, _tmpAmount, _tmpExtraAmount, _tmpId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this Callable is garbage-collected, because
            // call() may run many times and reuses it on each run.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
