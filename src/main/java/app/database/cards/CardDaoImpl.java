/*
 * Room data-access code for the single table cardTable. It writes a card with insert-or-replace,
 * rewrites a row found by its id, deletes every row, and reads all rows either once or as a Flow
 * that runs the query again whenever the table changes. The constructor builds three reusable
 * statements tied to the given database. Each write checks that it is not inside a suspending
 * transaction and wraps its change in a transaction that commits only after
 * setTransactionSuccessful. Insert and update bind the same sixteen columns in the same order, and
 * both read paths build DatabaseCard from those columns in that order.
 */
package app.database.cards;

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

import com.zalderia.staff.database.room.tables.card.DatabaseCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class CardDaoImpl implements CardDao 
    {
    /**
     * This database is shared by every statement and query below; the anonymous Callable in
     * observeAllCards reaches it through getDatabase.
     */
    private final RoomDatabase database;
    /**
     * Writes full rows. Because the SQL is INSERT OR REPLACE, a card that clashes with an existing
     * row on a unique key replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<DatabaseCard> insertAdapter;
    /**
     * Rewrites the row whose id matches the card. With UPDATE OR ABORT, a constraint violation
     * aborts the statement, and the exception leaves the surrounding transaction uncommitted.
     */
    private final EntityDeletionOrUpdateAdapter<DatabaseCard> updateAdapter;
    /**
     * A single pooled DELETE statement, acquired and released around each call to clear.
     */
    private final SharedSQLiteStatement deleteStatement;

    public CardDaoImpl(RoomDatabase database) 
        {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DatabaseCard>(database) { // from class: app.database.cards.CardDaoImpl.1
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() 
                {
                // There are sixteen placeholders, and bind fills them by 1-based position.
                // Reordering this column list means reordering every bind call to match, or values
                // land in the wrong columns.
                return "INSERT OR REPLACE INTO `cardTable` (`code`,`message`,`cardNum`,`phone`,`id`,`firstName`,`lastName`,`email`,`balance`,`amount`,`stars`,`starGoodsCount`,`updateTime`,`middleName`,`birthDate`,`cardMask`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DatabaseCard databaseCard) 
                {
                // Each nullable object field is checked first, so a null value is stored as SQL
                // NULL instead of being passed to bindString. The same check repeats for every
                // string column and for id.
                if (databaseCard.getCode() == null) 
                    {
                    supportSQLiteStatement.bindNull(1);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(1, databaseCard.getCode());
                    }
                if (databaseCard.getMessage() == null) 
                    {
                    supportSQLiteStatement.bindNull(2);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(2, databaseCard.getMessage());
                    }
                if (databaseCard.getCardNum() == null) 
                    {
                    supportSQLiteStatement.bindNull(3);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(3, databaseCard.getCardNum());
                    }
                if (databaseCard.getPhone() == null) 
                    {
                    supportSQLiteStatement.bindNull(4);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(4, databaseCard.getPhone());
                    }
                if (databaseCard.getId() == null) 
                    {
                    supportSQLiteStatement.bindNull(5);
                    } 
                else 
                    {
                    // The boxed Long id is unboxed only after the null check. Unboxing a null id
                    // would throw a NullPointerException.
                    supportSQLiteStatement.bindLong(5, databaseCard.getId().longValue());
                    }
                if (databaseCard.getFirstName() == null) 
                    {
                    supportSQLiteStatement.bindNull(6);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(6, databaseCard.getFirstName());
                    }
                if (databaseCard.getLastName() == null) 
                    {
                    supportSQLiteStatement.bindNull(7);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(7, databaseCard.getLastName());
                    }
                if (databaseCard.getEmail() == null) 
                    {
                    supportSQLiteStatement.bindNull(8);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(8, databaseCard.getEmail());
                    }
                // Columns 9 to 13 come from primitive getters, so they are bound directly with no
                // null branch. Balance, amount and stars are bound as doubles, and starGoodsCount
                // and updateTime as longs.
                supportSQLiteStatement.bindDouble(9, databaseCard.getBalance());
                supportSQLiteStatement.bindDouble(10, databaseCard.getAmount());
                supportSQLiteStatement.bindDouble(11, databaseCard.getStars());
                supportSQLiteStatement.bindLong(12, databaseCard.getStarGoodsCount());
                supportSQLiteStatement.bindLong(13, databaseCard.getUpdateTime());
                if (databaseCard.getMiddleName() == null) 
                    {
                    supportSQLiteStatement.bindNull(14);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(14, databaseCard.getMiddleName());
                    }
                if (databaseCard.getBirthDate() == null) 
                    {
                    supportSQLiteStatement.bindNull(15);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(15, databaseCard.getBirthDate());
                    }
                if (databaseCard.getCardMask() == null) 
                    {
                    supportSQLiteStatement.bindNull(16);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(16, databaseCard.getCardMask());
                    }
                }
            };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseCard>(database) { // from class: app.database.cards.CardDaoImpl.2
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() 
                {
                // There are seventeen placeholders: the sixteen SET values, then the id again for
                // the WHERE clause. The row is found by the card's current id, and the id column
                // is also written back with that same value.
                return "UPDATE OR ABORT `cardTable` SET `code` = ?,`message` = ?,`cardNum` = ?,`phone` = ?,`id` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`balance` = ?,`amount` = ?,`stars` = ?,`starGoodsCount` = ?,`updateTime` = ?,`middleName` = ?,`birthDate` = ?,`cardMask` = ? WHERE `id` = ?";
                }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DatabaseCard databaseCard) 
                {
                // Positions 1 to 16 are bound exactly as in the insert adapter, so the two bind
                // methods must change together.
                if (databaseCard.getCode() == null) 
                    {
                    supportSQLiteStatement.bindNull(1);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(1, databaseCard.getCode());
                    }
                if (databaseCard.getMessage() == null) 
                    {
                    supportSQLiteStatement.bindNull(2);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(2, databaseCard.getMessage());
                    }
                if (databaseCard.getCardNum() == null) 
                    {
                    supportSQLiteStatement.bindNull(3);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(3, databaseCard.getCardNum());
                    }
                if (databaseCard.getPhone() == null) 
                    {
                    supportSQLiteStatement.bindNull(4);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(4, databaseCard.getPhone());
                    }
                if (databaseCard.getId() == null) 
                    {
                    supportSQLiteStatement.bindNull(5);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindLong(5, databaseCard.getId().longValue());
                    }
                if (databaseCard.getFirstName() == null) 
                    {
                    supportSQLiteStatement.bindNull(6);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(6, databaseCard.getFirstName());
                    }
                if (databaseCard.getLastName() == null) 
                    {
                    supportSQLiteStatement.bindNull(7);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(7, databaseCard.getLastName());
                    }
                if (databaseCard.getEmail() == null) 
                    {
                    supportSQLiteStatement.bindNull(8);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(8, databaseCard.getEmail());
                    }
                supportSQLiteStatement.bindDouble(9, databaseCard.getBalance());
                supportSQLiteStatement.bindDouble(10, databaseCard.getAmount());
                supportSQLiteStatement.bindDouble(11, databaseCard.getStars());
                supportSQLiteStatement.bindLong(12, databaseCard.getStarGoodsCount());
                supportSQLiteStatement.bindLong(13, databaseCard.getUpdateTime());
                if (databaseCard.getMiddleName() == null) 
                    {
                    supportSQLiteStatement.bindNull(14);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(14, databaseCard.getMiddleName());
                    }
                if (databaseCard.getBirthDate() == null) 
                    {
                    supportSQLiteStatement.bindNull(15);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(15, databaseCard.getBirthDate());
                    }
                if (databaseCard.getCardMask() == null) 
                    {
                    supportSQLiteStatement.bindNull(16);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindString(16, databaseCard.getCardMask());
                    }
                // Position 17 feeds WHERE id = ?. A null id binds NULL, and since NULL never
                // equals anything in SQL, no row matches and handle returns 0.
                if (databaseCard.getId() == null) 
                    {
                    supportSQLiteStatement.bindNull(17);
                    } 
                else 
                    {
                    supportSQLiteStatement.bindLong(17, databaseCard.getId().longValue());
                    }
                }
            };
        this.deleteStatement = new SharedSQLiteStatement(database) { // from class: app.database.cards.CardDaoImpl.3
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() 
                {
                // There is no WHERE clause, so every row is removed; the table itself remains.
                return "DELETE from cardTable";
                }
            };
        }

    /**
     * A static accessor that lets the Callable in observeAllCards read the private database field.
     */
    static RoomDatabase getDatabase(CardDaoImpl dao) 
        {
        return dao.database;
        }

    /**
     * No type converters are needed, because every column maps directly to a string, long, int or
     * double.
     */
    public static List<Class<?>> getRequiredConverters() 
        {
        return Collections.emptyList();
        }

    @Override // app.database.cards.CardDao
    public void clear() 
        {
        // Fails fast if this blocking method is called from a thread that holds a coroutine
        // (suspending) transaction.
        this.database.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before the transaction starts. It is
        // released in finally, so it goes back to the pool even if the delete throws.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try 
            {
            statement.executeUpdateDelete();
            // This is reached only if the delete succeeds. Without it, endTransaction rolls the
            // delete back.
            this.database.setTransactionSuccessful();
            } 
        finally 
            {
            // endTransaction commits or rolls back depending on whether setTransactionSuccessful
            // ran.
            this.database.endTransaction();
            this.deleteStatement.release(statement);
            }
        }

    @Override // app.database.cards.CardDao
    public int updateCard(DatabaseCard card) 
        {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try 
            {
            // handle returns the number of rows changed, and that count is what the caller gets.
            // For example, 1 means the card's row was rewritten, and 0 means no row had that id.
            int handle = this.updateAdapter.handle(card);
            this.database.setTransactionSuccessful();
            return handle;
            } 
        finally 
            {
            this.database.endTransaction();
            }
        }

    @Override // app.database.cards.CardDao
    public List<DatabaseCard> getAllCards() 
        {
        // A pooled query with zero bind arguments. It is released in finally once the cursor has
        // been read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from cardTable", 0);
        this.database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal is used.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try 
            {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a schema mismatch fails here instead of reading
            // wrong data.
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int cardNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardNum");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int starsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stars");
            int starGoodsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "starGoodsCount");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
            int birthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
            int cardMaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardMask");
            // The list is sized to the row count. An empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) 
                {
                // The constructor arguments follow the same sixteen-column order as the insert
                // statement. Each nullable column becomes null when it holds SQL NULL, while the
                // five numeric columns are read straight as primitives.
                DatabaseCard databaseCard = new DatabaseCard(cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(cardNumIndex) ? null : cursor.getString(cardNumIndex), cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex), cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex), cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex), cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.getDouble(balanceIndex), cursor.getDouble(amountIndex), cursor.getDouble(starsIndex), cursor.getInt(starGoodsCountIndex), cursor.getLong(updateTimeIndex), cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex), cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex), cursor.isNull(cardMaskIndex) ? null : cursor.getString(cardMaskIndex));
                arrayList.add(databaseCard);
                }
            return arrayList;
            } 
        finally 
            {
            // The cursor is closed before the query goes back to the pool, so the pooled object is
            // not reused while still in use.
            cursor.close();
            query.release();
            }
        }

    @Override // app.database.cards.CardDao
    public Flow<List<DatabaseCard>> observeAllCards() 
        {
        // The query is acquired once and reused every time the flow runs it again, so it is not
        // released after each run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from cardTable", 0);
        // The flow watches cardTable and calls call again whenever that table is invalidated.
        // false means each run happens outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"cardTable"}, new Callable<List<DatabaseCard>>() { // from class: app.database.cards.CardDaoImpl.4
            @Override
            protected void finalize() 
                {
                query.release();
                }

            @Override // java.util.concurrent.Callable
            public List<DatabaseCard> call() throws Exception {
                // Unlike getAllCards, this path does not release the query in finally, because
                // later emissions need the same query again.
                Cursor cursor = DBUtil.query(CardDaoImpl.getDatabase(CardDaoImpl.this), query, false, null);
                try {
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int cardNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardNum");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
                    int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int starsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stars");
                    int starGoodsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "starGoodsCount");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int middleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
                    int birthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
                    int cardMaskIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cardMask");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DatabaseCard databaseCard = new DatabaseCard(cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex), cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex), cursor.isNull(cardNumIndex) ? null : cursor.getString(cardNumIndex), cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex), cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex), cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex), cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex), cursor.getDouble(balanceIndex), cursor.getDouble(amountIndex), cursor.getDouble(starsIndex), cursor.getInt(starGoodsCountIndex), cursor.getLong(updateTimeIndex), cursor.isNull(middleNameIndex) ? null : cursor.getString(middleNameIndex), cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex), cursor.isNull(cardMaskIndex) ? null : cursor.getString(cardMaskIndex));
                        arrayList.add(databaseCard);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed after each run; the query stays acquired for the
                    // next emission.
                    cursor.close();
                }
            }
        });
    }

    @Override // app.database.cards.CardDao
    public void insertCard(DatabaseCard card) 
        {
        // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try 
            {
            this.insertAdapter.insert(card);
            this.database.setTransactionSuccessful();
            } 
        finally 
            {
            this.database.endTransaction();
            }
        }
    }
