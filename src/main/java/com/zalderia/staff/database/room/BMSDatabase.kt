/*
 * Declares the app's Room database: the abstract class lists one accessor per DAO or store, and
 * the companion builds an instance backed by the file named "bms_db". Room generates the concrete
 * subclass and the accessor bodies. Callers get a database from getDatabase and then ask it for
 * the DAO they need. When it opens an older file, Room upgrades it through the registered
 * migration steps, and if it finds no path it drops and rebuilds the schema instead of failing.
 */
package com.zalderia.staff.database.room

import dao.lanladex.ExtraFieldDao
import app.giftcard3.GiftCardBackgroundDao
import app.giftcard3.GiftCardDao
import app.subscription.dao.SubscriptionDao
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import payment.banks.SbpBankStore
import payment.banks.StoreBalanceStore
import app.database.notifications.UnreadNotificationsCountDao
import app.bankcard.BankCardDao
import app.delivery.dao.DeliveryAddressDao
import app.subscription.dao.SubscriptionBasketDao
import app.delivery.dao.DeliveryBasketDao
import app.delivery.dao.DeliveryGoodDao
import app.delivery.dao.DeliveryOrderDao
import app.delivery.dao.DeliveryPointDao
import app.fenlevik.BasketDao
import app.fenlevik.CategoryDao
import app.fenlevik.OfferDao
import app.fenlevik.StateFilterDao
import app.database.DatabaseMigrations
import app.database.notifications.NotificationDao
import app.database.notifications.NotificationRemoteKeysDao
import app.subscription.dao.TariffDao
import app.database.cards.CardDao
import app.operation.db.OperationDao
import app.places.PlaceDao
import app.referrals2.ReferralStore
import app.specialoffers2.SpecialOffersLocalSource
import app.database.stars.BoughtStarGoodDao
import app.newsdb.NewsDao
import app.database.stars.StarCurrencyDao
import app.database.stars.StarGoodCategoryDao
import app.database.stars.StarGoodDao
import user.dao.UserDao

/**
 * Being abstract, this class is never constructed directly: Room's builder produces the generated
 * implementation, and each accessor returns a DAO that runs against that database instance.
 */
