package com.zalderia.staff.database.room;

import androidx.room.InvalidationTracker;

import app.bankcard.BankCardDao;
import bankcard.BankCardDaoImpl;
import app.database.cards.CardDao;
import app.database.cards.CardDaoImpl;
import d5.d_2;
import app.delivery.dao.DeliveryAddressDao;
import app.delivery.dao.DeliveryAddressDaoImpl;
import app.delivery.dao.DeliveryBasketDao;
import app.delivery.dao.DeliveryBasketDaoImpl;
import app.delivery.dao.DeliveryGoodDao;
import delivery.DeliveryGoodDaoImpl;
import app.delivery.dao.DeliveryOrderDao;
import app.delivery.dao.DeliveryOrderDaoImpl;
import app.delivery.dao.DeliveryPointDao;
import app.delivery.dao.DeliveryPointDaoImpl;
import dao.lanladex.ExtraFieldDao;
import extrafield.ExtraFieldDaoImpl;
import app.giftcard3.GiftCardBackgroundDao;
import giftcard.GiftCardBackgroundDaoImpl;
import app.giftcard3.GiftCardDao;
import giftcard.GiftCardDaoImpl;
import app.fenlevik.BasketDao;
import app.fenlevik.CategoryDao;
import app.fenlevik.RalneLorBasketDaoImpl;
import app.fenlevik.RalneLorCategoryDaoImpl;
import app.fenlevik.RalneLorDaoImpl;
import app.fenlevik.OfferDao;
import app.fenlevik.StateFilterDao;
import brinovex.StateFilterDaoImpl;
import app.newsdb.NewsDao;
import news.NewsDaoImpl;
import app.database.notifications.NotificationDao;
import app.database.notifications.NotificationDaoImpl;
import app.database.notifications.NotificationRemoteKeysDao;
import app.database.notifications.RemoteKeysDaoImpl;
import app.database.notifications.UnreadCountDaoImpl;
import app.database.notifications.UnreadNotificationsCountDao;
import app.operation.db.OperationDao;
import operation.OperationDaoImpl;
import payment.banks.SbpBankStore;
import payment.SbpBankStoreImpl;
import payment.banks.StoreBalanceStore;
import payment.StoreBalanceStoreImpl;
import app.places.PlaceDao;
import app.places.PlaceDaoImpl;
import app.referrals2.ReferralStore;
import referrals.ReferralStoreImpl;
import app.specialoffers2.SpecialOffersDaoImpl;
import app.specialoffers2.SpecialOffersLocalSource;
import app.database.stars.BoughtStarGoodDao;
import app.database.stars.BoughtStarGoodDaoImpl;
import app.database.stars.StarCurrencyDao;
import app.database.stars.StarCurrencyDaoImpl;
import app.database.stars.StarGoodCategoryDao;
import app.database.stars.StarGoodCategoryDaoImpl;
import app.database.stars.StarGoodDao;
import stars.StarGoodDaoImpl;
import app.subscription.dao.SubscriptionBasketDao;
import subscription.SubscriptionBasketDaoImpl;
import app.subscription.dao.SubscriptionDao;
import subscription.SubscriptionDaoImpl;
import app.subscription.dao.TariffDao;
import subscription.TariffDaoImpl;
import user.dao.UserDao;
import user.UserDaoImpl;

