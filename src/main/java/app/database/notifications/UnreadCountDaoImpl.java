/*
 * Holds unread-notification counts keyed by id in unreadNotificationsCountTable and exposes them
 * as a Flow. The constructor prepares an insert-or-replace adapter and a shared DELETE statement,
 * which insertUnreadCount and clearUnreadCount each use in a transaction of their own.
 * observeUnreadCount binds the id once and hands a Callable to CoroutinesRoom.createFlow. That
 * call reruns the Callable whenever the table is invalidated, so writes made through this class
 * reach observers.
 */
package app.database.notifications;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.notifications.DatabaseUnreadNotificationsCount;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class UnreadCountDaoImpl implements UnreadNotificationsCountDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<DatabaseUnreadNotificationsCount> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;


    public UnreadCountDaoImpl(RoomDatabase database
    ) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseUnreadNotificationsCount>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE swaps in the new row when it clashes with an existing key instead of
                // failing.
                return "INSERT OR REPLACE INTO `unreadNotificationsCountTable` (`id`,`count`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    DatabaseUnreadNotificationsCount entity) {
                statement.bindLong(1, entity.getId());
                // count is bound as a long and read back with getInt, so any int value round-trips
                // unchanged.
                statement.bindLong(2, entity.getCount());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from unreadNotificationsCountTable";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty because both columns are plain integers that need no type converter.
        return Collections.emptyList();
    }

    @Override
    public void clearUnreadCount() {
        // The shared statement is released in finally even if executeUpdateDelete() throws; setTransactionSuccessful() runs only on
        // success.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public Flow<DatabaseUnreadNotificationsCount> observeUnreadCount(int id) {
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from unreadNotificationsCountTable WHERE id = ?", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, id);
        // false means the query is not run inside a transaction, and the array names the tables
        // whose changes make the flow query again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"unreadNotificationsCountTable"}, new Callable<DatabaseUnreadNotificationsCount>() {
            @Override
            public DatabaseUnreadNotificationsCount call() throws Exception {
                // Each emission runs the same bound _sql again, through the static accessor for
                // the outer database.
                final Cursor _cursor = DBUtil.query(UnreadCountDaoImpl.getDatabase(UnreadCountDaoImpl.this), _sql, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final DatabaseUnreadNotificationsCount _result;
                    // The Flow emits null while no row has this id, and a
                    // DatabaseUnreadNotificationsCount once one exists; with a stored row (1, 4),
                    // observing id 1 emits id 1 and count 4.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _result = new DatabaseUnreadNotificationsCount(_tmpId,_tmpCount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // _sql is released only here, not after each call(), because call() keeps
                // reusing it.
                _sql.release();
            }
        });
    }

    @Override
    public void insertUnreadCount(DatabaseUnreadNotificationsCount unreadCounts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts one entity in its own transaction; setTransactionSuccessful() runs only if the insert succeeds.
            insertionAdapter.insert(unreadCounts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Static accessor so that the anonymous Callable in observeUnreadCount can read the private
     * database field.
     */
    static RoomDatabase getDatabase(UnreadCountDaoImpl _this) {
        return _this.database;
    }
}
