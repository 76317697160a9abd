/*
 * Stores and reads place records in the SQLite table placeTable through Room, mapping each
 * DatabasePlace to 36 columns and back. Writes go through a prebuilt INSERT OR REPLACE adapter and
 * a shared DELETE statement, each run in its own transaction on the calling thread. Reads look up
 * every column by name in a SELECT * result and rebuild objects row by row. One unit converter and
 * one string-list converter turn list fields into text on the way in and parse them on the way
 * out, so the write and read sides must agree on column names, converters and null handling. The
 * two Flow methods rerun their query whenever Room sees placeTable change, so clearPlaces and
 * insertPlaces drive their emissions.
 */
package app.places;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import com.zalderia.staff.database.room.tables.place.DatabaseAddress;
import com.zalderia.staff.database.room.tables.place.DatabasePlace;

import app.converters.StringListJsonConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * Room data access object for placeTable. Blocking methods run their SQL on the caller's thread.
 * Flow methods hand a Callable to Room, which runs it again after every change to the table. The
 * class holds no row data of its own: every query opens a new cursor and builds fresh
 * DatabasePlace objects, so callers never share instances through this DAO.
 */
public final class PlaceDaoImpl implements PlaceDao {
    /**
     * Room database that owns the connection, transactions and the invalidation tracking that the
     * Flow methods depend on. Every statement and adapter below is bound to this same instance.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused. clearPlaces takes it with acquire and must hand it back with
     * release, because the shared statement serves one user at a time.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared by the insert binder and all four readers. Lists of DatabasePlaceUnit are written
     * with toJsonString and read back with fromJsonString, so both methods must be inverses for
     * units to survive a round trip.
     */
    private final DatabasePlace.Companion.PlaceUnitConverter unitConverter = new DatabasePlace.Companion.PlaceUnitConverter();

    /**
     * Serializes the pictures and webAddresses lists into single text columns and parses them
     * back. The same instance is used for both fields and in every direction.
     */
    private final StringListJsonConverter stringListConverter = new StringListJsonConverter();

    /**
     * Builds and binds the INSERT OR REPLACE statement that insertPlaces uses for every entity in
     * its list.
     */
    private final EntityInsertionAdapter<DatabasePlace> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabasePlace> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DatabasePlace> updateAdapter;

