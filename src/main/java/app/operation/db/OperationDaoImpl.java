package app.operation.db;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.operation.DatabaseOperation;

import f5.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lv.f_2;

import z4.j_2;
import z4.r_2;
import z4.u_2;
import z4.x_2;

/**
 * Every query here touches only operationTable, always through the same ten column names.
 */
public final class OperationDaoImpl implements OperationDao {
    private final r_2 database;

    private final j_2<DatabaseOperation> insertionAdapter;

    private final x_2 deleteStatement;

    public OperationDaoImpl(r_2 database) {
        this.database = database;
        this.insertionAdapter = new j_2<DatabaseOperation>(database) {
            @Override
            public String e() {
                // A row whose key matches an existing one replaces it instead of failing. The ten
                // placeholders follow the column list order, and i() binds positions 1 to 10 in
                // that same order.
                return "INSERT OR REPLACE INTO `operationTable` (`internalId`,`place`,`dateOperation`,`amountEarn`,`amountSpend`,`type`,`state`,`amount`,`extraAmount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(k_2 statement,
                    DatabaseOperation value) {
                // Every position is bound on each call, null or not, so no placeholder is left
                // without a value for this row.
                if (value.getInternalId() == null) {
                    statement.h1(1);
                } else {
                    // internalId is the only Long column; the other nine are bound as strings.
                    statement.q0(1, value.getInternalId());
                }
                if (value.getPlace() == null) {
                    statement.h1(2);
                } else {
                    statement.O(2, value.getPlace());
                }
                if (value.getDateOperation() == null) {
                    statement.h1(3);
                } else {
                    statement.O(3, value.getDateOperation());
                }
                if (value.getAmountEarn() == null) {
                    statement.h1(4);
                } else {
                    statement.O(4, value.getAmountEarn());
                }
                if (value.getAmountSpend() == null) {
                    statement.h1(5);
                } else {
                    statement.O(5, value.getAmountSpend());
                }
                if (value.getType() == null) {
                    statement.h1(6);
                } else {
                    statement.O(6, value.getType());
                }
                if (value.getState() == null) {
                    statement.h1(7);
                } else {
                    statement.O(7, value.getState());
                }
                if (value.getAmount() == null) {
                    statement.h1(8);
                } else {
                    statement.O(8, value.getAmount());
                }
                if (value.getExtraAmount() == null) {
                    statement.h1(9);
                } else {
                    statement.O(9, value.getExtraAmount());
                }
                if (value.getId() == null) {
                    statement.h1(10);
                } else {
                    statement.O(10, value.getId());
                }
            }
        };
        this.deleteStatement = new x_2(database) {
            @Override
            public String e() {
                // No WHERE clause, so this removes every row in the table.
                final String query = "DELETE from operationTable";
                return query;
            }
        };
    }

    /**
     * No type converters are needed because every column maps to Long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        this.database.d();
        // Taken before the try so that the finally can always hand this same statement back
        // through h().
        final k_2 stmt = this.deleteStatement.b();
        this.database.e();
        try {
            stmt.V();
            // Reached only if V() returns normally; j() in the finally runs either way, before the
            // statement is handed back.
            this.database.F();
        } finally {
            this.database.j();
            this.deleteStatement.h(stmt);
        }
    }

    @Override
    public void insertAll(List<DatabaseOperation> operations) {
        this.database.d();
        this.database.e();
        try {
            // If j() throws partway through the list, F() is skipped and the finally still runs
            // j() on the database.
            this.insertionAdapter.j(operations);
            this.database.F();
        } finally {
            this.database.j();
        }
    }

    @Override
    public f_2<List<DatabaseOperation>> getAll() {
        final String _sql = "SELECT * from operationTable";
        // Zero bind arguments, since the query takes no parameters.
        final u_2 _statement = u_2.c(_sql, 0);
        // Observable query over operationTable
        return androidx.room.a_2.a(database, false, new String[] {"operationTable"}, new Callable<List<DatabaseOperation>>() {
            @Override
            public List<DatabaseOperation> call() throws Exception {
                // Runs on every emission and reuses the single _statement built above.
                final Cursor _cursor = d5.b_2.b(database, _statement, false, null);
                try {
                    // Indices are looked up by name once per run, so the column order that SELECT
                    // * returns does not matter.
                    final int _cursorIndexOfInternalId = d5.a_2.e(_cursor, "internalId");
                    final int _cursorIndexOfPlace = d5.a_2.e(_cursor, "place");
                    final int _cursorIndexOfDateOperation = d5.a_2.e(_cursor, "dateOperation");
                    final int _cursorIndexOfAmountEarn = d5.a_2.e(_cursor, "amountEarn");
                    final int _cursorIndexOfAmountSpend = d5.a_2.e(_cursor, "amountSpend");
                    final int _cursorIndexOfType = d5.a_2.e(_cursor, "type");
                    final int _cursorIndexOfState = d5.a_2.e(_cursor, "state");
                    final int _cursorIndexOfAmount = d5.a_2.e(_cursor, "amount");
                    final int _cursorIndexOfExtraAmount = d5.a_2.e(_cursor, "extraAmount");
                    final int _cursorIndexOfId = d5.a_2.e(_cursor, "id");
                    // Sized to the row count; a table with no rows yields an empty list, never
                    // null.
                    final List<DatabaseOperation> _result = new ArrayList<DatabaseOperation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _tmpInternalId;
                        // The isNull check keeps a SQL NULL as a null Long instead of whatever
                        // getLong would report for it.
                        if (_cursor.isNull(_cursorIndexOfInternalId)) {
                            _tmpInternalId = null;
                        } else {
                            _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
                        }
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
                        // Argument order must match the DatabaseOperation constructor, which takes
                        // the columns in table order.
                        _result.add(new DatabaseOperation(_tmpInternalId, _tmpPlace, _tmpDateOperation, _tmpAmountEarn, _tmpAmountSpend, _tmpType, _tmpState, _tmpAmount, _tmpExtraAmount, _tmpId));
                    }
                    return _result;
                } finally {
                    // Closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // _statement is shared by every call(), so it is released only when this Callable
                // is collected, not after each run.
                _statement.j();
            }
        });
    }
}
