/*
 * Stores, clears and streams category rows of ralneLorCategoryTable through the Room database
 * passed to the constructor. Writes run synchronously inside transactions: insert goes through a
 * prepared insertion adapter, and clear deletes every row with one reusable shared statement.
 * Reads come back as a Flow that re-runs the select whenever Room reports a change to that table,
 * mapping each cursor row into an entity. Both write methods first assert that no suspending
 * transaction is active, since they block the calling thread.
 */
package app.fenlevik;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorCategory;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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

public final class RalneLorCategoryDaoImpl implements CategoryDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DatabaseRalneLorCategory> insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public RalneLorCategoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseRalneLorCategory>(database) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes below: 1 is id, 2 is title, 3 is
                // priority. With OR REPLACE, an item whose key conflicts with a stored row
                // overwrites that row instead of failing the insert.
                return "INSERT OR REPLACE INTO `ralneLorCategoryTable` (`id`,`title`,`priority`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DatabaseRalneLorCategory entity) {
                statement.bindLong(1, entity.getId());
                // A null title is bound as SQL NULL because bindString rejects null.
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                statement.bindLong(3, entity.getPriority());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from ralneLorCategoryTable";
            }
        };
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired once and released in finally, so it goes back for reuse
        // even if the delete throws.
        SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public void insert(List<DatabaseRalneLorCategory> items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All items share one transaction, so a failure partway through rolls back the whole
            // list; an empty list commits no rows.
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }



    @Override
    public Flow<List<DatabaseRalneLorCategory>> getCategories() {
        final String _sql = "SELECT * from ralneLorCategoryTable";
        // The query has zero bind arguments and is kept by the callable across every re-run of the
        // Flow, so it is released only when the callable is finalized, not after each read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument runs each read without a transaction; the table array names the one
        // table whose changes trigger a new emission.
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[] {"ralneLorCategoryTable"}, new Callable<List<DatabaseRalneLorCategory>>() {
            @Override
            public List<DatabaseRalneLorCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name on each run, so column order from SELECT *
                    // does not matter; a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    final List<DatabaseRalneLorCategory> _result = new ArrayList<DatabaseRalneLorCategory>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpTitle;
                        // A NULL title stays null instead of going through getString.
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
                    // Closing in finally frees the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            // Releases the query once the callable itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The list is empty because this DAO uses no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