abstract class BMSDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun extraFieldDao(): ExtraFieldDao
    abstract fun placeDao(): PlaceDao
    abstract fun newsDao(): NewsDao
    abstract fun starGoodDao(): StarGoodDao
    abstract fun boughtStarGoodDao(): BoughtStarGoodDao
    abstract fun starCurrencyDao(): StarCurrencyDao
    abstract fun starGoodCategoryDao(): StarGoodCategoryDao
    abstract fun bankCardDao(): BankCardDao
    abstract fun operationDao(): OperationDao
    abstract fun cardDao(): CardDao
    /**
     * These four ralneLor accessors return the OfferDao, CategoryDao, StateFilterDao and BasketDao
     * types from app.fenlevik, so a search by type name will not turn up these method names.
     */
    abstract fun ralneLorDao(): OfferDao
    abstract fun ralneLorCategoryDao(): CategoryDao
    abstract fun ralneLorStateFilterDao(): StateFilterDao
    abstract fun ralneLorBasketDao(): BasketDao
    /**
     * Not every accessor returns a type named Dao. These three return store and local-source
     * types, which Room must still be able to generate as DAOs for the build to succeed.
     */
    abstract fun specialOffersLocalSource(): SpecialOffersLocalSource
    abstract fun storeBalanceStore(): StoreBalanceStore
    abstract fun sbpBankStore(): SbpBankStore
    abstract fun deliveryOrderDao(): DeliveryOrderDao
    abstract fun deliveryPointDao(): DeliveryPointDao
    abstract fun deliveryGoodDao(): DeliveryGoodDao
    abstract fun deliveryAddressDao(): DeliveryAddressDao
    abstract fun deliveryBasketDao(): DeliveryBasketDao
    abstract fun giftCardBackgroundDao(): GiftCardBackgroundDao
    abstract fun giftCardDao(): GiftCardDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun subscriptionBasketDao(): SubscriptionBasketDao
    abstract fun tariffDao(): TariffDao
    abstract fun notificationRemoteKeysDao(): NotificationRemoteKeysDao
    abstract fun notificationDao(): NotificationDao
    abstract fun unreadNotificationsCountDao(): UnreadNotificationsCountDao
    abstract fun referralStore(): ReferralStore

    /**
     * Companion object to instantiate the database
     */
    companion object DatabaseBuilder {
        /**
         * Each call runs the builder again and returns a new instance, and nothing here caches it.
         * Callers that need one shared database must hold on to the result themselves.
         */
        fun getDatabase(context: Context): BMSDatabase {
            // Room opens or creates the SQLite file "bms_db" in the app's database directory;
            // renaming it would start from an empty store and leave the old file in place. The
            // migrations below form a set, not a sequence: Room picks steps by the start and end
            // versions each Migration declares and chains them to reach the current version, so
            // the order of calls does not matter. If no chain reaches the current version, or a
            // downgrade is needed, fallbackToDestructiveMigration drops and recreates every table,
            // losing stored rows instead of throwing.
            return Room.databaseBuilder(
                context,
                BMSDatabase::class.java, "bms_db"
            )
                .addMigrations(DatabaseMigrations.migration1To2)
                .addMigrations(DatabaseMigrations.migration2To3)
                .addMigrations(DatabaseMigrations.migration3To4)
                .addMigrations(DatabaseMigrations.migration6To7)
                .addMigrations(DatabaseMigrations.migration7To8)
                .addMigrations(DatabaseMigrations.migration8To9)
                .addMigrations(DatabaseMigrations.migration9To10)
                .addMigrations(DatabaseMigrations.migration10To11)
                .addMigrations(DatabaseMigrations.migration11To12)
                .addMigrations(DatabaseMigrations.migration12To13)
                .addMigrations(DatabaseMigrations.migration13To14)
                .addMigrations(DatabaseMigrations.migration14To15)
                .addMigrations(DatabaseMigrations.migration15To16)
                .addMigrations(DatabaseMigrations.migration16To17)
                .addMigrations(DatabaseMigrations.migration17To18)
                .addMigrations(DatabaseMigrations.migration18To19)
                .addMigrations(DatabaseMigrations.migration19To20)
                .addMigrations(DatabaseMigrations.migration20To21)
                .addMigrations(DatabaseMigrations.migration21To22)
                .addMigrations(DatabaseMigrations.migration22To23)
                .addMigrations(DatabaseMigrations.migration23To24)
                .addMigrations(DatabaseMigrations.migration24To25)
                .addMigrations(DatabaseMigrations.migration25To26)
                .addMigrations(DatabaseMigrations.migration26To27)
                .addMigrations(DatabaseMigrations.migration27To28)
                .addMigrations(DatabaseMigrations.migration28To29)
                .addMigrations(DatabaseMigrations.migration29To30)
                .addMigrations(DatabaseMigrations.migration30To31)
                .addMigrations(DatabaseMigrations.migration31To32)
                .addMigrations(DatabaseMigrations.migration32To33)
                .addMigrations(DatabaseMigrations.migration33To34)
                .addMigrations(DatabaseMigrations.migration34To35)
                .addMigrations(DatabaseMigrations.migration35To36)
                .addMigrations(DatabaseMigrations.migration36To37)
                .addMigrations(DatabaseMigrations.migration37To38)
                .addMigrations(DatabaseMigrations.migration38To39)
                .addMigrations(DatabaseMigrations.migration39To40)
                .addMigrations(DatabaseMigrations.migration40To41)
                .addMigrations(DatabaseMigrations.migration41To42)
                .addMigrations(DatabaseMigrations.migration42To43)
                .addMigrations(DatabaseMigrations.migration43To44)
                .addMigrations(DatabaseMigrations.migration44To45)
                .addMigrations(DatabaseMigrations.migration45To46)
                .addMigrations(DatabaseMigrations.migration46To47)
                .addMigrations(DatabaseMigrations.migration47To48)
                .addMigrations(DatabaseMigrations.migration48To49)
                .fallbackToDestructiveMigration()
                .build()
        }

    }
}
