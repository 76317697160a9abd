/*
 * Stores and reads special-offer rows in the specialOffersItemTable table of a Room database,
 * implementing SpecialOffersLocalSource. Writes go through an insertion adapter that binds sixteen
 * entity fields to INSERT OR REPLACE placeholders. Clearing goes through a reusable DELETE
 * statement, and each write path runs inside its own transaction. Reads return a Flow that re-runs
 * a SELECT of every row whenever Room reports the table changed, rebuilding each entity column by
 * column. The retail point ID list is kept as one text column via LongListJsonConverter, and the
 * Boolean fields as 0/1 integers.
 */
package app.specialoffers2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalderia.staff.database.room.tables.specialoffers.DatabaseSpecialOffers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import app.converters.LongListJsonConverter;

import org.jetbrains.annotations.NotNull;

public final class SpecialOffersDaoImpl implements SpecialOffersLocalSource {

    @NotNull
    private final LongListJsonConverter _converter = new LongListJsonConverter();

    @NotNull
    private final RoomDatabase __db;

    @NotNull
    private final EntityInsertionAdapter<DatabaseSpecialOffers> __insertionAdapterOfDatabaseSpecialOffers;

    @NotNull
    private final SharedSQLiteStatement __preparedStmtOfClearSpecialOffers;

