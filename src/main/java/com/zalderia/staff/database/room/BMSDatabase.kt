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
 * Room generates the implementation of this class; each abstract accessor hands out the DAO or
 * store for its tables.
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
    abstract fun offerDao(): OfferDao
    abstract fun categoryDao(): CategoryDao
    abstract fun stateFilterDao(): StateFilterDao
    abstract fun basketDao(): BasketDao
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
         * Each call builds a new instance over the same file, so callers should create it once and
         * share it.
         */
        fun create(context: Context): BMSDatabase {
            // The name "bms_db" picks the file on disk; changing it would open a new empty
            // database and leave the existing data behind. Room chains the registered migrations
            // by their start and end versions, so the order of the addMigrations calls does not
            // matter, but every step from an installed version up to the current schema must be
            // covered. No migration here starts at version 4 or 5, so a database at either version
            // has no path forward. Whenever no path exists, fallbackToDestructiveMigration makes
            // Room drop and recreate all tables empty instead of failing to open, which loses
            // every locally stored user, card, basket and notification. A new schema version
            // therefore needs its own migration added here, or the upgrade wipes local data.
            return Room.databaseBuilder(
                context,
                BMSDatabase::class.java, "bms_db"
            )
                .addMigrations(DatabaseMigrations.getMigration1To2())
                .addMigrations(DatabaseMigrations.getMigration2To3())
                .addMigrations(DatabaseMigrations.getMigration3To4())
                .addMigrations(DatabaseMigrations.getMigration6To7())
                .addMigrations(DatabaseMigrations.getMigration7To8())
                .addMigrations(DatabaseMigrations.getMigration8To9())
                .addMigrations(DatabaseMigrations.getMigration9To10())
                .addMigrations(DatabaseMigrations.getMigration10To11())
                .addMigrations(DatabaseMigrations.getMigration11To12())
                .addMigrations(DatabaseMigrations.getMigration12To13())
                .addMigrations(DatabaseMigrations.getMigration13To14())
                .addMigrations(DatabaseMigrations.getMigration14To15())
                .addMigrations(DatabaseMigrations.getMigration15To16())
                .addMigrations(DatabaseMigrations.getMigration16To17())
                .addMigrations(DatabaseMigrations.getMigration17To18())
                .addMigrations(DatabaseMigrations.getMigration18To19())
                .addMigrations(DatabaseMigrations.getMigration19To20())
                .addMigrations(DatabaseMigrations.getMigration20To21())
                .addMigrations(DatabaseMigrations.getMigration21To22())
                .addMigrations(DatabaseMigrations.getMigration22To23())
                .addMigrations(DatabaseMigrations.getMigration23To24())
                .addMigrations(DatabaseMigrations.getMigration24To25())
                .addMigrations(DatabaseMigrations.getMigration25To26())
                .addMigrations(DatabaseMigrations.getMigration26To27())
                .addMigrations(DatabaseMigrations.getMigration27To28())
                .addMigrations(DatabaseMigrations.getMigration28To29())
                .addMigrations(DatabaseMigrations.getMigration29To30())
                .addMigrations(DatabaseMigrations.getMigration30To31())
                .addMigrations(DatabaseMigrations.getMigration31To32())
                .addMigrations(DatabaseMigrations.getMigration32To33())
                .addMigrations(DatabaseMigrations.getMigration33To34())
                .addMigrations(DatabaseMigrations.getMigration34To35())
                .addMigrations(DatabaseMigrations.getMigration35To36())
                .addMigrations(DatabaseMigrations.getMigration36To37())
                .addMigrations(DatabaseMigrations.getMigration37To38())
                .addMigrations(DatabaseMigrations.getMigration38To39())
                .addMigrations(DatabaseMigrations.getMigration39To40())
                .addMigrations(DatabaseMigrations.getMigration40To41())
                .addMigrations(DatabaseMigrations.getMigration41To42())
                .addMigrations(DatabaseMigrations.getMigration42To43())
                .addMigrations(DatabaseMigrations.getMigration43To44())
                .addMigrations(DatabaseMigrations.getMigration44To45())
                .addMigrations(DatabaseMigrations.getMigration45To46())
                .addMigrations(DatabaseMigrations.getMigration46To47())
                .addMigrations(DatabaseMigrations.getMigration47To48())
                .addMigrations(DatabaseMigrations.getMigration48To49())
                .fallbackToDestructiveMigration()
                .build()
        }

    }
}
