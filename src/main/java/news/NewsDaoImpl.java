/*
 * Stores news items and film rows in two tables of a Room database and offers each table as a
 * flow. Each table has an insert adapter that maps entity fields to statement parameters, a shared
 * DELETE statement, and a cursor converter that maps a row back to an entity; list fields pass
 * through listConverter as strings in both directions. Writes run blocking on the caller's thread,
 * each in its own transaction. Reads are flows that Room re-runs whenever the named table changes,
 * so a clear followed by an insert in separate transactions may let observers see the empty table
 * in between.
 */
package news;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converters.StringListJsonConverter;
import app.newsdb.NewsDao;
import com.zalderia.staff.database.room.tables.news.DatabaseKaroFilm;
import com.zalderia.staff.database.room.tables.news.DatabaseNewsItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Reads newsItemTable and karoFilmsTable and writes the rows of both; every write runs inside its
 * own transaction.
 */
public final class NewsDaoImpl implements NewsDao {
  /**
   * The database every statement, transaction and flow of this class runs on.
   */
  private final RoomDatabase __db;

  /**
   * One converter both serializes lists in bind and parses them in the cursor converters, so a
   * list written here is read back in the same format.
   */
  private final StringListJsonConverter listConverter = new StringListJsonConverter();

  private final EntityInsertionAdapter<DatabaseNewsItem> __insertionAdapterOfDatabaseNewsItem;
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final EntityInsertionAdapter<DatabaseKaroFilm> __insertionAdapterOfDatabaseKaroFilm;
  private final SharedSQLiteStatement __preparedStmtOfClearKaroFilms;

