package app.fenlevik;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorCategory;

import d5.a_2;
import d5.b_2;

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

public final class RalneLorCategoryDaoImpl implements CategoryDao {
    private final r_2 database;

    private final j_2<DatabaseRalneLorCategory> insertionAdapter;

    private final x_2 clearStatement;

    public RalneLorCategoryDaoImpl(final r_2 database) {
        this.database = database;
        this.insertionAdapter = new j_2<DatabaseRalneLorCategory>(database) {
            @Override
            public String e() {
                // INSERT OR REPLACE overwrites a row whose id already exists, so inserting the
                // same list again updates it rather than failing, and with duplicate ids in one
                // list the last item wins.
                return "INSERT OR REPLACE INTO `ralneLorCategoryTable` (`id`,`title`,`priority`) VALUES (?,?,?)";
            }

            @Override
            public void i(k_2 statement, DatabaseRalneLorCategory entity) {
                statement.q0(1, entity.getId());
                // A null title is bound as SQL NULL, and getCategories maps NULL back to null.
                if (entity.getTitle() == null) {
                    statement.h1(2);
                } else {
                    statement.O(2, entity.getTitle());
                }
                statement.q0(3, entity.getPriority());
            }
        };
        this.clearStatement = new x_2(database) {
            @Override
            public String e() {
                return "DELETE from ralneLorCategoryTable";
            }
        };
    }

    @Override
    public void clear() {
        database.d();
        k_2 _stmt = clearStatement.b();
        database.e();
        // The call after the statement runs only if it did not throw, while the finally block runs
        // either way.
        try {
            _stmt.V();
            database.F();
        } finally {
            database.j();
            clearStatement.h(_stmt);
        }
    }

    @Override
    public void insert(List<DatabaseRalneLorCategory> items) {
        database.d();
        database.e();
        try {
            insertionAdapter.j(items);
            database.F();
        } finally {
            database.j();
        }
    }



    @Override
    public f_2<List<DatabaseRalneLorCategory>> getCategories() {
        // There is no ORDER BY, so rows are not sorted by priority here.
        final String _sql = "SELECT * from ralneLorCategoryTable";
        final u_2 _statement = u_2.c(_sql, 0);
        return androidx.room.a_2.a(database, false, new String[] {"ralneLorCategoryTable"}, new Callable<List<DatabaseRalneLorCategory>>() {
            @Override
            public List<DatabaseRalneLorCategory> call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    // Columns are found by name once, before the loop, so the column order of
                    // SELECT * does not matter.
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
                    final int _cursorIndexOfPriority = a_2.e(_cursor, "priority");
                    // An empty table gives an empty list, never null.
                    final List<DatabaseRalneLorCategory> _result = new ArrayList<DatabaseRalneLorCategory>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final int _tmpPriority;
                        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                        _result.add(new DatabaseRalneLorCategory(_tmpId, _tmpTitle, _tmpPriority));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading a row throws.
                    _cursor.close();
                }
            }

            // Releases the query once the callable itself is collected.
            @Override
            protected void finalize() {
                _statement.j();
            }
        });
    }

    /**
     * No converters are needed because every column is a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