    public SpecialOffersDaoImpl(@NotNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDatabaseSpecialOffers = new EntityInsertionAdapter<DatabaseSpecialOffers>(__db) {
            @Override
            public void bind(@NotNull SupportSQLiteStatement statement, @NotNull DatabaseSpecialOffers entity) {
                Integer activeValue;
                Integer availableToActivateValue;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDescription());
                }
                if (entity.getAdditionalConditions() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAdditionalConditions());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                // If the converter returns null, the column is bound as NULL rather than as some
                // text.
                String retailPointIds = _converter.serializeLongList(entity.getListOfRetailPointIds());
                if (retailPointIds == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, retailPointIds);
                }
                if (entity.getEndDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEndDate());
                }
                if (entity.getBeginDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBeginDate());
                }
                if (entity.getLogo() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLogo());
                }
                if (entity.getViewPriority() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getViewPriority().longValue());
                }
                if (entity.getCountOfUsages() == null) {
                    statement.bindNull(11);
                } else {
                    // Integer counts are widened to long for bindLong without changing the value,
                    // so a count of 7 binds as 7L.
                    statement.bindLong(11, entity.getCountOfUsages().intValue());
                }
                if (entity.getMaxCountOfUsagesForPeriod() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getMaxCountOfUsagesForPeriod().intValue());
                }
                if (entity.getDaysAvailableToActiveAfter() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getDaysAvailableToActiveAfter().intValue());
                }
                if (entity.getDaysAvailableToActiveBefore() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getDaysAvailableToActiveBefore().intValue());
                }
                // Each Boolean is first turned into 1 or 0, with null kept as null, so true binds
                // 1, false binds 0 and an unknown state binds NULL.
                Boolean active = entity.getActive();
                if (active == null) {
                    activeValue = null;
                } else {
                    activeValue = Integer.valueOf(active.booleanValue() ? 1 : 0);
                }
                if (activeValue == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, activeValue.intValue());
                }
                Boolean availableToActivate = entity.getAvailableToActivate();
                if (availableToActivate == null) {
                    availableToActivateValue = null;
                } else {
                    availableToActivateValue = Integer.valueOf(availableToActivate.booleanValue() ? 1 : 0);
                }
                if (availableToActivateValue == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, availableToActivateValue.intValue());
                }
            }

            @Override
            public String createQuery() {
                // Under SQLite INSERT OR REPLACE, a row that clashes on a unique or primary key
                // replaces the existing row instead of failing, so saving the same offer twice
                // leaves one updated row.
                return "INSERT OR REPLACE INTO `specialOffersItemTable` (`id`,`title`,`description`,`additionalConditions`,`type`,`listOfRetailPointIds`,`endDate`,`beginDate`,`logo`,`viewPriority`,`countOfUsages`,`maxCountOfUsagesForPeriod`,`daysAvailableToActiveAfter`,`daysAvailableToActiveBefore`,`active`,`availableToActivate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClearSpecialOffers = new SharedSQLiteStatement(__db) {
            @Override
            @NotNull
            public String createQuery() {
                // No WHERE clause, so every row of the table is deleted.
                return "DELETE FROM specialOffersItemTable";
            }
        };
    }

    @NotNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clearSpecialOffers() {
        // Throws if called while a suspending Room transaction is active, because this method uses
        // blocking begin and end calls.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClearSpecialOffers.acquire();
        this.__db.beginTransaction();
        // If the delete throws, setTransactionSuccessful is skipped, so endTransaction rolls it
        // back; the statement is released in both cases.
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearSpecialOffers.release(statement);
        }
    }

    @Override
    @NotNull
    public Flow<List<DatabaseSpecialOffers>> getSpecialOffers() {
        // The query is acquired once per returned Flow and shared by every re-run of the callable;
        // it is released only when the callable is finalized.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM specialOffersItemTable", 0);
        // Room calls the callable again each time specialOffersItemTable is invalidated and emits
        // the new list; false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"specialOffersItemTable"}, new Callable<List<DatabaseSpecialOffers>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            @NotNull
            public List<DatabaseSpecialOffers> call() throws Exception {
                // The false argument skips copying the cursor, and null means no cancellation
                // signal is used.
                Cursor cursor = DBUtil.query(__db, query, false, null);
                List<DatabaseSpecialOffers> result;
                try {
                    // Column positions are resolved by name once per run; a missing column throws
                    // before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int additionalConditionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionalConditions");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int retailPointIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listOfRetailPointIds");
                    int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
                    int beginDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "beginDate");
                    int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                    int viewPriorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewPriority");
                    int countOfUsagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countOfUsages");
                    int maxCountOfUsagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxCountOfUsagesForPeriod");
                    int daysAfterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysAvailableToActiveAfter");
                    int daysBeforeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysAvailableToActiveBefore");
                    int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int availableToActivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availableToActivate");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String additionalConditions = cursor.isNull(additionalConditionsIndex) ? null : cursor.getString(additionalConditionsIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String retailPointIdsJson = cursor.isNull(retailPointIdsIndex) ? null : cursor.getString(retailPointIdsIndex);
                        // Called even when the column is NULL, so the converter decides what a
                        // missing list becomes.
                        List<Long> retailPointIds = _converter.parseLongList(retailPointIdsJson);
                        String endDate = cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex);
                        String beginDate = cursor.isNull(beginDateIndex) ? null : cursor.getString(beginDateIndex);
                        String logo = cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex);
                        Long viewPriority = cursor.isNull(viewPriorityIndex) ? null : Long.valueOf(cursor.getLong(viewPriorityIndex));
                        Integer countOfUsages = cursor.isNull(countOfUsagesIndex) ? null : Integer.valueOf(cursor.getInt(countOfUsagesIndex));
                        Integer maxCountOfUsages = cursor.isNull(maxCountOfUsagesIndex) ? null : Integer.valueOf(cursor.getInt(maxCountOfUsagesIndex));
                        Integer daysAfter = cursor.isNull(daysAfterIndex) ? null : Integer.valueOf(cursor.getInt(daysAfterIndex));
                        Integer daysBefore = cursor.isNull(daysBeforeIndex) ? null : Integer.valueOf(cursor.getInt(daysBeforeIndex));
                        Integer activeValue = cursor.isNull(activeIndex) ? null : Integer.valueOf(cursor.getInt(activeIndex));
                        // Booleans are stored as 0/1 integers; NULL stays null
                        Boolean active = activeValue == null ? null : Boolean.valueOf(activeValue.intValue() != 0);
                        Integer availableToActivateValue = cursor.isNull(availableToActivateIndex) ? null : Integer.valueOf(cursor.getInt(availableToActivateIndex));
                        // Any nonzero value reads as true, so a stored 2 would also become true.
                        Boolean availableToActivate = availableToActivateValue == null ? null : Boolean.valueOf(availableToActivateValue.intValue() != 0);
                        result.add(new DatabaseSpecialOffers(id, title, description, additionalConditions, type, retailPointIds, endDate, beginDate, logo, viewPriority, countOfUsages, maxCountOfUsages, daysAfter, daysBefore, active, availableToActivate));
                    }
                } finally {
                    // Closed in finally so that an exception while mapping a row does not leak the
                    // cursor.
                    cursor.close();
                }
                return result;
            }
        });
    }

    @Override
    public void saveSpecialOffers(@NotNull List<DatabaseSpecialOffers> specialOffers) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDatabaseSpecialOffers.insert(specialOffers);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