  public NewsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Writes news items one per row, reusing a single compiled statement for the whole list.
    this.__insertionAdapterOfDatabaseNewsItem = new EntityInsertionAdapter<DatabaseNewsItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key or unique column replace the stored one
        // instead of failing the batch; the nine placeholders follow the column order used by
        // bind.
        return "INSERT OR REPLACE INTO `newsItemTable` (`internalId`,`title`,`content`,`networkId`,`priority`,`points`,`images`,`type`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseNewsItem value) {
        // bindLong takes a primitive, so a null id is bound as SQL NULL instead of being unboxed.
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getContent());
        }
        if (value.getNetworkId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getNetworkId());
        }
        if (value.getPriority() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getPriority());
        }
        if (value.getPoints() == null) {
          statement.bindNull(6);
        } else {
          // A null list is stored as NULL, not as a serialized empty list, so it reads back as
          // null.
          statement.bindString(6, listConverter.serializeStringList(value.getPoints()));
        }
        if (value.getImages() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, listConverter.serializeStringList(value.getImages()));
        }
        if (value.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getType());
        }
        if (value.getThumbnail() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getThumbnail());
        }
      }
    };
    // A compiled DELETE kept for reuse; each call borrows it with acquire and returns it with
    // release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM newsItemTable";
        return _query;
      }
    };
    this.__insertionAdapterOfDatabaseKaroFilm = new EntityInsertionAdapter<DatabaseKaroFilm>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in column order, matching the indexes bound below.
        return "INSERT OR REPLACE INTO `karoFilmsTable` (`internalId`,`id`,`name`,`description`,`desktop`,`genres`,`ordering`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DatabaseKaroFilm value) {
        if (value.getInternalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getInternalId());
        }
        // Parameter indexes 2 to 7 follow the column list of the query above.
        statement.bindString(2, value.getId());
        statement.bindString(3, value.getName());
        statement.bindString(4, value.getDescription());
        statement.bindString(5, value.getDesktop());
        statement.bindString(6, listConverter.serializeStringList(value.getGenres()));
        // The int ordering is widened to a long for binding and read back with getInt.
        statement.bindLong(7, value.getOrdering());
      }
    };
    this.__preparedStmtOfClearKaroFilms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM karoFilmsTable";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<DatabaseKaroFilm>> getKaroFilms() {
    final String _sql = "SELECT * FROM karoFilmsTable";
    // The statement is held for the flow's lifetime because the flow may run the query many times;
    // it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction is false; the table array names only karoFilmsTable, so only writes to that
    // table re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"karoFilmsTable"}, new Callable<List<DatabaseKaroFilm>>() {
      @Override
      public List<DatabaseKaroFilm> call() throws Exception {
        // Each run opens a fresh cursor over the current contents of the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<DatabaseKaroFilm> _result = new ArrayList<DatabaseKaroFilm>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseKaroFilm(_cursor));
          }
          return _result;
        } finally {
          // Closed in finally so a row that fails to convert does not leak the cursor.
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
  public Flow<List<DatabaseNewsItem>> getNewsItems() {
    final String _sql = "SELECT * FROM newsItemTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to newsItemTable trigger a new emission of this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"newsItemTable"}, new Callable<List<DatabaseNewsItem>>() {
      @Override
      public List<DatabaseNewsItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DatabaseNewsItem> _result = new ArrayList<DatabaseNewsItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterDatabaseNewsItem(_cursor));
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
  public void insertNews(final List<DatabaseNewsItem> newsItems) {
    // Guards against calling this blocking method from inside a suspending Room transaction on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the call.
    try {
      __insertionAdapterOfDatabaseNewsItem.insert(newsItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the affected-row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void insertKaroFilms(final List<DatabaseKaroFilm> films) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All films of the call commit together or, on an exception, not at all.
      __insertionAdapterOfDatabaseKaroFilm.insert(films);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearKaroFilms() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as clear, for karoFilmsTable.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearKaroFilms.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearKaroFilms.release(_stmt);
    }
  }

  /**
   * Column indexes are looked up by name for every row; a column missing from the cursor throws
   * IllegalArgumentException.
   */
  private DatabaseKaroFilm __entityCursorConverterDatabaseKaroFilm(final Cursor _cursor) {
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfDesktop = CursorUtil.getColumnIndexOrThrow(_cursor, "desktop");
    final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
    final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
    final String _tmpDesktop = _cursor.isNull(_cursorIndexOfDesktop) ? null : _cursor.getString(_cursorIndexOfDesktop);
    // A NULL genres column gives a null list; otherwise the stored string is parsed back into a
    // list.
    final List<String> _tmpGenres = _cursor.isNull(_cursorIndexOfGenres) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfGenres));
    final int _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
    // Constructor arguments follow the same column order as the insert query.
    return new DatabaseKaroFilm(_tmpInternalId,_tmpId,_tmpName,_tmpDescription,_tmpDesktop,_tmpGenres,_tmpOrdering);
  }

  private DatabaseNewsItem __entityCursorConverterDatabaseNewsItem(final Cursor _cursor) {
    final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
    final Long _tmpInternalId = _cursor.isNull(_cursorIndexOfInternalId) ? null : _cursor.getLong(_cursorIndexOfInternalId);
    final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
    final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
    // networkId and priority are written with bindLong from their Integer values and read back
    // with getInt, so they round-trip unchanged.
    final Integer _tmpNetworkId = _cursor.isNull(_cursorIndexOfNetworkId) ? null : _cursor.getInt(_cursorIndexOfNetworkId);
    final Integer _tmpPriority = _cursor.isNull(_cursorIndexOfPriority) ? null : _cursor.getInt(_cursorIndexOfPriority);
    final List<String> _tmpPoints = _cursor.isNull(_cursorIndexOfPoints) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfPoints));
    final List<String> _tmpImages = _cursor.isNull(_cursorIndexOfImages) ? null : listConverter.parseStringList(_cursor.getString(_cursorIndexOfImages));
    final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
    final String _tmpThumbnail = _cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail);
    // Arguments follow the nine columns of the insert query in order.
    return new DatabaseNewsItem(_tmpInternalId,_tmpTitle,_tmpContent,_tmpNetworkId,_tmpPriority,_tmpPoints,_tmpImages,_tmpType,_tmpThumbnail);
  }
}