import z4.r_2;
import z4.t_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BMSDatabase_Impl extends BMSDatabase {
   /**
    * Every DAO field starts null and is set at most once, by its getter while holding the lock on
    * this object. Because the field is volatile, a thread that takes the unlocked fast path sees
    * either null or a fully constructed instance.
    */
   private volatile GiftCardDao giftCardDao;
   private volatile GiftCardBackgroundDao giftCardBackgroundDao;
   private volatile ExtraFieldDao extraFieldDao;
   private volatile DeliveryPointDao deliveryPointDao;
   private volatile DeliveryGoodDao deliveryGoodDao;
   private volatile DeliveryAddressDao deliveryAddressDao;
   private volatile DeliveryOrderDao deliveryOrderDao;
   private volatile DeliveryBasketDao deliveryBasketDao;
   private volatile StarGoodDao starGoodDao;
   private volatile StarGoodCategoryDao starGoodCategoryDao;
   private volatile StarCurrencyDao starCurrencyDao;
   private volatile BoughtStarGoodDao boughtStarGoodDao;
   private volatile OfferDao ralneLorDao;
   private volatile StateFilterDao ralneLorStateFilterDao;
   private volatile CategoryDao ralneLorCategoryDao;
   private volatile BasketDao ralneLorBasketDao;
   private volatile SubscriptionDao subscriptionDao;
   private volatile SubscriptionBasketDao subscriptionBasketDao;
   private volatile TariffDao tariffDao;
   private volatile NotificationDao notificationDao;
   private volatile NotificationRemoteKeysDao notificationRemoteKeysDao;
   private volatile UnreadNotificationsCountDao unreadCountDao;
   private volatile CardDao cardDao;
   private volatile StoreBalanceStore storeBalanceStore;
   private volatile UserDao userDao;
   private volatile ReferralStore referralStore;
   private volatile BankCardDao bankCardDao;
   private volatile SbpBankStore sbpBankStore;
   private volatile PlaceDao placeDao;
   private volatile NewsDao newsDao;
   private volatile SpecialOffersLocalSource specialOffersLocalSource;
   private volatile OperationDao operationDao;

   /**
    * The first check runs without the lock, so every call after the first returns the cached
    * instance cheaply. The second check, inside the lock, makes two racing callers share one
    * BankCardDaoImpl. The lock is this database object, the same one all 32 getters use, so
    * building one DAO briefly delays the others.
    */
   @Override
   public BankCardDao bankCardDao() {
      if (this.bankCardDao != null) {
         return this.bankCardDao;
      } else {
         synchronized(this) {
            if (this.bankCardDao == null) {
               this.bankCardDao = new BankCardDaoImpl(this);
            }

            return this.bankCardDao;
         }
      }
   }

   /**
    * Same lazy pattern as bankCardDao(). The instance is built once, from this database, and
    * returned on every later call.
    */
   @Override
   public BoughtStarGoodDao boughtStarGoodDao() {
      if (this.boughtStarGoodDao != null) {
         return this.boughtStarGoodDao;
      } else {
         synchronized(this) {
            if (this.boughtStarGoodDao == null) {
               this.boughtStarGoodDao = new BoughtStarGoodDaoImpl(this);
            }

            return this.boughtStarGoodDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one CardDaoImpl is ever built for this database.
    */
   @Override
   public CardDao cardDao() {
      if (this.cardDao != null) {
         return this.cardDao;
      } else {
         synchronized(this) {
            if (this.cardDao == null) {
               this.cardDao = new CardDaoImpl(this);
            }

            return this.cardDao;
         }
      }
   }

   /**
    * Same lazy pattern. The instance is created on the first call only, not at construction.
    */
   @Override
   public DeliveryAddressDao deliveryAddressDao() {
      if (this.deliveryAddressDao != null) {
         return this.deliveryAddressDao;
      } else {
         synchronized(this) {
            if (this.deliveryAddressDao == null) {
               this.deliveryAddressDao = new DeliveryAddressDaoImpl(this);
            }

            return this.deliveryAddressDao;
         }
      }
   }

   /**
    * Same lazy pattern. The null check inside the lock stops a second DeliveryBasketDaoImpl from
    * being built by a racing thread.
    */
   @Override
   public DeliveryBasketDao deliveryBasketDao() {
      if (this.deliveryBasketDao != null) {
         return this.deliveryBasketDao;
      } else {
         synchronized(this) {
            if (this.deliveryBasketDao == null) {
               this.deliveryBasketDao = new DeliveryBasketDaoImpl(this);
            }

            return this.deliveryBasketDao;
         }
      }
   }

   /**
    * Same lazy pattern. DeliveryGoodDaoImpl comes from a different package than the
    * DeliveryGoodDao it returns.
    */
   @Override
   public DeliveryGoodDao deliveryGoodDao() {
      if (this.deliveryGoodDao != null) {
         return this.deliveryGoodDao;
      } else {
         synchronized(this) {
            if (this.deliveryGoodDao == null) {
               this.deliveryGoodDao = new DeliveryGoodDaoImpl(this);
            }

            return this.deliveryGoodDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one instance is kept per database.
    */
   @Override
   public DeliveryOrderDao deliveryOrderDao() {
      if (this.deliveryOrderDao != null) {
         return this.deliveryOrderDao;
      } else {
         synchronized(this) {
            if (this.deliveryOrderDao == null) {
               this.deliveryOrderDao = new DeliveryOrderDaoImpl(this);
            }

            return this.deliveryOrderDao;
         }
      }
   }

   /**
    * Same lazy pattern. The DAO matches pointTable, not a table named after delivery points.
    */
   @Override
   public DeliveryPointDao deliveryPointDao() {
      if (this.deliveryPointDao != null) {
         return this.deliveryPointDao;
      } else {
         synchronized(this) {
            if (this.deliveryPointDao == null) {
               this.deliveryPointDao = new DeliveryPointDaoImpl(this);
            }

            return this.deliveryPointDao;
         }
      }
   }

   /**
    * Same lazy pattern. ExtraFieldDaoImpl is imported from a different package than ExtraFieldDao.
    */
   @Override
   public ExtraFieldDao extraFieldDao() {
      if (this.extraFieldDao != null) {
         return this.extraFieldDao;
      } else {
         synchronized(this) {
            if (this.extraFieldDao == null) {
               this.extraFieldDao = new ExtraFieldDaoImpl(this);
            }

            return this.extraFieldDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one instance is built per database.
    */
   @Override
   public GiftCardBackgroundDao giftCardBackgroundDao() {
      if (this.giftCardBackgroundDao != null) {
         return this.giftCardBackgroundDao;
      } else {
         synchronized(this) {
            if (this.giftCardBackgroundDao == null) {
               this.giftCardBackgroundDao = new GiftCardBackgroundDaoImpl(this);
            }

            return this.giftCardBackgroundDao;
         }
      }
   }

   /**
    * Same lazy pattern. The DAO corresponds to giftCardFromHistoryTable.
    */
   @Override
   public GiftCardDao giftCardDao() {
      if (this.giftCardDao != null) {
         return this.giftCardDao;
      } else {
         synchronized(this) {
            if (this.giftCardDao == null) {
               this.giftCardDao = new GiftCardDaoImpl(this);
            }

            return this.giftCardDao;
         }
      }
   }

   /**
    * Same lazy pattern. The method and field names say ralneLorBasket, but the interface is
    * BasketDao and the class built is RalneLorBasketDaoImpl.
    */
   @Override
   public BasketDao ralneLorBasketDao() {
      if (this.ralneLorBasketDao != null) {
         return this.ralneLorBasketDao;
      } else {
         synchronized(this) {
            if (this.ralneLorBasketDao == null) {
               this.ralneLorBasketDao = new RalneLorBasketDaoImpl(this);
            }

            return this.ralneLorBasketDao;
         }
      }
   }

   /**
    * Same lazy pattern. The interface is CategoryDao, and the class built is
    * RalneLorCategoryDaoImpl.
    */
   @Override
   public CategoryDao ralneLorCategoryDao() {
      if (this.ralneLorCategoryDao != null) {
         return this.ralneLorCategoryDao;
      } else {
         synchronized(this) {
            if (this.ralneLorCategoryDao == null) {
               this.ralneLorCategoryDao = new RalneLorCategoryDaoImpl(this);
            }

            return this.ralneLorCategoryDao;
         }
      }
   }

   /**
    * Same lazy pattern. The interface is OfferDao, and the class built is RalneLorDaoImpl.
    */
   @Override
   public OfferDao ralneLorDao() {
      if (this.ralneLorDao != null) {
         return this.ralneLorDao;
      } else {
         synchronized(this) {
            if (this.ralneLorDao == null) {
               this.ralneLorDao = new RalneLorDaoImpl(this);
            }

            return this.ralneLorDao;
         }
      }
   }

   /**
    * Same lazy pattern. The interface is StateFilterDao, and the class built is
    * StateFilterDaoImpl.
    */
   @Override
   public StateFilterDao ralneLorStateFilterDao() {
      if (this.ralneLorStateFilterDao != null) {
         return this.ralneLorStateFilterDao;
      } else {
         synchronized(this) {
            if (this.ralneLorStateFilterDao == null) {
               this.ralneLorStateFilterDao = new StateFilterDaoImpl(this);
            }

            return this.ralneLorStateFilterDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one NewsDaoImpl is built per database.
    */
   @Override
   public NewsDao newsDao() {
      if (this.newsDao != null) {
         return this.newsDao;
      } else {
         synchronized(this) {
            if (this.newsDao == null) {
               this.newsDao = new NewsDaoImpl(this);
            }

            return this.newsDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one NotificationDaoImpl is built per database.
    */
   @Override
   public NotificationDao notificationDao() {
      if (this.notificationDao != null) {
         return this.notificationDao;
      } else {
         synchronized(this) {
            if (this.notificationDao == null) {
               this.notificationDao = new NotificationDaoImpl(this);
            }

            return this.notificationDao;
         }
      }
   }

   /**
    * Same lazy pattern. The class built is RemoteKeysDaoImpl, a shorter name than the interface.
    */
   @Override
   public NotificationRemoteKeysDao notificationRemoteKeysDao() {
      if (this.notificationRemoteKeysDao != null) {
         return this.notificationRemoteKeysDao;
      } else {
         synchronized(this) {
            if (this.notificationRemoteKeysDao == null) {
               this.notificationRemoteKeysDao = new RemoteKeysDaoImpl(this);
            }

            return this.notificationRemoteKeysDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one OperationDaoImpl is built per database.
    */
   @Override
   public OperationDao operationDao() {
      if (this.operationDao != null) {
         return this.operationDao;
      } else {
         synchronized(this) {
            if (this.operationDao == null) {
               this.operationDao = new OperationDaoImpl(this);
            }

            return this.operationDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one PlaceDaoImpl is built per database.
    */
   @Override
   public PlaceDao placeDao() {
      if (this.placeDao != null) {
         return this.placeDao;
      } else {
         synchronized(this) {
            if (this.placeDao == null) {
               this.placeDao = new PlaceDaoImpl(this);
            }

            return this.placeDao;
         }
      }
   }

   /**
    * Same lazy pattern. The interface is named a store, not a Dao, but it is built and cached the
    * same way.
    */
   @Override
   public ReferralStore referralStore() {
      if (this.referralStore != null) {
         return this.referralStore;
      } else {
         synchronized(this) {
            if (this.referralStore == null) {
               this.referralStore = new ReferralStoreImpl(this);
            }

            return this.referralStore;
         }
      }
   }

   /**
    * Same lazy pattern. The DAO corresponds to sbpBanksTable.
    */
   @Override
   public SbpBankStore sbpBankStore() {
      if (this.sbpBankStore != null) {
         return this.sbpBankStore;
      } else {
         synchronized(this) {
            if (this.sbpBankStore == null) {
               this.sbpBankStore = new SbpBankStoreImpl(this);
            }

            return this.sbpBankStore;
         }
      }
   }

   /**
    * Same lazy pattern. The interface is SpecialOffersLocalSource, and the class built is
    * SpecialOffersDaoImpl.
    */
   @Override
   public SpecialOffersLocalSource specialOffersLocalSource() {
      if (this.specialOffersLocalSource != null) {
         return this.specialOffersLocalSource;
      } else {
         synchronized(this) {
            if (this.specialOffersLocalSource == null) {
               this.specialOffersLocalSource = new SpecialOffersDaoImpl(this);
            }

            return this.specialOffersLocalSource;
         }
      }
   }

   /**
    * Same lazy pattern. Only one StarCurrencyDaoImpl is built per database.
    */
   @Override
   public StarCurrencyDao starCurrencyDao() {
      if (this.starCurrencyDao != null) {
         return this.starCurrencyDao;
      } else {
         synchronized(this) {
            if (this.starCurrencyDao == null) {
               this.starCurrencyDao = new StarCurrencyDaoImpl(this);
            }

            return this.starCurrencyDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one StarGoodCategoryDaoImpl is built per database.
    */
   @Override
   public StarGoodCategoryDao starGoodCategoryDao() {
      if (this.starGoodCategoryDao != null) {
         return this.starGoodCategoryDao;
      } else {
         synchronized(this) {
            if (this.starGoodCategoryDao == null) {
               this.starGoodCategoryDao = new StarGoodCategoryDaoImpl(this);
            }

            return this.starGoodCategoryDao;
         }
      }
   }

   /**
    * Same lazy pattern. StarGoodDaoImpl comes from a different package than StarGoodDao.
    */
   @Override
   public StarGoodDao starGoodDao() {
      if (this.starGoodDao != null) {
         return this.starGoodDao;
      } else {
         synchronized(this) {
            if (this.starGoodDao == null) {
               this.starGoodDao = new StarGoodDaoImpl(this);
            }

            return this.starGoodDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one SubscriptionBasketDaoImpl is built per database.
    */
   @Override
   public SubscriptionBasketDao subscriptionBasketDao() {
      if (this.subscriptionBasketDao != null) {
         return this.subscriptionBasketDao;
      } else {
         synchronized(this) {
            if (this.subscriptionBasketDao == null) {
               this.subscriptionBasketDao = new SubscriptionBasketDaoImpl(this);
            }

            return this.subscriptionBasketDao;
         }
      }
   }

   /**
    * Same lazy pattern. Only one SubscriptionDaoImpl is built per database.
    */
   @Override
   public SubscriptionDao subscriptionDao() {
      if (this.subscriptionDao != null) {
         return this.subscriptionDao;
      } else {
         synchronized(this) {
            if (this.subscriptionDao == null) {
               this.subscriptionDao = new SubscriptionDaoImpl(this);
            }

            return this.subscriptionDao;
         }
      }
   }

   /**
    * Same lazy pattern. The DAO corresponds to subscriptionTariffTable.
    */
   @Override
   public TariffDao tariffDao() {
      if (this.tariffDao != null) {
         return this.tariffDao;
      } else {
         synchronized(this) {
            if (this.tariffDao == null) {
               this.tariffDao = new TariffDaoImpl(this);
            }

            return this.tariffDao;
         }
      }
   }

   /**
    * Same lazy pattern, but the method name differs from the field unreadCountDao that caches the
    * instance, so a rename must touch both.
    */
   @Override
   public UnreadNotificationsCountDao unreadNotificationsCountDao() {
      if (this.unreadCountDao != null) {
         return this.unreadCountDao;
      } else {
         synchronized(this) {
            if (this.unreadCountDao == null) {
               this.unreadCountDao = new UnreadCountDaoImpl(this);
            }

            return this.unreadCountDao;
         }
      }
   }

   // Open helper for schema version 49: the callback creates, drops and validates every table.
   @Override
   protected f5.h_2 i(final z4.g_2 config) {
      // The callback built here and the two string literals after it travel together into t_2. The
      // first literal is the same text that a writes into room_master_table below, so the two must
      // always change together. Any change to a CREATE statement in a must be matched in four
      // other places: the DROP list in b, the expected columns in g, the DELETE list in f() and
      // the table array in h(). If g is not updated, its comparison for that table fails.
      t_2 _openCallback = new t_2(config, new t_2.b_2(49) {
         @Override
         public void a(f5.g_2 _db) {
            // bindingId is the key but has no NOT NULL, which matches its false, 1 entry in g. The
            // other eight columns are NOT NULL, so an insert must supply a value for each of them.
            _db.N("CREATE TABLE IF NOT EXISTS `bankCardTable` (`bindingId` INTEGER, `cardMask` TEXT NOT NULL, `paymentSystem` TEXT NOT NULL, `cardHolder` TEXT NOT NULL, `bankName` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, `bindingState` INTEGER NOT NULL, `limitPay` INTEGER NOT NULL, `paymentWay` TEXT NOT NULL, PRIMARY KEY(`bindingId`))");
            // id is a nullable INTEGER key given in a separate PRIMARY KEY clause. cardMask may be
            // null here, while bankCardTable declares it NOT NULL. balance, amount and stars are
            // REAL, while updateTime and starGoodsCount are INTEGER.
            _db.N("CREATE TABLE IF NOT EXISTS `cardTable` (`code` TEXT NOT NULL, `message` TEXT NOT NULL, `cardNum` TEXT NOT NULL, `phone` TEXT NOT NULL, `id` INTEGER, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `balance` REAL NOT NULL, `amount` REAL NOT NULL, `stars` REAL NOT NULL, `starGoodsCount` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `middleName` TEXT, `birthDate` TEXT, `cardMask` TEXT, PRIMARY KEY(`id`))");
            // internalId uses AUTOINCREMENT, so SQLite never hands out an id it used before. The
            // DELETE FROM statements in f() do not reset that counter, so new rows keep getting
            // higher ids after a clear. The same holds for every table whose key is declared with
            // AUTOINCREMENT.
            _db.N("CREATE TABLE IF NOT EXISTS `referralsTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `level` INTEGER NOT NULL, `referralsInfoPerTimes` TEXT NOT NULL)");
            // Every column name is quoted with backticks because index is a keyword in SQLite.
            // Removing the quotes would break this statement and the others that have an index
            // column. Only units, webAddresses, distance and gisFirmId are NOT NULL here. The
            // block from country to latitude repeats with the same names and types in pointTable,
            // ralneLorTable and ralneLorBasketTable. In all of these, longitude and latitude are
            // TEXT, not REAL.
            _db.N("CREATE TABLE IF NOT EXISTS `placeTable` (`id` INTEGER, `title` TEXT, `phone` TEXT, `currentBonus` TEXT, `currentDiscount` TEXT, `pushRadius` INTEGER, `partnerDescription` TEXT, `deliveryRootCategory` TEXT, `units` TEXT NOT NULL, `pictures` TEXT, `booking` INTEGER, `rating` TEXT, `webAddresses` TEXT NOT NULL, `categoryName` TEXT, `categoryId` TEXT, `distance` REAL NOT NULL, `gisFirmId` TEXT NOT NULL, `networkId` INTEGER, `telegramChatId` TEXT, `workTime` TEXT, `logo` TEXT, `howToGetTo` TEXT, `menuLink` TEXT, `country` TEXT, `region` TEXT, `area` TEXT, `city` TEXT, `district` TEXT, `street` TEXT, `house` TEXT, `houseIndex` TEXT, `flat` TEXT, `index` TEXT, `building` TEXT, `longitude` TEXT, `latitude` TEXT, PRIMARY KEY(`id`))");
            _db.N("CREATE TABLE IF NOT EXISTS `newsItemTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `networkId` INTEGER, `priority` INTEGER, `points` TEXT, `images` TEXT, `type` TEXT, `thumbnail` TEXT)");
            // id is a nullable key. listOfRetailPointIds is the only NOT NULL column. active and
            // availableToActivate are INTEGER, because SQLite has no separate boolean type.
            _db.N("CREATE TABLE IF NOT EXISTS `specialOffersItemTable` (`id` INTEGER, `title` TEXT, `description` TEXT, `additionalConditions` TEXT, `type` TEXT, `listOfRetailPointIds` TEXT NOT NULL, `endDate` TEXT, `beginDate` TEXT, `logo` TEXT, `viewPriority` INTEGER, `countOfUsages` INTEGER, `maxCountOfUsagesForPeriod` INTEGER, `daysAvailableToActiveAfter` INTEGER, `daysAvailableToActiveBefore` INTEGER, `active` INTEGER, `availableToActivate` INTEGER, PRIMARY KEY(`id`))");
            // The amount columns are TEXT, not REAL. id is a nullable TEXT column that is not the
            // key; internalId is the key.
            _db.N("CREATE TABLE IF NOT EXISTS `operationTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `place` TEXT, `dateOperation` TEXT, `amountEarn` TEXT, `amountSpend` TEXT, `type` TEXT, `state` TEXT, `amount` TEXT, `extraAmount` TEXT, `id` TEXT)");
            // Every column except the key is NOT NULL. hasPlasticCard is stored as INTEGER.
            _db.N("CREATE TABLE IF NOT EXISTS `userTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `firstName` TEXT NOT NULL, `surName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `birthday` TEXT NOT NULL, `email` TEXT NOT NULL, `hasPlasticCard` INTEGER NOT NULL, `plasticCardNumber` TEXT NOT NULL, `rrn` TEXT NOT NULL)");
            // id here is a nullable INTEGER that is not the key. balance is TEXT, unlike the REAL
            // balance in cardTable.
            _db.N("CREATE TABLE IF NOT EXISTS `giftCardFromHistoryTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `phone` TEXT, `date` TEXT, `imageUrl` TEXT, `balance` TEXT, `cardNum` TEXT)");
            // Both key and value are NOT NULL, but nothing makes key unique, so the same key can
            // be stored in more than one row.
            _db.N("CREATE TABLE IF NOT EXISTS `extraFieldsTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `value` TEXT NOT NULL)");
            // id is TEXT and is not the key. ordering is INTEGER NOT NULL, so every row must carry
            // a value for it.
            _db.N("CREATE TABLE IF NOT EXISTS `karoFilmsTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `desktop` TEXT NOT NULL, `genres` TEXT NOT NULL, `ordering` INTEGER NOT NULL)");
            // The key here has both AUTOINCREMENT and NOT NULL, so g expects true, 1 for id. Most
            // AUTOINCREMENT tables in this file expect false, 1 instead. starGoodCategoryTable,
            // starCurrencyTable and notificationTable follow the same pattern as this table.
            _db.N("CREATE TABLE IF NOT EXISTS `giftCardBackgroundsTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL)");
            // The key is internalId. id, categoryId and networkId are NOT NULL but carry no unique
            // constraint, so two rows with the same id are accepted.
            _db.N("CREATE TABLE IF NOT EXISTS `pointTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `networkId` INTEGER NOT NULL, `title` TEXT NOT NULL, `rating` REAL NOT NULL, `phone` TEXT NOT NULL, `images` TEXT NOT NULL, `pointTypes` TEXT NOT NULL, `deliveryTypes` TEXT NOT NULL, `country` TEXT, `region` TEXT, `area` TEXT, `city` TEXT, `district` TEXT, `street` TEXT, `house` TEXT, `houseIndex` TEXT, `flat` TEXT, `index` TEXT, `building` TEXT, `longitude` TEXT, `latitude` TEXT)");
            // price is TEXT NOT NULL. oldPrice and discount are nullable TEXT, and discountPercent
            // is nullable REAL.
            _db.N("CREATE TABLE IF NOT EXISTS `goodTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `weight` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `categories` TEXT NOT NULL, `categoriesId` TEXT NOT NULL, `price` TEXT NOT NULL, `oldPrice` TEXT, `discount` TEXT, `discountPercent` REAL, `duration` TEXT, `limitation` TEXT)");
            // The key column here is addressId, not internalId. deliveryOrderTable reuses this
            // name for a plain nullable column.
            _db.N("CREATE TABLE IF NOT EXISTS `deliveryAddressTable` (`addressId` INTEGER PRIMARY KEY AUTOINCREMENT, `city` TEXT NOT NULL, `location` TEXT NOT NULL, `entrance` TEXT NOT NULL, `floor` TEXT NOT NULL, `apartment` TEXT NOT NULL, `code` TEXT NOT NULL, `coordinates` TEXT NOT NULL)");
            // id is an INTEGER NOT NULL key without AUTOINCREMENT. addressId and the address
            // columns after it are all nullable. addressId has no foreign key to
            // deliveryAddressTable, so nothing ties an order to a stored address.
            _db.N("CREATE TABLE IF NOT EXISTS `deliveryOrderTable` (`id` INTEGER NOT NULL, `deliveryType` INTEGER, `cutleryCount` INTEGER NOT NULL, `retailPointId` INTEGER, `retailPointIdBasket` INTEGER, `userName` TEXT, `userPhone` TEXT, `userEmail` TEXT, `tableNumber` TEXT, `dateAndTime` TEXT, `isFast` INTEGER, `comment` TEXT NOT NULL, `addressId` INTEGER, `city` TEXT, `location` TEXT, `entrance` TEXT, `floor` TEXT, `apartment` TEXT, `code` TEXT, `coordinates` TEXT, `startTime` TEXT, `endTime` TEXT, `deliveryTime` INTEGER, `minOrderSum` INTEGER, PRIMARY KEY(`id`))");
            // count is INTEGER NOT NULL. id and uniqueId are not unique, so the same good can be
            // in several rows.
            _db.N("CREATE TABLE IF NOT EXISTS `deliveryBasketTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `oldPrice` TEXT, `count` INTEGER NOT NULL)");
            // Apart from the key, every column may be null. burnDate is INTEGER, while both
            // amounts are REAL.
            _db.N("CREATE TABLE IF NOT EXISTS `balanceTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `accountType` TEXT, `availableAmount` REAL, `amount` REAL, `burnDate` INTEGER)");
            // id is an INTEGER NOT NULL key without AUTOINCREMENT. price is INTEGER, while
            // bonusPercent is TEXT.
            _db.N("CREATE TABLE IF NOT EXISTS `starGoodTable` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` INTEGER NOT NULL, `currency` TEXT NOT NULL, `category` TEXT NOT NULL, `bonusPercent` TEXT NOT NULL, `partner` TEXT NOT NULL, `partnerUrl` TEXT NOT NULL, `activationDate` TEXT NOT NULL, `description` TEXT NOT NULL, `howToGet` TEXT NOT NULL, `purchaseInterval` INTEGER NOT NULL, `isLimitExceeded` INTEGER NOT NULL, `nextDateAvailable` TEXT NOT NULL, `certificateId` TEXT NOT NULL, PRIMARY KEY(`id`))");
            _db.N("CREATE TABLE IF NOT EXISTS `starGoodCategoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
            _db.N("CREATE TABLE IF NOT EXISTS `starCurrencyTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
            // The primary key is TEXT, so it is not an alias for the rowid. Inserting an id that
            // already exists fails unless the statement names a conflict action.
            _db.N("CREATE TABLE IF NOT EXISTS `boughtStarGoodTable` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` INTEGER NOT NULL, `currency` TEXT NOT NULL, `activationCode` TEXT NOT NULL, `howToGet` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // This table has 37 columns. ralneLorBasketTable holds the same ones plus internalId
            // and count in front. Only oldPrice, benefit, percent, ratio and the address block may
            // be null.
            _db.N("CREATE TABLE IF NOT EXISTS `ralneLorTable` (`id` INTEGER NOT NULL, `images` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `type` TEXT NOT NULL, `customType` TEXT NOT NULL, `fromDate` TEXT NOT NULL, `toDate` TEXT NOT NULL, `retailPointId` INTEGER NOT NULL, `retailPointName` TEXT NOT NULL, `phones` TEXT NOT NULL, `webAddress` TEXT NOT NULL, `info` TEXT NOT NULL, `bundleIds` TEXT NOT NULL, `rules` TEXT NOT NULL, `priority` INTEGER NOT NULL, `productType` INTEGER NOT NULL, `moreFromPartner` INTEGER NOT NULL, `actualPrice` REAL NOT NULL, `oldPrice` REAL, `benefit` REAL, `percent` INTEGER, `ratio` TEXT, `country` TEXT, `region` TEXT, `area` TEXT, `city` TEXT, `district` TEXT, `street` TEXT, `house` TEXT, `houseIndex` TEXT, `flat` TEXT, `index` TEXT, `building` TEXT, `longitude` TEXT, `latitude` TEXT, PRIMARY KEY(`id`))");
            _db.N("CREATE TABLE IF NOT EXISTS `ralneLorCategoryTable` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // This name does not end in Table like the others. The exact string has to be repeated
            // wherever the table is named: the DROP list, the DELETE list, g and h().
            _db.N("CREATE TABLE IF NOT EXISTS `ralneLorTableStateFilter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `titleCategory` TEXT NOT NULL)");
            // internalId is an INTEGER NOT NULL key without AUTOINCREMENT. id is an ordinary NOT
            // NULL column with no unique constraint, so the same id can appear in several rows,
            // each with its own count. The remaining columns are those of ralneLorTable, in the
            // same order.
            _db.N("CREATE TABLE IF NOT EXISTS `ralneLorBasketTable` (`internalId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER NOT NULL, `images` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `type` TEXT NOT NULL, `customType` TEXT NOT NULL, `fromDate` TEXT NOT NULL, `toDate` TEXT NOT NULL, `retailPointId` INTEGER NOT NULL, `retailPointName` TEXT NOT NULL, `phones` TEXT NOT NULL, `webAddress` TEXT NOT NULL, `info` TEXT NOT NULL, `bundleIds` TEXT NOT NULL, `rules` TEXT NOT NULL, `priority` INTEGER NOT NULL, `productType` INTEGER NOT NULL, `moreFromPartner` INTEGER NOT NULL, `actualPrice` REAL NOT NULL, `oldPrice` REAL, `benefit` REAL, `percent` INTEGER, `ratio` TEXT, `country` TEXT, `region` TEXT, `area` TEXT, `city` TEXT, `district` TEXT, `street` TEXT, `house` TEXT, `houseIndex` TEXT, `flat` TEXT, `index` TEXT, `building` TEXT, `longitude` TEXT, `latitude` TEXT, PRIMARY KEY(`internalId`))");
            // The table has one column, which is also its key. A row records only the presence of
            // an id.
            _db.N("CREATE TABLE IF NOT EXISTS `subscriptionBasketTable` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // id is a nullable key. The other four columns are NOT NULL, and tariff is stored as
            // TEXT.
            _db.N("CREATE TABLE IF NOT EXISTS `subscriptionTable` (`id` INTEGER, `isActive` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `tariff` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // percent is the only nullable column. id is a NOT NULL key without AUTOINCREMENT.
            _db.N("CREATE TABLE IF NOT EXISTS `subscriptionTariffTable` (`id` INTEGER NOT NULL, `price` TEXT NOT NULL, `duration` INTEGER NOT NULL, `conditions` TEXT NOT NULL, `percent` INTEGER, `subscriptionType` INTEGER NOT NULL, `unitMeasurement` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // internalId is the key. id is a separate NOT NULL column with no unique constraint.
            _db.N("CREATE TABLE IF NOT EXISTS `notificationTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `date` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `isRead` INTEGER NOT NULL)");
            // id is the key. prevKey and nextKey may both be null.
            _db.N("CREATE TABLE IF NOT EXISTS `notificationRemoteKeysTable` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
            // Two columns, both NOT NULL, keyed by id.
            _db.N("CREATE TABLE IF NOT EXISTS `unreadNotificationsCountTable` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // Every column except the key is NOT NULL.
            _db.N("CREATE TABLE IF NOT EXISTS `sbpBanksTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `bankName` TEXT NOT NULL, `logoURL` TEXT NOT NULL, `schema` TEXT NOT NULL, `packageName` TEXT NOT NULL)");
            // This table name has no backticks, and it appears in none of the DROP, DELETE or h()
            // lists. So b, f() and the table list in h() all leave it alone.
            _db.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed row id 42 keeps a single row here however often a
            // runs. The hash text must equal the first string literal passed to t_2 after this
            // callback.
            _db.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6db2a125614b4c2358128a0b7d7e880a')");
         }

         @Override
         public void b(f5.g_2 _db) {
            // Drops the same 33 tables that a creates, in the same order. IF EXISTS lets this run
            // even when some tables are missing. room_master_table is not dropped. Only after all
            // the drops does each entry of h get b(_db), in list order.
            _db.N("DROP TABLE IF EXISTS `bankCardTable`");
            _db.N("DROP TABLE IF EXISTS `cardTable`");
            _db.N("DROP TABLE IF EXISTS `referralsTable`");
            _db.N("DROP TABLE IF EXISTS `placeTable`");
            _db.N("DROP TABLE IF EXISTS `newsItemTable`");
            _db.N("DROP TABLE IF EXISTS `specialOffersItemTable`");
            _db.N("DROP TABLE IF EXISTS `operationTable`");
            _db.N("DROP TABLE IF EXISTS `userTable`");
            _db.N("DROP TABLE IF EXISTS `giftCardFromHistoryTable`");
            _db.N("DROP TABLE IF EXISTS `extraFieldsTable`");
            _db.N("DROP TABLE IF EXISTS `karoFilmsTable`");
            _db.N("DROP TABLE IF EXISTS `giftCardBackgroundsTable`");
            _db.N("DROP TABLE IF EXISTS `pointTable`");
            _db.N("DROP TABLE IF EXISTS `goodTable`");
            _db.N("DROP TABLE IF EXISTS `deliveryAddressTable`");
            _db.N("DROP TABLE IF EXISTS `deliveryOrderTable`");
            _db.N("DROP TABLE IF EXISTS `deliveryBasketTable`");
            _db.N("DROP TABLE IF EXISTS `balanceTable`");
            _db.N("DROP TABLE IF EXISTS `starGoodTable`");
            _db.N("DROP TABLE IF EXISTS `starGoodCategoryTable`");
            _db.N("DROP TABLE IF EXISTS `starCurrencyTable`");
            _db.N("DROP TABLE IF EXISTS `boughtStarGoodTable`");
            _db.N("DROP TABLE IF EXISTS `ralneLorTable`");
            _db.N("DROP TABLE IF EXISTS `ralneLorCategoryTable`");
            _db.N("DROP TABLE IF EXISTS `ralneLorTableStateFilter`");
            _db.N("DROP TABLE IF EXISTS `ralneLorBasketTable`");
            _db.N("DROP TABLE IF EXISTS `subscriptionBasketTable`");
            _db.N("DROP TABLE IF EXISTS `subscriptionTable`");
            _db.N("DROP TABLE IF EXISTS `subscriptionTariffTable`");
            _db.N("DROP TABLE IF EXISTS `notificationTable`");
            _db.N("DROP TABLE IF EXISTS `notificationRemoteKeysTable`");
            _db.N("DROP TABLE IF EXISTS `unreadNotificationsCountTable`");
            _db.N("DROP TABLE IF EXISTS `sbpBanksTable`");
            // h may be null, and then no entry is called. The size is read once before the loop,
            // so an entry added during the loop is not visited.
            if (BMSDatabase_Impl.this.h != null) {
               int _size = BMSDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((r_2.b_2)BMSDatabase_Impl.this.h.get(_i)).b(_db);
               }
            }

         }

         // This method only forwards to a on each entry of h. It runs no SQL of its own.
         @Override
         public void c(f5.g_2 _db) {
            if (BMSDatabase_Impl.this.h != null) {
               int _size = BMSDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((r_2.b_2)BMSDatabase_Impl.this.h.get(_i)).a(_db);
               }
            }

         }

         // Field a is set first, so both y(_db) and the entries of h that get c afterwards already
         // find this _db in a.
         @Override
         public void d(f5.g_2 _db) {
            BMSDatabase_Impl.this.a = _db;
            BMSDatabase_Impl.this.y(_db);
            if (BMSDatabase_Impl.this.h != null) {
               int _size = BMSDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((r_2.b_2)BMSDatabase_Impl.this.h.get(_i)).c(_db);
               }
            }

         }

         // Left empty, so nothing runs at this point for this database.
         @Override
         public void e(f5.g_2 _db) {
         }

         // Hands _db to d5.b_2.a and does nothing else.
         @Override
         public void f(f5.g_2 _db) {
            d5.b_2.a(_db);
         }

         // Checks the 33 tables one by one, in the same order a creates them. For each table it
         // builds the expected columns and compares them by equals with the value d_2.a returns
         // for that name on _db. The first mismatch returns t_2.c_2(false, message) and skips all
         // later tables. Reordering the checks changes only which mismatch is reported, never
         // whether the result is true. The result is true only when every table matches.
         @Override
         public t_2.c_2 g(f5.g_2 _db) {
            // The map capacity equals the column count: 9 here, 16 for cardTable, 36 for
            // placeTable. Keep it in step when a column is added.
            HashMap<String, d_2.a_2> _columnsBankCardTable = new HashMap(9);
            // The arguments follow the CREATE statement column by column. The third argument is
            // true exactly where the SQL says NOT NULL. The fourth is 1 only for the primary-key
            // column and 0 elsewhere. The last two are the same null and 1 on every column here.
            // Example: bindingId is INTEGER with PRIMARY KEY and no NOT NULL, so it gets false, 1;
            // cardMask is TEXT NOT NULL, so it gets true, 0.
            _columnsBankCardTable.put("bindingId", new d_2.a_2("bindingId", "INTEGER", false, 1, (String)null, 1));
            _columnsBankCardTable.put("cardMask", new d_2.a_2("cardMask", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("paymentSystem", new d_2.a_2("paymentSystem", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("cardHolder", new d_2.a_2("cardHolder", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("bankName", new d_2.a_2("bankName", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("expiryDate", new d_2.a_2("expiryDate", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("bindingState", new d_2.a_2("bindingState", "INTEGER", true, 0, (String)null, 1));
            _columnsBankCardTable.put("limitPay", new d_2.a_2("limitPay", "INTEGER", true, 0, (String)null, 1));
            _columnsBankCardTable.put("paymentWay", new d_2.a_2("paymentWay", "TEXT", true, 0, (String)null, 1));
            // Both sets are empty and go into the expected d_2 that equals compares. A foreign key
            // or index added to a CREATE statement must also be added here, or the expected and
            // existing values will differ.
            HashSet<d_2.c_2> _foreignKeysBankCardTable = new HashSet(0);
            HashSet<d_2.e_2> _indicesBankCardTable = new HashSet(0);
            d_2 _infoBankCardTable = new d_2("bankCardTable", _columnsBankCardTable, _foreignKeysBankCardTable, _indicesBankCardTable);
            // d_2.a reads this table from the database actually opened. The comparison runs
            // against that, not against the SQL text in a.
            d_2 _existingBankCardTable = d_2.a(_db, "bankCardTable");
            if (!_infoBankCardTable.equals(_existingBankCardTable)) {
               // The failure text is "table(entity class).", then the expected value and then the
               // found one, each on its own line after a newline. Only the first failing table
               // appears in it.
               return new t_2.c_2(false, "bankCardTable(com.zalderia.staff.database.room.tables.extrapayment.DatabaseBankCard).\n Expected:\n" + _infoBankCardTable + "\n Found:\n" + _existingBankCardTable);
            } else {
               // Sixteen columns. The nullable id key gets false, 1. firstName, lastName, email,
               // middleName, birthDate and cardMask get false, and the rest get true.
               HashMap<String, d_2.a_2> _columnsCardTable = new HashMap(16);
               _columnsCardTable.put("code", new d_2.a_2("code", "TEXT", true, 0, (String)null, 1));
               _columnsCardTable.put("message", new d_2.a_2("message", "TEXT", true, 0, (String)null, 1));
               _columnsCardTable.put("cardNum", new d_2.a_2("cardNum", "TEXT", true, 0, (String)null, 1));
               _columnsCardTable.put("phone", new d_2.a_2("phone", "TEXT", true, 0, (String)null, 1));
               _columnsCardTable.put("id", new d_2.a_2("id", "INTEGER", false, 1, (String)null, 1));
               _columnsCardTable.put("firstName", new d_2.a_2("firstName", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("lastName", new d_2.a_2("lastName", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("email", new d_2.a_2("email", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("balance", new d_2.a_2("balance", "REAL", true, 0, (String)null, 1));
               _columnsCardTable.put("amount", new d_2.a_2("amount", "REAL", true, 0, (String)null, 1));
               _columnsCardTable.put("stars", new d_2.a_2("stars", "REAL", true, 0, (String)null, 1));
               _columnsCardTable.put("starGoodsCount", new d_2.a_2("starGoodsCount", "INTEGER", true, 0, (String)null, 1));
               _columnsCardTable.put("updateTime", new d_2.a_2("updateTime", "INTEGER", true, 0, (String)null, 1));
               _columnsCardTable.put("middleName", new d_2.a_2("middleName", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("birthDate", new d_2.a_2("birthDate", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("cardMask", new d_2.a_2("cardMask", "TEXT", false, 0, (String)null, 1));
               HashSet<d_2.c_2> _foreignKeysCardTable = new HashSet(0);
               HashSet<d_2.e_2> _indicesCardTable = new HashSet(0);
               d_2 _infoCardTable = new d_2("cardTable", _columnsCardTable, _foreignKeysCardTable, _indicesCardTable);
               d_2 _existingCardTable = d_2.a(_db, "cardTable");
               if (!_infoCardTable.equals(_existingCardTable)) {
                  return new t_2.c_2(false, "cardTable(com.zalderia.staff.database.room.tables.card.DatabaseCard).\n Expected:\n" + _infoCardTable + "\n Found:\n" + _existingCardTable);
               } else {
                  // Three columns. The key is internalId with false, 1, and level and
                  // referralsInfoPerTimes are NOT NULL.
                  HashMap<String, d_2.a_2> _columnsReferralsTable = new HashMap(3);
                  _columnsReferralsTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                  _columnsReferralsTable.put("level", new d_2.a_2("level", "INTEGER", true, 0, (String)null, 1));
                  _columnsReferralsTable.put("referralsInfoPerTimes", new d_2.a_2("referralsInfoPerTimes", "TEXT", true, 0, (String)null, 1));
                  HashSet<d_2.c_2> _foreignKeysReferralsTable = new HashSet(0);
                  HashSet<d_2.e_2> _indicesReferralsTable = new HashSet(0);
                  d_2 _infoReferralsTable = new d_2("referralsTable", _columnsReferralsTable, _foreignKeysReferralsTable, _indicesReferralsTable);
                  d_2 _existingReferralsTable = d_2.a(_db, "referralsTable");
                  if (!_infoReferralsTable.equals(_existingReferralsTable)) {
                     return new t_2.c_2(false, "referralsTable(com.zalderia.staff.database.room.tables.referrals.DatabaseReferrals).\n Expected:\n" + _infoReferralsTable + "\n Found:\n" + _existingReferralsTable);
                  } else {
                     // Thirty-six columns. Only units, webAddresses, distance and gisFirmId get
                     // true; every other entry matches a nullable column.
                     HashMap<String, d_2.a_2> _columnsPlaceTable = new HashMap(36);
                     _columnsPlaceTable.put("id", new d_2.a_2("id", "INTEGER", false, 1, (String)null, 1));
                     _columnsPlaceTable.put("title", new d_2.a_2("title", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("phone", new d_2.a_2("phone", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("currentBonus", new d_2.a_2("currentBonus", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("currentDiscount", new d_2.a_2("currentDiscount", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("pushRadius", new d_2.a_2("pushRadius", "INTEGER", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("partnerDescription", new d_2.a_2("partnerDescription", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("deliveryRootCategory", new d_2.a_2("deliveryRootCategory", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("units", new d_2.a_2("units", "TEXT", true, 0, (String)null, 1));
                     _columnsPlaceTable.put("pictures", new d_2.a_2("pictures", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("booking", new d_2.a_2("booking", "INTEGER", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("rating", new d_2.a_2("rating", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("webAddresses", new d_2.a_2("webAddresses", "TEXT", true, 0, (String)null, 1));
                     _columnsPlaceTable.put("categoryName", new d_2.a_2("categoryName", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("categoryId", new d_2.a_2("categoryId", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("distance", new d_2.a_2("distance", "REAL", true, 0, (String)null, 1));
                     _columnsPlaceTable.put("gisFirmId", new d_2.a_2("gisFirmId", "TEXT", true, 0, (String)null, 1));
                     _columnsPlaceTable.put("networkId", new d_2.a_2("networkId", "INTEGER", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("telegramChatId", new d_2.a_2("telegramChatId", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("workTime", new d_2.a_2("workTime", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("logo", new d_2.a_2("logo", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("howToGetTo", new d_2.a_2("howToGetTo", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("menuLink", new d_2.a_2("menuLink", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("country", new d_2.a_2("country", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("region", new d_2.a_2("region", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("area", new d_2.a_2("area", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("city", new d_2.a_2("city", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("district", new d_2.a_2("district", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("street", new d_2.a_2("street", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("house", new d_2.a_2("house", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("houseIndex", new d_2.a_2("houseIndex", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("flat", new d_2.a_2("flat", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("index", new d_2.a_2("index", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("building", new d_2.a_2("building", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("longitude", new d_2.a_2("longitude", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("latitude", new d_2.a_2("latitude", "TEXT", false, 0, (String)null, 1));
                     HashSet<d_2.c_2> _foreignKeysPlaceTable = new HashSet(0);
                     HashSet<d_2.e_2> _indicesPlaceTable = new HashSet(0);
                     d_2 _infoPlaceTable = new d_2("placeTable", _columnsPlaceTable, _foreignKeysPlaceTable, _indicesPlaceTable);
                     d_2 _existingPlaceTable = d_2.a(_db, "placeTable");
                     if (!_infoPlaceTable.equals(_existingPlaceTable)) {
                        return new t_2.c_2(false, "placeTable(com.zalderia.staff.database.room.tables.place.DatabasePlace).\n Expected:\n" + _infoPlaceTable + "\n Found:\n" + _existingPlaceTable);
                     } else {
                        // Nine columns. Only title and content get true.
                        HashMap<String, d_2.a_2> _columnsNewsItemTable = new HashMap(9);
                        _columnsNewsItemTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                        _columnsNewsItemTable.put("title", new d_2.a_2("title", "TEXT", true, 0, (String)null, 1));
                        _columnsNewsItemTable.put("content", new d_2.a_2("content", "TEXT", true, 0, (String)null, 1));
                        _columnsNewsItemTable.put("networkId", new d_2.a_2("networkId", "INTEGER", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("priority", new d_2.a_2("priority", "INTEGER", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("points", new d_2.a_2("points", "TEXT", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("images", new d_2.a_2("images", "TEXT", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("type", new d_2.a_2("type", "TEXT", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("thumbnail", new d_2.a_2("thumbnail", "TEXT", false, 0, (String)null, 1));
                        HashSet<d_2.c_2> _foreignKeysNewsItemTable = new HashSet(0);
                        HashSet<d_2.e_2> _indicesNewsItemTable = new HashSet(0);
                        d_2 _infoNewsItemTable = new d_2("newsItemTable", _columnsNewsItemTable, _foreignKeysNewsItemTable, _indicesNewsItemTable);
                        d_2 _existingNewsItemTable = d_2.a(_db, "newsItemTable");
                        if (!_infoNewsItemTable.equals(_existingNewsItemTable)) {
                           return new t_2.c_2(false, "newsItemTable(com.zalderia.staff.database.room.tables.news.DatabaseNewsItem).\n Expected:\n" + _infoNewsItemTable + "\n Found:\n" + _existingNewsItemTable);
                        } else {
                           // Sixteen columns. Only listOfRetailPointIds gets true, and the key id
                           // is nullable.
                           HashMap<String, d_2.a_2> _columnsSpecialOffersItemTable = new HashMap(16);
                           _columnsSpecialOffersItemTable.put("id", new d_2.a_2("id", "INTEGER", false, 1, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("title", new d_2.a_2("title", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("description", new d_2.a_2("description", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("additionalConditions", new d_2.a_2("additionalConditions", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("type", new d_2.a_2("type", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("listOfRetailPointIds", new d_2.a_2("listOfRetailPointIds", "TEXT", true, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("endDate", new d_2.a_2("endDate", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("beginDate", new d_2.a_2("beginDate", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("logo", new d_2.a_2("logo", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("viewPriority", new d_2.a_2("viewPriority", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("countOfUsages", new d_2.a_2("countOfUsages", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("maxCountOfUsagesForPeriod", new d_2.a_2("maxCountOfUsagesForPeriod", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("daysAvailableToActiveAfter", new d_2.a_2("daysAvailableToActiveAfter", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("daysAvailableToActiveBefore", new d_2.a_2("daysAvailableToActiveBefore", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("active", new d_2.a_2("active", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("availableToActivate", new d_2.a_2("availableToActivate", "INTEGER", false, 0, (String)null, 1));
                           HashSet<d_2.c_2> _foreignKeysSpecialOffersItemTable = new HashSet(0);
                           HashSet<d_2.e_2> _indicesSpecialOffersItemTable = new HashSet(0);
                           d_2 _infoSpecialOffersItemTable = new d_2("specialOffersItemTable", _columnsSpecialOffersItemTable, _foreignKeysSpecialOffersItemTable, _indicesSpecialOffersItemTable);
                           d_2 _existingSpecialOffersItemTable = d_2.a(_db, "specialOffersItemTable");
                           if (!_infoSpecialOffersItemTable.equals(_existingSpecialOffersItemTable)) {
                              return new t_2.c_2(false, "specialOffersItemTable(com.zalderia.staff.database.room.tables.specialoffers.DatabaseSpecialOffers).\n Expected:\n" + _infoSpecialOffersItemTable + "\n Found:\n" + _existingSpecialOffersItemTable);
                           } else {
                              // Ten columns, all nullable except through the key. id is TEXT here,
                              // not INTEGER.
                              HashMap<String, d_2.a_2> _columnsOperationTable = new HashMap(10);
                              _columnsOperationTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                              _columnsOperationTable.put("place", new d_2.a_2("place", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("dateOperation", new d_2.a_2("dateOperation", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("amountEarn", new d_2.a_2("amountEarn", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("amountSpend", new d_2.a_2("amountSpend", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("type", new d_2.a_2("type", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("state", new d_2.a_2("state", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("amount", new d_2.a_2("amount", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("extraAmount", new d_2.a_2("extraAmount", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("id", new d_2.a_2("id", "TEXT", false, 0, (String)null, 1));
                              HashSet<d_2.c_2> _foreignKeysOperationTable = new HashSet(0);
                              HashSet<d_2.e_2> _indicesOperationTable = new HashSet(0);
                              d_2 _infoOperationTable = new d_2("operationTable", _columnsOperationTable, _foreignKeysOperationTable, _indicesOperationTable);
                              d_2 _existingOperationTable = d_2.a(_db, "operationTable");
                              if (!_infoOperationTable.equals(_existingOperationTable)) {
                                 return new t_2.c_2(false, "operationTable(com.zalderia.staff.database.room.tables.operation.DatabaseOperation).\n Expected:\n" + _infoOperationTable + "\n Found:\n" + _existingOperationTable);
                              } else {
                                 // Nine columns. Every column except the key gets true.
                                 HashMap<String, d_2.a_2> _columnsUserTable = new HashMap(9);
                                 _columnsUserTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                 _columnsUserTable.put("firstName", new d_2.a_2("firstName", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("surName", new d_2.a_2("surName", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("phoneNumber", new d_2.a_2("phoneNumber", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("birthday", new d_2.a_2("birthday", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("email", new d_2.a_2("email", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("hasPlasticCard", new d_2.a_2("hasPlasticCard", "INTEGER", true, 0, (String)null, 1));
                                 _columnsUserTable.put("plasticCardNumber", new d_2.a_2("plasticCardNumber", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("rrn", new d_2.a_2("rrn", "TEXT", true, 0, (String)null, 1));
                                 HashSet<d_2.c_2> _foreignKeysUserTable = new HashSet(0);
                                 HashSet<d_2.e_2> _indicesUserTable = new HashSet(0);
                                 d_2 _infoUserTable = new d_2("userTable", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
                                 d_2 _existingUserTable = d_2.a(_db, "userTable");
                                 if (!_infoUserTable.equals(_existingUserTable)) {
                                    return new t_2.c_2(false, "userTable(com.zalderia.staff.database.room.tables.user.DatabaseUser).\n Expected:\n" + _infoUserTable + "\n Found:\n" + _existingUserTable);
                                 } else {
                                    // Seven columns. Every entry except the key is nullable.
                                    HashMap<String, d_2.a_2> _columnsGiftCardFromHistoryTable = new HashMap(7);
                                    _columnsGiftCardFromHistoryTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("id", new d_2.a_2("id", "INTEGER", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("phone", new d_2.a_2("phone", "TEXT", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("date", new d_2.a_2("date", "TEXT", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("imageUrl", new d_2.a_2("imageUrl", "TEXT", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("balance", new d_2.a_2("balance", "TEXT", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("cardNum", new d_2.a_2("cardNum", "TEXT", false, 0, (String)null, 1));
                                    HashSet<d_2.c_2> _foreignKeysGiftCardFromHistoryTable = new HashSet(0);
                                    HashSet<d_2.e_2> _indicesGiftCardFromHistoryTable = new HashSet(0);
                                    d_2 _infoGiftCardFromHistoryTable = new d_2("giftCardFromHistoryTable", _columnsGiftCardFromHistoryTable, _foreignKeysGiftCardFromHistoryTable, _indicesGiftCardFromHistoryTable);
                                    d_2 _existingGiftCardFromHistoryTable = d_2.a(_db, "giftCardFromHistoryTable");
                                    if (!_infoGiftCardFromHistoryTable.equals(_existingGiftCardFromHistoryTable)) {
                                       return new t_2.c_2(false, "giftCardFromHistoryTable(com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCard).\n Expected:\n" + _infoGiftCardFromHistoryTable + "\n Found:\n" + _existingGiftCardFromHistoryTable);
                                    } else {
                                       // Three columns. key and value both get true.
                                       HashMap<String, d_2.a_2> _columnsExtraFieldsTable = new HashMap(3);
                                       _columnsExtraFieldsTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                       _columnsExtraFieldsTable.put("key", new d_2.a_2("key", "TEXT", true, 0, (String)null, 1));
                                       _columnsExtraFieldsTable.put("value", new d_2.a_2("value", "TEXT", true, 0, (String)null, 1));
                                       HashSet<d_2.c_2> _foreignKeysExtraFieldsTable = new HashSet(0);
                                       HashSet<d_2.e_2> _indicesExtraFieldsTable = new HashSet(0);
                                       d_2 _infoExtraFieldsTable = new d_2("extraFieldsTable", _columnsExtraFieldsTable, _foreignKeysExtraFieldsTable, _indicesExtraFieldsTable);
                                       d_2 _existingExtraFieldsTable = d_2.a(_db, "extraFieldsTable");
                                       if (!_infoExtraFieldsTable.equals(_existingExtraFieldsTable)) {
                                          return new t_2.c_2(false, "extraFieldsTable(com.zalderia.staff.database.room.tables.lanladex.DatabaseExtraField).\n Expected:\n" + _infoExtraFieldsTable + "\n Found:\n" + _existingExtraFieldsTable);
                                       } else {
                                          // Seven columns. Everything except internalId gets true.
                                          // The entity class named in the failure text sits in the
                                          // news package.
                                          HashMap<String, d_2.a_2> _columnsKaroFilmsTable = new HashMap(7);
                                          _columnsKaroFilmsTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                          _columnsKaroFilmsTable.put("id", new d_2.a_2("id", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("name", new d_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("description", new d_2.a_2("description", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("desktop", new d_2.a_2("desktop", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("genres", new d_2.a_2("genres", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("ordering", new d_2.a_2("ordering", "INTEGER", true, 0, (String)null, 1));
                                          HashSet<d_2.c_2> _foreignKeysKaroFilmsTable = new HashSet(0);
                                          HashSet<d_2.e_2> _indicesKaroFilmsTable = new HashSet(0);
                                          d_2 _infoKaroFilmsTable = new d_2("karoFilmsTable", _columnsKaroFilmsTable, _foreignKeysKaroFilmsTable, _indicesKaroFilmsTable);
                                          d_2 _existingKaroFilmsTable = d_2.a(_db, "karoFilmsTable");
                                          if (!_infoKaroFilmsTable.equals(_existingKaroFilmsTable)) {
                                             return new t_2.c_2(false, "karoFilmsTable(com.zalderia.staff.database.room.tables.news.DatabaseKaroFilm).\n Expected:\n" + _infoKaroFilmsTable + "\n Found:\n" + _existingKaroFilmsTable);
                                          } else {
                                             // Two columns. id gets true, 1 because the SQL
                                             // declares it NOT NULL as well as the key.
                                             HashMap<String, d_2.a_2> _columnsGiftCardBackgroundsTable = new HashMap(2);
                                             _columnsGiftCardBackgroundsTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                             _columnsGiftCardBackgroundsTable.put("url", new d_2.a_2("url", "TEXT", true, 0, (String)null, 1));
                                             HashSet<d_2.c_2> _foreignKeysGiftCardBackgroundsTable = new HashSet(0);
                                             HashSet<d_2.e_2> _indicesGiftCardBackgroundsTable = new HashSet(0);
                                             d_2 _infoGiftCardBackgroundsTable = new d_2("giftCardBackgroundsTable", _columnsGiftCardBackgroundsTable, _foreignKeysGiftCardBackgroundsTable, _indicesGiftCardBackgroundsTable);
                                             d_2 _existingGiftCardBackgroundsTable = d_2.a(_db, "giftCardBackgroundsTable");
                                             if (!_infoGiftCardBackgroundsTable.equals(_existingGiftCardBackgroundsTable)) {
                                                return new t_2.c_2(false, "giftCardBackgroundsTable(com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCardBackground).\n Expected:\n" + _infoGiftCardBackgroundsTable + "\n Found:\n" + _existingGiftCardBackgroundsTable);
                                             } else {
                                                // Twenty-three columns. The first ten get true, and
                                                // the address block gets false.
                                                HashMap<String, d_2.a_2> _columnsPointTable = new HashMap(23);
                                                _columnsPointTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                                _columnsPointTable.put("id", new d_2.a_2("id", "INTEGER", true, 0, (String)null, 1));
                                                _columnsPointTable.put("categoryId", new d_2.a_2("categoryId", "INTEGER", true, 0, (String)null, 1));
                                                _columnsPointTable.put("networkId", new d_2.a_2("networkId", "INTEGER", true, 0, (String)null, 1));
                                                _columnsPointTable.put("title", new d_2.a_2("title", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("rating", new d_2.a_2("rating", "REAL", true, 0, (String)null, 1));
                                                _columnsPointTable.put("phone", new d_2.a_2("phone", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("images", new d_2.a_2("images", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("pointTypes", new d_2.a_2("pointTypes", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("deliveryTypes", new d_2.a_2("deliveryTypes", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("country", new d_2.a_2("country", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("region", new d_2.a_2("region", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("area", new d_2.a_2("area", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("city", new d_2.a_2("city", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("district", new d_2.a_2("district", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("street", new d_2.a_2("street", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("house", new d_2.a_2("house", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("houseIndex", new d_2.a_2("houseIndex", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("flat", new d_2.a_2("flat", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("index", new d_2.a_2("index", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("building", new d_2.a_2("building", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("longitude", new d_2.a_2("longitude", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("latitude", new d_2.a_2("latitude", "TEXT", false, 0, (String)null, 1));
                                                HashSet<d_2.c_2> _foreignKeysPointTable = new HashSet(0);
                                                HashSet<d_2.e_2> _indicesPointTable = new HashSet(0);
                                                d_2 _infoPointTable = new d_2("pointTable", _columnsPointTable, _foreignKeysPointTable, _indicesPointTable);
                                                d_2 _existingPointTable = d_2.a(_db, "pointTable");
                                                if (!_infoPointTable.equals(_existingPointTable)) {
                                                   return new t_2.c_2(false, "pointTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryPoint).\n Expected:\n" + _infoPointTable + "\n Found:\n" + _existingPointTable);
                                                } else {
                                                   // Fifteen columns. The first ten get true, and
                                                   // oldPrice through limitation get false.
                                                   HashMap<String, d_2.a_2> _columnsGoodTable = new HashMap(15);
                                                   _columnsGoodTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                                   _columnsGoodTable.put("id", new d_2.a_2("id", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("uniqueId", new d_2.a_2("uniqueId", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("name", new d_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("weight", new d_2.a_2("weight", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("imageUrl", new d_2.a_2("imageUrl", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("description", new d_2.a_2("description", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("categories", new d_2.a_2("categories", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("categoriesId", new d_2.a_2("categoriesId", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("price", new d_2.a_2("price", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("oldPrice", new d_2.a_2("oldPrice", "TEXT", false, 0, (String)null, 1));
                                                   _columnsGoodTable.put("discount", new d_2.a_2("discount", "TEXT", false, 0, (String)null, 1));
                                                   _columnsGoodTable.put("discountPercent", new d_2.a_2("discountPercent", "REAL", false, 0, (String)null, 1));
                                                   _columnsGoodTable.put("duration", new d_2.a_2("duration", "TEXT", false, 0, (String)null, 1));
                                                   _columnsGoodTable.put("limitation", new d_2.a_2("limitation", "TEXT", false, 0, (String)null, 1));
                                                   HashSet<d_2.c_2> _foreignKeysGoodTable = new HashSet(0);
                                                   HashSet<d_2.e_2> _indicesGoodTable = new HashSet(0);
                                                   d_2 _infoGoodTable = new d_2("goodTable", _columnsGoodTable, _foreignKeysGoodTable, _indicesGoodTable);
                                                   d_2 _existingGoodTable = d_2.a(_db, "goodTable");
                                                   if (!_infoGoodTable.equals(_existingGoodTable)) {
                                                      return new t_2.c_2(false, "goodTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryGood).\n Expected:\n" + _infoGoodTable + "\n Found:\n" + _existingGoodTable);
                                                   } else {
                                                      // Eight columns. The key addressId gets false, 1,
                                                      // and the other seven get true.
                                                      HashMap<String, d_2.a_2> _columnsDeliveryAddressTable = new HashMap(8);
                                                      _columnsDeliveryAddressTable.put("addressId", new d_2.a_2("addressId", "INTEGER", false, 1, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("city", new d_2.a_2("city", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("location", new d_2.a_2("location", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("entrance", new d_2.a_2("entrance", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("floor", new d_2.a_2("floor", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("apartment", new d_2.a_2("apartment", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("code", new d_2.a_2("code", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("coordinates", new d_2.a_2("coordinates", "TEXT", true, 0, (String)null, 1));
                                                      HashSet<d_2.c_2> _foreignKeysDeliveryAddressTable = new HashSet(0);
                                                      HashSet<d_2.e_2> _indicesDeliveryAddressTable = new HashSet(0);
                                                      d_2 _infoDeliveryAddressTable = new d_2("deliveryAddressTable", _columnsDeliveryAddressTable, _foreignKeysDeliveryAddressTable, _indicesDeliveryAddressTable);
                                                      d_2 _existingDeliveryAddressTable = d_2.a(_db, "deliveryAddressTable");
                                                      if (!_infoDeliveryAddressTable.equals(_existingDeliveryAddressTable)) {
                                                         return new t_2.c_2(false, "deliveryAddressTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryAddress).\n Expected:\n" + _infoDeliveryAddressTable + "\n Found:\n" + _existingDeliveryAddressTable);
                                                      } else {
                                                         // Twenty-four columns. id gets true, 1; cutleryCount
                                                         // and comment are the only other columns that get
                                                         // true.
                                                         HashMap<String, d_2.a_2> _columnsDeliveryOrderTable = new HashMap(24);
                                                         _columnsDeliveryOrderTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("deliveryType", new d_2.a_2("deliveryType", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("cutleryCount", new d_2.a_2("cutleryCount", "INTEGER", true, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("retailPointId", new d_2.a_2("retailPointId", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("retailPointIdBasket", new d_2.a_2("retailPointIdBasket", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("userName", new d_2.a_2("userName", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("userPhone", new d_2.a_2("userPhone", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("userEmail", new d_2.a_2("userEmail", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("tableNumber", new d_2.a_2("tableNumber", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("dateAndTime", new d_2.a_2("dateAndTime", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("isFast", new d_2.a_2("isFast", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("comment", new d_2.a_2("comment", "TEXT", true, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("addressId", new d_2.a_2("addressId", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("city", new d_2.a_2("city", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("location", new d_2.a_2("location", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("entrance", new d_2.a_2("entrance", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("floor", new d_2.a_2("floor", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("apartment", new d_2.a_2("apartment", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("code", new d_2.a_2("code", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("coordinates", new d_2.a_2("coordinates", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("startTime", new d_2.a_2("startTime", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("endTime", new d_2.a_2("endTime", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("deliveryTime", new d_2.a_2("deliveryTime", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("minOrderSum", new d_2.a_2("minOrderSum", "INTEGER", false, 0, (String)null, 1));
                                                         HashSet<d_2.c_2> _foreignKeysDeliveryOrderTable = new HashSet(0);
                                                         HashSet<d_2.e_2> _indicesDeliveryOrderTable = new HashSet(0);
                                                         d_2 _infoDeliveryOrderTable = new d_2("deliveryOrderTable", _columnsDeliveryOrderTable, _foreignKeysDeliveryOrderTable, _indicesDeliveryOrderTable);
                                                         d_2 _existingDeliveryOrderTable = d_2.a(_db, "deliveryOrderTable");
                                                         if (!_infoDeliveryOrderTable.equals(_existingDeliveryOrderTable)) {
                                                            return new t_2.c_2(false, "deliveryOrderTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryOrder).\n Expected:\n" + _infoDeliveryOrderTable + "\n Found:\n" + _existingDeliveryOrderTable);
                                                         } else {
                                                            // Eight columns. Only oldPrice and the key are
                                                            // nullable.
                                                            HashMap<String, d_2.a_2> _columnsDeliveryBasketTable = new HashMap(8);
                                                            _columnsDeliveryBasketTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("id", new d_2.a_2("id", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("uniqueId", new d_2.a_2("uniqueId", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("name", new d_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("imageUrl", new d_2.a_2("imageUrl", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("price", new d_2.a_2("price", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("oldPrice", new d_2.a_2("oldPrice", "TEXT", false, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("count", new d_2.a_2("count", "INTEGER", true, 0, (String)null, 1));
                                                            HashSet<d_2.c_2> _foreignKeysDeliveryBasketTable = new HashSet(0);
                                                            HashSet<d_2.e_2> _indicesDeliveryBasketTable = new HashSet(0);
                                                            d_2 _infoDeliveryBasketTable = new d_2("deliveryBasketTable", _columnsDeliveryBasketTable, _foreignKeysDeliveryBasketTable, _indicesDeliveryBasketTable);
                                                            d_2 _existingDeliveryBasketTable = d_2.a(_db, "deliveryBasketTable");
                                                            if (!_infoDeliveryBasketTable.equals(_existingDeliveryBasketTable)) {
                                                               return new t_2.c_2(false, "deliveryBasketTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryBasketGood).\n Expected:\n" + _infoDeliveryBasketTable + "\n Found:\n" + _existingDeliveryBasketTable);
                                                            } else {
                                                               // Five columns. Every entry gets false.
                                                               HashMap<String, d_2.a_2> _columnsBalanceTable = new HashMap(5);
                                                               _columnsBalanceTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                                               _columnsBalanceTable.put("accountType", new d_2.a_2("accountType", "TEXT", false, 0, (String)null, 1));
                                                               _columnsBalanceTable.put("availableAmount", new d_2.a_2("availableAmount", "REAL", false, 0, (String)null, 1));
                                                               _columnsBalanceTable.put("amount", new d_2.a_2("amount", "REAL", false, 0, (String)null, 1));
                                                               _columnsBalanceTable.put("burnDate", new d_2.a_2("burnDate", "INTEGER", false, 0, (String)null, 1));
                                                               HashSet<d_2.c_2> _foreignKeysBalanceTable = new HashSet(0);
                                                               HashSet<d_2.e_2> _indicesBalanceTable = new HashSet(0);
                                                               d_2 _infoBalanceTable = new d_2("balanceTable", _columnsBalanceTable, _foreignKeysBalanceTable, _indicesBalanceTable);
                                                               d_2 _existingBalanceTable = d_2.a(_db, "balanceTable");
                                                               if (!_infoBalanceTable.equals(_existingBalanceTable)) {
                                                                  return new t_2.c_2(false, "balanceTable(com.zalderia.staff.database.room.tables.payment.DatabaseStoreBalance).\n Expected:\n" + _infoBalanceTable + "\n Found:\n" + _existingBalanceTable);
                                                               } else {
                                                                  // Sixteen columns. All get true, and id is the key.
                                                                  HashMap<String, d_2.a_2> _columnsStarGoodTable = new HashMap(16);
                                                                  _columnsStarGoodTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                  _columnsStarGoodTable.put("name", new d_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("imageUrl", new d_2.a_2("imageUrl", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("price", new d_2.a_2("price", "INTEGER", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("currency", new d_2.a_2("currency", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("category", new d_2.a_2("category", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("bonusPercent", new d_2.a_2("bonusPercent", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("partner", new d_2.a_2("partner", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("partnerUrl", new d_2.a_2("partnerUrl", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("activationDate", new d_2.a_2("activationDate", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("description", new d_2.a_2("description", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("howToGet", new d_2.a_2("howToGet", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("purchaseInterval", new d_2.a_2("purchaseInterval", "INTEGER", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("isLimitExceeded", new d_2.a_2("isLimitExceeded", "INTEGER", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("nextDateAvailable", new d_2.a_2("nextDateAvailable", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("certificateId", new d_2.a_2("certificateId", "TEXT", true, 0, (String)null, 1));
                                                                  HashSet<d_2.c_2> _foreignKeysStarGoodTable = new HashSet(0);
                                                                  HashSet<d_2.e_2> _indicesStarGoodTable = new HashSet(0);
                                                                  d_2 _infoStarGoodTable = new d_2("starGoodTable", _columnsStarGoodTable, _foreignKeysStarGoodTable, _indicesStarGoodTable);
                                                                  d_2 _existingStarGoodTable = d_2.a(_db, "starGoodTable");
                                                                  if (!_infoStarGoodTable.equals(_existingStarGoodTable)) {
                                                                     return new t_2.c_2(false, "starGoodTable(com.zalderia.staff.database.room.tables.stars.DatabaseStarGood).\n Expected:\n" + _infoStarGoodTable + "\n Found:\n" + _existingStarGoodTable);
                                                                  } else {
                                                                     // Two columns, both true, with id as the key.
                                                                     HashMap<String, d_2.a_2> _columnsStarGoodCategoryTable = new HashMap(2);
                                                                     _columnsStarGoodCategoryTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                     _columnsStarGoodCategoryTable.put("name", new d_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                                                                     HashSet<d_2.c_2> _foreignKeysStarGoodCategoryTable = new HashSet(0);
                                                                     HashSet<d_2.e_2> _indicesStarGoodCategoryTable = new HashSet(0);
                                                                     d_2 _infoStarGoodCategoryTable = new d_2("starGoodCategoryTable", _columnsStarGoodCategoryTable, _foreignKeysStarGoodCategoryTable, _indicesStarGoodCategoryTable);
                                                                     d_2 _existingStarGoodCategoryTable = d_2.a(_db, "starGoodCategoryTable");
                                                                     if (!_infoStarGoodCategoryTable.equals(_existingStarGoodCategoryTable)) {
                                                                        return new t_2.c_2(false, "starGoodCategoryTable(com.zalderia.staff.database.room.tables.stars.DatabaseStarGoodCategory).\n Expected:\n" + _infoStarGoodCategoryTable + "\n Found:\n" + _existingStarGoodCategoryTable);
                                                                     } else {
                                                                        // Two columns, both true, with id as the key.
                                                                        HashMap<String, d_2.a_2> _columnsStarCurrencyTable = new HashMap(2);
                                                                        _columnsStarCurrencyTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                        _columnsStarCurrencyTable.put("name", new d_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                                                                        HashSet<d_2.c_2> _foreignKeysStarCurrencyTable = new HashSet(0);
                                                                        HashSet<d_2.e_2> _indicesStarCurrencyTable = new HashSet(0);
                                                                        d_2 _infoStarCurrencyTable = new d_2("starCurrencyTable", _columnsStarCurrencyTable, _foreignKeysStarCurrencyTable, _indicesStarCurrencyTable);
                                                                        d_2 _existingStarCurrencyTable = d_2.a(_db, "starCurrencyTable");
                                                                        if (!_infoStarCurrencyTable.equals(_existingStarCurrencyTable)) {
                                                                           return new t_2.c_2(false, "starCurrencyTable(com.zalderia.staff.database.room.tables.stars.DatabaseStarCurrency).\n Expected:\n" + _infoStarCurrencyTable + "\n Found:\n" + _existingStarCurrencyTable);
                                                                        } else {
                                                                           // Seven columns, all true. The key id is TEXT, the
                                                                           // only text key among these tables.
                                                                           HashMap<String, d_2.a_2> _columnsBoughtStarGoodTable = new HashMap(7);
                                                                           _columnsBoughtStarGoodTable.put("id", new d_2.a_2("id", "TEXT", true, 1, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("name", new d_2.a_2("name", "TEXT", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("imageUrl", new d_2.a_2("imageUrl", "TEXT", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("price", new d_2.a_2("price", "INTEGER", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("currency", new d_2.a_2("currency", "TEXT", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("activationCode", new d_2.a_2("activationCode", "TEXT", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("howToGet", new d_2.a_2("howToGet", "TEXT", true, 0, (String)null, 1));
                                                                           HashSet<d_2.c_2> _foreignKeysBoughtStarGoodTable = new HashSet(0);
                                                                           HashSet<d_2.e_2> _indicesBoughtStarGoodTable = new HashSet(0);
                                                                           d_2 _infoBoughtStarGoodTable = new d_2("boughtStarGoodTable", _columnsBoughtStarGoodTable, _foreignKeysBoughtStarGoodTable, _indicesBoughtStarGoodTable);
                                                                           d_2 _existingBoughtStarGoodTable = d_2.a(_db, "boughtStarGoodTable");
                                                                           if (!_infoBoughtStarGoodTable.equals(_existingBoughtStarGoodTable)) {
                                                                              return new t_2.c_2(false, "boughtStarGoodTable(com.zalderia.staff.database.room.tables.stars.DatabaseBoughtStarGood).\n Expected:\n" + _infoBoughtStarGoodTable + "\n Found:\n" + _existingBoughtStarGoodTable);
                                                                           } else {
                                                                              // Thirty-seven columns. Apart from the address
                                                                              // block, only oldPrice, benefit, percent and ratio
                                                                              // get false.
                                                                              HashMap<String, d_2.a_2> _columnsRalneLorTable = new HashMap(37);
                                                                              _columnsRalneLorTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                              _columnsRalneLorTable.put("images", new d_2.a_2("images", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("title", new d_2.a_2("title", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("description", new d_2.a_2("description", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("categoryId", new d_2.a_2("categoryId", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("type", new d_2.a_2("type", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("customType", new d_2.a_2("customType", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("fromDate", new d_2.a_2("fromDate", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("toDate", new d_2.a_2("toDate", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("retailPointId", new d_2.a_2("retailPointId", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("retailPointName", new d_2.a_2("retailPointName", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("phones", new d_2.a_2("phones", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("webAddress", new d_2.a_2("webAddress", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("info", new d_2.a_2("info", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("bundleIds", new d_2.a_2("bundleIds", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("rules", new d_2.a_2("rules", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("priority", new d_2.a_2("priority", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("productType", new d_2.a_2("productType", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("moreFromPartner", new d_2.a_2("moreFromPartner", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("actualPrice", new d_2.a_2("actualPrice", "REAL", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("oldPrice", new d_2.a_2("oldPrice", "REAL", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("benefit", new d_2.a_2("benefit", "REAL", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("percent", new d_2.a_2("percent", "INTEGER", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("ratio", new d_2.a_2("ratio", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("country", new d_2.a_2("country", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("region", new d_2.a_2("region", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("area", new d_2.a_2("area", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("city", new d_2.a_2("city", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("district", new d_2.a_2("district", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("street", new d_2.a_2("street", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("house", new d_2.a_2("house", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("houseIndex", new d_2.a_2("houseIndex", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("flat", new d_2.a_2("flat", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("index", new d_2.a_2("index", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("building", new d_2.a_2("building", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("longitude", new d_2.a_2("longitude", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("latitude", new d_2.a_2("latitude", "TEXT", false, 0, (String)null, 1));
                                                                              HashSet<d_2.c_2> _foreignKeysRalneLorTable = new HashSet(0);
                                                                              HashSet<d_2.e_2> _indicesRalneLorTable = new HashSet(0);
                                                                              d_2 _infoRalneLorTable = new d_2("ralneLorTable", _columnsRalneLorTable, _foreignKeysRalneLorTable, _indicesRalneLorTable);
                                                                              d_2 _existingRalneLorTable = d_2.a(_db, "ralneLorTable");
                                                                              if (!_infoRalneLorTable.equals(_existingRalneLorTable)) {
                                                                                 return new t_2.c_2(false, "ralneLorTable(com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLor).\n Expected:\n" + _infoRalneLorTable + "\n Found:\n" + _existingRalneLorTable);
                                                                              } else {
                                                                                 // Three columns, all true, with id as the key.
                                                                                 HashMap<String, d_2.a_2> _columnsRalneLorCategoryTable = new HashMap(3);
                                                                                 _columnsRalneLorCategoryTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                                 _columnsRalneLorCategoryTable.put("title", new d_2.a_2("title", "TEXT", true, 0, (String)null, 1));
                                                                                 _columnsRalneLorCategoryTable.put("priority", new d_2.a_2("priority", "INTEGER", true, 0, (String)null, 1));
                                                                                 HashSet<d_2.c_2> _foreignKeysRalneLorCategoryTable = new HashSet(0);
                                                                                 HashSet<d_2.e_2> _indicesRalneLorCategoryTable = new HashSet(0);
                                                                                 d_2 _infoRalneLorCategoryTable = new d_2("ralneLorCategoryTable", _columnsRalneLorCategoryTable, _foreignKeysRalneLorCategoryTable, _indicesRalneLorCategoryTable);
                                                                                 d_2 _existingRalneLorCategoryTable = d_2.a(_db, "ralneLorCategoryTable");
                                                                                 if (!_infoRalneLorCategoryTable.equals(_existingRalneLorCategoryTable)) {
                                                                                    return new t_2.c_2(false, "ralneLorCategoryTable(com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorCategory).\n Expected:\n" + _infoRalneLorCategoryTable + "\n Found:\n" + _existingRalneLorCategoryTable);
                                                                                 } else {
                                                                                    // Two columns. The key id gets false, 1, and
                                                                                    // titleCategory gets true.
                                                                                    HashMap<String, d_2.a_2> _columnsRalneLorTableStateFilter = new HashMap(2);
                                                                                    _columnsRalneLorTableStateFilter.put("id", new d_2.a_2("id", "INTEGER", false, 1, (String)null, 1));
                                                                                    _columnsRalneLorTableStateFilter.put("titleCategory", new d_2.a_2("titleCategory", "TEXT", true, 0, (String)null, 1));
                                                                                    HashSet<d_2.c_2> _foreignKeysRalneLorTableStateFilter = new HashSet(0);
                                                                                    HashSet<d_2.e_2> _indicesRalneLorTableStateFilter = new HashSet(0);
                                                                                    d_2 _infoRalneLorTableStateFilter = new d_2("ralneLorTableStateFilter", _columnsRalneLorTableStateFilter, _foreignKeysRalneLorTableStateFilter, _indicesRalneLorTableStateFilter);
                                                                                    d_2 _existingRalneLorTableStateFilter = d_2.a(_db, "ralneLorTableStateFilter");
                                                                                    if (!_infoRalneLorTableStateFilter.equals(_existingRalneLorTableStateFilter)) {
                                                                                       return new t_2.c_2(false, "ralneLorTableStateFilter(com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorStateFilter).\n Expected:\n" + _infoRalneLorTableStateFilter + "\n Found:\n" + _existingRalneLorTableStateFilter);
                                                                                    } else {
                                                                                       // Thirty-nine columns. internalId gets true, 1, and
                                                                                       // count and id follow as ordinary NOT NULL columns.
                                                                                       HashMap<String, d_2.a_2> _columnsRalneLorBasketTable = new HashMap(39);
                                                                                       _columnsRalneLorBasketTable.put("internalId", new d_2.a_2("internalId", "INTEGER", true, 1, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("count", new d_2.a_2("count", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("id", new d_2.a_2("id", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("images", new d_2.a_2("images", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("title", new d_2.a_2("title", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("description", new d_2.a_2("description", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("categoryId", new d_2.a_2("categoryId", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("type", new d_2.a_2("type", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("customType", new d_2.a_2("customType", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("fromDate", new d_2.a_2("fromDate", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("toDate", new d_2.a_2("toDate", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("retailPointId", new d_2.a_2("retailPointId", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("retailPointName", new d_2.a_2("retailPointName", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("phones", new d_2.a_2("phones", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("webAddress", new d_2.a_2("webAddress", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("info", new d_2.a_2("info", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("bundleIds", new d_2.a_2("bundleIds", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("rules", new d_2.a_2("rules", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("priority", new d_2.a_2("priority", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("productType", new d_2.a_2("productType", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("moreFromPartner", new d_2.a_2("moreFromPartner", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("actualPrice", new d_2.a_2("actualPrice", "REAL", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("oldPrice", new d_2.a_2("oldPrice", "REAL", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("benefit", new d_2.a_2("benefit", "REAL", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("percent", new d_2.a_2("percent", "INTEGER", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("ratio", new d_2.a_2("ratio", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("country", new d_2.a_2("country", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("region", new d_2.a_2("region", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("area", new d_2.a_2("area", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("city", new d_2.a_2("city", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("district", new d_2.a_2("district", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("street", new d_2.a_2("street", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("house", new d_2.a_2("house", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("houseIndex", new d_2.a_2("houseIndex", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("flat", new d_2.a_2("flat", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("index", new d_2.a_2("index", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("building", new d_2.a_2("building", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("longitude", new d_2.a_2("longitude", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("latitude", new d_2.a_2("latitude", "TEXT", false, 0, (String)null, 1));
                                                                                       HashSet<d_2.c_2> _foreignKeysRalneLorBasketTable = new HashSet(0);
                                                                                       HashSet<d_2.e_2> _indicesRalneLorBasketTable = new HashSet(0);
                                                                                       d_2 _infoRalneLorBasketTable = new d_2("ralneLorBasketTable", _columnsRalneLorBasketTable, _foreignKeysRalneLorBasketTable, _indicesRalneLorBasketTable);
                                                                                       d_2 _existingRalneLorBasketTable = d_2.a(_db, "ralneLorBasketTable");
                                                                                       if (!_infoRalneLorBasketTable.equals(_existingRalneLorBasketTable)) {
                                                                                          return new t_2.c_2(false, "ralneLorBasketTable(com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorBasket).\n Expected:\n" + _infoRalneLorBasketTable + "\n Found:\n" + _existingRalneLorBasketTable);
                                                                                       } else {
                                                                                          // A single column, which is also the key, with true,
                                                                                          // 1.
                                                                                          HashMap<String, d_2.a_2> _columnsSubscriptionBasketTable = new HashMap(1);
                                                                                          _columnsSubscriptionBasketTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                                          HashSet<d_2.c_2> _foreignKeysSubscriptionBasketTable = new HashSet(0);
                                                                                          HashSet<d_2.e_2> _indicesSubscriptionBasketTable = new HashSet(0);
                                                                                          d_2 _infoSubscriptionBasketTable = new d_2("subscriptionBasketTable", _columnsSubscriptionBasketTable, _foreignKeysSubscriptionBasketTable, _indicesSubscriptionBasketTable);
                                                                                          d_2 _existingSubscriptionBasketTable = d_2.a(_db, "subscriptionBasketTable");
                                                                                          if (!_infoSubscriptionBasketTable.equals(_existingSubscriptionBasketTable)) {
                                                                                             return new t_2.c_2(false, "subscriptionBasketTable(com.zalderia.staff.database.room.tables.subscription.DatabaseSubscriptionBasket).\n Expected:\n" + _infoSubscriptionBasketTable + "\n Found:\n" + _existingSubscriptionBasketTable);
                                                                                          } else {
                                                                                             // Five columns. The key id gets false, 1, and the
                                                                                             // rest get true.
                                                                                             HashMap<String, d_2.a_2> _columnsSubscriptionTable = new HashMap(5);
                                                                                             _columnsSubscriptionTable.put("id", new d_2.a_2("id", "INTEGER", false, 1, (String)null, 1));
                                                                                             _columnsSubscriptionTable.put("isActive", new d_2.a_2("isActive", "INTEGER", true, 0, (String)null, 1));
                                                                                             _columnsSubscriptionTable.put("startDate", new d_2.a_2("startDate", "TEXT", true, 0, (String)null, 1));
                                                                                             _columnsSubscriptionTable.put("endDate", new d_2.a_2("endDate", "TEXT", true, 0, (String)null, 1));
                                                                                             _columnsSubscriptionTable.put("tariff", new d_2.a_2("tariff", "TEXT", true, 0, (String)null, 1));
                                                                                             HashSet<d_2.c_2> _foreignKeysSubscriptionTable = new HashSet(0);
                                                                                             HashSet<d_2.e_2> _indicesSubscriptionTable = new HashSet(0);
                                                                                             d_2 _infoSubscriptionTable = new d_2("subscriptionTable", _columnsSubscriptionTable, _foreignKeysSubscriptionTable, _indicesSubscriptionTable);
                                                                                             d_2 _existingSubscriptionTable = d_2.a(_db, "subscriptionTable");
                                                                                             if (!_infoSubscriptionTable.equals(_existingSubscriptionTable)) {
                                                                                                return new t_2.c_2(false, "subscriptionTable(com.zalderia.staff.database.room.tables.subscription.DatabaseSubscription).\n Expected:\n" + _infoSubscriptionTable + "\n Found:\n" + _existingSubscriptionTable);
                                                                                             } else {
                                                                                                // Seven columns. Only percent gets false.
                                                                                                HashMap<String, d_2.a_2> _columnsSubscriptionTariffTable = new HashMap(7);
                                                                                                _columnsSubscriptionTariffTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("price", new d_2.a_2("price", "TEXT", true, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("duration", new d_2.a_2("duration", "INTEGER", true, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("conditions", new d_2.a_2("conditions", "TEXT", true, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("percent", new d_2.a_2("percent", "INTEGER", false, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("subscriptionType", new d_2.a_2("subscriptionType", "INTEGER", true, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("unitMeasurement", new d_2.a_2("unitMeasurement", "INTEGER", true, 0, (String)null, 1));
                                                                                                HashSet<d_2.c_2> _foreignKeysSubscriptionTariffTable = new HashSet(0);
                                                                                                HashSet<d_2.e_2> _indicesSubscriptionTariffTable = new HashSet(0);
                                                                                                d_2 _infoSubscriptionTariffTable = new d_2("subscriptionTariffTable", _columnsSubscriptionTariffTable, _foreignKeysSubscriptionTariffTable, _indicesSubscriptionTariffTable);
                                                                                                d_2 _existingSubscriptionTariffTable = d_2.a(_db, "subscriptionTariffTable");
                                                                                                if (!_infoSubscriptionTariffTable.equals(_existingSubscriptionTariffTable)) {
                                                                                                   return new t_2.c_2(false, "subscriptionTariffTable(com.zalderia.staff.database.room.tables.subscription.DatabaseTariff).\n Expected:\n" + _infoSubscriptionTariffTable + "\n Found:\n" + _existingSubscriptionTariffTable);
                                                                                                } else {
                                                                                                   // Six columns, all true, with internalId as the key.
                                                                                                   HashMap<String, d_2.a_2> _columnsNotificationTable = new HashMap(6);
                                                                                                   _columnsNotificationTable.put("internalId", new d_2.a_2("internalId", "INTEGER", true, 1, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("id", new d_2.a_2("id", "INTEGER", true, 0, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("date", new d_2.a_2("date", "TEXT", true, 0, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("title", new d_2.a_2("title", "TEXT", true, 0, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("message", new d_2.a_2("message", "TEXT", true, 0, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("isRead", new d_2.a_2("isRead", "INTEGER", true, 0, (String)null, 1));
                                                                                                   HashSet<d_2.c_2> _foreignKeysNotificationTable = new HashSet(0);
                                                                                                   HashSet<d_2.e_2> _indicesNotificationTable = new HashSet(0);
                                                                                                   d_2 _infoNotificationTable = new d_2("notificationTable", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
                                                                                                   d_2 _existingNotificationTable = d_2.a(_db, "notificationTable");
                                                                                                   if (!_infoNotificationTable.equals(_existingNotificationTable)) {
                                                                                                      return new t_2.c_2(false, "notificationTable(com.zalderia.staff.database.room.tables.notifications.DatabaseNotification).\n Expected:\n" + _infoNotificationTable + "\n Found:\n" + _existingNotificationTable);
                                                                                                   } else {
                                                                                                      // Three columns. prevKey and nextKey get false.
                                                                                                      HashMap<String, d_2.a_2> _columnsNotificationRemoteKeysTable = new HashMap(3);
                                                                                                      _columnsNotificationRemoteKeysTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                                                      _columnsNotificationRemoteKeysTable.put("prevKey", new d_2.a_2("prevKey", "INTEGER", false, 0, (String)null, 1));
                                                                                                      _columnsNotificationRemoteKeysTable.put("nextKey", new d_2.a_2("nextKey", "INTEGER", false, 0, (String)null, 1));
                                                                                                      HashSet<d_2.c_2> _foreignKeysNotificationRemoteKeysTable = new HashSet(0);
                                                                                                      HashSet<d_2.e_2> _indicesNotificationRemoteKeysTable = new HashSet(0);
                                                                                                      d_2 _infoNotificationRemoteKeysTable = new d_2("notificationRemoteKeysTable", _columnsNotificationRemoteKeysTable, _foreignKeysNotificationRemoteKeysTable, _indicesNotificationRemoteKeysTable);
                                                                                                      d_2 _existingNotificationRemoteKeysTable = d_2.a(_db, "notificationRemoteKeysTable");
                                                                                                      if (!_infoNotificationRemoteKeysTable.equals(_existingNotificationRemoteKeysTable)) {
                                                                                                         return new t_2.c_2(false, "notificationRemoteKeysTable(com.zalderia.staff.database.room.tables.notifications.DatabaseNotificationRemoteKeys).\n Expected:\n" + _infoNotificationRemoteKeysTable + "\n Found:\n" + _existingNotificationRemoteKeysTable);
                                                                                                      } else {
                                                                                                         // Two columns, both true.
                                                                                                         HashMap<String, d_2.a_2> _columnsUnreadNotificationsCountTable = new HashMap(2);
                                                                                                         _columnsUnreadNotificationsCountTable.put("id", new d_2.a_2("id", "INTEGER", true, 1, (String)null, 1));
                                                                                                         _columnsUnreadNotificationsCountTable.put("count", new d_2.a_2("count", "INTEGER", true, 0, (String)null, 1));
                                                                                                         HashSet<d_2.c_2> _foreignKeysUnreadNotificationsCountTable = new HashSet(0);
                                                                                                         HashSet<d_2.e_2> _indicesUnreadNotificationsCountTable = new HashSet(0);
                                                                                                         d_2 _infoUnreadNotificationsCountTable = new d_2("unreadNotificationsCountTable", _columnsUnreadNotificationsCountTable, _foreignKeysUnreadNotificationsCountTable, _indicesUnreadNotificationsCountTable);
                                                                                                         d_2 _existingUnreadNotificationsCountTable = d_2.a(_db, "unreadNotificationsCountTable");
                                                                                                         if (!_infoUnreadNotificationsCountTable.equals(_existingUnreadNotificationsCountTable)) {
                                                                                                            return new t_2.c_2(false, "unreadNotificationsCountTable(com.zalderia.staff.database.room.tables.notifications.DatabaseUnreadNotificationsCount).\n Expected:\n" + _infoUnreadNotificationsCountTable + "\n Found:\n" + _existingUnreadNotificationsCountTable);
                                                                                                         } else {
                                                                                                            // Five columns. The key gets false, 1, and the rest
                                                                                                            // get true.
                                                                                                            HashMap<String, d_2.a_2> _columnsSbpBanksTable = new HashMap(5);
                                                                                                            _columnsSbpBanksTable.put("internalId", new d_2.a_2("internalId", "INTEGER", false, 1, (String)null, 1));
                                                                                                            _columnsSbpBanksTable.put("bankName", new d_2.a_2("bankName", "TEXT", true, 0, (String)null, 1));
                                                                                                            _columnsSbpBanksTable.put("logoURL", new d_2.a_2("logoURL", "TEXT", true, 0, (String)null, 1));
                                                                                                            _columnsSbpBanksTable.put("schema", new d_2.a_2("schema", "TEXT", true, 0, (String)null, 1));
                                                                                                            _columnsSbpBanksTable.put("packageName", new d_2.a_2("packageName", "TEXT", true, 0, (String)null, 1));
                                                                                                            HashSet<d_2.c_2> _foreignKeysSbpBanksTable = new HashSet(0);
                                                                                                            HashSet<d_2.e_2> _indicesSbpBanksTable = new HashSet(0);
                                                                                                            d_2 _infoSbpBanksTable = new d_2("sbpBanksTable", _columnsSbpBanksTable, _foreignKeysSbpBanksTable, _indicesSbpBanksTable);
                                                                                                            d_2 _existingSbpBanksTable = d_2.a(_db, "sbpBanksTable");
                                                                                                            if (!_infoSbpBanksTable.equals(_existingSbpBanksTable)) {
                                                                                                               return new t_2.c_2(false, "sbpBanksTable(com.zalderia.staff.database.room.tables.payment.DatabaseSbpBank).\n Expected:\n" + _infoSbpBanksTable + "\n Found:\n" + _existingSbpBanksTable);
                                                                                                            } else {
                                                                                                               // Reached only when all 33 tables matched. In that
                                                                                                               // case the message is null rather than an empty
                                                                                                               // string.
                                                                                                               return new t_2.c_2(true, (String)null);
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }, "6db2a125614b4c2358128a0b7d7e880a", "c5ff2a6e351032e77e882b468a5d5aa9");
      // Combines config.a, config.b and the callback into one value. config.c.a then turns that
      // value into the result, so the callback has no effect unless it is passed in here.
      f5.h_2.b_2 _sqliteConfig = f5.h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
      return config.c.a(_sqliteConfig);
   }

   /**
    * The map argument is not read. Arrays.asList over a zero-length array gives a fixed-size empty
    * list, so calling add on it throws UnsupportedOperationException.
    */
   @Override
   public List<a5.b_2> k(Map<Class<? extends a5.a_2>, a5.a_2> autoMigrationSpecs) {
      return Arrays.asList(new a5.b_2[0]);
   }

   /**
    * A new, empty and mutable set is returned on every call.
    */
   @Override
   public Set<Class<? extends a5.a_2>> q() {
      return new HashSet();
   }

   /**
    * This map has 32 entries, one per getter in this class. Each key is the returned interface,
    * and each value comes from the matching Impl class. A new getter needs an entry here too.
    */
   @Override
   protected Map<Class<?>, List<Class<?>>> r() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(CardDao.class, CardDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(StoreBalanceStore.class, StoreBalanceStoreImpl.getRequiredConverters());
      _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(ReferralStore.class, ReferralStoreImpl.getRequiredConverters());
      _typeConvertersMap.put(BankCardDao.class, BankCardDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(SbpBankStore.class, SbpBankStoreImpl.getRequiredConverters());
      _typeConvertersMap.put(PlaceDao.class, PlaceDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(NewsDao.class, NewsDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(SpecialOffersLocalSource.class, SpecialOffersDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(OperationDao.class, OperationDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(GiftCardDao.class, GiftCardDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(GiftCardBackgroundDao.class, GiftCardBackgroundDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(ExtraFieldDao.class, ExtraFieldDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(DeliveryPointDao.class, DeliveryPointDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(DeliveryGoodDao.class, DeliveryGoodDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(DeliveryAddressDao.class, DeliveryAddressDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(DeliveryOrderDao.class, DeliveryOrderDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(DeliveryBasketDao.class, DeliveryBasketDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(StarGoodDao.class, StarGoodDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(StarGoodCategoryDao.class, StarGoodCategoryDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(StarCurrencyDao.class, StarCurrencyDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(BoughtStarGoodDao.class, BoughtStarGoodDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(OfferDao.class, RalneLorDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(StateFilterDao.class, StateFilterDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(CategoryDao.class, RalneLorCategoryDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(BasketDao.class, RalneLorBasketDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(SubscriptionBasketDao.class, SubscriptionBasketDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(TariffDao.class, TariffDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(NotificationRemoteKeysDao.class, RemoteKeysDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(UnreadNotificationsCountDao.class, UnreadCountDaoImpl.getRequiredConverters());
      return _typeConvertersMap;
   }

   /**
    * Empties all 33 tables in one pass but leaves their structure and room_master_table in place,
    * so the checks in g still match afterwards. The super calls come in a fixed order: c() first,
    * then e() inside the try, F() only after the last DELETE returns, and j() in the finally
    * block.
    */
   @Override
   public void f() {
      super.c();
      f5.g_2 _db = super.o().D0();

      try {
         // e() is called inside the try, so even if it throws, j() and the statements after it in
         // the finally block still run.
         super.e();
         // No table declares a foreign key, so the order of these DELETE statements does not
         // matter. The order matches the CREATE list to keep the two easy to compare.
         _db.N("DELETE FROM `bankCardTable`");
         _db.N("DELETE FROM `cardTable`");
         _db.N("DELETE FROM `referralsTable`");
         _db.N("DELETE FROM `placeTable`");
         _db.N("DELETE FROM `newsItemTable`");
         _db.N("DELETE FROM `specialOffersItemTable`");
         _db.N("DELETE FROM `operationTable`");
         _db.N("DELETE FROM `userTable`");
         _db.N("DELETE FROM `giftCardFromHistoryTable`");
         _db.N("DELETE FROM `extraFieldsTable`");
         _db.N("DELETE FROM `karoFilmsTable`");
         _db.N("DELETE FROM `giftCardBackgroundsTable`");
         _db.N("DELETE FROM `pointTable`");
         _db.N("DELETE FROM `goodTable`");
         _db.N("DELETE FROM `deliveryAddressTable`");
         _db.N("DELETE FROM `deliveryOrderTable`");
         _db.N("DELETE FROM `deliveryBasketTable`");
         _db.N("DELETE FROM `balanceTable`");
         _db.N("DELETE FROM `starGoodTable`");
         _db.N("DELETE FROM `starGoodCategoryTable`");
         _db.N("DELETE FROM `starCurrencyTable`");
         _db.N("DELETE FROM `boughtStarGoodTable`");
         _db.N("DELETE FROM `ralneLorTable`");
         _db.N("DELETE FROM `ralneLorCategoryTable`");
         _db.N("DELETE FROM `ralneLorTableStateFilter`");
         _db.N("DELETE FROM `ralneLorBasketTable`");
         _db.N("DELETE FROM `subscriptionBasketTable`");
         _db.N("DELETE FROM `subscriptionTable`");
         _db.N("DELETE FROM `subscriptionTariffTable`");
         _db.N("DELETE FROM `notificationTable`");
         _db.N("DELETE FROM `notificationRemoteKeysTable`");
         _db.N("DELETE FROM `unreadNotificationsCountTable`");
         _db.N("DELETE FROM `sbpBanksTable`");
         // F() is reached only if every DELETE returned. A throw from any of them skips it and
         // goes straight to the finally block.
         super.F();
      } finally {
         // j() runs on every path before the checkpoint. The checkpoint and the VACUUM check
         // therefore also run when a DELETE has failed.
         super.j();
         // Checkpoint the WAL, then vacuum unless a transaction is still open.
         _db.F0("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.q1()) {
            _db.N("VACUUM");
         }

      }

   }

   /**
    * There are no shadow tables or views, so both maps are empty. The name array must list the
    * same 33 tables that a creates. A table missing from it is left out of what the
    * InvalidationTracker is given.
    */
   @Override
   protected InvalidationTracker h() {
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap<String, Set<String>> _viewTables = new HashMap(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"bankCardTable", "cardTable", "referralsTable", "placeTable", "newsItemTable", "specialOffersItemTable", "operationTable", "userTable", "giftCardFromHistoryTable", "extraFieldsTable", "karoFilmsTable", "giftCardBackgroundsTable", "pointTable", "goodTable", "deliveryAddressTable", "deliveryOrderTable", "deliveryBasketTable", "balanceTable", "starGoodTable", "starGoodCategoryTable", "starCurrencyTable", "boughtStarGoodTable", "ralneLorTable", "ralneLorCategoryTable", "ralneLorTableStateFilter", "ralneLorBasketTable", "subscriptionBasketTable", "subscriptionTable", "subscriptionTariffTable", "notificationTable", "notificationRemoteKeysTable", "unreadNotificationsCountTable", "sbpBanksTable"});
   }

   /**
    * Same lazy pattern. The DAO corresponds to balanceTable.
    */
   @Override
   public StoreBalanceStore storeBalanceStore() {
      if (this.storeBalanceStore != null) {
         return this.storeBalanceStore;
      } else {
         synchronized(this) {
            if (this.storeBalanceStore == null) {
               this.storeBalanceStore = new StoreBalanceStoreImpl(this);
            }

            return this.storeBalanceStore;
         }
      }
   }

   /**
    * Same lazy pattern. Only one UserDaoImpl is built per database.
    */
   @Override
   public UserDao userDao() {
      if (this.userDao != null) {
         return this.userDao;
      } else {
         synchronized(this) {
            if (this.userDao == null) {
               this.userDao = new UserDaoImpl(this);
            }

            return this.userDao;
         }
      }
   }
}
