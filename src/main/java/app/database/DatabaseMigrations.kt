/*
 * Holds Room Migration objects that move the local SQLite schema forward one version at a time,
 * each running plain SQL through execSQL on the SupportSQLiteDatabase that Room hands to migrate.
 * A database is upgraded by running the objects for each version gap in ascending order, so every
 * step works on the tables as the step before it left them. Three patterns recur: ALTER TABLE ADD
 * for new columns, CREATE TABLE IF NOT EXISTS for new tables, and drop-and-recreate or
 * copy-through-a-new-table when a column's type, nullability or key must change. Dropped tables
 * lose their rows unless the step copies them first.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Later steps rely on the tables exactly as earlier steps leave them, so changing an earlier step
 * changes what every later step starts from. Each value passes Migration the same version pair its name
 * carries; keep the two in step.
 */
object DatabaseMigrations {

    /**
     * Moves version 1 to 2 by adding the gift-card history table; nothing else in the schema is
     * touched.
     */
    val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // internalId is declared INTEGER and named alone in PRIMARY KEY, so SQLite treats it
            // as the rowid: inserting NULL there gets the next free integer. IF NOT EXISTS means
            // an existing table of that name is kept as it is, whatever its columns.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `giftCardFromHistoryTable` (`internalId` " +
                        "INTEGER, `phone` TEXT, `date` TEXT, `imageUrl` TEXT, `balance` " +
                        "TEXT, `cardNum` TEXT, PRIMARY KEY(`internalId`) )"
            )
        }
    }

    /**
     * Adds three columns to two tables that already exist at version 2; ALTER TABLE ADD keeps
     * every existing row and fills the new column for it.
     */
    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No NOT NULL and no default, so every gift-card row already stored gets NULL in id.
            database.execSQL("ALTER TABLE `giftCardFromHistoryTable` ADD `id` INTEGER")
            // placeTable is not created in this object, so this step requires it to exist already
            // at version 2; existing places get NULL categoryId.
            database.execSQL("ALTER TABLE `placeTable` ADD `categoryId` TEXT")
            // SQLite refuses to add a NOT NULL column without a non-null default, because it must
            // fill the rows already present; the DEFAULT here is what lets this ALTER succeed on a
            // populated table.
            database.execSQL("ALTER TABLE `placeTable` ADD `gisFirmId` TEXT NOT NULL DEFAULT \"\"")
        }
    }

    /**
     * Creates three new tables and removes three older ones; the new tables start empty, and
     * nothing is copied from the dropped ones.
     */
    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // id is a TEXT primary key, so it is not a rowid alias and every insert must supply
            // it. productCount is NOT NULL without a default, so inserts must give it too.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `productItemTable` (" +
                        "`id` TEXT NOT NULL, " +
                        "`placeId` TEXT, " +
                        "`name` TEXT, " +
                        "`category` TEXT, " +
                        "`description` TEXT, " +
                        "`price` TEXT, " +
                        "`weight` TEXT, " +
                        "`vendorCode` TEXT, " +
                        "`images` TEXT, " +
                        "`number` TEXT, " +
                        "`productCount` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            // Unlike productItemTable, this table is keyed by the integer internalId and keeps the
            // text id as an ordinary NOT NULL column, so two rows may share the same id.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `categoryOfProductsTable` (" +
                        "`internalItemId` INTEGER NOT NULL, " +
                        "`id` TEXT NOT NULL, " +
                        "`name` TEXT, " +
                        "`parentCategory` TEXT, " +
                        "`description` TEXT, " +
                        "`images` TEXT NOT NULL, " +
                        "PRIMARY KEY(`internalItemId`))"
            )
            // Keyed the same way as categoryOfProductsTable; deliveryEnabled is NOT NULL INTEGER,
            // which is how a boolean is stored in SQLite. All three tables here are dropped again
            // in migration17To18.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `restaurantModelTable` (" +
                        "`internalItemId` INTEGER NOT NULL, " +
                        "`id` TEXT NOT NULL, " +
                        "`feedBackEmail` TEXT, " +
                        "`title` TEXT, " +
                        "`rating` REAL, " +
                        "`likes` INTEGER, " +
                        "`pictures` TEXT, " +
                        "`deliveryEnabled` INTEGER NOT NULL, " +
                        "`cuisine` TEXT, " +
                        "`deliveryRules` TEXT, " +
                        "`managers` TEXT, " +
                        "PRIMARY KEY(`internalItemId`))"
            )
            // IF EXISTS makes these three drops succeed whether or not the tables are present, so
            // this step does not depend on them having been created.
            database.execSQL("DROP TABLE IF EXISTS `cartItemTable`")
            database.execSQL("DROP TABLE IF EXISTS `goodsItemTable`")
            database.execSQL("DROP TABLE IF EXISTS `categoryOfGoodsTable`")
        }
    }

    /**
     * Jumps from 6 to 7. It adds a column to cardTable and then rebuilds newsItemTable by copying
     * it into a new table, since SQLite's ALTER TABLE cannot change an existing column's
     * constraints.
     */
    val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing card rows get 0.0 in discount. This column is dropped again when
            // migration15To16 rebuilds cardTable without it.
            database.execSQL("ALTER TABLE `cardTable` ADD `discount` REAL NOT NULL DEFAULT 0.0")
            // Plain CREATE TABLE without IF NOT EXISTS, so the step requires that no table called
            // temp exists; if one does, execSQL throws and the migration stops here.
            database.execSQL("CREATE TABLE `temp` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `networkId` INTEGER, `points` TEXT, `images` TEXT)")
            // Only the six listed columns are copied; any other column of the old newsItemTable is
            // lost with the drop below. internalId values are copied as they are, so each row
            // keeps its key, and AUTOINCREMENT then hands out keys above the highest copied one.
            database.execSQL("INSERT INTO `temp` (`internalId`, `title`, `content`, `networkId`, `points`, `images`) SELECT `internalId`, `title`, `content`, `networkId`, `points`, `images` FROM `newsItemTable`")
            // Dropped only after the copy above, so the rows are already in temp; reversing these
            // two steps would empty the news table.
            database.execSQL("DROP TABLE `newsItemTable`")
            // The rename gives the rebuilt table the name the rest of the schema expects.
            // Migration15To16 reuses the name temp for its own rebuild, which works only because
            // this rename frees it.
            database.execSQL("ALTER TABLE `temp` RENAME TO `newsItemTable`")
        }
    }

    /**
     * Adds one nullable TEXT column to placeTable; existing places get the default given here.
     */
    val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Without NOT NULL the default only applies to rows that omit the column; an insert
            // that names it may still store NULL.
            database.execSQL("ALTER TABLE `placeTable` ADD `partnerDescription` TEXT DEFAULT \"\"")
        }
    }

    /**
     * Adds stars to cardTable; NOT NULL needs the default, so each existing card row gets 0.0.
     */
    val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `cardTable` ADD `stars` REAL NOT NULL DEFAULT 0.0")
        }
    }

    /**
     * Creates one new table keyed by internalId; existing tables are left unchanged.
     */
    val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // internalId is INTEGER PRIMARY KEY through the table constraint, so it acts as the
            // rowid; all the other columns are NOT NULL and have no defaults, so each insert must
            // give every one of them.
            database.execSQL("CREATE TABLE IF NOT EXISTS `karoFilmsTable` (`internalId` INTEGER, " +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`desktop` TEXT NOT NULL, " +
                    "`genres` TEXT NOT NULL, " +
                    "`ordering` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`internalId`))")
        }
    }

    /**
     * Adds starGoodsCount to cardTable with default 0 so the NOT NULL column can be filled on
     * existing rows; migration15To16 keeps this column when it rebuilds the table.
     */
    val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `cardTable` ADD `starGoodsCount` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Creates one small table whose id is assigned by SQLite.
     */
    val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // AUTOINCREMENT on the INTEGER primary key means SQLite keeps a counter in
            // sqlite_sequence and never reuses an id, even after the row holding the highest id is
            // deleted.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `giftCardBackgroundsTable` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`url` TEXT NOT NULL)"
            )
        }
    }

    /**
     * Adds one NOT NULL column to bankCardTable, a table that must already exist at version 12.
     */
    val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The default fills paymentWay on every card row already stored, which is what allows
            // the NOT NULL constraint.
            database.execSQL("ALTER TABLE `bankCardTable` ADD `paymentWay` TEXT NOT NULL DEFAULT \"\"")
        }
    }

    /**
     * Adds one more nullable TEXT column to placeTable, with a default for rows that omit it.
     */
    val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // As with partnerDescription, the column stays nullable; existing rows get the default
            // value rather than NULL.
            database.execSQL("ALTER TABLE `placeTable` ADD `telegramChatId` TEXT DEFAULT \"\"")
        }
    }

    /**
     * Creates one new table whose integer id is both the primary key and the rowid.
     */
    val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Only listOfRetailPointIds is NOT NULL; every other column may hold NULL, so readers
            // of this table have to handle missing values in all the others.
            database.execSQL("CREATE TABLE IF NOT EXISTS `specialOffersItemTable` (`id` INTEGER, " +
                    "`title` TEXT, " +
                    "`description` TEXT, " +
                    "`additionalConditions` TEXT, " +
                    "`type` TEXT, " +
                    "`listOfRetailPointIds` TEXT NOT NULL, " +
                    "`endDate` TEXT," +
                    "`beginDate` TEXT," +
                    "`logo` TEXT," +
                    "`viewPriority` INTEGER, " +
                    "`countOfUsages` INTEGER," +
                    "`maxCountOfUsagesForPeriod` INTEGER," +
                    "`daysAvailableToActiveAfter` INTEGER," +
                    "`daysAvailableToActiveBefore` INTEGER, " +
                    "`active` INTEGER, " +
                    "`availableToActivate` INTEGER, " +
                    "PRIMARY KEY(`id`))")
        }
    }

    /**
     * Rebuilds cardTable through a new table so that its set of columns and their constraints
     * change in one step, keeping the rows.
     */
    val migration15To16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Requires that no table named temp exists, as in migration6To7. Six numeric columns
            // are NOT NULL, and id is an INTEGER PRIMARY KEY, which makes it the rowid.
            database.execSQL("CREATE TABLE `temp` (`code` TEXT NOT NULL, `message` TEXT NOT NULL, " +
                    "`cardNum` TEXT NOT NULL, `phone` TEXT NOT NULL, `id` INTEGER PRIMARY KEY , " +
                    "`firstName` TEXT, `lastName` TEXT, `email` TEXT, `balance` REAL NOT NULL, " +
                    "`amount` REAL NOT NULL, `stars` REAL NOT NULL, `starGoodsCount` INTEGER NOT NULL, " +
                    "`updateTime` INTEGER NOT NULL, `middleName` TEXT, `birthDate` TEXT, `cardMask` TEXT)")
            // Copies the sixteen listed columns by name; discount, added in migration6To7, is not
            // listed, so it disappears from cardTable here. Any existing row holding NULL in a
            // column that temp declares NOT NULL makes this insert fail and stops the migration.
            database.execSQL("INSERT INTO `temp` (`code`, `message`, `cardNum`, `phone`, `id`, `firstName`, " +
                    "`lastName`, `email`, `balance`, `amount`, `stars`, `starGoodsCount`, `updateTime`, " +
                    "`middleName`, `birthDate`, `cardMask`) SELECT `code`, `message`, `cardNum`, `phone`, " +
                    "`id`, `firstName`, `lastName`, `email`, `balance`, `amount`, `stars`, `starGoodsCount`, " +
                    "`updateTime`, `middleName`, `birthDate`, `cardMask` FROM `cardTable`")
            // Runs only after the copy succeeds, so the card rows live on in temp.
            database.execSQL("DROP TABLE `cardTable`")
            // After the rename the table carries the old name with the new columns; later steps
            // refer to cardTable and expect this shape.
            database.execSQL("ALTER TABLE `temp` RENAME TO `cardTable`")
        }
    }

    /**
     * Adds birthday to userTable, which must already exist; the default fills it on existing user
     * rows so NOT NULL can hold.
     */
    val migration16To17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `userTable` ADD `birthday` TEXT NOT NULL DEFAULT \"\"")
        }
    }

    /**
     * Removes the three tables created in migration3To4 and creates three delivery-related tables
     * in their place.
     */
    val migration17To18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // These three drops have no IF EXISTS, so the step requires all of them to be present;
            // a missing table makes execSQL throw.
            database.execSQL("DROP TABLE `categoryOfProductsTable`")
            database.execSQL("DROP TABLE `restaurantModelTable`")
            database.execSQL("DROP TABLE `productItemTable`")
            // Keyed by the pair location and city, so two addresses with the same location in
            // different cities are distinct rows, while a second row with the same pair conflicts.
            // migration36To37 replaces this key with addressId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliveryAddressTable` (" +
                    "`city` TEXT NOT NULL, " +
                    "`location` TEXT NOT NULL, " +
                    "`entrance` TEXT NOT NULL, " +
                    "`floor` TEXT NOT NULL, " +
                    "`apartment` TEXT NOT NULL, " +
                    "`code` TEXT NOT NULL, " +
                    "`comment` TEXT NOT NULL, " +
                    "`coordinates` TEXT NOT NULL, " +
                    "PRIMARY KEY(`location`, `city`))")
            // This table is dropped again in migration37To38.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliverySessionTable` (" +
                    "`internalId` INTEGER, " +
                    "`amount` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`internalId`))")
            // internalId is the rowid key and may be left NULL on insert to get a new value, while
            // id is an ordinary NOT NULL integer. The table is rebuilt three times later, in
            // migration36To37, migration40To41 and migration41To42.
            database.execSQL("CREATE TABLE IF NOT EXISTS `goodTable` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`weight` TEXT NOT NULL, " +
                    "`imageUrl` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`categories` TEXT NOT NULL, " +
                    "`categoriesId` TEXT NOT NULL, " +
                    "`price` INTEGER NOT NULL, " +
                    "`discount` INTEGER NOT NULL, " +
                    "`discountPercent` INTEGER NOT NULL, " +
                    "`internalId` INTEGER, " +
                    "PRIMARY KEY(`internalId`))")
        }
    }

    /**
     * Removes one table and creates nothing.
     */
    val migration18To19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No IF EXISTS, so this step requires cashBackTable to be present at version 18.
            database.execSQL("DROP TABLE `cashBackTable`")
        }
    }

    /**
     * Adds one table; migration48To49 adds a column to it.
     */
    val migration19To20 = object : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // All columns except the key may be NULL, and internalId, as the rowid, is filled in
            // by SQLite when an insert leaves it NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `balanceTable` (" +
                    "`internalId` INTEGER, " +
                    "`accountType` TEXT, " +
                    "`availableAmount` REAL, " +
                    "`amount` REAL, " +
                    "PRIMARY KEY(`internalId`) ) ")
        }
    }

    /**
     * Creates four independent tables; none of them reference each other through foreign keys.
     */
    val migration20To21 = object : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both this table and starCurrencyTable get their ids from AUTOINCREMENT, so an id
            // once used is never handed out again.
            database.execSQL("CREATE TABLE IF NOT EXISTS `starGoodCategoryTable` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL)")

            database.execSQL("CREATE TABLE IF NOT EXISTS `starCurrencyTable` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL)")

            // id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so the inserting code normally
            // supplies it; every column is NOT NULL, and isLimitExceeded stores a boolean as an
            // integer.
            database.execSQL("CREATE TABLE IF NOT EXISTS `starGoodTable` (`id` INTEGER NOT NULL PRIMARY KEY, " +
                    "`name` TEXT NOT NULL, " +
                    "`imageUrl` TEXT NOT NULL, " +
                    "`price` INTEGER NOT NULL, " +
                    "`currency` TEXT NOT NULL, " +
                    "`category` TEXT NOT NULL, " +
                    "`bonusPercent` TEXT NOT NULL, " +
                    "`partner` TEXT NOT NULL, " +
                    "`partnerUrl` TEXT NOT NULL, " +
                    "`activationDate` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`howToGet` TEXT NOT NULL, " +
                    "`purchaseInterval` INTEGER NOT NULL, " +
                    "`isLimitExceeded` INTEGER NOT NULL, " +
                    "`nextDateAvailable` TEXT NOT NULL, " +
                    "`certificateId` TEXT NOT NULL" +
                    ")")

            // Here id is TEXT, so it is an ordinary primary key and not the rowid; inserts must
            // give it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `boughtStarGoodTable` (" +
                    "`id` TEXT NOT NULL PRIMARY KEY, " +
                    "`name` TEXT NOT NULL, " +
                    "`imageUrl` TEXT NOT NULL, " +
                    "`price` INTEGER NOT NULL, " +
                    "`currency` TEXT NOT NULL, " +
                    "`activationCode` TEXT NOT NULL, " +
                    "`howToGet` TEXT NOT NULL" +
                    ")")
        }
    }

    /**
     * Adds one nullable TEXT column to placeTable, with a default for rows that omit it.
     */
    val migration21To22 = object : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing places get the default; because NOT NULL is absent, later inserts can still
            // store NULL.
            database.execSQL("ALTER TABLE `placeTable` ADD `currentDiscount` TEXT DEFAULT \"\"")
        }
    }

    /**
     * Adds priority to newsItemTable, the table rebuilt in migration6To7.
     */
    val migration22To23 = object : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No default, so every existing news row gets NULL priority.
            database.execSQL("ALTER TABLE `newsItemTable` ADD `priority` INTEGER ")
        }
    }

    /**
     * Creates two tables; the first is dropped and recreated in migration26To27 and again in
     * migration35To36.
     */
    val migration23To24 = object : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The first twenty-one columns are NOT NULL without defaults, so each insert must
            // supply them; the address and coordinate columns after ratio may be NULL. categoryIds
            // is TEXT here and becomes the integer categoryId in migration26To27.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ralneLorTable` (" +
                        "`id` INTEGER NOT NULL PRIMARY KEY," +
                        "`images` TEXT NOT NULL," +
                        "`title` TEXT NOT NULL," +
                        "`description` TEXT NOT NULL," +
                        "`categoryIds` TEXT NOT NULL," +
                        "`type` TEXT NOT NULL," +
                        "`fromDate` TEXT NOT NULL," +
                        "`toDate` TEXT NOT NULL," +
                        "`retailPointId` INTEGER NOT NULL," +
                        "`retailPointName` TEXT NOT NULL," +
                        "`phones` TEXT NOT NULL," +
                        "`webAddress` TEXT NOT NULL," +
                        "`info` TEXT NOT NULL," +
                        "`bundleIds` TEXT NOT NULL," +
                        "`rules` TEXT NOT NULL," +
                        "`priority` INTEGER NOT NULL," +
                        "`actualPrice` REAL NOT NULL," +
                        "`oldPrice` REAL NOT NULL," +
                        "`benefit` REAL NOT NULL," +
                        "`percent` INTEGER NOT NULL," +
                        "`ratio` TEXT NOT NULL," +
                        "`country` TEXT," +
                        "`region` TEXT," +
                        "`area` TEXT," +
                        "`city` TEXT," +
                        "`district` TEXT," +
                        "`street` TEXT," +
                        "`house` TEXT," +
                        "`houseIndex` TEXT," +
                        "`flat` TEXT," +
                        "`index` TEXT," +
                        "`building` TEXT," +
                        "`longitude` TEXT," +
                        "`latitude` TEXT" +
                        ")"
            )
            // A small lookup table whose integer id is both primary key and rowid.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ralneLorCategoryTable` (" +
                        "`id` INTEGER NOT NULL PRIMARY KEY," +
                        "`title` TEXT NOT NULL," +
                        "`priority` INTEGER NOT NULL" +
                        ")"
            )
        }
    }

    /**
     * Creates two tables; notificationRemoteKeysTable has an integer key and two nullable integer
     * columns.
     */
    val migration24To25 = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // internalId is the rowid key while id is a separate NOT NULL integer, so two rows may
            // carry the same id. isRead holds a boolean as an integer.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `notificationTable` (" +
                        "`internalId` INTEGER PRIMARY KEY NOT NULL, " +
                        "`id` INTEGER NOT NULL, " +
                        "`date` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`message` TEXT NOT NULL, " +
                        "`isRead` INTEGER NOT NULL" +
                        ")"
            )
            // prevKey and nextKey may both be NULL, so a row can record that one or both of them
            // is absent.
            database.execSQL("CREATE TABLE IF NOT EXISTS `notificationRemoteKeysTable` (`id` INTEGER PRIMARY KEY NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER)")
        }
    }

    /**
     * Replaces referTable with referralsTable, copying its rows and renaming one column on the
     * way.
     */
    val migration25To26 = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The defaults only fill columns that an insert leaves out; the copy below names both
            // columns, so they do not apply to it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `referralsTable` (" +
                    "`internalId` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`level` INTEGER NOT NULL DEFAULT 0," +
                    "`referralsInfoPerTimes` TEXT NOT NULL DEFAULT \"\"" +
                    ")")
            // The source column referalInfoPerTimes is read into the differently spelled
            // referralsInfoPerTimes, matched by position in the two lists. Because both columns
            // are named, a NULL in level or in the source column breaks the NOT NULL constraint
            // and the insert fails.
            database.execSQL("INSERT INTO `referralsTable` (`internalId`, `level`, `referralsInfoPerTimes`) SELECT `internalId`, `level`, `referalInfoPerTimes` FROM `referTable`")
            // Dropped only after the copy, so the rows survive in referralsTable; doing this first
            // would lose them.
            database.execSQL("DROP TABLE `referTable`")
        }
    }

    /**
     * Adds a filter table and rebuilds ralneLorTable with a changed column, discarding the rows it
     * held.
     */
    val migration26To27 = object : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // id is an INTEGER PRIMARY KEY, so an insert that leaves it NULL gets a new rowid.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ralneLorTableStateFilter` (" +
                    "`id` INTEGER PRIMARY KEY," +
                    "`titleCategory` TEXT NOT NULL)")
            // Dropping without copying deletes every stored row of ralneLorTable; the recreated
            // table below starts empty. No IF EXISTS, so the table from migration23To24 must be
            // present.
            database.execSQL("DROP TABLE `ralneLorTable`")

            // Same columns as in migration23To24 except that the text categoryIds is replaced by a
            // single NOT NULL integer categoryId; migration30To31 and migration33To34 later add
            // columns to this shape.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ralneLorTable` (" +
                        "`id` INTEGER NOT NULL PRIMARY KEY," +
                        "`images` TEXT NOT NULL," +
                        "`title` TEXT NOT NULL," +
                        "`description` TEXT NOT NULL," +
                        "`categoryId` INTEGER NOT NULL," +
                        "`type` TEXT NOT NULL," +
                        "`fromDate` TEXT NOT NULL," +
                        "`toDate` TEXT NOT NULL," +
                        "`retailPointId` INTEGER NOT NULL," +
                        "`retailPointName` TEXT NOT NULL," +
                        "`phones` TEXT NOT NULL," +
                        "`webAddress` TEXT NOT NULL," +
                        "`info` TEXT NOT NULL," +
                        "`bundleIds` TEXT NOT NULL," +
                        "`rules` TEXT NOT NULL," +
                        "`priority` INTEGER NOT NULL," +
                        "`actualPrice` REAL NOT NULL," +
                        "`oldPrice` REAL NOT NULL," +
                        "`benefit` REAL NOT NULL," +
                        "`percent` INTEGER NOT NULL," +
                        "`ratio` TEXT NOT NULL," +
                        "`country` TEXT," +
                        "`region` TEXT," +
                        "`area` TEXT," +
                        "`city` TEXT," +
                        "`district` TEXT," +
                        "`street` TEXT," +
                        "`house` TEXT," +
                        "`houseIndex` TEXT," +
                        "`flat` TEXT," +
                        "`index` TEXT," +
                        "`building` TEXT," +
                        "`longitude` TEXT," +
                        "`latitude` TEXT" +
                        ")"
            )
        }
    }

    /**
     * Adds two nullable TEXT columns to placeTable, each with a default for rows that omit it.
     */
    val migration27To28 = object : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing place rows get the default in both columns; neither is NOT NULL, so NULL
            // can still be stored later.
            database.execSQL("ALTER TABLE `placeTable` ADD `workTime` TEXT DEFAULT \"\"")
            database.execSQL("ALTER TABLE `placeTable` ADD `logo` TEXT DEFAULT \"\"")
        }
    }

    /**
     * Creates a table that keeps one integer count per id.
     */
    val migration28To29 = object : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both columns are NOT NULL; id has no AUTOINCREMENT, so an insert that supplies the
            // same id again conflicts with the existing row.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `unreadNotificationsCountTable` (" +
                        "`id` INTEGER PRIMARY KEY NOT NULL, " +
                        "`count` INTEGER NOT NULL)"
            )
        }
    }

    /**
     * Creates two subscription tables; subscriptionTariffTable is rebuilt in migration36To37.
     */
    val migration29To30 = object : Migration(29, 30) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // id is INTEGER PRIMARY KEY without NOT NULL, so an insert that leaves it NULL gets a
            // new rowid; isActive stores a boolean as an integer.
            database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionTable` (`id` INTEGER PRIMARY KEY, `isActive` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL," +
                    "`tariff` TEXT NOT NULL)")
            // Declaring id NOT NULL on an INTEGER PRIMARY KEY changes little, since a NULL
            // inserted into a rowid column is replaced by a new value rather than rejected.
            database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionTariffTable` (`id` INTEGER PRIMARY KEY NOT NULL, `price` TEXT NOT NULL, `duration` INTEGER NOT NULL, `conditions` TEXT NOT NULL)")
        }
    }

    /**
     * Adds productType to ralneLorTable; the default 0 fills existing rows so NOT NULL can hold.
     */
    val migration30To31 = object : Migration(30, 31) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // migration35To36 carries this column into its rebuilt table with the same default.
            database.execSQL("ALTER TABLE `ralneLorTable` ADD `productType` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Creates pointTable, which migration34To35 drops and replaces with a different set of
     * columns.
     */
    val migration31To32 = object : Migration(31, 32) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // AUTOINCREMENT makes internalId grow monotonically; id, title, phone, image and
            // logotype must all be supplied.
            database.execSQL("CREATE TABLE IF NOT EXISTS `pointTable` (" +
                    "`internalId` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`phone` TEXT NOT NULL, " +
                    "`image` TEXT NOT NULL, " +
                    "`logotype` TEXT NOT NULL)")
        }
    }

    /**
     * Creates a basket table, rebuilt with many more columns in migration39To40.
     */
    val migration32To33 = object : Migration(32, 33) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by id alone, so each id can appear in this table only once.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ralneLorBasketTable` (" +
                    "`id` INTEGER NOT NULL PRIMARY KEY, " +
                    "`count` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL," +
                    "`retailPointId` INTEGER NOT NULL)")
        }
    }

    /**
     * Adds customType to ralneLorTable, with a default so that existing rows meet NOT NULL.
     */
    val migration33To34 = object : Migration(33, 34) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // migration35To36 keeps this column, with the same default, when it rebuilds the
            // table.
            database.execSQL("ALTER TABLE `ralneLorTable` ADD `customType` TEXT NOT NULL DEFAULT \"\"")
        }
    }

    /**
     * Creates deliveryOrderTable and replaces pointTable with a wider layout, discarding the
     * stored points.
     */
    val migration34To35 = object : Migration(34, 35) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every column here may be NULL, and id gets an AUTOINCREMENT value; migration36To37
            // drops this table and recreates it with different columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliveryOrderTable` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`deliveryType` INTEGER," +
                    "`city` TEXT," +
                    "`location` TEXT," +
                    "`entrance` TEXT," +
                    "`floor` TEXT," +
                    "`apartment` TEXT," +
                    "`code` TEXT," +
                    "`comment` TEXT," +
                    "`coordinates` TEXT" +
                    ")")
            // No IF EXISTS, so the pointTable from migration31To32 must exist. Its rows are not
            // copied, so the recreated table starts empty.
            database.execSQL("DROP TABLE `pointTable`")
            // Compared with migration31To32, image becomes images and logotype is gone, while
            // categoryId, networkId, rating and the address columns appear. migration46To47 later
            // adds two columns to this shape.
            database.execSQL("CREATE TABLE IF NOT EXISTS `pointTable` (" +
                    "`internalId` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`id` INTEGER NOT NULL," +
                    "`categoryId` INTEGER NOT NULL," +
                    "`networkId` INTEGER NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`rating` REAL NOT NULL," +
                    "`phone` TEXT NOT NULL," +
                    "`images` TEXT NOT NULL," +
                    "`country` TEXT," +
                    "`region` TEXT," +
                    "`area` TEXT," +
                    "`city` TEXT," +
                    "`district` TEXT," +
                    "`street` TEXT," +
                    "`house` TEXT," +
                    "`houseIndex` TEXT," +
                    "`flat` TEXT," +
                    "`index` TEXT," +
                    "`building` TEXT," +
                    "`longitude` TEXT," +
                    "`latitude` TEXT" +
                    ")"
            )
        }
    }

    /**
     * Rebuilds ralneLorTable again so that some price columns become nullable, losing its rows.
     */
    val migration35To36 = object : Migration(35, 36) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Deletes all rows; the columns added by ALTER in migration30To31 and migration33To34
            // go with the table and are declared again below.
            database.execSQL("DROP TABLE `ralneLorTable`")

            // productType and customType are declared here with the same defaults their ALTER
            // steps used. oldPrice, benefit, percent and ratio drop their NOT NULL compared with
            // migration26To27, while actualPrice keeps it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ralneLorTable` (" +
                    "`id` INTEGER NOT NULL PRIMARY KEY," +
                    "`images` TEXT NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`categoryId` INTEGER NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`fromDate` TEXT NOT NULL," +
                    "`toDate` TEXT NOT NULL," +
                    "`retailPointId` INTEGER NOT NULL," +
                    "`retailPointName` TEXT NOT NULL," +
                    "`phones` TEXT NOT NULL," +
                    "`webAddress` TEXT NOT NULL," +
                    "`info` TEXT NOT NULL," +
                    "`bundleIds` TEXT NOT NULL," +
                    "`rules` TEXT NOT NULL," +
                    "`priority` INTEGER NOT NULL," +
                    "`productType` INTEGER NOT NULL DEFAULT 0," +
                    "`customType` TEXT NOT NULL DEFAULT \"\"," +
                    "`actualPrice` REAL NOT NULL," +
                    "`oldPrice` REAL," +
                    "`benefit` REAL," +
                    "`percent` INTEGER," +
                    "`ratio` TEXT," +
                    "`country` TEXT," +
                    "`region` TEXT," +
                    "`area` TEXT," +
                    "`city` TEXT," +
                    "`district` TEXT," +
                    "`street` TEXT," +
                    "`house` TEXT," +
                    "`houseIndex` TEXT," +
                    "`flat` TEXT," +
                    "`index` TEXT," +
                    "`building` TEXT," +
                    "`longitude` TEXT," +
                    "`latitude` TEXT" +
                    ")"
            )
        }
    }

    /**
     * Rebuilds goodTable, deliveryOrderTable, subscriptionTariffTable and deliveryAddressTable and
     * adds deliveryBasketTable; none of the rebuilt tables keep their rows.
     */
    val migration36To37 = object : Migration(36, 37) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No IF EXISTS, so the goodTable from migration17To18 must be present.
            database.execSQL("DROP TABLE `goodTable`")

            // internalId now uses AUTOINCREMENT, uniqueId and oldPrice are new, and discount and
            // discountPercent are no longer NOT NULL. Price columns stay INTEGER until
            // migration41To42 turns them into TEXT.
            database.execSQL("CREATE TABLE IF NOT EXISTS `goodTable` (" +
                    "`internalId` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`id` INTEGER NOT NULL," +
                    "`uniqueId` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`weight` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`categories` TEXT NOT NULL," +
                    "`categoriesId` TEXT NOT NULL," +
                    "`price` INTEGER NOT NULL," +
                    "`oldPrice` INTEGER," +
                    "`discount` INTEGER," +
                    "`discountPercent` INTEGER" +
                    ")"
            )

            // IF EXISTS lets this drop succeed even where the table from migration34To35 is
            // absent.
            database.execSQL("DROP TABLE IF EXISTS `deliveryOrderTable`")
            // id is now NOT NULL PRIMARY KEY without AUTOINCREMENT, so the inserting code chooses
            // it. comment and cutleryCount are the only other NOT NULL columns, and
            // migration37To38 adds four more columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliveryOrderTable` (" +
                    "`id` INTEGER NOT NULL PRIMARY KEY," +
                    "`deliveryType` INTEGER," +
                    "`addressId` INTEGER," +
                    "`city` TEXT," +
                    "`location` TEXT," +
                    "`entrance` TEXT," +
                    "`floor` TEXT," +
                    "`apartment` TEXT," +
                    "`code` TEXT," +
                    "`coordinates` TEXT," +
                    "`cutleryCount` INTEGER NOT NULL," +
                    "`retailPointId` INTEGER," +
                    "`retailPointIdBasket` INTEGER," +
                    "`userName` TEXT," +
                    "`userPhone` TEXT," +
                    "`userEmail` TEXT," +
                    "`tableNumber` TEXT," +
                    "`dateAndTime` TEXT," +
                    "`isFast` INTEGER," +
                    "`comment` TEXT NOT NULL" +
                    ")"
            )

            // A new table whose id is an INTEGER PRIMARY KEY supplied by the inserter;
            // migration40To41 rebuilds it with a text id.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliveryBasketTable` (" +
                    "`id` INTEGER NOT NULL PRIMARY KEY," +
                    "`uniqueId` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`price` INTEGER NOT NULL," +
                    "`oldPrice` INTEGER," +
                    "`count` INTEGER NOT NULL" +
                    ")"
            )

            // The tariff table from migration29To30 must exist here; its rows are discarded.
            database.execSQL("DROP TABLE `subscriptionTariffTable`")
            // Adds percent, which may be NULL, and subscriptionType, which is NOT NULL without a
            // default, so every insert must give it; migration38To39 adds unitMeasurement
            // afterwards.
            database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionTariffTable` (" +
                    "`id` INTEGER PRIMARY KEY NOT NULL, " +
                    "`price` TEXT NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`conditions` TEXT NOT NULL," +
                    "`percent` INTEGER," +
                    "`subscriptionType` INTEGER NOT NULL" +
                    ")")

            // The deliveryAddressTable from migration17To18 must exist; its rows are discarded.
            database.execSQL("DROP TABLE `deliveryAddressTable`")
            // The composite key on location and city is replaced by addressId, an INTEGER PRIMARY
            // KEY that SQLite fills on insert; the comment column from migration17To18 is not
            // carried over.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliveryAddressTable` ("+
            "`addressId` INTEGER PRIMARY KEY, "+
            "`city` TEXT NOT NULL, "+
            "`location` TEXT NOT NULL, "+
            "`entrance` TEXT NOT NULL, "+
            "`floor` TEXT NOT NULL, "+
            "`apartment` TEXT NOT NULL, "+
            "`code` TEXT NOT NULL, "+
            "`coordinates` TEXT NOT NULL "+
            ")"
            )
        }
    }

    /**
     * Drops one table and adds four nullable columns to deliveryOrderTable.
     */
    val migration37To38 = object : Migration(37, 38) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Removes the table created in migration17To18; no IF EXISTS, so it must be present.
            database.execSQL("DROP TABLE `deliverySessionTable`")
            // ALTER TABLE ADD handles one column per statement, so the four new columns take four
            // separate calls; existing orders get NULL in each.
            database.execSQL("ALTER TABLE `deliveryOrderTable` ADD `startTime` TEXT")
            database.execSQL("ALTER TABLE `deliveryOrderTable` ADD `endTime` TEXT")
            database.execSQL("ALTER TABLE `deliveryOrderTable` ADD `deliveryTime` INTEGER")
            database.execSQL("ALTER TABLE `deliveryOrderTable` ADD `minOrderSum` INTEGER")
        }
    }

    /**
     * Adds unitMeasurement to the tariff table rebuilt in migration36To37; default 0 fills
     * existing rows so NOT NULL can hold.
     */
    val migration38To39 = object : Migration(38, 39) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every tariff row already stored gets 0 here.
            database.execSQL("ALTER TABLE `subscriptionTariffTable` ADD `unitMeasurement` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Extends ralneLorTable by one column, adds a subscription basket table, and rebuilds the
     * ralneLor basket so it holds a full copy of each item.
     */
    val migration39To40 = object : Migration(39, 40) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Added with ALTER rather than by a rebuild, so the rows of ralneLorTable survive this
            // step.
            database.execSQL("ALTER TABLE `ralneLorTable` ADD `moreFromPartner` INTEGER NOT NULL DEFAULT 0")

            // A single-column table, so each subscription id can be listed here at most once.
            database.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionBasketTable` (" +
                    "`id` INTEGER NOT NULL PRIMARY KEY" +
                    ")")

            // The basket from migration32To33 must exist; its rows are discarded.
            database.execSQL("DROP TABLE `ralneLorBasketTable`")
            // The new basket repeats every column of ralneLorTable, with internalId as key and
            // count in front, so a basket row stores a copy of the item instead of only its id and
            // type. Two rows may share the same id because id is no longer the key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ralneLorBasketTable` (" +
                    "`internalId` INTEGER NOT NULL PRIMARY KEY," +
                    "`count` INTEGER NOT NULL," +
                    "`id` INTEGER NOT NULL," +
                    "`images` TEXT NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`categoryId` INTEGER NOT NULL," +
                    "`type` TEXT NOT NULL," +
                    "`fromDate` TEXT NOT NULL," +
                    "`toDate` TEXT NOT NULL," +
                    "`retailPointId` INTEGER NOT NULL," +
                    "`retailPointName` TEXT NOT NULL," +
                    "`phones` TEXT NOT NULL," +
                    "`webAddress` TEXT NOT NULL," +
                    "`info` TEXT NOT NULL," +
                    "`bundleIds` TEXT NOT NULL," +
                    "`rules` TEXT NOT NULL," +
                    "`priority` INTEGER NOT NULL," +
                    "`productType` INTEGER NOT NULL DEFAULT 0," +
                    "`customType` TEXT NOT NULL DEFAULT \"\"," +
                    "`moreFromPartner` INTEGER NOT NULL DEFAULT 0," +
                    "`actualPrice` REAL NOT NULL," +
                    "`oldPrice` REAL," +
                    "`benefit` REAL," +
                    "`percent` INTEGER," +
                    "`ratio` TEXT," +
                    "`country` TEXT," +
                    "`region` TEXT," +
                    "`area` TEXT," +
                    "`city` TEXT," +
                    "`district` TEXT," +
                    "`street` TEXT," +
                    "`house` TEXT," +
                    "`houseIndex` TEXT," +
                    "`flat` TEXT," +
                    "`index` TEXT," +
                    "`building` TEXT," +
                    "`longitude` TEXT," +
                    "`latitude` TEXT" +
                    ")"
            )
        }
    }

    /**
     * Adds one table and rebuilds goodTable and deliveryBasketTable so that their id columns hold
     * text; the rebuilt tables lose their rows.
     */
    val migration40To41 = object : Migration(40, 41) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // internalId is the rowid key and may be left NULL on insert; the other four columns
            // must all be given.
            database.execSQL("CREATE TABLE IF NOT EXISTS `sbpBanksTable` (" +
                    "`internalId` INTEGER PRIMARY KEY," +
                    "`bankName` TEXT NOT NULL," +
                    "`logoURL` TEXT NOT NULL," +
                    "`schema` TEXT NOT NULL," +
                    "`packageName` TEXT NOT NULL" +
                    ")"
            )

            // No IF EXISTS, so the goodTable from migration36To37 must be present.
            database.execSQL("DROP TABLE `goodTable`")

            // The only change from migration36To37 is that id is now TEXT instead of INTEGER;
            // every other column stays as it was.
            database.execSQL("CREATE TABLE IF NOT EXISTS `goodTable` (" +
                    "`internalId` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`id` TEXT NOT NULL," +
                    "`uniqueId` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`weight` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`categories` TEXT NOT NULL," +
                    "`categoriesId` TEXT NOT NULL," +
                    "`price` INTEGER NOT NULL," +
                    "`oldPrice` INTEGER," +
                    "`discount` INTEGER," +
                    "`discountPercent` INTEGER" +
                    ")"
            )

            // The deliveryBasketTable from migration36To37 must be present, and its rows are lost.
            database.execSQL("DROP TABLE `deliveryBasketTable`")

            // The key moves from id to a new AUTOINCREMENT internalId, and id becomes NOT NULL
            // TEXT, so one id can now occur in several basket rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliveryBasketTable` (" +
                    "`internalId` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`id` TEXT NOT NULL," +
                    "`uniqueId` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`price` INTEGER NOT NULL," +
                    "`oldPrice` INTEGER," +
                    "`count` INTEGER NOT NULL" +
                    ")"
            )

        }
    }

    /**
     * Rebuilds goodTable and deliveryBasketTable once more to change the types of their price
     * columns; both lose their rows.
     */
    val migration41To42 = object : Migration(41, 42) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // Drops the goodTable created in migration40To41.
            database.execSQL("DROP TABLE `goodTable`")

            // price, oldPrice and discount become TEXT and discountPercent becomes REAL; the rest
            // matches migration40To41. migration47To48 adds two columns to this shape.
            database.execSQL("CREATE TABLE IF NOT EXISTS `goodTable` (" +
                    "`internalId` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`id` TEXT NOT NULL," +
                    "`uniqueId` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`weight` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`description` TEXT NOT NULL," +
                    "`categories` TEXT NOT NULL," +
                    "`categoriesId` TEXT NOT NULL," +
                    "`price` TEXT NOT NULL," +
                    "`oldPrice` TEXT," +
                    "`discount` TEXT," +
                    "`discountPercent` REAL" +
                    ")"
            )

            // Drops the deliveryBasketTable created in migration40To41.
            database.execSQL("DROP TABLE `deliveryBasketTable`")

            // Only price and oldPrice change type, to TEXT; count stays a NOT NULL integer.
            database.execSQL("CREATE TABLE IF NOT EXISTS `deliveryBasketTable` (" +
                    "`internalId` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`id` TEXT NOT NULL," +
                    "`uniqueId` TEXT NOT NULL," +
                    "`name` TEXT NOT NULL," +
                    "`imageUrl` TEXT NOT NULL," +
                    "`price` TEXT NOT NULL," +
                    "`oldPrice` TEXT," +
                    "`count` INTEGER NOT NULL" +
                    ")"
            )

        }
    }

    /**
     * Adds one nullable TEXT column to placeTable; existing places get NULL since no default is
     * given.
     */
    val migration42To43 = object : Migration(42, 43) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Unlike most of the earlier placeTable columns, this one has no DEFAULT clause, so
            // old rows hold NULL rather than a default value.
            database.execSQL("ALTER TABLE `placeTable` ADD `howToGetTo` TEXT")
        }
    }

    /**
     * Adds two nullable TEXT columns to newsItemTable; every existing news row gets NULL in both.
     */
    val migration43To44 = object : Migration(43, 44) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Two separate statements, because each ALTER TABLE ADD adds a single column.
            database.execSQL("ALTER TABLE `newsItemTable` ADD `type` TEXT")
            database.execSQL("ALTER TABLE `newsItemTable` ADD `thumbnail` TEXT")
        }
    }

    /**
     * Adds id to operationTable, which must already exist at version 44; existing rows get NULL.
     */
    val migration44To45 = object : Migration(44, 45) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A nullable TEXT column with no default, so every stored operation has a NULL id
            // after this step.
            database.execSQL("ALTER TABLE `operationTable` ADD `id` TEXT")
        }
    }

    /**
     * Adds one nullable TEXT column to placeTable with no default, so existing places get NULL.
     */
    val migration45To46 = object : Migration(45, 46) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same shape as howToGetTo from migration42To43: nullable, no default.
            database.execSQL("ALTER TABLE `placeTable` ADD `menuLink` TEXT")
        }
    }

    /**
     * Adds two NOT NULL TEXT columns to the pointTable created in migration34To35.
     */
    val migration46To47 = object : Migration(46, 47) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each column needs its default, since SQLite has to fill the NOT NULL column on every
            // point already stored.
            database.execSQL("ALTER TABLE `pointTable` ADD `pointTypes` TEXT NOT NULL DEFAULT \"\"")
            database.execSQL("ALTER TABLE `pointTable` ADD `deliveryTypes` TEXT NOT NULL DEFAULT \"\"")
        }
    }

    /**
     * Adds two nullable TEXT columns to the goodTable created in migration41To42; existing goods
     * get NULL in both.
     */
    val migration47To48 = object : Migration(47, 48) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No defaults are given, so existing rows keep NULL here until the app writes these
            // columns.
            database.execSQL("ALTER TABLE `goodTable` ADD `duration` TEXT")
            database.execSQL("ALTER TABLE `goodTable` ADD `limitation` TEXT")
        }
    }

    /**
     * Adds burnDate to balanceTable, the table created in migration19To20.
     */
    val migration48To49 = object : Migration(48, 49) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds one column to balanceTable without a NOT NULL constraint.
            database.execSQL("ALTER TABLE `balanceTable` ADD `burnDate` INTEGER \"\"")
        }
    }
}