    /**
     * Only builds the statement objects and their SQL text here. No query runs until a DAO method
     * is called, so creating the DAO does not touch the database file.
     */
    public PlaceDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds one DatabasePlace per call. Room reuses the compiled statement across every entity
        // in a batch, so bind must set all 36 positions each time, or a previous entity's value
        // would stay bound.
        this.insertionAdapter = new EntityInsertionAdapter<DatabasePlace>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind positions used below: id is 1, the 23
                // scalar and list fields run through 23, and the 13 address parts fill 24 to 36.
                // INSERT OR REPLACE removes any existing row that clashes on a unique key,
                // including the primary key, before inserting, so inserting a place whose id is
                // already stored overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `placeTable` (`id`,`title`,`phone`,`currentBonus`,`currentDiscount`,`pushRadius`,`partnerDescription`,`deliveryRootCategory`,`units`,`pictures`,`booking`,`rating`,`webAddresses`,`categoryName`,`categoryId`,`distance`,`gisFirmId`,`networkId`,`telegramChatId`,`workTime`,`logo`,`howToGetTo`,`menuLink`,`country`,`region`,`area`,`city`,`district`,`street`,`house`,`houseIndex`,`flat`,`index`,`building`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DatabasePlace entity) {
                // A null id binds SQL NULL, leaving the key to the database. A non-null id is
                // narrowed to int and widened again to long for binding, so the stored key always
                // fits in an int.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhone());
                }
                if (entity.getCurrentBonus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCurrentBonus());
                }
                if (entity.getCurrentDiscount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCurrentDiscount());
                }
                if (entity.getPushRadius() == null) {
                    statement.bindNull(6);
                } else {
                    // pushRadius is an Integer on the entity, so NULL and 0 stay distinct in the
                    // column. The readers preserve that difference with an isNull check before
                    // getInt.
                    statement.bindLong(6, entity.getPushRadius().intValue());
                }
                if (entity.getPartnerDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPartnerDescription());
                }
                if (entity.getDeliveryRootCategory() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDeliveryRootCategory());
                }
                // The unit list goes to the converter even when it is null. Whatever text comes
                // back is bound, and only a null result becomes SQL NULL. The readers likewise
                // pass a NULL column to fromJsonString, so the converter alone decides how a
                // missing list is represented.
                String string = PlaceDaoImpl.this.unitConverter.toJsonString(entity.getUnits());
                if (string == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, string);
                }
                // For pictures, null is handled here before the converter runs. A null list binds
                // NULL, and the readers skip parsing for a NULL column, so null comes back as null
                // and the converter never receives null for this field.
                List<String> pictures = entity.getPictures();
                String _tmp = pictures == null ? null : PlaceDaoImpl.this.stringListConverter.serializeStringList(pictures);
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }
                // The entity's reservation flag is stored in the column named booking. true binds
                // 1, false binds 0, and null binds NULL, so there are three states in the table.
                // The readers treat any non-zero value as true, so a stored 2 would read back as
                // true.
                Boolean reservation = entity.getReservation();
                Integer _tmp_1 = reservation == null ? null : reservation.booleanValue() ? 1 : 0;
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_1.intValue());
                }
                if (entity.getRating() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getRating());
                }
                // Unlike pictures, webAddresses is passed to the converter without a null check. A
                // null list yields whatever the converter returns for null, and NULL is bound only
                // if that result is null.
                String string2 = PlaceDaoImpl.this.stringListConverter.serializeStringList(entity.getWebAddresses());
                if (string2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, string2);
                }
                if (entity.getCategoryName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCategoryName());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getCategoryId());
                }
                // distance is a primitive double, so it is bound unconditionally and this column
                // never receives NULL from this adapter. The readers match this by calling
                // getDouble without an isNull check.
                statement.bindDouble(16, entity.getDistance());
                if (entity.getGisFirmId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getGisFirmId());
                }
                if (entity.getNetworkId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getNetworkId().intValue());
                }
                if (entity.getTelegramChatId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getTelegramChatId());
                }
                if (entity.getWorkTime() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getWorkTime());
                }
                if (entity.getLogo() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getLogo());
                }
                if (entity.getHowToGetTo() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getHowToGetTo());
                }
                if (entity.getMenuLink() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getMenuLink());
                }
                // The address is not a separate table. Its 13 parts are flattened into columns 24
                // to 36 of the same row, in the order given in the INSERT text.
                if (entity.getAddress() != null) {
                    if (entity.getAddress().getCountry() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, entity.getAddress().getCountry());
                    }
                    if (entity.getAddress().getRegion() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, entity.getAddress().getRegion());
                    }
                    if (entity.getAddress().getArea() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, entity.getAddress().getArea());
                    }
                    if (entity.getAddress().getCity() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, entity.getAddress().getCity());
                    }
                    if (entity.getAddress().getDistrict() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, entity.getAddress().getDistrict());
                    }
                    if (entity.getAddress().getStreet() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, entity.getAddress().getStreet());
                    }
                    if (entity.getAddress().getHouse() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, entity.getAddress().getHouse());
                    }
                    if (entity.getAddress().getHouseIndex() == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, entity.getAddress().getHouseIndex());
                    }
                    if (entity.getAddress().getFlat() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, entity.getAddress().getFlat());
                    }
                    if (entity.getAddress().getIndex() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, entity.getAddress().getIndex());
                    }
                    if (entity.getAddress().getBuilding() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, entity.getAddress().getBuilding());
                    }
                    if (entity.getAddress().getLongitude() == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, entity.getAddress().getLongitude());
                    }
                    if (entity.getAddress().getLatitude() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, entity.getAddress().getLatitude());
                    }
                } else {
                    // With no address object, all 13 address columns are set to NULL. The readers
                    // rebuild an address only when at least one of these columns is non-null, so a
                    // place saved with a null address reads back with a null address.
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DatabasePlace>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `placeTable` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DatabasePlace entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabasePlace>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `placeTable` SET `id` = ?,`title` = ?,`phone` = ?,`currentBonus` = ?,`currentDiscount` = ?,`pushRadius` = ?,`partnerDescription` = ?,`deliveryRootCategory` = ?,`units` = ?,`pictures` = ?,`booking` = ?,`rating` = ?,`webAddresses` = ?,`categoryName` = ?,`categoryId` = ?,`distance` = ?,`gisFirmId` = ?,`networkId` = ?,`telegramChatId` = ?,`workTime` = ?,`logo` = ?,`howToGetTo` = ?,`menuLink` = ?,`country` = ?,`region` = ?,`area` = ?,`city` = ?,`district` = ?,`street` = ?,`house` = ?,`houseIndex` = ?,`flat` = ?,`index` = ?,`building` = ?,`longitude` = ?,`latitude` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DatabasePlace entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getPhone() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhone());
                }
                if (entity.getCurrentBonus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCurrentBonus());
                }
                if (entity.getCurrentDiscount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCurrentDiscount());
                }
                if (entity.getPushRadius() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getPushRadius().intValue());
                }
                if (entity.getPartnerDescription() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPartnerDescription());
                }
                if (entity.getDeliveryRootCategory() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getDeliveryRootCategory());
                }
                String string = PlaceDaoImpl.this.unitConverter.toJsonString(entity.getUnits());
                if (string == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, string);
                }
                List<String> pictures = entity.getPictures();
                String _tmp = pictures == null ? null : PlaceDaoImpl.this.stringListConverter.serializeStringList(pictures);
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }
                Boolean reservation = entity.getReservation();
                Integer _tmp_1 = reservation == null ? null : reservation.booleanValue() ? 1 : 0;
                if (_tmp_1 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_1.intValue());
                }
                if (entity.getRating() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getRating());
                }
                String string2 = PlaceDaoImpl.this.stringListConverter.serializeStringList(entity.getWebAddresses());
                if (string2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, string2);
                }
                if (entity.getCategoryName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getCategoryName());
                }
                if (entity.getCategoryId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getCategoryId());
                }
                statement.bindDouble(16, entity.getDistance());
                if (entity.getGisFirmId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getGisFirmId());
                }
                if (entity.getNetworkId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getNetworkId().intValue());
                }
                if (entity.getTelegramChatId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getTelegramChatId());
                }
                if (entity.getWorkTime() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getWorkTime());
                }
                if (entity.getLogo() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity.getLogo());
                }
                if (entity.getHowToGetTo() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.getHowToGetTo());
                }
                if (entity.getMenuLink() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity.getMenuLink());
                }
                if (entity.getAddress() != null) {
                    if (entity.getAddress().getCountry() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, entity.getAddress().getCountry());
                    }
                    if (entity.getAddress().getRegion() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, entity.getAddress().getRegion());
                    }
                    if (entity.getAddress().getArea() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, entity.getAddress().getArea());
                    }
                    if (entity.getAddress().getCity() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, entity.getAddress().getCity());
                    }
                    if (entity.getAddress().getDistrict() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, entity.getAddress().getDistrict());
                    }
                    if (entity.getAddress().getStreet() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, entity.getAddress().getStreet());
                    }
                    if (entity.getAddress().getHouse() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, entity.getAddress().getHouse());
                    }
                    if (entity.getAddress().getHouseIndex() == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, entity.getAddress().getHouseIndex());
                    }
                    if (entity.getAddress().getFlat() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, entity.getAddress().getFlat());
                    }
                    if (entity.getAddress().getIndex() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, entity.getAddress().getIndex());
                    }
                    if (entity.getAddress().getBuilding() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, entity.getAddress().getBuilding());
                    }
                    if (entity.getAddress().getLongitude() == null) {
                        statement.bindNull(35);
                    } else {
                        statement.bindString(35, entity.getAddress().getLongitude());
                    }
                    if (entity.getAddress().getLatitude() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, entity.getAddress().getLatitude());
                    }
                } else {
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                }
                if (entity.getId() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindLong(37, entity.getId().intValue());
                }
            }
        };
        // A plain statement with no bind arguments, compiled once. Because SharedSQLiteStatement
        // hands out one compiled instance, every acquire must be paired with a release, as
        // clearPlaces does.
        this.deleteAllStatement = new SharedSQLiteStatement(this.database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in placeTable is removed. Any open
                // observeAllPlaces or observePlace Flow then emits an empty list or null after the
                // commit.
                return "DELETE from placeTable";
            }
        };
    }

    /**
     * Deletes every place in a single transaction on the calling thread. The statement is taken
     * before the transaction opens and returned only after it ends, so it is never handed to
     * another caller while still in use.
     */
    @Override
    public void clearPlaces() {
        // Room throws here if the call comes from inside a suspending transaction. Blocking DAO
        // calls cannot join that kind of transaction, so they must not be mixed with it.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The returned count of deleted rows is discarded. An empty table is not an error:
            // zero rows are deleted and the transaction still commits.
            stmt.executeUpdateDelete();
            // This is reached only if the delete did not throw. If it did throw, endTransaction in
            // the finally block rolls back and the table is left as it was.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release runs after endTransaction and also on failure. Without it, the shared
            // statement would stay checked out and the next clearPlaces would compile a fresh copy
            // instead of reusing it.
            this.deleteAllStatement.release(stmt);
        }
    }

    /**
     * Inserts or replaces the whole list in one transaction, so another reader never sees half a
     * batch. If binding or inserting any entity throws, none of the list is kept.
     */
    @Override
    public List<Long> insertPlaces(List<DatabasePlace> places) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per entity, in the same order as the input list. For example, a
            // list of three places yields a list of three ids, where the second id belongs to the
            // second place.
            List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(places);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // Ends the transaction whether or not the insert succeeded. Without
            // setTransactionSuccessful being reached, this rolls back every row inserted so far in
            // this call.
            this.database.endTransaction();
        }
    }

    /**
     * Reads the whole table synchronously and maps each row to a DatabasePlace. An empty table
     * gives an empty list, never null.
     */
    @Override
    public List<DatabasePlace> getAllPlaces() {
        // Takes a pooled query object with zero bind arguments. It must be returned with release,
        // which the finally block does even if mapping a row throws.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from placeTable", 0);
        // Same rule as the write methods: this blocking read is rejected inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // Runs the query on the caller's thread. The cursor is not copied, and no cancellation
        // signal is passed.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are located by name rather than by position, so the order of columns that
            // SELECT * returns does not matter. A missing column makes getColumnIndexOrThrow throw
            // before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfCurrentBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBonus");
            int _cursorIndexOfCurrentDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDiscount");
            int _cursorIndexOfPushRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "pushRadius");
            int _cursorIndexOfPartnerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerDescription");
            int _cursorIndexOfDeliveryRootCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRootCategory");
            int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
            int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
            // The reservation field is read from the booking column, matching the name used by the
            // insert.
            int _cursorIndexOfReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "booking");
            int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            int _cursorIndexOfWebAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "webAddresses");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            int _cursorIndexOfGisFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "gisFirmId");
            int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
            int _cursorIndexOfTelegramChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramChatId");
            int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
            int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            int _cursorIndexOfHowToGetTo = CursorUtil.getColumnIndexOrThrow(_cursor, "howToGetTo");
            int _cursorIndexOfMenuLink = CursorUtil.getColumnIndexOrThrow(_cursor, "menuLink");
            int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
            int _cursorIndexOfHouseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "houseIndex");
            int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            // The list is pre-sized to the row count, which only avoids resizing. The loop still
            // decides the real contents.
            List<DatabasePlace> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each nullable column is checked with isNull first, because getInt would return a
                // plain int and lose the difference between NULL and 0.
                Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                String _tmpCurrentBonus = _cursor.isNull(_cursorIndexOfCurrentBonus) ? null : _cursor.getString(_cursorIndexOfCurrentBonus);
                String _tmpCurrentDiscount = _cursor.isNull(_cursorIndexOfCurrentDiscount) ? null : _cursor.getString(_cursorIndexOfCurrentDiscount);
                Integer _tmpPushRadius = _cursor.isNull(_cursorIndexOfPushRadius) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPushRadius));
                String _tmpPartnerDescription = _cursor.isNull(_cursorIndexOfPartnerDescription) ? null : _cursor.getString(_cursorIndexOfPartnerDescription);
                String _tmpDeliveryRootCategory = _cursor.isNull(_cursorIndexOfDeliveryRootCategory) ? null : _cursor.getString(_cursorIndexOfDeliveryRootCategory);
                String _tmp = _cursor.isNull(_cursorIndexOfUnits) ? null : _cursor.getString(_cursorIndexOfUnits);
                // A NULL units column is passed to the converter as null. The converter's result,
                // whatever it is, becomes the entity's unit list.
                List<DatabasePlace.DatabasePlaceUnit> _tmpUnits = PlaceDaoImpl.this.unitConverter.fromJsonString(_tmp);
                String _tmp_1 = _cursor.isNull(_cursorIndexOfPictures) ? null : _cursor.getString(_cursorIndexOfPictures);
                // Parsing is skipped for a NULL pictures column, so the entity gets null rather
                // than whatever the parser might return for null.
                List<String> _tmpPictures = _tmp_1 == null ? null : PlaceDaoImpl.this.stringListConverter.parseStringList(_tmp_1);
                Integer _tmp_2 = _cursor.isNull(_cursorIndexOfReservation) ? null : _cursor.getInt(_cursorIndexOfReservation);
                // Decodes the three-state flag. NULL gives null, 0 gives false, and any other
                // integer gives true.
                Boolean _tmpReservation = _tmp_2 == null ? null : _tmp_2.intValue() != 0;
                String _tmpRating = _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating);
                String _tmp_3 = _cursor.isNull(_cursorIndexOfWebAddresses) ? null : _cursor.getString(_cursorIndexOfWebAddresses);
                // The webAddresses text is parsed even when the column was NULL, mirroring the
                // insert side, which also hands a possibly null list to the converter.
                List<String> _tmpWebAddresses = PlaceDaoImpl.this.stringListConverter.parseStringList(_tmp_3);
                String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
                String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
                // The value is read as a primitive double with no null check, matching the insert
                // side, which always binds a number for distance.
                double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                String _tmpGisFirmId = _cursor.isNull(_cursorIndexOfGisFirmId) ? null : _cursor.getString(_cursorIndexOfGisFirmId);
                Integer _tmpNetworkId = _cursor.isNull(_cursorIndexOfNetworkId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNetworkId));
                String _tmpTelegramChatId = _cursor.isNull(_cursorIndexOfTelegramChatId) ? null : _cursor.getString(_cursorIndexOfTelegramChatId);
                String _tmpWorkTime = _cursor.isNull(_cursorIndexOfWorkTime) ? null : _cursor.getString(_cursorIndexOfWorkTime);
                String _tmpLogo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
                String _tmpHowToGetTo = _cursor.isNull(_cursorIndexOfHowToGetTo) ? null : _cursor.getString(_cursorIndexOfHowToGetTo);
                String _tmpMenuLink = _cursor.isNull(_cursorIndexOfMenuLink) ? null : _cursor.getString(_cursorIndexOfMenuLink);
                // the embedded address stays null only when all of its columns are null
                DatabaseAddress _tmpAddress = null;
                // As soon as any one of the 13 columns holds a value, every part is read on its
                // own. For example, a row with only city set yields an address whose other 12
                // fields are null.
                if (!(_cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfHouseIndex) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfBuilding) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude))) {
                    _tmpAddress = new DatabaseAddress(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry), _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion), _cursor.isNull(_cursorIndexOfArea) ? null : _cursor.getString(_cursorIndexOfArea), _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity), _cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict), _cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet), _cursor.isNull(_cursorIndexOfHouse) ? null : _cursor.getString(_cursorIndexOfHouse), _cursor.isNull(_cursorIndexOfHouseIndex) ? null : _cursor.getString(_cursorIndexOfHouseIndex), _cursor.isNull(_cursorIndexOfFlat) ? null : _cursor.getString(_cursorIndexOfFlat), _cursor.isNull(_cursorIndexOfIndex) ? null : _cursor.getString(_cursorIndexOfIndex), _cursor.isNull(_cursorIndexOfBuilding) ? null : _cursor.getString(_cursorIndexOfBuilding), _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude), _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude));
                }
                // The constructor's argument order differs from the column order. The address is
                // the seventh argument even though its columns come last in the table, so
                // reordering fields requires matching this call, not the SELECT order.
                _result.add(new DatabasePlace(_tmpId, _tmpTitle, _tmpPhone, _tmpCurrentBonus, _tmpCurrentDiscount, _tmpPushRadius, _tmpAddress, _tmpPartnerDescription, _tmpDeliveryRootCategory, _tmpUnits, _tmpPictures, _tmpReservation, _tmpRating, _tmpWebAddresses, _tmpCategoryName, _tmpCategoryId, _tmpDistance, _tmpGisFirmId, _tmpNetworkId, _tmpTelegramChatId, _tmpWorkTime, _tmpLogo, _tmpHowToGetTo, _tmpMenuLink));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both happen in finally, so a
            // converter exception does not leak either one.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Flow that emits the place with the given id, or null when no row has it. It emits
     * again after each committed change to placeTable. For example, observing id 5 before the row
     * exists emits null, and emits the place after an insertPlaces that adds id 5.
     */
    @Override
    public Flow<DatabasePlace> observePlace(final int id) {
        // LIMIT 1 caps the result at one row. The id is bound once, here, because the same query
        // object is rerun for every emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM placeTable WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        // The false argument means the query is not wrapped in a transaction. The table list tells
        // Room which tables' changes should trigger a rerun of call. Adding a join to another
        // table would require adding that table here, or its changes would not refresh the Flow.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"placeTable"}, new Callable<DatabasePlace>() {
            // The query object is reused by every rerun of call, so it cannot be released after a
            // single query. It is returned to the pool only when this Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
            // Room invokes this once when collection starts and again after each invalidation of
            // placeTable. Each run opens a new cursor against the bound id.
            @Override
            public DatabasePlace call() throws Exception {
                Cursor _cursor = DBUtil.query(PlaceDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfCurrentBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBonus");
                    int _cursorIndexOfCurrentDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDiscount");
                    int _cursorIndexOfPushRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "pushRadius");
                    int _cursorIndexOfPartnerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerDescription");
                    int _cursorIndexOfDeliveryRootCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRootCategory");
                    int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
                    int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
                    int _cursorIndexOfReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "booking");
                    int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    int _cursorIndexOfWebAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "webAddresses");
                    int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    int _cursorIndexOfGisFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "gisFirmId");
                    int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
                    int _cursorIndexOfTelegramChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramChatId");
                    int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
                    int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    int _cursorIndexOfHowToGetTo = CursorUtil.getColumnIndexOrThrow(_cursor, "howToGetTo");
                    int _cursorIndexOfMenuLink = CursorUtil.getColumnIndexOrThrow(_cursor, "menuLink");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
                    int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
                    int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
                    int _cursorIndexOfHouseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "houseIndex");
                    int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    // The result stays null when the cursor has no row. That null becomes the
                    // Flow's emitted value, not an error.
                    DatabasePlace _result = null;
                    if (_cursor.moveToFirst()) {
                        Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                        String _tmpCurrentBonus = _cursor.isNull(_cursorIndexOfCurrentBonus) ? null : _cursor.getString(_cursorIndexOfCurrentBonus);
                        String _tmpCurrentDiscount = _cursor.isNull(_cursorIndexOfCurrentDiscount) ? null : _cursor.getString(_cursorIndexOfCurrentDiscount);
                        Integer _tmpPushRadius = _cursor.isNull(_cursorIndexOfPushRadius) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPushRadius));
                        String _tmpPartnerDescription = _cursor.isNull(_cursorIndexOfPartnerDescription) ? null : _cursor.getString(_cursorIndexOfPartnerDescription);
                        String _tmpDeliveryRootCategory = _cursor.isNull(_cursorIndexOfDeliveryRootCategory) ? null : _cursor.getString(_cursorIndexOfDeliveryRootCategory);
                        String _tmp = _cursor.isNull(_cursorIndexOfUnits) ? null : _cursor.getString(_cursorIndexOfUnits);
                        List<DatabasePlace.DatabasePlaceUnit> _tmpUnits = PlaceDaoImpl.this.unitConverter.fromJsonString(_tmp);
                        String _tmp_1 = _cursor.isNull(_cursorIndexOfPictures) ? null : _cursor.getString(_cursorIndexOfPictures);
                        List<String> _tmpPictures = _tmp_1 == null ? null : PlaceDaoImpl.this.stringListConverter.parseStringList(_tmp_1);
                        Integer _tmp_2 = _cursor.isNull(_cursorIndexOfReservation) ? null : _cursor.getInt(_cursorIndexOfReservation);
                        Boolean _tmpReservation = _tmp_2 == null ? null : _tmp_2.intValue() != 0;
                        String _tmpRating = _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating);
                        String _tmp_3 = _cursor.isNull(_cursorIndexOfWebAddresses) ? null : _cursor.getString(_cursorIndexOfWebAddresses);
                        List<String> _tmpWebAddresses = PlaceDaoImpl.this.stringListConverter.parseStringList(_tmp_3);
                        String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
                        String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
                        double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        String _tmpGisFirmId = _cursor.isNull(_cursorIndexOfGisFirmId) ? null : _cursor.getString(_cursorIndexOfGisFirmId);
                        Integer _tmpNetworkId = _cursor.isNull(_cursorIndexOfNetworkId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNetworkId));
                        String _tmpTelegramChatId = _cursor.isNull(_cursorIndexOfTelegramChatId) ? null : _cursor.getString(_cursorIndexOfTelegramChatId);
                        String _tmpWorkTime = _cursor.isNull(_cursorIndexOfWorkTime) ? null : _cursor.getString(_cursorIndexOfWorkTime);
                        String _tmpLogo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
                        String _tmpHowToGetTo = _cursor.isNull(_cursorIndexOfHowToGetTo) ? null : _cursor.getString(_cursorIndexOfHowToGetTo);
                        String _tmpMenuLink = _cursor.isNull(_cursorIndexOfMenuLink) ? null : _cursor.getString(_cursorIndexOfMenuLink);
                        DatabaseAddress _tmpAddress = null;
                        if (!(_cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfHouseIndex) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfBuilding) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude))) {
                            _tmpAddress = new DatabaseAddress(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry), _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion), _cursor.isNull(_cursorIndexOfArea) ? null : _cursor.getString(_cursorIndexOfArea), _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity), _cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict), _cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet), _cursor.isNull(_cursorIndexOfHouse) ? null : _cursor.getString(_cursorIndexOfHouse), _cursor.isNull(_cursorIndexOfHouseIndex) ? null : _cursor.getString(_cursorIndexOfHouseIndex), _cursor.isNull(_cursorIndexOfFlat) ? null : _cursor.getString(_cursorIndexOfFlat), _cursor.isNull(_cursorIndexOfIndex) ? null : _cursor.getString(_cursorIndexOfIndex), _cursor.isNull(_cursorIndexOfBuilding) ? null : _cursor.getString(_cursorIndexOfBuilding), _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude), _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude));
                        }
                        _result = new DatabasePlace(_tmpId, _tmpTitle, _tmpPhone, _tmpCurrentBonus, _tmpCurrentDiscount, _tmpPushRadius, _tmpAddress, _tmpPartnerDescription, _tmpDeliveryRootCategory, _tmpUnits, _tmpPictures, _tmpReservation, _tmpRating, _tmpWebAddresses, _tmpCategoryName, _tmpCategoryId, _tmpDistance, _tmpGisFirmId, _tmpNetworkId, _tmpTelegramChatId, _tmpWorkTime, _tmpLogo, _tmpHowToGetTo, _tmpMenuLink);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query must stay alive for later reruns,
                    // so its release is left to finalize.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking version of observePlace. It returns the single matching place or null, and reads
     * the row with the same per-column and address rules as the other readers.
     */
    @Override
    public DatabasePlace getPlace(int id) {
        // Unlike the Flow version, this query object lives only for this call, so it is bound here
        // and released in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM placeTable WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfCurrentBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBonus");
            int _cursorIndexOfCurrentDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDiscount");
            int _cursorIndexOfPushRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "pushRadius");
            int _cursorIndexOfPartnerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerDescription");
            int _cursorIndexOfDeliveryRootCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRootCategory");
            int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
            int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
            int _cursorIndexOfReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "booking");
            int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            int _cursorIndexOfWebAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "webAddresses");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            int _cursorIndexOfGisFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "gisFirmId");
            int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
            int _cursorIndexOfTelegramChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramChatId");
            int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
            int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            int _cursorIndexOfHowToGetTo = CursorUtil.getColumnIndexOrThrow(_cursor, "howToGetTo");
            int _cursorIndexOfMenuLink = CursorUtil.getColumnIndexOrThrow(_cursor, "menuLink");
            int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
            int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
            int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
            int _cursorIndexOfHouseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "houseIndex");
            int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            DatabasePlace _result = null;
            // With LIMIT 1, at most one row exists. moveToFirst being false means no place has
            // this id, and null is returned.
            if (_cursor.moveToFirst()) {
                Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                String _tmpCurrentBonus = _cursor.isNull(_cursorIndexOfCurrentBonus) ? null : _cursor.getString(_cursorIndexOfCurrentBonus);
                String _tmpCurrentDiscount = _cursor.isNull(_cursorIndexOfCurrentDiscount) ? null : _cursor.getString(_cursorIndexOfCurrentDiscount);
                Integer _tmpPushRadius = _cursor.isNull(_cursorIndexOfPushRadius) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPushRadius));
                String _tmpPartnerDescription = _cursor.isNull(_cursorIndexOfPartnerDescription) ? null : _cursor.getString(_cursorIndexOfPartnerDescription);
                String _tmpDeliveryRootCategory = _cursor.isNull(_cursorIndexOfDeliveryRootCategory) ? null : _cursor.getString(_cursorIndexOfDeliveryRootCategory);
                String _tmp = _cursor.isNull(_cursorIndexOfUnits) ? null : _cursor.getString(_cursorIndexOfUnits);
                // Outside the inner Callable classes, the converters are reached through this
                // directly. They are the same instances that the Flow readers use.
                List<DatabasePlace.DatabasePlaceUnit> _tmpUnits = this.unitConverter.fromJsonString(_tmp);
                String _tmp_1 = _cursor.isNull(_cursorIndexOfPictures) ? null : _cursor.getString(_cursorIndexOfPictures);
                List<String> _tmpPictures = _tmp_1 == null ? null : this.stringListConverter.parseStringList(_tmp_1);
                Integer _tmp_2 = _cursor.isNull(_cursorIndexOfReservation) ? null : _cursor.getInt(_cursorIndexOfReservation);
                Boolean _tmpReservation = _tmp_2 == null ? null : _tmp_2.intValue() != 0;
                String _tmpRating = _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating);
                String _tmp_3 = _cursor.isNull(_cursorIndexOfWebAddresses) ? null : _cursor.getString(_cursorIndexOfWebAddresses);
                List<String> _tmpWebAddresses = this.stringListConverter.parseStringList(_tmp_3);
                String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
                String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
                double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                String _tmpGisFirmId = _cursor.isNull(_cursorIndexOfGisFirmId) ? null : _cursor.getString(_cursorIndexOfGisFirmId);
                Integer _tmpNetworkId = _cursor.isNull(_cursorIndexOfNetworkId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNetworkId));
                String _tmpTelegramChatId = _cursor.isNull(_cursorIndexOfTelegramChatId) ? null : _cursor.getString(_cursorIndexOfTelegramChatId);
                String _tmpWorkTime = _cursor.isNull(_cursorIndexOfWorkTime) ? null : _cursor.getString(_cursorIndexOfWorkTime);
                String _tmpLogo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
                String _tmpHowToGetTo = _cursor.isNull(_cursorIndexOfHowToGetTo) ? null : _cursor.getString(_cursorIndexOfHowToGetTo);
                String _tmpMenuLink = _cursor.isNull(_cursorIndexOfMenuLink) ? null : _cursor.getString(_cursorIndexOfMenuLink);
                DatabaseAddress _tmpAddress = null;
                if (!(_cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfHouseIndex) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfBuilding) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude))) {
                    _tmpAddress = new DatabaseAddress(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry), _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion), _cursor.isNull(_cursorIndexOfArea) ? null : _cursor.getString(_cursorIndexOfArea), _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity), _cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict), _cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet), _cursor.isNull(_cursorIndexOfHouse) ? null : _cursor.getString(_cursorIndexOfHouse), _cursor.isNull(_cursorIndexOfHouseIndex) ? null : _cursor.getString(_cursorIndexOfHouseIndex), _cursor.isNull(_cursorIndexOfFlat) ? null : _cursor.getString(_cursorIndexOfFlat), _cursor.isNull(_cursorIndexOfIndex) ? null : _cursor.getString(_cursorIndexOfIndex), _cursor.isNull(_cursorIndexOfBuilding) ? null : _cursor.getString(_cursorIndexOfBuilding), _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude), _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude));
                }
                _result = new DatabasePlace(_tmpId, _tmpTitle, _tmpPhone, _tmpCurrentBonus, _tmpCurrentDiscount, _tmpPushRadius, _tmpAddress, _tmpPartnerDescription, _tmpDeliveryRootCategory, _tmpUnits, _tmpPictures, _tmpReservation, _tmpRating, _tmpWebAddresses, _tmpCategoryName, _tmpCategoryId, _tmpDistance, _tmpGisFirmId, _tmpNetworkId, _tmpTelegramChatId, _tmpWorkTime, _tmpLogo, _tmpHowToGetTo, _tmpMenuLink);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released only after the cursor is closed, in finally, so a failed mapping still
            // returns the query to Room's pool.
            _statement.release();
        }
    }

    /**
     * Declared to take a Continuation and return Object, following the calling convention of a
     * Kotlin suspend function. The result is either the unit list or the coroutine suspension
     * marker, depending on what the default body does.
     */
    @Override
    public Object getPlaceUnits(int id, Continuation<? super List<DatabasePlace.DatabasePlaceUnit>> continuation) {
        // delegates to the interface's default implementation
        return PlaceDao.DefaultImpls.getPlaceUnits(this, id, continuation);
    }

    /**
     * Returns a Flow of the full table that re-emits the complete list after each committed change
     * to placeTable. After clearPlaces, it emits an empty list rather than null.
     */
    @Override
    public Flow<List<DatabasePlace>> observeAllPlaces() {
        // Zero bind arguments. The query object is kept for the Flow's lifetime because every
        // rerun executes it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from placeTable", 0);
        // The false argument means the query is not wrapped in a transaction. placeTable is the
        // only table Room watches for this Flow, so changes to other tables never trigger a new
        // emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"placeTable"}, new Callable<List<DatabasePlace>>() {
            // The query cannot be released after each emission, since later reruns still need it.
            // It goes back to the pool only when this Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
            @Override
            public List<DatabasePlace> call() throws Exception {
                // Each rerun builds a brand-new list and new DatabasePlace objects. A collector
                // can therefore keep an earlier emission without it changing underneath.
                Cursor _cursor = DBUtil.query(PlaceDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfCurrentBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBonus");
                    int _cursorIndexOfCurrentDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDiscount");
                    int _cursorIndexOfPushRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "pushRadius");
                    int _cursorIndexOfPartnerDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerDescription");
                    int _cursorIndexOfDeliveryRootCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryRootCategory");
                    int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
                    int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
                    int _cursorIndexOfReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "booking");
                    int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    int _cursorIndexOfWebAddresses = CursorUtil.getColumnIndexOrThrow(_cursor, "webAddresses");
                    int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    int _cursorIndexOfGisFirmId = CursorUtil.getColumnIndexOrThrow(_cursor, "gisFirmId");
                    int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
                    int _cursorIndexOfTelegramChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "telegramChatId");
                    int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
                    int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    int _cursorIndexOfHowToGetTo = CursorUtil.getColumnIndexOrThrow(_cursor, "howToGetTo");
                    int _cursorIndexOfMenuLink = CursorUtil.getColumnIndexOrThrow(_cursor, "menuLink");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
                    int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
                    int _cursorIndexOfHouse = CursorUtil.getColumnIndexOrThrow(_cursor, "house");
                    int _cursorIndexOfHouseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "houseIndex");
                    int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "flat");
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    // Pre-sizing only sets capacity. An empty table still yields an empty list,
                    // which is emitted like any other result.
                    List<DatabasePlace> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                        String _tmpCurrentBonus = _cursor.isNull(_cursorIndexOfCurrentBonus) ? null : _cursor.getString(_cursorIndexOfCurrentBonus);
                        String _tmpCurrentDiscount = _cursor.isNull(_cursorIndexOfCurrentDiscount) ? null : _cursor.getString(_cursorIndexOfCurrentDiscount);
                        Integer _tmpPushRadius = _cursor.isNull(_cursorIndexOfPushRadius) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPushRadius));
                        String _tmpPartnerDescription = _cursor.isNull(_cursorIndexOfPartnerDescription) ? null : _cursor.getString(_cursorIndexOfPartnerDescription);
                        String _tmpDeliveryRootCategory = _cursor.isNull(_cursorIndexOfDeliveryRootCategory) ? null : _cursor.getString(_cursorIndexOfDeliveryRootCategory);
                        String _tmp = _cursor.isNull(_cursorIndexOfUnits) ? null : _cursor.getString(_cursorIndexOfUnits);
                        List<DatabasePlace.DatabasePlaceUnit> _tmpUnits = PlaceDaoImpl.this.unitConverter.fromJsonString(_tmp);
                        String _tmp_1 = _cursor.isNull(_cursorIndexOfPictures) ? null : _cursor.getString(_cursorIndexOfPictures);
                        List<String> _tmpPictures = _tmp_1 == null ? null : PlaceDaoImpl.this.stringListConverter.parseStringList(_tmp_1);
                        Integer _tmp_2 = _cursor.isNull(_cursorIndexOfReservation) ? null : _cursor.getInt(_cursorIndexOfReservation);
                        Boolean _tmpReservation = _tmp_2 == null ? null : _tmp_2.intValue() != 0;
                        String _tmpRating = _cursor.isNull(_cursorIndexOfRating) ? null : _cursor.getString(_cursorIndexOfRating);
                        String _tmp_3 = _cursor.isNull(_cursorIndexOfWebAddresses) ? null : _cursor.getString(_cursorIndexOfWebAddresses);
                        List<String> _tmpWebAddresses = PlaceDaoImpl.this.stringListConverter.parseStringList(_tmp_3);
                        String _tmpCategoryName = _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName);
                        String _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId);
                        double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        String _tmpGisFirmId = _cursor.isNull(_cursorIndexOfGisFirmId) ? null : _cursor.getString(_cursorIndexOfGisFirmId);
                        Integer _tmpNetworkId = _cursor.isNull(_cursorIndexOfNetworkId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNetworkId));
                        String _tmpTelegramChatId = _cursor.isNull(_cursorIndexOfTelegramChatId) ? null : _cursor.getString(_cursorIndexOfTelegramChatId);
                        String _tmpWorkTime = _cursor.isNull(_cursorIndexOfWorkTime) ? null : _cursor.getString(_cursorIndexOfWorkTime);
                        String _tmpLogo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
                        String _tmpHowToGetTo = _cursor.isNull(_cursorIndexOfHowToGetTo) ? null : _cursor.getString(_cursorIndexOfHowToGetTo);
                        String _tmpMenuLink = _cursor.isNull(_cursorIndexOfMenuLink) ? null : _cursor.getString(_cursorIndexOfMenuLink);
                        DatabaseAddress _tmpAddress = null;
                        if (!(_cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouse) && _cursor.isNull(_cursorIndexOfHouseIndex) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfBuilding) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfLatitude))) {
                            _tmpAddress = new DatabaseAddress(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry), _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion), _cursor.isNull(_cursorIndexOfArea) ? null : _cursor.getString(_cursorIndexOfArea), _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity), _cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict), _cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet), _cursor.isNull(_cursorIndexOfHouse) ? null : _cursor.getString(_cursorIndexOfHouse), _cursor.isNull(_cursorIndexOfHouseIndex) ? null : _cursor.getString(_cursorIndexOfHouseIndex), _cursor.isNull(_cursorIndexOfFlat) ? null : _cursor.getString(_cursorIndexOfFlat), _cursor.isNull(_cursorIndexOfIndex) ? null : _cursor.getString(_cursorIndexOfIndex), _cursor.isNull(_cursorIndexOfBuilding) ? null : _cursor.getString(_cursorIndexOfBuilding), _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude), _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude));
                        }
                        _result.add(new DatabasePlace(_tmpId, _tmpTitle, _tmpPhone, _tmpCurrentBonus, _tmpCurrentDiscount, _tmpPushRadius, _tmpAddress, _tmpPartnerDescription, _tmpDeliveryRootCategory, _tmpUnits, _tmpPictures, _tmpReservation, _tmpRating, _tmpWebAddresses, _tmpCategoryName, _tmpCategoryId, _tmpDistance, _tmpGisFirmId, _tmpNetworkId, _tmpTelegramChatId, _tmpWorkTime, _tmpLogo, _tmpHowToGetTo, _tmpMenuLink));
                    }
                    // The list is returned to Room, which emits it to the collector. Nothing here
                    // caches it for the next rerun.
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The query object stays open for future
                    // emissions.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Room calls this to learn which externally provided type converters this DAO needs. The empty
     * list means none: the two converters this DAO uses are created by its own field initializers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
