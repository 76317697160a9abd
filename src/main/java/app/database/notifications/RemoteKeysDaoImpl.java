/*
 * Keeps the previous and next paging keys for each notification id in notificationRemoteKeysTable.
 * The constructor prepares an insert-or-replace adapter and a shared DELETE statement.
 * clearRemoteKeys and insertRemoteKeys run these inside transactions. findRemoteKeys runs a
 * one-argument SELECT and either rebuilds a single DatabaseNotificationRemoteKeys or returns null.
 * All three methods first assert that they are not inside a suspending transaction.
 */
package app.database.notifications;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.notifications.DatabaseNotificationRemoteKeys;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RemoteKeysDaoImpl implements NotificationRemoteKeysDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<DatabaseNotificationRemoteKeys> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;


    public RemoteKeysDaoImpl(RoomDatabase database
    ) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseNotificationRemoteKeys>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE swaps in the new row when it clashes with an existing key instead of
                // failing, so writing keys again overwrites the old prevKey and nextKey.
                return "INSERT OR REPLACE INTO `notificationRemoteKeysTable` (`id`,`prevKey`,`nextKey`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    DatabaseNotificationRemoteKeys entity) {
                statement.bindLong(1, entity.getNotificationId());
                // A null key binds SQL NULL, and findRemoteKeys maps NULL back to null with
                // isNull, so a missing key survives the round trip.
                if (entity.getPrevKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getPrevKey());
                }
                if (entity.getNextKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getNextKey());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from notificationRemoteKeysTable";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes every remote key row. The shared statement is released in finally even if executeUpdateDelete()
     * throws.
     */
    @Override
    public void clearRemoteKeys() {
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
    public void insertRemoteKeys(List<DatabaseNotificationRemoteKeys> notificationRemoteKeys) {
        this.database.assertNotSuspendingTransaction();
        // All keys go in one transaction; setTransactionSuccessful() runs only if every insert succeeds.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(notificationRemoteKeys);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public DatabaseNotificationRemoteKeys findRemoteKeys(long id) {
        // The 1 is the number of placeholders, and the id binds at index 1.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from notificationRemoteKeysTable WHERE id = ?", 1);
        int _argIndex = 1;
        _sql.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
        try {
            // Column positions come from names, so the lookup does not depend on the table's
            // column order; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
            final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
            final DatabaseNotificationRemoteKeys _result;
            // Only the first row is read, and if no row has this id the method returns null. For
            // example, a stored row (42, NULL, 3) yields keys with id 42, prevKey null and nextKey
            // 3.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Integer _tmpPrevKey;
                if (_cursor.isNull(_cursorIndexOfPrevKey)) {
                    _tmpPrevKey = null;
                } else {
                    // Keys are read as int and boxed; NULL has to be caught by isNull first
                    // because getInt returns a primitive and cannot report it.
                    _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
                }
                final Integer _tmpNextKey;
                if (_cursor.isNull(_cursorIndexOfNextKey)) {
                    _tmpNextKey = null;
                } else {
                    _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
                }
                _result = new DatabaseNotificationRemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even when reading throws, so the cursor is always closed and _sql is always
            // released.
            _cursor.close();
            _sql.release();
        }
    }
}
