/*
 * Stores, clears and pages notification rows in notificationTable through the RoomDatabase passed
 * to the constructor. The constructor builds two reusable pieces: an insertion adapter that maps
 * each DatabaseNotification field to a bound parameter, and a shared DELETE statement. The write
 * methods wrap these in a transaction of their own after asserting they are not inside a
 * suspending transaction. pagingSource hands reads to a LimitOffsetPagingSource, whose convertRows
 * turns each cursor row back into a DatabaseNotification, so the bind code and the read code must
 * agree on columns.
 */
package app.database.notifications;

import android.database.Cursor;

import com.zalderia.staff.database.room.tables.notifications.DatabaseNotification;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.paging.PagingSource;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

public final class NotificationDaoImpl implements NotificationDao {

    private final RoomDatabase database;
    /**
     * Built once and reused by every insertNotifications call; its query text and its bind order
     * must stay in step.
     */
    private final EntityInsertionAdapter<DatabaseNotification> insertionAdapter;
    /**
     * Shared DELETE statement that is acquired and released around each use instead of being
     * compiled again.
     */
    private final SharedSQLiteStatement deleteStatement;


    public NotificationDaoImpl(RoomDatabase database
    ) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DatabaseNotification>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE swaps in the new row when it clashes with an existing key instead of
                // failing. nullif turns an internalId of 0 into NULL, so an entity built with 0
                // lets SQLite pick the key when internalId is the integer primary key, while an
                // internalId of 7 is stored as 7.
                return "INSERT OR REPLACE INTO `notificationTable` (`internalId`,`id`,`date`,`title`,`message`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    DatabaseNotification entity) {
                // Indexes 1 to 6 follow the column list in createQuery, so adding a column means
                // updating both.
                statement.bindLong(1, entity.getInternalId());
                statement.bindLong(2, entity.getId());
                // Each nullable text field binds NULL when absent and the string otherwise;
                // convertRows reverses this with isNull.
                if (entity.getDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDate());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getMessage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getMessage());
                }
                // SQLite has no boolean type, so isRead is stored as 1 or 0.
                final int _tmp = entity.isRead() ? 1 : 0;
                statement.bindLong(6, _tmp);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from notificationTable";
                return _query;
            }
        };
    }

    /**
     * Empty because no column here needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clearNotifications() {
        // The finally block runs endTransaction() and releases the shared statement even when executeUpdateDelete() throws, so
        // setTransactionSuccessful() is reached only on success.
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
    public void insertNotifications(List<DatabaseNotification> notificationEntities) {
        this.database.assertNotSuspendingTransaction();
        // The whole list goes in one transaction; if any row throws, setTransactionSuccessful() is skipped and endTransaction() still
        // runs.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(notificationEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public PagingSource<Integer, DatabaseNotification> pagingSource() {
        // The query has no placeholders, hence the argument count of 0.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from notificationTable", 0);
        // LimitOffsetPagingSource pages the query with LIMIT and OFFSET and invalidates itself
        // when the named table changes, so inserts and clears made through this class trigger a
        // reload.
        return new LimitOffsetPagingSource<DatabaseNotification>(_sql, database, "notificationTable") {
            @Override
            protected List<DatabaseNotification> convertRows(Cursor cursor) {
                // Column positions are looked up by name for each page, and a missing column
                // throws rather than reading the wrong field.
                final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                // Sized to the cursor's row count so that adding rows does not regrow the list.
                final List<DatabaseNotification> _result = new ArrayList<DatabaseNotification>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final DatabaseNotification _item;
                    final long _tmpInternalId;
                    _tmpInternalId = cursor.getLong(_cursorIndexOfInternalId);
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    final String _tmpDate;
                    if (cursor.isNull(_cursorIndexOfDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = cursor.getString(_cursorIndexOfDate);
                    }
                    final String _tmpTitle;
                    if (cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpMessage;
                    if (cursor.isNull(_cursorIndexOfMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = cursor.getString(_cursorIndexOfMessage);
                    }
                    final boolean _tmpIsRead;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfIsRead);
                    // Any non-zero value reads as true, so a stored 1 gives true and 0 gives
                    // false.
                    _tmpIsRead = _tmp != 0;
                    _item = new DatabaseNotification(_tmpInternalId,_tmpId,_tmpDate,_tmpTitle,_tmpMessage,_tmpIsRead);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }
}
