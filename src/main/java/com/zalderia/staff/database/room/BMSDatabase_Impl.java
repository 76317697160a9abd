/*
 * Implements the abstract BMSDatabase on the Room runtime: one SQLite schema of 33 app tables plus
 * room_master_table, and 32 accessors that each hand out one lazily built data-access object.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured open-helper factory; that
 * delegate creates, drops and checks the tables, forwards lifecycle events to mCallbacks, and in
 * onOpen stores the live connection in mDatabase. Every accessor passes this instance to its
 * implementation's constructor and caches the result in a volatile field under one shared lock.
 * clearAllTables, createInvalidationTracker and getRequiredTypeConverters repeat the same table
 * and interface lists, so those lists must change together.
 */
package com.zalderia.staff.database.room;

import androidx.room.InvalidationTracker;

import app.bankcard.BankCardDao;
import bankcard.BankCardDaoImpl;
import app.database.cards.CardDao;
import app.database.cards.CardDaoImpl;
import androidx.room.util.TableInfo;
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
import app.operation.db.OperationDaoImpl;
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

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declared final, so no subclass can replace these accessors or the open-helper wiring. Every
 * accessor below locks on this same instance, so first calls to different accessors from different
 * threads wait on one monitor, and any outside code that synchronizes on the database object waits
 * on that monitor too. Once an accessor's field is set, that accessor no longer locks at all, so
 * the contention is limited to the first calls.
 */
public final class BMSDatabase_Impl extends BMSDatabase {
   /**
    * Each of the 32 fields starts null and is set at most once, by its own accessor below; nothing
    * in this class sets one back to null, not even clearAllTables. volatile is what lets the
    * unlocked fast path work: the write made inside the synchronized block happens before any
    * later read that sees it, so a thread that reads a non-null reference also sees the object its
    * constructor finished building.
    */
   private volatile GiftCardDao giftCardDao;
   private volatile GiftCardBackgroundDao giftCardBackgroundDao;
   private volatile ExtraFieldDao extraFieldDao;
   private volatile DeliveryPointDao deliveryPointDao;
   private volatile DeliveryGoodDao deliveryGoodDao;
   private volatile DeliveryAddressDao deliveryAddressDao;
   private volatile DeliveryOrderDao deliveryOrderDao;
   private volatile DeliveryBasketDao deliveryBasketDao;
   /**
    * The four star fields are independent of each other: building starGoodDao does not build
    * starGoodCategoryDao, starCurrencyDao or boughtStarGoodDao, and each waits for the first call
    * to its own accessor before any object exists.
    */
   private volatile StarGoodDao starGoodDao;
   private volatile StarGoodCategoryDao starGoodCategoryDao;
   private volatile StarCurrencyDao starCurrencyDao;
   private volatile BoughtStarGoodDao boughtStarGoodDao;
   /**
    * Declared as OfferDao although the field and its accessor are named ralneLorDao. ralneLorDao()
    * fills it with a RalneLorDaoImpl, and getRequiredTypeConverters files that class's converters
    * under OfferDao.class, so a change of implementation class has to be made in both places or
    * the converter list will describe a class that is no longer built.
    */
   private volatile OfferDao ralneLorDao;
   /**
    * Typed StateFilterDao; the accessor ralneLorStateFilterDao() fills it with a
    * StateFilterDaoImpl, whose converters are listed under StateFilterDao.class. Unlike the other
    * three ralneLor fields, the class it holds carries no RalneLor prefix in its name, so a search
    * for RalneLor alone will not find it.
    */
   private volatile StateFilterDao ralneLorStateFilterDao;
   /**
    * Holds a CategoryDao built as RalneLorCategoryDaoImpl by ralneLorCategoryDao(); the converter
    * map keys the same class under CategoryDao.class, the interface type, not under the field
    * name.
    */
   private volatile CategoryDao ralneLorCategoryDao;
   /**
    * Holds a BasketDao built as RalneLorBasketDaoImpl; the matching converter map entry is keyed
    * BasketDao.class, so the interface, not this field's name, is what ties the two together.
    */
   private volatile BasketDao ralneLorBasketDao;
   private volatile SubscriptionDao subscriptionDao;
   private volatile SubscriptionBasketDao subscriptionBasketDao;
   private volatile TariffDao tariffDao;
   private volatile NotificationDao notificationDao;
   /**
    * Typed NotificationRemoteKeysDao, but its accessor builds RemoteKeysDaoImpl, a class name
    * without the Notification prefix; the converter entry pairs exactly these two names, so
    * renaming either one means touching the import, the accessor and that entry.
    */
   private volatile NotificationRemoteKeysDao notificationRemoteKeysDao;
   /**
    * The field is named unreadCountDao while its accessor is unreadNotificationsCountDao(), and
    * the class placed in it is UnreadCountDaoImpl; a search for only one of the two names misses
    * part of the wiring.
    */
   private volatile UnreadNotificationsCountDao unreadCountDao;
   private volatile CardDao cardDao;
   /**
    * Typed StoreBalanceStore and filled with StoreBalanceStoreImpl. Its accessor sits near the end
    * of the class, after createInvalidationTracker; that position has no effect on how or when the
    * object is built.
    */
   private volatile StoreBalanceStore storeBalanceStore;
   private volatile UserDao userDao;
   private volatile ReferralStore referralStore;
   private volatile BankCardDao bankCardDao;
   private volatile SbpBankStore sbpBankStore;
   private volatile PlaceDao placeDao;
   private volatile NewsDao newsDao;
   /**
    * Typed SpecialOffersLocalSource although the class stored here is SpecialOffersDaoImpl;
    * callers only see what the interface declares, and the converter map uses
    * SpecialOffersLocalSource.class as the key for this pairing.
    */
   private volatile SpecialOffersLocalSource specialOffersLocalSource;
   private volatile OperationDao operationDao;

   /**
    * Returns one BankCardDaoImpl for the life of this database, built on the first call. The steps
    * are double-checked locking: an unlocked volatile read, then a lock on this, then a second
    * check, so the constructor runs at most once even when several threads make the first call
    * together. All 32 accessors in this class repeat these steps, with only the field, the
    * interface and the class changed.
    */
   @Override
   public BankCardDao bankCardDao() {
      // Fast path: once the field is set, this single volatile read is the whole cost of the call,
      // with no locking and no allocation.
      if (this.bankCardDao != null) {
         return this.bankCardDao;
      } else {
         // Reached only while the field still looked null. Holding the monitor of this database
         // means at most one thread at a time can be inside any of the 32 accessors' synchronized
         // blocks, so a slow constructor here delays other first-time builds too.
         synchronized(this) {
            // Checked again under the lock because another thread may have built the object
            // between the unlocked read and acquiring the monitor. Example: threads A and B both
            // read null; A locks, builds and leaves; B then locks, finds the field set here, and
            // returns A's object instead of building a second one that would replace it.
            if (this.bankCardDao == null) {
               this.bankCardDao = new BankCardDaoImpl(this);
            }

            // Returned while still holding the lock and read from the field rather than a local,
            // so the result is whatever is stored, whether this thread built it or not. If the
            // constructor had thrown, this line is not reached: the field stays null, the monitor
            // is released as the exception leaves the block, and the next call tries again.
            return this.bankCardDao;
         }
      }
   }

   /**
    * Hands out the one BoughtStarGoodDaoImpl this database builds. Its interface,
    * BoughtStarGoodDao, is also the key under which getRequiredTypeConverters stores
    * BoughtStarGoodDaoImpl.getRequiredConverters(), so swapping the class here without updating
    * that entry leaves the built class and its listed converters out of step.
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
    * Builds CardDaoImpl on first use. If that constructor throws, the exception leaves the
    * synchronized block, the lock is released and cardDao stays null, so the next call simply
    * tries the build again rather than getting a half-built object; no error state is remembered
    * between calls.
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
    * Returns the single DeliveryAddressDaoImpl. The accessor itself opens no connection; it only
    * passes this database object to the constructor. Because no code in this class clears the
    * field, the same object keeps being returned even after clearAllTables has emptied every
    * table.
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
    * Caches a DeliveryBasketDaoImpl behind the DeliveryBasketDao interface. Once built, every
    * later call from any thread returns the identical reference, so callers may keep it or fetch
    * it again; either way they work with the same object.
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
    * DeliveryGoodDaoImpl is imported from the package delivery, while the other delivery
    * implementations here come from app.delivery.dao. That import alone decides which class is
    * built here and which class is asked for converters in the entry for DeliveryGoodDao.class.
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
    * Returns the shared DeliveryOrderDaoImpl. A first call can block only while some other first
    * call holds the monitor on this database; once deliveryOrderDao is set, calls never touch the
    * lock again, whatever other accessors are doing.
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
    * Same lazy build for DeliveryPointDaoImpl. The unlocked null check before the synchronized
    * block is what keeps repeat calls cheap; without it every call would take the shared lock on
    * this database and wait behind any build in progress elsewhere.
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
    * Builds ExtraFieldDaoImpl, imported from the package extrafield, for an interface imported
    * from dao.lanladex. The converter map uses the same pairing, ExtraFieldDao.class with
    * ExtraFieldDaoImpl.getRequiredConverters(), so both imports must keep pointing at matching
    * types.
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
    * Caches the GiftCardBackgroundDaoImpl. It shares the database-wide monitor, so if
    * giftCardDao() is building at the same moment, this call waits for that build to finish before
    * it checks its own field, and only then builds its own object.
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
    * Returns the single GiftCardDaoImpl, imported from the package giftcard, as a GiftCardDao from
    * app.giftcard3. The converter list for it is requested from that same class in
    * getRequiredTypeConverters, under GiftCardDao.class.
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
               // RalneLorBasketDaoImpl is also the class whose getRequiredConverters() is stored
               // under BasketDao.class in getRequiredTypeConverters, so this line and that entry
               // must name the same class.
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
    * Builds StateFilterDaoImpl, imported from the package brinovex, and returns it as
    * StateFilterDao. The first call that finds the field null does the build; a call racing with
    * it waits on the monitor and then returns the stored object from the second check.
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
    * Returns the NewsDaoImpl kept in newsDao, building it on the first call. The instance receives
    * this database and stays in the field for as long as this database object exists, since
    * nothing in the class replaces or clears it.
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
    * Lazy NotificationDaoImpl. Repeated calls return the same reference, so comparing two results
    * of notificationDao() with == is true for the whole life of this database, including across
    * clearAllTables.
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
    * Returns a RemoteKeysDaoImpl typed as NotificationRemoteKeysDao. Only the class name departs
    * from the usual naming; the fast-path read, the lock, the second check and the return inside
    * the lock are the same as in bankCardDao().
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
    * Builds OperationDaoImpl once. If two threads call this first at the same moment, exactly one
    * of them runs the constructor; the other blocks on the monitor, then finds the field set on
    * its second check and returns that same object.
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
    * Returns the single PlaceDaoImpl. The synchronized block is entered only by calls that read
    * null before the field was written, so over the life of the database it runs at most a handful
    * of times and usually once.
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
    * ReferralStore uses the Store naming rather than Dao, but it is built and cached exactly like
    * the DAOs: a ReferralStoreImpl imported from the package referrals, constructed with this
    * database on first demand and returned unchanged afterwards.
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
    * Builds SbpBankStoreImpl, imported from the package payment, while its interface comes from
    * payment.banks. The converter map pairs the same two types under SbpBankStore.class, so moving
    * either class means updating the import that both places rely on.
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
    * Returns a SpecialOffersDaoImpl typed as SpecialOffersLocalSource. getRequiredTypeConverters
    * keys this class's converters by SpecialOffersLocalSource.class, the type this accessor
    * returns, not by the implementation class.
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
    * Caches StarCurrencyDaoImpl. The null check repeated inside the lock is what prevents a double
    * build: without it, two threads that both saw null would each construct an instance, and the
    * later write would replace the earlier one that the first caller may already hold.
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
    * Lazy StarGoodCategoryDaoImpl, built with this database on the first call and returned
    * unchanged afterwards; the build shares the single monitor with every other accessor, so it
    * cannot overlap with another accessor's build.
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
    * Builds StarGoodDaoImpl, imported from the package stars, while the other star implementations
    * come from app.database.stars. That import decides which class runs here and which class
    * supplies converters for StarGoodDao.class.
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
    * Returns the SubscriptionBasketDaoImpl, imported from the package subscription. Like every
    * accessor here, it holds the monitor only while its field is still null and returns the cached
    * object without locking afterwards.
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
    * Caches the SubscriptionDaoImpl. This accessor and subscriptionBasketDao() keep separate
    * fields and separate objects; building one never builds the other, and each waits for its own
    * first call.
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
    * Returns the TariffDaoImpl as a TariffDao. The interface comes from app.subscription.dao and
    * the class from subscription; the converter map stores TariffDaoImpl's list under
    * TariffDao.class.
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
    * The field used by this accessor is unreadCountDao, read or written five times in this method:
    * the fast-path check, its return, the check under the lock, the assignment and the final
    * return. Renaming the field must cover all five, and the converter key stays
    * UnreadNotificationsCountDao.class.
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
   protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
      // The callback built here and the two string literals after it travel together into RoomOpenHelper. The
      // first literal is the same text that createAllTables writes into room_master_table below, so the two must
      // always change together. Any change to a CREATE statement in createAllTables must be matched in four
      // other places: the DROP list in dropAllTables, the expected columns in onValidateSchema, the DELETE list in clearAllTables() and
      // the table array in createInvalidationTracker(). If onValidateSchema is not updated, its comparison for that table fails.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(49) {
         // Runs every CREATE in sequence, then writes the identity row. Because each statement
         // uses IF NOT EXISTS, a table that already exists is kept with whatever columns it has;
         // this method never alters it, and a mismatch only shows up later in onValidateSchema. No
         // CREATE names another table, so the order of the 33 statements does not affect whether
         // they succeed.
         @Override
         public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            // bindingId is the key but has no NOT NULL, which matches its false, 1 entry in onValidateSchema. The
            // other eight columns are NOT NULL, so an insert must supply a value for each of them.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `bankCardTable` (`bindingId` INTEGER, `cardMask` TEXT NOT NULL, `paymentSystem` TEXT NOT NULL, `cardHolder` TEXT NOT NULL, `bankName` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, `bindingState` INTEGER NOT NULL, `limitPay` INTEGER NOT NULL, `paymentWay` TEXT NOT NULL, PRIMARY KEY(`bindingId`))");
            // cardTable's key id is a nullable INTEGER, which makes it an alias of SQLite's rowid:
            // inserting null gives the row a new id. Without AUTOINCREMENT that id is normally one
            // more than the largest in use, so if rows 1, 2 and 3 exist and row 3 is deleted, the
            // next null insert can receive 3 again. balance, amount and stars are REAL NOT NULL
            // and must always be supplied.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `cardTable` (`code` TEXT NOT NULL, `message` TEXT NOT NULL, `cardNum` TEXT NOT NULL, `phone` TEXT NOT NULL, `id` INTEGER, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `balance` REAL NOT NULL, `amount` REAL NOT NULL, `stars` REAL NOT NULL, `starGoodsCount` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `middleName` TEXT, `birthDate` TEXT, `cardMask` TEXT, PRIMARY KEY(`id`))");
            // internalId uses AUTOINCREMENT, so SQLite never hands out an id it used before. The
            // DELETE FROM statements in clearAllTables() do not reset that counter, so new rows keep getting
            // higher ids after a clear. The same holds for every table whose key is declared with
            // AUTOINCREMENT.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `referralsTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `level` INTEGER NOT NULL, `referralsInfoPerTimes` TEXT NOT NULL)");
            // Every column name is quoted with backticks because index is a keyword in SQLite.
            // Removing the quotes would break this statement and the others that have an index
            // column. Only units, webAddresses, distance and gisFirmId are NOT NULL here. The
            // block from country to latitude repeats with the same names and types in pointTable,
            // ralneLorTable and ralneLorBasketTable. In all of these, longitude and latitude are
            // TEXT, not REAL.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `placeTable` (`id` INTEGER, `title` TEXT, `phone` TEXT, `currentBonus` TEXT, `currentDiscount` TEXT, `pushRadius` INTEGER, `partnerDescription` TEXT, `deliveryRootCategory` TEXT, `units` TEXT NOT NULL, `pictures` TEXT, `booking` INTEGER, `rating` TEXT, `webAddresses` TEXT NOT NULL, `categoryName` TEXT, `categoryId` TEXT, `distance` REAL NOT NULL, `gisFirmId` TEXT NOT NULL, `networkId` INTEGER, `telegramChatId` TEXT, `workTime` TEXT, `logo` TEXT, `howToGetTo` TEXT, `menuLink` TEXT, `country` TEXT, `region` TEXT, `area` TEXT, `city` TEXT, `district` TEXT, `street` TEXT, `house` TEXT, `houseIndex` TEXT, `flat` TEXT, `index` TEXT, `building` TEXT, `longitude` TEXT, `latitude` TEXT, PRIMARY KEY(`id`))");
            // newsItemTable requires only title and content; networkId, priority and the four
            // other text columns may be null. Its internalId key is AUTOINCREMENT without NOT
            // NULL, matching the false, 1 entry that onValidateSchema expects for it.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `newsItemTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `networkId` INTEGER, `priority` INTEGER, `points` TEXT, `images` TEXT, `type` TEXT, `thumbnail` TEXT)");
            // Keyed by a nullable INTEGER id without AUTOINCREMENT, like cardTable, so a deleted
            // highest id can be handed out again. Of the other fifteen columns only
            // listOfRetailPointIds is NOT NULL; active and availableToActivate are plain nullable
            // INTEGER columns.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `specialOffersItemTable` (`id` INTEGER, `title` TEXT, `description` TEXT, `additionalConditions` TEXT, `type` TEXT, `listOfRetailPointIds` TEXT NOT NULL, `endDate` TEXT, `beginDate` TEXT, `logo` TEXT, `viewPriority` INTEGER, `countOfUsages` INTEGER, `maxCountOfUsagesForPeriod` INTEGER, `daysAvailableToActiveAfter` INTEGER, `daysAvailableToActiveBefore` INTEGER, `active` INTEGER, `availableToActivate` INTEGER, PRIMARY KEY(`id`))");
            // Every column except the key may be null. The TEXT column named id is separate from
            // the AUTOINCREMENT key internalId and has no unique constraint, so several rows may
            // carry the same id value; only internalId tells rows apart.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `operationTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `place` TEXT, `dateOperation` TEXT, `amountEarn` TEXT, `amountSpend` TEXT, `type` TEXT, `state` TEXT, `amount` TEXT, `extraAmount` TEXT, `id` TEXT)");
            // userTable requires all eight data columns, hasPlasticCard as INTEGER and the rest as
            // TEXT; an insert that leaves any of them null fails with a NOT NULL constraint error
            // instead of storing a partial row.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `userTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `firstName` TEXT NOT NULL, `surName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `birthday` TEXT NOT NULL, `email` TEXT NOT NULL, `hasPlasticCard` INTEGER NOT NULL, `plasticCardNumber` TEXT NOT NULL, `rrn` TEXT NOT NULL)");
            // The INTEGER id here is an ordinary nullable column, not the key; internalId is. So
            // two rows with the same id are allowed, and a row may have no id at all.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `giftCardFromHistoryTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `phone` TEXT, `date` TEXT, `imageUrl` TEXT, `balance` TEXT, `cardNum` TEXT)");
            // Stores key and value pairs with no uniqueness on key, so the same key can appear in
            // many rows, each with its own internalId. The backticks keep key, which SQLite also
            // uses as a keyword in PRIMARY KEY, read as a column name.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `extraFieldsTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `value` TEXT NOT NULL)");
            // All six data columns are NOT NULL, with ordering as INTEGER and the others as TEXT;
            // the TEXT id is not unique, only the AUTOINCREMENT internalId is.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `karoFilmsTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `desktop` TEXT NOT NULL, `genres` TEXT NOT NULL, `ordering` INTEGER NOT NULL)");
            // The key here has both AUTOINCREMENT and NOT NULL, so onValidateSchema expects true, 1 for id. Most
            // AUTOINCREMENT tables in this file expect false, 1 instead. starGoodCategoryTable,
            // starCurrencyTable and notificationTable follow the same pattern as this table.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `giftCardBackgroundsTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL)");
            // In pointTable every column before the address block is NOT NULL, including id,
            // categoryId and networkId as INTEGER and rating as REAL; placeTable, by contrast,
            // keeps its rating as nullable TEXT, so the two tables cannot share one rating type.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `pointTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `networkId` INTEGER NOT NULL, `title` TEXT NOT NULL, `rating` REAL NOT NULL, `phone` TEXT NOT NULL, `images` TEXT NOT NULL, `pointTypes` TEXT NOT NULL, `deliveryTypes` TEXT NOT NULL, `country` TEXT, `region` TEXT, `area` TEXT, `city` TEXT, `district` TEXT, `street` TEXT, `house` TEXT, `houseIndex` TEXT, `flat` TEXT, `index` TEXT, `building` TEXT, `longitude` TEXT, `latitude` TEXT)");
            // goodTable keeps price and oldPrice as TEXT, while discountPercent is REAL. The nine
            // data columns from id to price are NOT NULL and the last five are nullable; id and
            // uniqueId carry no unique constraint.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `goodTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `weight` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `categories` TEXT NOT NULL, `categoriesId` TEXT NOT NULL, `price` TEXT NOT NULL, `oldPrice` TEXT, `discount` TEXT, `discountPercent` REAL, `duration` TEXT, `limitation` TEXT)");
            // deliveryAddressTable names its AUTOINCREMENT key addressId rather than internalId,
            // and every other column is NOT NULL. deliveryOrderTable has a nullable addressId plus
            // nullable copies of city through coordinates, with no foreign key between the two
            // tables.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `deliveryAddressTable` (`addressId` INTEGER PRIMARY KEY AUTOINCREMENT, `city` TEXT NOT NULL, `location` TEXT NOT NULL, `entrance` TEXT NOT NULL, `floor` TEXT NOT NULL, `apartment` TEXT NOT NULL, `code` TEXT NOT NULL, `coordinates` TEXT NOT NULL)");
            // The key id is INTEGER NOT NULL without AUTOINCREMENT, so onValidateSchema expects
            // true, 1 for it. Besides id, only cutleryCount and comment are NOT NULL; the
            // remaining 21 of the 24 columns may be null.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `deliveryOrderTable` (`id` INTEGER NOT NULL, `deliveryType` INTEGER, `cutleryCount` INTEGER NOT NULL, `retailPointId` INTEGER, `retailPointIdBasket` INTEGER, `userName` TEXT, `userPhone` TEXT, `userEmail` TEXT, `tableNumber` TEXT, `dateAndTime` TEXT, `isFast` INTEGER, `comment` TEXT NOT NULL, `addressId` INTEGER, `city` TEXT, `location` TEXT, `entrance` TEXT, `floor` TEXT, `apartment` TEXT, `code` TEXT, `coordinates` TEXT, `startTime` TEXT, `endTime` TEXT, `deliveryTime` INTEGER, `minOrderSum` INTEGER, PRIMARY KEY(`id`))");
            // deliveryBasketTable stores count as INTEGER NOT NULL and has oldPrice as its only
            // nullable data column; id and uniqueId may repeat across rows because only internalId
            // is the key.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `deliveryBasketTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `oldPrice` TEXT, `count` INTEGER NOT NULL)");
            // All four data columns are nullable, with availableAmount and amount as REAL and
            // burnDate as INTEGER, so a row may consist of nothing but its internalId.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `balanceTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `accountType` TEXT, `availableAmount` REAL, `amount` REAL, `burnDate` INTEGER)");
            // All sixteen columns are NOT NULL, including purchaseInterval and isLimitExceeded as
            // INTEGER, and the key id has no AUTOINCREMENT, so onValidateSchema expects true, 1
            // for it.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `starGoodTable` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` INTEGER NOT NULL, `currency` TEXT NOT NULL, `category` TEXT NOT NULL, `bonusPercent` TEXT NOT NULL, `partner` TEXT NOT NULL, `partnerUrl` TEXT NOT NULL, `activationDate` TEXT NOT NULL, `description` TEXT NOT NULL, `howToGet` TEXT NOT NULL, `purchaseInterval` INTEGER NOT NULL, `isLimitExceeded` INTEGER NOT NULL, `nextDateAvailable` TEXT NOT NULL, `certificateId` TEXT NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `starGoodCategoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `starCurrencyTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
            // The only table whose key is TEXT. A TEXT primary key is not a rowid alias, so SQLite
            // never assigns it: each insert must supply a non-null id, and an id already present
            // fails unless the insert uses a conflict clause.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `boughtStarGoodTable` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` INTEGER NOT NULL, `currency` TEXT NOT NULL, `activationCode` TEXT NOT NULL, `howToGet` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // This table has 37 columns. ralneLorBasketTable holds the same ones plus internalId
            // and count in front. Only oldPrice, benefit, percent, ratio and the address block may
            // be null.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `ralneLorTable` (`id` INTEGER NOT NULL, `images` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `type` TEXT NOT NULL, `customType` TEXT NOT NULL, `fromDate` TEXT NOT NULL, `toDate` TEXT NOT NULL, `retailPointId` INTEGER NOT NULL, `retailPointName` TEXT NOT NULL, `phones` TEXT NOT NULL, `webAddress` TEXT NOT NULL, `info` TEXT NOT NULL, `bundleIds` TEXT NOT NULL, `rules` TEXT NOT NULL, `priority` INTEGER NOT NULL, `productType` INTEGER NOT NULL, `moreFromPartner` INTEGER NOT NULL, `actualPrice` REAL NOT NULL, `oldPrice` REAL, `benefit` REAL, `percent` INTEGER, `ratio` TEXT, `country` TEXT, `region` TEXT, `area` TEXT, `city` TEXT, `district` TEXT, `street` TEXT, `house` TEXT, `houseIndex` TEXT, `flat` TEXT, `index` TEXT, `building` TEXT, `longitude` TEXT, `latitude` TEXT, PRIMARY KEY(`id`))");
            // Three required columns with an INTEGER NOT NULL key and no AUTOINCREMENT;
            // onValidateSchema lists all three with NOT NULL true.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `ralneLorCategoryTable` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // This name does not end in Table like the others. The exact string has to be repeated
            // wherever the table is named: the DROP list, the DELETE list, onValidateSchema and createInvalidationTracker().
            _db.execSQL("CREATE TABLE IF NOT EXISTS `ralneLorTableStateFilter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `titleCategory` TEXT NOT NULL)");
            // internalId is an INTEGER NOT NULL key without AUTOINCREMENT. id is an ordinary NOT
            // NULL column with no unique constraint, so the same id can appear in several rows,
            // each with its own count. The remaining columns are those of ralneLorTable, in the
            // same order.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `ralneLorBasketTable` (`internalId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER NOT NULL, `images` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `type` TEXT NOT NULL, `customType` TEXT NOT NULL, `fromDate` TEXT NOT NULL, `toDate` TEXT NOT NULL, `retailPointId` INTEGER NOT NULL, `retailPointName` TEXT NOT NULL, `phones` TEXT NOT NULL, `webAddress` TEXT NOT NULL, `info` TEXT NOT NULL, `bundleIds` TEXT NOT NULL, `rules` TEXT NOT NULL, `priority` INTEGER NOT NULL, `productType` INTEGER NOT NULL, `moreFromPartner` INTEGER NOT NULL, `actualPrice` REAL NOT NULL, `oldPrice` REAL, `benefit` REAL, `percent` INTEGER, `ratio` TEXT, `country` TEXT, `region` TEXT, `area` TEXT, `city` TEXT, `district` TEXT, `street` TEXT, `house` TEXT, `houseIndex` TEXT, `flat` TEXT, `index` TEXT, `building` TEXT, `longitude` TEXT, `latitude` TEXT, PRIMARY KEY(`internalId`))");
            // A one-column table whose only column is the INTEGER NOT NULL key id, so a row is
            // nothing but an id, and a second insert of the same id is rejected by the key.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionBasketTable` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // id is a nullable INTEGER key, a rowid alias without AUTOINCREMENT, while isActive,
            // startDate, endDate and tariff are required; tariff is stored as TEXT.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionTable` (`id` INTEGER, `isActive` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `tariff` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // percent is the only nullable column; price is TEXT, while duration, subscriptionType
            // and unitMeasurement are INTEGER NOT NULL.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptionTariffTable` (`id` INTEGER NOT NULL, `price` TEXT NOT NULL, `duration` INTEGER NOT NULL, `conditions` TEXT NOT NULL, `percent` INTEGER, `subscriptionType` INTEGER NOT NULL, `unitMeasurement` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `notificationTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `date` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `isRead` INTEGER NOT NULL)");
            // prevKey and nextKey are the only nullable columns; id is an INTEGER NOT NULL key
            // without AUTOINCREMENT, so each id can have one row.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `notificationRemoteKeysTable` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
            // Two required INTEGER columns with id as key; without a conflict clause, inserting an
            // id that already exists fails rather than updating count.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `unreadNotificationsCountTable` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // All four data columns, including schema, are NOT NULL, and the key is AUTOINCREMENT
            // without NOT NULL, giving false, 1 in onValidateSchema.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `sbpBanksTable` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `bankName` TEXT NOT NULL, `logoURL` TEXT NOT NULL, `schema` TEXT NOT NULL, `packageName` TEXT NOT NULL)");
            // This table name has no backticks, and it appears in none of the DROP, DELETE or createInvalidationTracker()
            // lists. So dropAllTables, clearAllTables() and the table list in createInvalidationTracker() all leave it alone.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed row id 42 keeps a single row here however often createAllTables
            // runs. The hash text must equal the first string literal passed to RoomOpenHelper after this
            // callback.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6db2a125614b4c2358128a0b7d7e880a')");
         }

         @Override
         public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            // Drops the same 33 tables that createAllTables creates, in the same order. IF EXISTS lets this run
            // even when some tables are missing. room_master_table is not dropped. Only after all
            // the drops does each entry of mCallbacks get onDestructiveMigration(_db), in list order.
            _db.execSQL("DROP TABLE IF EXISTS `bankCardTable`");
            _db.execSQL("DROP TABLE IF EXISTS `cardTable`");
            _db.execSQL("DROP TABLE IF EXISTS `referralsTable`");
            _db.execSQL("DROP TABLE IF EXISTS `placeTable`");
            _db.execSQL("DROP TABLE IF EXISTS `newsItemTable`");
            _db.execSQL("DROP TABLE IF EXISTS `specialOffersItemTable`");
            _db.execSQL("DROP TABLE IF EXISTS `operationTable`");
            _db.execSQL("DROP TABLE IF EXISTS `userTable`");
            _db.execSQL("DROP TABLE IF EXISTS `giftCardFromHistoryTable`");
            _db.execSQL("DROP TABLE IF EXISTS `extraFieldsTable`");
            _db.execSQL("DROP TABLE IF EXISTS `karoFilmsTable`");
            _db.execSQL("DROP TABLE IF EXISTS `giftCardBackgroundsTable`");
            _db.execSQL("DROP TABLE IF EXISTS `pointTable`");
            _db.execSQL("DROP TABLE IF EXISTS `goodTable`");
            _db.execSQL("DROP TABLE IF EXISTS `deliveryAddressTable`");
            _db.execSQL("DROP TABLE IF EXISTS `deliveryOrderTable`");
            _db.execSQL("DROP TABLE IF EXISTS `deliveryBasketTable`");
            _db.execSQL("DROP TABLE IF EXISTS `balanceTable`");
            _db.execSQL("DROP TABLE IF EXISTS `starGoodTable`");
            _db.execSQL("DROP TABLE IF EXISTS `starGoodCategoryTable`");
            _db.execSQL("DROP TABLE IF EXISTS `starCurrencyTable`");
            _db.execSQL("DROP TABLE IF EXISTS `boughtStarGoodTable`");
            _db.execSQL("DROP TABLE IF EXISTS `ralneLorTable`");
            _db.execSQL("DROP TABLE IF EXISTS `ralneLorCategoryTable`");
            _db.execSQL("DROP TABLE IF EXISTS `ralneLorTableStateFilter`");
            _db.execSQL("DROP TABLE IF EXISTS `ralneLorBasketTable`");
            _db.execSQL("DROP TABLE IF EXISTS `subscriptionBasketTable`");
            _db.execSQL("DROP TABLE IF EXISTS `subscriptionTable`");
            _db.execSQL("DROP TABLE IF EXISTS `subscriptionTariffTable`");
            _db.execSQL("DROP TABLE IF EXISTS `notificationTable`");
            _db.execSQL("DROP TABLE IF EXISTS `notificationRemoteKeysTable`");
            _db.execSQL("DROP TABLE IF EXISTS `unreadNotificationsCountTable`");
            // sbpBanksTable is dropped last, matching its last place in createAllTables, in the
            // DELETE list and in the tracker's name array.
            _db.execSQL("DROP TABLE IF EXISTS `sbpBanksTable`");
            // mCallbacks may be null, and then no entry is called. The size is read once before the loop,
            // so an entry added during the loop is not visited.
            if (BMSDatabase_Impl.this.mCallbacks != null) {
               int _size = BMSDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)BMSDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
               }
            }

         }

         // This method only forwards to onCreate on each entry of mCallbacks. It runs no SQL of its own.
         @Override
         public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            // mCallbacks is read through the outer instance; when it is null the method returns
            // without doing anything, since there is no SQL in it to run.
            if (BMSDatabase_Impl.this.mCallbacks != null) {
               int _size = BMSDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)BMSDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         // Field mDatabase is set first, so both internalInitInvalidationTracker(_db) and the entries of mCallbacks that get onOpen afterwards already
         // find this _db in mDatabase.
         @Override
         public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            BMSDatabase_Impl.this.mDatabase = _db;
            // Runs on every open, right after mDatabase is set and before any callback's onOpen,
            // so callbacks reached in the loop below find the tracker already given this same
            // connection.
            BMSDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (BMSDatabase_Impl.this.mCallbacks != null) {
               int _size = BMSDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)BMSDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         // Empty body: after a migration this delegate adds no step of its own. onPreMigrate only
         // drops FTS sync triggers, and createAllTables declares no FTS table, so nothing is
         // rebuilt here.
         @Override
         public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
         }

         // Hands _db to DBUtil.dropFtsSyncTriggers and does nothing else.
         @Override
         public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
         }

         // Checks the 33 tables one by one, in the same order createAllTables creates them. For each table it
         // builds the expected columns and compares them by equals with the value TableInfo.read returns
         // for that name on _db. The first mismatch returns RoomOpenHelper.ValidationResult(false, message) and skips all
         // later tables. Reordering the checks changes only which mismatch is reported, never
         // whether the result is true. The result is true only when every table matches.
         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            // Expected columns for bankCardTable, keyed by column name. Each Column takes the
            // name, the declared type, whether NOT NULL, the position in the primary key (1 for
            // the key, 0 for others), a default value (null throughout) and a last argument that
            // is 1 everywhere. The capacity 9 is the column count; HashMap rounds it to 16 buckets
            // with threshold 12, so the nine puts never resize.
            HashMap<String, TableInfo.Column> _columnsBankCardTable = new HashMap(9);
            _columnsBankCardTable.put("bindingId", new TableInfo.Column("bindingId", "INTEGER", false, 1, (String)null, 1));
            _columnsBankCardTable.put("cardMask", new TableInfo.Column("cardMask", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("paymentSystem", new TableInfo.Column("paymentSystem", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("cardHolder", new TableInfo.Column("cardHolder", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", true, 0, (String)null, 1));
            _columnsBankCardTable.put("bindingState", new TableInfo.Column("bindingState", "INTEGER", true, 0, (String)null, 1));
            _columnsBankCardTable.put("limitPay", new TableInfo.Column("limitPay", "INTEGER", true, 0, (String)null, 1));
            _columnsBankCardTable.put("paymentWay", new TableInfo.Column("paymentWay", "TEXT", true, 0, (String)null, 1));
            // Both sets are empty and go into the expected TableInfo that equals compares. A foreign key
            // or index added to a CREATE statement must also be added here, or the expected and
            // existing values will differ.
            HashSet<TableInfo.ForeignKey> _foreignKeysBankCardTable = new HashSet(0);
            HashSet<TableInfo.Index> _indicesBankCardTable = new HashSet(0);
            // Pairs the table name with the expected columns and the two empty sets; this is the
            // left side of the equals check, and the name must match the one passed to
            // TableInfo.read just after it.
            TableInfo _infoBankCardTable = new TableInfo("bankCardTable", _columnsBankCardTable, _foreignKeysBankCardTable, _indicesBankCardTable);
            // TableInfo.read reads this table from the database actually opened. The comparison runs
            // against that, not against the SQL text in createAllTables.
            TableInfo _existingBankCardTable = TableInfo.read(_db, "bankCardTable");
            if (!_infoBankCardTable.equals(_existingBankCardTable)) {
               // The message names the table, then in parentheses a class name, then the expected
               // and the found TableInfo, each after its own Expected: or Found: line. The class
               // name is only text joined into the string; nothing here loads that class.
               return new RoomOpenHelper.ValidationResult(false, "bankCardTable(com.zalderia.staff.database.room.tables.extrapayment.DatabaseBankCard).\n Expected:\n" + _infoBankCardTable + "\n Found:\n" + _existingBankCardTable);
            } else {
               // cardTable: 16 expected columns. id is the only entry with key position 1 and has
               // NOT NULL false, matching its nullable INTEGER declaration. With 16 puts the map
               // passes its threshold of 12 once and grows to 32 buckets, which does not affect
               // equals.
               HashMap<String, TableInfo.Column> _columnsCardTable = new HashMap(16);
               _columnsCardTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, (String)null, 1));
               _columnsCardTable.put("message", new TableInfo.Column("message", "TEXT", true, 0, (String)null, 1));
               _columnsCardTable.put("cardNum", new TableInfo.Column("cardNum", "TEXT", true, 0, (String)null, 1));
               _columnsCardTable.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, (String)null, 1));
               _columnsCardTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1));
               _columnsCardTable.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("balance", new TableInfo.Column("balance", "REAL", true, 0, (String)null, 1));
               _columnsCardTable.put("amount", new TableInfo.Column("amount", "REAL", true, 0, (String)null, 1));
               _columnsCardTable.put("stars", new TableInfo.Column("stars", "REAL", true, 0, (String)null, 1));
               _columnsCardTable.put("starGoodsCount", new TableInfo.Column("starGoodsCount", "INTEGER", true, 0, (String)null, 1));
               _columnsCardTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, (String)null, 1));
               _columnsCardTable.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, (String)null, 1));
               _columnsCardTable.put("cardMask", new TableInfo.Column("cardMask", "TEXT", false, 0, (String)null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysCardTable = new HashSet(0);
               HashSet<TableInfo.Index> _indicesCardTable = new HashSet(0);
               TableInfo _infoCardTable = new TableInfo("cardTable", _columnsCardTable, _foreignKeysCardTable, _indicesCardTable);
               TableInfo _existingCardTable = TableInfo.read(_db, "cardTable");
               if (!_infoCardTable.equals(_existingCardTable)) {
                  return new RoomOpenHelper.ValidationResult(false, "cardTable(com.zalderia.staff.database.room.tables.card.DatabaseCard).\n Expected:\n" + _infoCardTable + "\n Found:\n" + _existingCardTable);
               } else {
                  // referralsTable: three columns, with internalId NOT NULL false at key position
                  // 1 because its AUTOINCREMENT key has no NOT NULL.
                  HashMap<String, TableInfo.Column> _columnsReferralsTable = new HashMap(3);
                  _columnsReferralsTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                  _columnsReferralsTable.put("level", new TableInfo.Column("level", "INTEGER", true, 0, (String)null, 1));
                  _columnsReferralsTable.put("referralsInfoPerTimes", new TableInfo.Column("referralsInfoPerTimes", "TEXT", true, 0, (String)null, 1));
                  HashSet<TableInfo.ForeignKey> _foreignKeysReferralsTable = new HashSet(0);
                  HashSet<TableInfo.Index> _indicesReferralsTable = new HashSet(0);
                  TableInfo _infoReferralsTable = new TableInfo("referralsTable", _columnsReferralsTable, _foreignKeysReferralsTable, _indicesReferralsTable);
                  TableInfo _existingReferralsTable = TableInfo.read(_db, "referralsTable");
                  if (!_infoReferralsTable.equals(_existingReferralsTable)) {
                     return new RoomOpenHelper.ValidationResult(false, "referralsTable(com.zalderia.staff.database.room.tables.referrals.DatabaseReferrals).\n Expected:\n" + _infoReferralsTable + "\n Found:\n" + _existingReferralsTable);
                  } else {
                     // placeTable: 36 columns, so the map gets 64 buckets with threshold 48. Only
                     // units, webAddresses, distance and gisFirmId are expected as NOT NULL; every
                     // other entry, including the key id, is false.
                     HashMap<String, TableInfo.Column> _columnsPlaceTable = new HashMap(36);
                     _columnsPlaceTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1));
                     _columnsPlaceTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("currentBonus", new TableInfo.Column("currentBonus", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("currentDiscount", new TableInfo.Column("currentDiscount", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("pushRadius", new TableInfo.Column("pushRadius", "INTEGER", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("partnerDescription", new TableInfo.Column("partnerDescription", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("deliveryRootCategory", new TableInfo.Column("deliveryRootCategory", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("units", new TableInfo.Column("units", "TEXT", true, 0, (String)null, 1));
                     _columnsPlaceTable.put("pictures", new TableInfo.Column("pictures", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("booking", new TableInfo.Column("booking", "INTEGER", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("webAddresses", new TableInfo.Column("webAddresses", "TEXT", true, 0, (String)null, 1));
                     _columnsPlaceTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("distance", new TableInfo.Column("distance", "REAL", true, 0, (String)null, 1));
                     _columnsPlaceTable.put("gisFirmId", new TableInfo.Column("gisFirmId", "TEXT", true, 0, (String)null, 1));
                     _columnsPlaceTable.put("networkId", new TableInfo.Column("networkId", "INTEGER", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("telegramChatId", new TableInfo.Column("telegramChatId", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("workTime", new TableInfo.Column("workTime", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("howToGetTo", new TableInfo.Column("howToGetTo", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("menuLink", new TableInfo.Column("menuLink", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("region", new TableInfo.Column("region", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("area", new TableInfo.Column("area", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("district", new TableInfo.Column("district", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("street", new TableInfo.Column("street", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("house", new TableInfo.Column("house", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("houseIndex", new TableInfo.Column("houseIndex", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("flat", new TableInfo.Column("flat", "TEXT", false, 0, (String)null, 1));
                     // The Java map key is the bare word index; backticks matter only in SQL text,
                     // not in these string keys or Column names.
                     _columnsPlaceTable.put("index", new TableInfo.Column("index", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("building", new TableInfo.Column("building", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, (String)null, 1));
                     _columnsPlaceTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, (String)null, 1));
                     HashSet<TableInfo.ForeignKey> _foreignKeysPlaceTable = new HashSet(0);
                     HashSet<TableInfo.Index> _indicesPlaceTable = new HashSet(0);
                     TableInfo _infoPlaceTable = new TableInfo("placeTable", _columnsPlaceTable, _foreignKeysPlaceTable, _indicesPlaceTable);
                     TableInfo _existingPlaceTable = TableInfo.read(_db, "placeTable");
                     if (!_infoPlaceTable.equals(_existingPlaceTable)) {
                        return new RoomOpenHelper.ValidationResult(false, "placeTable(com.zalderia.staff.database.room.tables.place.DatabasePlace).\n Expected:\n" + _infoPlaceTable + "\n Found:\n" + _existingPlaceTable);
                     } else {
                        // newsItemTable: nine columns, title and content NOT NULL, internalId NOT
                        // NULL false with key position 1.
                        HashMap<String, TableInfo.Column> _columnsNewsItemTable = new HashMap(9);
                        _columnsNewsItemTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                        _columnsNewsItemTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
                        _columnsNewsItemTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, (String)null, 1));
                        _columnsNewsItemTable.put("networkId", new TableInfo.Column("networkId", "INTEGER", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("points", new TableInfo.Column("points", "TEXT", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("images", new TableInfo.Column("images", "TEXT", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, (String)null, 1));
                        _columnsNewsItemTable.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, (String)null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysNewsItemTable = new HashSet(0);
                        HashSet<TableInfo.Index> _indicesNewsItemTable = new HashSet(0);
                        TableInfo _infoNewsItemTable = new TableInfo("newsItemTable", _columnsNewsItemTable, _foreignKeysNewsItemTable, _indicesNewsItemTable);
                        TableInfo _existingNewsItemTable = TableInfo.read(_db, "newsItemTable");
                        if (!_infoNewsItemTable.equals(_existingNewsItemTable)) {
                           return new RoomOpenHelper.ValidationResult(false, "newsItemTable(com.zalderia.staff.database.room.tables.news.DatabaseNewsItem).\n Expected:\n" + _infoNewsItemTable + "\n Found:\n" + _existingNewsItemTable);
                        } else {
                           // specialOffersItemTable: 16 columns, with listOfRetailPointIds the
                           // only NOT NULL entry and id NOT NULL false at key position 1.
                           HashMap<String, TableInfo.Column> _columnsSpecialOffersItemTable = new HashMap(16);
                           _columnsSpecialOffersItemTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("additionalConditions", new TableInfo.Column("additionalConditions", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("listOfRetailPointIds", new TableInfo.Column("listOfRetailPointIds", "TEXT", true, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("beginDate", new TableInfo.Column("beginDate", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("viewPriority", new TableInfo.Column("viewPriority", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("countOfUsages", new TableInfo.Column("countOfUsages", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("maxCountOfUsagesForPeriod", new TableInfo.Column("maxCountOfUsagesForPeriod", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("daysAvailableToActiveAfter", new TableInfo.Column("daysAvailableToActiveAfter", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("daysAvailableToActiveBefore", new TableInfo.Column("daysAvailableToActiveBefore", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("active", new TableInfo.Column("active", "INTEGER", false, 0, (String)null, 1));
                           _columnsSpecialOffersItemTable.put("availableToActivate", new TableInfo.Column("availableToActivate", "INTEGER", false, 0, (String)null, 1));
                           HashSet<TableInfo.ForeignKey> _foreignKeysSpecialOffersItemTable = new HashSet(0);
                           HashSet<TableInfo.Index> _indicesSpecialOffersItemTable = new HashSet(0);
                           TableInfo _infoSpecialOffersItemTable = new TableInfo("specialOffersItemTable", _columnsSpecialOffersItemTable, _foreignKeysSpecialOffersItemTable, _indicesSpecialOffersItemTable);
                           TableInfo _existingSpecialOffersItemTable = TableInfo.read(_db, "specialOffersItemTable");
                           if (!_infoSpecialOffersItemTable.equals(_existingSpecialOffersItemTable)) {
                              return new RoomOpenHelper.ValidationResult(false, "specialOffersItemTable(com.zalderia.staff.database.room.tables.specialoffers.DatabaseSpecialOffers).\n Expected:\n" + _infoSpecialOffersItemTable + "\n Found:\n" + _existingSpecialOffersItemTable);
                           } else {
                              // operationTable: ten columns, all with NOT NULL false. The entry
                              // named id is TEXT at key position 0; the key is internalId.
                              HashMap<String, TableInfo.Column> _columnsOperationTable = new HashMap(10);
                              _columnsOperationTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                              _columnsOperationTable.put("place", new TableInfo.Column("place", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("dateOperation", new TableInfo.Column("dateOperation", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("amountEarn", new TableInfo.Column("amountEarn", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("amountSpend", new TableInfo.Column("amountSpend", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("extraAmount", new TableInfo.Column("extraAmount", "TEXT", false, 0, (String)null, 1));
                              _columnsOperationTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, (String)null, 1));
                              HashSet<TableInfo.ForeignKey> _foreignKeysOperationTable = new HashSet(0);
                              HashSet<TableInfo.Index> _indicesOperationTable = new HashSet(0);
                              TableInfo _infoOperationTable = new TableInfo("operationTable", _columnsOperationTable, _foreignKeysOperationTable, _indicesOperationTable);
                              TableInfo _existingOperationTable = TableInfo.read(_db, "operationTable");
                              if (!_infoOperationTable.equals(_existingOperationTable)) {
                                 return new RoomOpenHelper.ValidationResult(false, "operationTable(com.zalderia.staff.database.room.tables.operation.DatabaseOperation).\n Expected:\n" + _infoOperationTable + "\n Found:\n" + _existingOperationTable);
                              } else {
                                 // userTable: every data column expected NOT NULL, while the key
                                 // internalId is false, 1.
                                 HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap(9);
                                 _columnsUserTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                 _columnsUserTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("surName", new TableInfo.Column("surName", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("email", new TableInfo.Column("email", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("hasPlasticCard", new TableInfo.Column("hasPlasticCard", "INTEGER", true, 0, (String)null, 1));
                                 _columnsUserTable.put("plasticCardNumber", new TableInfo.Column("plasticCardNumber", "TEXT", true, 0, (String)null, 1));
                                 _columnsUserTable.put("rrn", new TableInfo.Column("rrn", "TEXT", true, 0, (String)null, 1));
                                 HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet(0);
                                 HashSet<TableInfo.Index> _indicesUserTable = new HashSet(0);
                                 TableInfo _infoUserTable = new TableInfo("userTable", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
                                 TableInfo _existingUserTable = TableInfo.read(_db, "userTable");
                                 if (!_infoUserTable.equals(_existingUserTable)) {
                                    return new RoomOpenHelper.ValidationResult(false, "userTable(com.zalderia.staff.database.room.tables.user.DatabaseUser).\n Expected:\n" + _infoUserTable + "\n Found:\n" + _existingUserTable);
                                 } else {
                                    // giftCardFromHistoryTable: seven columns, all with NOT NULL
                                    // false; id is INTEGER at key position 0, not part of the key.
                                    HashMap<String, TableInfo.Column> _columnsGiftCardFromHistoryTable = new HashMap(7);
                                    _columnsGiftCardFromHistoryTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, (String)null, 1));
                                    _columnsGiftCardFromHistoryTable.put("cardNum", new TableInfo.Column("cardNum", "TEXT", false, 0, (String)null, 1));
                                    HashSet<TableInfo.ForeignKey> _foreignKeysGiftCardFromHistoryTable = new HashSet(0);
                                    HashSet<TableInfo.Index> _indicesGiftCardFromHistoryTable = new HashSet(0);
                                    TableInfo _infoGiftCardFromHistoryTable = new TableInfo("giftCardFromHistoryTable", _columnsGiftCardFromHistoryTable, _foreignKeysGiftCardFromHistoryTable, _indicesGiftCardFromHistoryTable);
                                    TableInfo _existingGiftCardFromHistoryTable = TableInfo.read(_db, "giftCardFromHistoryTable");
                                    if (!_infoGiftCardFromHistoryTable.equals(_existingGiftCardFromHistoryTable)) {
                                       return new RoomOpenHelper.ValidationResult(false, "giftCardFromHistoryTable(com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCard).\n Expected:\n" + _infoGiftCardFromHistoryTable + "\n Found:\n" + _existingGiftCardFromHistoryTable);
                                    } else {
                                       // extraFieldsTable: key and value both NOT NULL TEXT, with
                                       // internalId false, 1.
                                       HashMap<String, TableInfo.Column> _columnsExtraFieldsTable = new HashMap(3);
                                       _columnsExtraFieldsTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                       _columnsExtraFieldsTable.put("key", new TableInfo.Column("key", "TEXT", true, 0, (String)null, 1));
                                       _columnsExtraFieldsTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, (String)null, 1));
                                       HashSet<TableInfo.ForeignKey> _foreignKeysExtraFieldsTable = new HashSet(0);
                                       HashSet<TableInfo.Index> _indicesExtraFieldsTable = new HashSet(0);
                                       TableInfo _infoExtraFieldsTable = new TableInfo("extraFieldsTable", _columnsExtraFieldsTable, _foreignKeysExtraFieldsTable, _indicesExtraFieldsTable);
                                       TableInfo _existingExtraFieldsTable = TableInfo.read(_db, "extraFieldsTable");
                                       if (!_infoExtraFieldsTable.equals(_existingExtraFieldsTable)) {
                                          return new RoomOpenHelper.ValidationResult(false, "extraFieldsTable(com.zalderia.staff.database.room.tables.lanladex.DatabaseExtraField).\n Expected:\n" + _infoExtraFieldsTable + "\n Found:\n" + _existingExtraFieldsTable);
                                       } else {
                                          // karoFilmsTable: six required data columns plus
                                          // internalId false, 1; ordering is expected as INTEGER
                                          // and id as TEXT.
                                          HashMap<String, TableInfo.Column> _columnsKaroFilmsTable = new HashMap(7);
                                          _columnsKaroFilmsTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                          _columnsKaroFilmsTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("desktop", new TableInfo.Column("desktop", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, (String)null, 1));
                                          _columnsKaroFilmsTable.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, (String)null, 1));
                                          HashSet<TableInfo.ForeignKey> _foreignKeysKaroFilmsTable = new HashSet(0);
                                          HashSet<TableInfo.Index> _indicesKaroFilmsTable = new HashSet(0);
                                          TableInfo _infoKaroFilmsTable = new TableInfo("karoFilmsTable", _columnsKaroFilmsTable, _foreignKeysKaroFilmsTable, _indicesKaroFilmsTable);
                                          TableInfo _existingKaroFilmsTable = TableInfo.read(_db, "karoFilmsTable");
                                          if (!_infoKaroFilmsTable.equals(_existingKaroFilmsTable)) {
                                             return new RoomOpenHelper.ValidationResult(false, "karoFilmsTable(com.zalderia.staff.database.room.tables.news.DatabaseKaroFilm).\n Expected:\n" + _infoKaroFilmsTable + "\n Found:\n" + _existingKaroFilmsTable);
                                          } else {
                                             // giftCardBackgroundsTable: id expected as true, 1
                                             // because its declaration adds NOT NULL to
                                             // AUTOINCREMENT, and url is the only other column.
                                             HashMap<String, TableInfo.Column> _columnsGiftCardBackgroundsTable = new HashMap(2);
                                             _columnsGiftCardBackgroundsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                             _columnsGiftCardBackgroundsTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, (String)null, 1));
                                             HashSet<TableInfo.ForeignKey> _foreignKeysGiftCardBackgroundsTable = new HashSet(0);
                                             HashSet<TableInfo.Index> _indicesGiftCardBackgroundsTable = new HashSet(0);
                                             TableInfo _infoGiftCardBackgroundsTable = new TableInfo("giftCardBackgroundsTable", _columnsGiftCardBackgroundsTable, _foreignKeysGiftCardBackgroundsTable, _indicesGiftCardBackgroundsTable);
                                             TableInfo _existingGiftCardBackgroundsTable = TableInfo.read(_db, "giftCardBackgroundsTable");
                                             if (!_infoGiftCardBackgroundsTable.equals(_existingGiftCardBackgroundsTable)) {
                                                return new RoomOpenHelper.ValidationResult(false, "giftCardBackgroundsTable(com.zalderia.staff.database.room.tables.giftcard.DatabaseGiftCardBackground).\n Expected:\n" + _infoGiftCardBackgroundsTable + "\n Found:\n" + _existingGiftCardBackgroundsTable);
                                             } else {
                                                // pointTable: 23 columns, internalId false, 1, then
                                                // nine NOT NULL columns from id to deliveryTypes,
                                                // then thirteen nullable address columns.
                                                HashMap<String, TableInfo.Column> _columnsPointTable = new HashMap(23);
                                                _columnsPointTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                                _columnsPointTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, (String)null, 1));
                                                _columnsPointTable.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, (String)null, 1));
                                                _columnsPointTable.put("networkId", new TableInfo.Column("networkId", "INTEGER", true, 0, (String)null, 1));
                                                _columnsPointTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("rating", new TableInfo.Column("rating", "REAL", true, 0, (String)null, 1));
                                                _columnsPointTable.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("images", new TableInfo.Column("images", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("pointTypes", new TableInfo.Column("pointTypes", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("deliveryTypes", new TableInfo.Column("deliveryTypes", "TEXT", true, 0, (String)null, 1));
                                                _columnsPointTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("region", new TableInfo.Column("region", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("area", new TableInfo.Column("area", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("district", new TableInfo.Column("district", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("street", new TableInfo.Column("street", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("house", new TableInfo.Column("house", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("houseIndex", new TableInfo.Column("houseIndex", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("flat", new TableInfo.Column("flat", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("index", new TableInfo.Column("index", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("building", new TableInfo.Column("building", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, (String)null, 1));
                                                _columnsPointTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, (String)null, 1));
                                                HashSet<TableInfo.ForeignKey> _foreignKeysPointTable = new HashSet(0);
                                                HashSet<TableInfo.Index> _indicesPointTable = new HashSet(0);
                                                TableInfo _infoPointTable = new TableInfo("pointTable", _columnsPointTable, _foreignKeysPointTable, _indicesPointTable);
                                                TableInfo _existingPointTable = TableInfo.read(_db, "pointTable");
                                                if (!_infoPointTable.equals(_existingPointTable)) {
                                                   return new RoomOpenHelper.ValidationResult(false, "pointTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryPoint).\n Expected:\n" + _infoPointTable + "\n Found:\n" + _existingPointTable);
                                                } else {
                                                   // goodTable: 15 columns, nine NOT NULL after
                                                   // internalId and five nullable at the end, with
                                                   // discountPercent the only REAL entry.
                                                   HashMap<String, TableInfo.Column> _columnsGoodTable = new HashMap(15);
                                                   _columnsGoodTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                                   _columnsGoodTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("categoriesId", new TableInfo.Column("categoriesId", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("price", new TableInfo.Column("price", "TEXT", true, 0, (String)null, 1));
                                                   _columnsGoodTable.put("oldPrice", new TableInfo.Column("oldPrice", "TEXT", false, 0, (String)null, 1));
                                                   _columnsGoodTable.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, (String)null, 1));
                                                   _columnsGoodTable.put("discountPercent", new TableInfo.Column("discountPercent", "REAL", false, 0, (String)null, 1));
                                                   _columnsGoodTable.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, (String)null, 1));
                                                   _columnsGoodTable.put("limitation", new TableInfo.Column("limitation", "TEXT", false, 0, (String)null, 1));
                                                   HashSet<TableInfo.ForeignKey> _foreignKeysGoodTable = new HashSet(0);
                                                   HashSet<TableInfo.Index> _indicesGoodTable = new HashSet(0);
                                                   TableInfo _infoGoodTable = new TableInfo("goodTable", _columnsGoodTable, _foreignKeysGoodTable, _indicesGoodTable);
                                                   TableInfo _existingGoodTable = TableInfo.read(_db, "goodTable");
                                                   if (!_infoGoodTable.equals(_existingGoodTable)) {
                                                      return new RoomOpenHelper.ValidationResult(false, "goodTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryGood).\n Expected:\n" + _infoGoodTable + "\n Found:\n" + _existingGoodTable);
                                                   } else {
                                                      // deliveryAddressTable: the key entry is addressId,
                                                      // not internalId, so the map must use that name for
                                                      // the comparison to match; the other seven are NOT
                                                      // NULL.
                                                      HashMap<String, TableInfo.Column> _columnsDeliveryAddressTable = new HashMap(8);
                                                      _columnsDeliveryAddressTable.put("addressId", new TableInfo.Column("addressId", "INTEGER", false, 1, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("city", new TableInfo.Column("city", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("location", new TableInfo.Column("location", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("entrance", new TableInfo.Column("entrance", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("floor", new TableInfo.Column("floor", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("apartment", new TableInfo.Column("apartment", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, (String)null, 1));
                                                      _columnsDeliveryAddressTable.put("coordinates", new TableInfo.Column("coordinates", "TEXT", true, 0, (String)null, 1));
                                                      HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryAddressTable = new HashSet(0);
                                                      HashSet<TableInfo.Index> _indicesDeliveryAddressTable = new HashSet(0);
                                                      TableInfo _infoDeliveryAddressTable = new TableInfo("deliveryAddressTable", _columnsDeliveryAddressTable, _foreignKeysDeliveryAddressTable, _indicesDeliveryAddressTable);
                                                      TableInfo _existingDeliveryAddressTable = TableInfo.read(_db, "deliveryAddressTable");
                                                      if (!_infoDeliveryAddressTable.equals(_existingDeliveryAddressTable)) {
                                                         return new RoomOpenHelper.ValidationResult(false, "deliveryAddressTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryAddress).\n Expected:\n" + _infoDeliveryAddressTable + "\n Found:\n" + _existingDeliveryAddressTable);
                                                      } else {
                                                         // deliveryOrderTable: 24 columns; id true, 1, plus
                                                         // cutleryCount and comment NOT NULL, all other
                                                         // entries false.
                                                         HashMap<String, TableInfo.Column> _columnsDeliveryOrderTable = new HashMap(24);
                                                         _columnsDeliveryOrderTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("deliveryType", new TableInfo.Column("deliveryType", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("cutleryCount", new TableInfo.Column("cutleryCount", "INTEGER", true, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("retailPointId", new TableInfo.Column("retailPointId", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("retailPointIdBasket", new TableInfo.Column("retailPointIdBasket", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("tableNumber", new TableInfo.Column("tableNumber", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("dateAndTime", new TableInfo.Column("dateAndTime", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("isFast", new TableInfo.Column("isFast", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("addressId", new TableInfo.Column("addressId", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("location", new TableInfo.Column("location", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("entrance", new TableInfo.Column("entrance", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("floor", new TableInfo.Column("floor", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("apartment", new TableInfo.Column("apartment", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("code", new TableInfo.Column("code", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("deliveryTime", new TableInfo.Column("deliveryTime", "INTEGER", false, 0, (String)null, 1));
                                                         _columnsDeliveryOrderTable.put("minOrderSum", new TableInfo.Column("minOrderSum", "INTEGER", false, 0, (String)null, 1));
                                                         HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryOrderTable = new HashSet(0);
                                                         HashSet<TableInfo.Index> _indicesDeliveryOrderTable = new HashSet(0);
                                                         TableInfo _infoDeliveryOrderTable = new TableInfo("deliveryOrderTable", _columnsDeliveryOrderTable, _foreignKeysDeliveryOrderTable, _indicesDeliveryOrderTable);
                                                         TableInfo _existingDeliveryOrderTable = TableInfo.read(_db, "deliveryOrderTable");
                                                         if (!_infoDeliveryOrderTable.equals(_existingDeliveryOrderTable)) {
                                                            return new RoomOpenHelper.ValidationResult(false, "deliveryOrderTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryOrder).\n Expected:\n" + _infoDeliveryOrderTable + "\n Found:\n" + _existingDeliveryOrderTable);
                                                         } else {
                                                            // deliveryBasketTable: eight columns; oldPrice and
                                                            // the key internalId are the only entries with NOT
                                                            // NULL false.
                                                            HashMap<String, TableInfo.Column> _columnsDeliveryBasketTable = new HashMap(8);
                                                            _columnsDeliveryBasketTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("price", new TableInfo.Column("price", "TEXT", true, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("oldPrice", new TableInfo.Column("oldPrice", "TEXT", false, 0, (String)null, 1));
                                                            _columnsDeliveryBasketTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, (String)null, 1));
                                                            HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryBasketTable = new HashSet(0);
                                                            HashSet<TableInfo.Index> _indicesDeliveryBasketTable = new HashSet(0);
                                                            TableInfo _infoDeliveryBasketTable = new TableInfo("deliveryBasketTable", _columnsDeliveryBasketTable, _foreignKeysDeliveryBasketTable, _indicesDeliveryBasketTable);
                                                            TableInfo _existingDeliveryBasketTable = TableInfo.read(_db, "deliveryBasketTable");
                                                            if (!_infoDeliveryBasketTable.equals(_existingDeliveryBasketTable)) {
                                                               return new RoomOpenHelper.ValidationResult(false, "deliveryBasketTable(com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryBasketGood).\n Expected:\n" + _infoDeliveryBasketTable + "\n Found:\n" + _existingDeliveryBasketTable);
                                                            } else {
                                                               // balanceTable: five columns, every one with NOT
                                                               // NULL false, including the key.
                                                               HashMap<String, TableInfo.Column> _columnsBalanceTable = new HashMap(5);
                                                               _columnsBalanceTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                                               _columnsBalanceTable.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, (String)null, 1));
                                                               _columnsBalanceTable.put("availableAmount", new TableInfo.Column("availableAmount", "REAL", false, 0, (String)null, 1));
                                                               _columnsBalanceTable.put("amount", new TableInfo.Column("amount", "REAL", false, 0, (String)null, 1));
                                                               _columnsBalanceTable.put("burnDate", new TableInfo.Column("burnDate", "INTEGER", false, 0, (String)null, 1));
                                                               HashSet<TableInfo.ForeignKey> _foreignKeysBalanceTable = new HashSet(0);
                                                               HashSet<TableInfo.Index> _indicesBalanceTable = new HashSet(0);
                                                               TableInfo _infoBalanceTable = new TableInfo("balanceTable", _columnsBalanceTable, _foreignKeysBalanceTable, _indicesBalanceTable);
                                                               TableInfo _existingBalanceTable = TableInfo.read(_db, "balanceTable");
                                                               if (!_infoBalanceTable.equals(_existingBalanceTable)) {
                                                                  return new RoomOpenHelper.ValidationResult(false, "balanceTable(com.zalderia.staff.database.room.tables.payment.DatabaseStoreBalance).\n Expected:\n" + _infoBalanceTable + "\n Found:\n" + _existingBalanceTable);
                                                               } else {
                                                                  // starGoodTable: 16 columns, every one NOT NULL,
                                                                  // with id at key position 1.
                                                                  HashMap<String, TableInfo.Column> _columnsStarGoodTable = new HashMap(16);
                                                                  _columnsStarGoodTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                  _columnsStarGoodTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("price", new TableInfo.Column("price", "INTEGER", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("category", new TableInfo.Column("category", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("bonusPercent", new TableInfo.Column("bonusPercent", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("partner", new TableInfo.Column("partner", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("partnerUrl", new TableInfo.Column("partnerUrl", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("activationDate", new TableInfo.Column("activationDate", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("howToGet", new TableInfo.Column("howToGet", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("purchaseInterval", new TableInfo.Column("purchaseInterval", "INTEGER", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("isLimitExceeded", new TableInfo.Column("isLimitExceeded", "INTEGER", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("nextDateAvailable", new TableInfo.Column("nextDateAvailable", "TEXT", true, 0, (String)null, 1));
                                                                  _columnsStarGoodTable.put("certificateId", new TableInfo.Column("certificateId", "TEXT", true, 0, (String)null, 1));
                                                                  HashSet<TableInfo.ForeignKey> _foreignKeysStarGoodTable = new HashSet(0);
                                                                  HashSet<TableInfo.Index> _indicesStarGoodTable = new HashSet(0);
                                                                  TableInfo _infoStarGoodTable = new TableInfo("starGoodTable", _columnsStarGoodTable, _foreignKeysStarGoodTable, _indicesStarGoodTable);
                                                                  TableInfo _existingStarGoodTable = TableInfo.read(_db, "starGoodTable");
                                                                  if (!_infoStarGoodTable.equals(_existingStarGoodTable)) {
                                                                     return new RoomOpenHelper.ValidationResult(false, "starGoodTable(com.zalderia.staff.database.room.tables.stars.DatabaseStarGood).\n Expected:\n" + _infoStarGoodTable + "\n Found:\n" + _existingStarGoodTable);
                                                                  } else {
                                                                     // starGoodCategoryTable, and starCurrencyTable after
                                                                     // it, have the same two-column shape: id true, 1 and
                                                                     // name TEXT NOT NULL.
                                                                     HashMap<String, TableInfo.Column> _columnsStarGoodCategoryTable = new HashMap(2);
                                                                     _columnsStarGoodCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                     _columnsStarGoodCategoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                                     HashSet<TableInfo.ForeignKey> _foreignKeysStarGoodCategoryTable = new HashSet(0);
                                                                     HashSet<TableInfo.Index> _indicesStarGoodCategoryTable = new HashSet(0);
                                                                     TableInfo _infoStarGoodCategoryTable = new TableInfo("starGoodCategoryTable", _columnsStarGoodCategoryTable, _foreignKeysStarGoodCategoryTable, _indicesStarGoodCategoryTable);
                                                                     TableInfo _existingStarGoodCategoryTable = TableInfo.read(_db, "starGoodCategoryTable");
                                                                     if (!_infoStarGoodCategoryTable.equals(_existingStarGoodCategoryTable)) {
                                                                        return new RoomOpenHelper.ValidationResult(false, "starGoodCategoryTable(com.zalderia.staff.database.room.tables.stars.DatabaseStarGoodCategory).\n Expected:\n" + _infoStarGoodCategoryTable + "\n Found:\n" + _existingStarGoodCategoryTable);
                                                                     } else {
                                                                        HashMap<String, TableInfo.Column> _columnsStarCurrencyTable = new HashMap(2);
                                                                        _columnsStarCurrencyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                        _columnsStarCurrencyTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                                        HashSet<TableInfo.ForeignKey> _foreignKeysStarCurrencyTable = new HashSet(0);
                                                                        HashSet<TableInfo.Index> _indicesStarCurrencyTable = new HashSet(0);
                                                                        TableInfo _infoStarCurrencyTable = new TableInfo("starCurrencyTable", _columnsStarCurrencyTable, _foreignKeysStarCurrencyTable, _indicesStarCurrencyTable);
                                                                        TableInfo _existingStarCurrencyTable = TableInfo.read(_db, "starCurrencyTable");
                                                                        if (!_infoStarCurrencyTable.equals(_existingStarCurrencyTable)) {
                                                                           return new RoomOpenHelper.ValidationResult(false, "starCurrencyTable(com.zalderia.staff.database.room.tables.stars.DatabaseStarCurrency).\n Expected:\n" + _infoStarCurrencyTable + "\n Found:\n" + _existingStarCurrencyTable);
                                                                        } else {
                                                                           // boughtStarGoodTable: its key entry is TEXT, the
                                                                           // only TEXT column at key position 1 in this method.
                                                                           HashMap<String, TableInfo.Column> _columnsBoughtStarGoodTable = new HashMap(7);
                                                                           _columnsBoughtStarGoodTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("price", new TableInfo.Column("price", "INTEGER", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("activationCode", new TableInfo.Column("activationCode", "TEXT", true, 0, (String)null, 1));
                                                                           _columnsBoughtStarGoodTable.put("howToGet", new TableInfo.Column("howToGet", "TEXT", true, 0, (String)null, 1));
                                                                           HashSet<TableInfo.ForeignKey> _foreignKeysBoughtStarGoodTable = new HashSet(0);
                                                                           HashSet<TableInfo.Index> _indicesBoughtStarGoodTable = new HashSet(0);
                                                                           TableInfo _infoBoughtStarGoodTable = new TableInfo("boughtStarGoodTable", _columnsBoughtStarGoodTable, _foreignKeysBoughtStarGoodTable, _indicesBoughtStarGoodTable);
                                                                           TableInfo _existingBoughtStarGoodTable = TableInfo.read(_db, "boughtStarGoodTable");
                                                                           if (!_infoBoughtStarGoodTable.equals(_existingBoughtStarGoodTable)) {
                                                                              return new RoomOpenHelper.ValidationResult(false, "boughtStarGoodTable(com.zalderia.staff.database.room.tables.stars.DatabaseBoughtStarGood).\n Expected:\n" + _infoBoughtStarGoodTable + "\n Found:\n" + _existingBoughtStarGoodTable);
                                                                           } else {
                                                                              // ralneLorTable: 37 columns, rounded up to 64
                                                                              // buckets. The 20 columns from id to actualPrice are
                                                                              // NOT NULL; oldPrice, benefit, percent, ratio and
                                                                              // the 13 address columns are not, giving 20 plus 4
                                                                              // plus 13.
                                                                              HashMap<String, TableInfo.Column> _columnsRalneLorTable = new HashMap(37);
                                                                              _columnsRalneLorTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                              _columnsRalneLorTable.put("images", new TableInfo.Column("images", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("customType", new TableInfo.Column("customType", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("fromDate", new TableInfo.Column("fromDate", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("toDate", new TableInfo.Column("toDate", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("retailPointId", new TableInfo.Column("retailPointId", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("retailPointName", new TableInfo.Column("retailPointName", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("phones", new TableInfo.Column("phones", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("webAddress", new TableInfo.Column("webAddress", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("bundleIds", new TableInfo.Column("bundleIds", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("rules", new TableInfo.Column("rules", "TEXT", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("productType", new TableInfo.Column("productType", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("moreFromPartner", new TableInfo.Column("moreFromPartner", "INTEGER", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("actualPrice", new TableInfo.Column("actualPrice", "REAL", true, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("oldPrice", new TableInfo.Column("oldPrice", "REAL", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("benefit", new TableInfo.Column("benefit", "REAL", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("percent", new TableInfo.Column("percent", "INTEGER", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("region", new TableInfo.Column("region", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("area", new TableInfo.Column("area", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("district", new TableInfo.Column("district", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("street", new TableInfo.Column("street", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("house", new TableInfo.Column("house", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("houseIndex", new TableInfo.Column("houseIndex", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("flat", new TableInfo.Column("flat", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("index", new TableInfo.Column("index", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("building", new TableInfo.Column("building", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, (String)null, 1));
                                                                              _columnsRalneLorTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, (String)null, 1));
                                                                              HashSet<TableInfo.ForeignKey> _foreignKeysRalneLorTable = new HashSet(0);
                                                                              HashSet<TableInfo.Index> _indicesRalneLorTable = new HashSet(0);
                                                                              TableInfo _infoRalneLorTable = new TableInfo("ralneLorTable", _columnsRalneLorTable, _foreignKeysRalneLorTable, _indicesRalneLorTable);
                                                                              TableInfo _existingRalneLorTable = TableInfo.read(_db, "ralneLorTable");
                                                                              if (!_infoRalneLorTable.equals(_existingRalneLorTable)) {
                                                                                 return new RoomOpenHelper.ValidationResult(false, "ralneLorTable(com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLor).\n Expected:\n" + _infoRalneLorTable + "\n Found:\n" + _existingRalneLorTable);
                                                                              } else {
                                                                                 // ralneLorCategoryTable: three NOT NULL columns with
                                                                                 // id at key position 1.
                                                                                 HashMap<String, TableInfo.Column> _columnsRalneLorCategoryTable = new HashMap(3);
                                                                                 _columnsRalneLorCategoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                                 _columnsRalneLorCategoryTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
                                                                                 _columnsRalneLorCategoryTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, (String)null, 1));
                                                                                 HashSet<TableInfo.ForeignKey> _foreignKeysRalneLorCategoryTable = new HashSet(0);
                                                                                 HashSet<TableInfo.Index> _indicesRalneLorCategoryTable = new HashSet(0);
                                                                                 TableInfo _infoRalneLorCategoryTable = new TableInfo("ralneLorCategoryTable", _columnsRalneLorCategoryTable, _foreignKeysRalneLorCategoryTable, _indicesRalneLorCategoryTable);
                                                                                 TableInfo _existingRalneLorCategoryTable = TableInfo.read(_db, "ralneLorCategoryTable");
                                                                                 if (!_infoRalneLorCategoryTable.equals(_existingRalneLorCategoryTable)) {
                                                                                    return new RoomOpenHelper.ValidationResult(false, "ralneLorCategoryTable(com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorCategory).\n Expected:\n" + _infoRalneLorCategoryTable + "\n Found:\n" + _existingRalneLorCategoryTable);
                                                                                 } else {
                                                                                    // id is false, 1 as an AUTOINCREMENT key without NOT
                                                                                    // NULL, and titleCategory is the only NOT NULL
                                                                                    // entry.
                                                                                    HashMap<String, TableInfo.Column> _columnsRalneLorTableStateFilter = new HashMap(2);
                                                                                    _columnsRalneLorTableStateFilter.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1));
                                                                                    _columnsRalneLorTableStateFilter.put("titleCategory", new TableInfo.Column("titleCategory", "TEXT", true, 0, (String)null, 1));
                                                                                    HashSet<TableInfo.ForeignKey> _foreignKeysRalneLorTableStateFilter = new HashSet(0);
                                                                                    HashSet<TableInfo.Index> _indicesRalneLorTableStateFilter = new HashSet(0);
                                                                                    TableInfo _infoRalneLorTableStateFilter = new TableInfo("ralneLorTableStateFilter", _columnsRalneLorTableStateFilter, _foreignKeysRalneLorTableStateFilter, _indicesRalneLorTableStateFilter);
                                                                                    TableInfo _existingRalneLorTableStateFilter = TableInfo.read(_db, "ralneLorTableStateFilter");
                                                                                    if (!_infoRalneLorTableStateFilter.equals(_existingRalneLorTableStateFilter)) {
                                                                                       return new RoomOpenHelper.ValidationResult(false, "ralneLorTableStateFilter(com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorStateFilter).\n Expected:\n" + _infoRalneLorTableStateFilter + "\n Found:\n" + _existingRalneLorTableStateFilter);
                                                                                    } else {
                                                                                       // ralneLorBasketTable: 39 columns, the 37 of
                                                                                       // ralneLorTable plus internalId and count. Here
                                                                                       // internalId is true, 1, and id moves to key
                                                                                       // position 0 while keeping NOT NULL true.
                                                                                       HashMap<String, TableInfo.Column> _columnsRalneLorBasketTable = new HashMap(39);
                                                                                       _columnsRalneLorBasketTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("images", new TableInfo.Column("images", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("customType", new TableInfo.Column("customType", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("fromDate", new TableInfo.Column("fromDate", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("toDate", new TableInfo.Column("toDate", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("retailPointId", new TableInfo.Column("retailPointId", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("retailPointName", new TableInfo.Column("retailPointName", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("phones", new TableInfo.Column("phones", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("webAddress", new TableInfo.Column("webAddress", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("info", new TableInfo.Column("info", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("bundleIds", new TableInfo.Column("bundleIds", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("rules", new TableInfo.Column("rules", "TEXT", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("productType", new TableInfo.Column("productType", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("moreFromPartner", new TableInfo.Column("moreFromPartner", "INTEGER", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("actualPrice", new TableInfo.Column("actualPrice", "REAL", true, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("oldPrice", new TableInfo.Column("oldPrice", "REAL", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("benefit", new TableInfo.Column("benefit", "REAL", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("percent", new TableInfo.Column("percent", "INTEGER", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("region", new TableInfo.Column("region", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("area", new TableInfo.Column("area", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("city", new TableInfo.Column("city", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("district", new TableInfo.Column("district", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("street", new TableInfo.Column("street", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("house", new TableInfo.Column("house", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("houseIndex", new TableInfo.Column("houseIndex", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("flat", new TableInfo.Column("flat", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("index", new TableInfo.Column("index", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("building", new TableInfo.Column("building", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, (String)null, 1));
                                                                                       _columnsRalneLorBasketTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, (String)null, 1));
                                                                                       HashSet<TableInfo.ForeignKey> _foreignKeysRalneLorBasketTable = new HashSet(0);
                                                                                       HashSet<TableInfo.Index> _indicesRalneLorBasketTable = new HashSet(0);
                                                                                       TableInfo _infoRalneLorBasketTable = new TableInfo("ralneLorBasketTable", _columnsRalneLorBasketTable, _foreignKeysRalneLorBasketTable, _indicesRalneLorBasketTable);
                                                                                       TableInfo _existingRalneLorBasketTable = TableInfo.read(_db, "ralneLorBasketTable");
                                                                                       if (!_infoRalneLorBasketTable.equals(_existingRalneLorBasketTable)) {
                                                                                          return new RoomOpenHelper.ValidationResult(false, "ralneLorBasketTable(com.zalderia.staff.database.room.tables.brinovex.DatabaseRalneLorBasket).\n Expected:\n" + _infoRalneLorBasketTable + "\n Found:\n" + _existingRalneLorBasketTable);
                                                                                       } else {
                                                                                          // subscriptionBasketTable: a single entry, id true,
                                                                                          // 1.
                                                                                          HashMap<String, TableInfo.Column> _columnsSubscriptionBasketTable = new HashMap(1);
                                                                                          _columnsSubscriptionBasketTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                                          HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionBasketTable = new HashSet(0);
                                                                                          HashSet<TableInfo.Index> _indicesSubscriptionBasketTable = new HashSet(0);
                                                                                          TableInfo _infoSubscriptionBasketTable = new TableInfo("subscriptionBasketTable", _columnsSubscriptionBasketTable, _foreignKeysSubscriptionBasketTable, _indicesSubscriptionBasketTable);
                                                                                          TableInfo _existingSubscriptionBasketTable = TableInfo.read(_db, "subscriptionBasketTable");
                                                                                          if (!_infoSubscriptionBasketTable.equals(_existingSubscriptionBasketTable)) {
                                                                                             return new RoomOpenHelper.ValidationResult(false, "subscriptionBasketTable(com.zalderia.staff.database.room.tables.subscription.DatabaseSubscriptionBasket).\n Expected:\n" + _infoSubscriptionBasketTable + "\n Found:\n" + _existingSubscriptionBasketTable);
                                                                                          } else {
                                                                                             // subscriptionTable: id false, 1 because the key is
                                                                                             // a nullable INTEGER; the four other columns are NOT
                                                                                             // NULL.
                                                                                             HashMap<String, TableInfo.Column> _columnsSubscriptionTable = new HashMap(5);
                                                                                             _columnsSubscriptionTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1));
                                                                                             _columnsSubscriptionTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, (String)null, 1));
                                                                                             _columnsSubscriptionTable.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, (String)null, 1));
                                                                                             _columnsSubscriptionTable.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, (String)null, 1));
                                                                                             _columnsSubscriptionTable.put("tariff", new TableInfo.Column("tariff", "TEXT", true, 0, (String)null, 1));
                                                                                             HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionTable = new HashSet(0);
                                                                                             HashSet<TableInfo.Index> _indicesSubscriptionTable = new HashSet(0);
                                                                                             TableInfo _infoSubscriptionTable = new TableInfo("subscriptionTable", _columnsSubscriptionTable, _foreignKeysSubscriptionTable, _indicesSubscriptionTable);
                                                                                             TableInfo _existingSubscriptionTable = TableInfo.read(_db, "subscriptionTable");
                                                                                             if (!_infoSubscriptionTable.equals(_existingSubscriptionTable)) {
                                                                                                return new RoomOpenHelper.ValidationResult(false, "subscriptionTable(com.zalderia.staff.database.room.tables.subscription.DatabaseSubscription).\n Expected:\n" + _infoSubscriptionTable + "\n Found:\n" + _existingSubscriptionTable);
                                                                                             } else {
                                                                                                // subscriptionTariffTable: seven columns; percent is
                                                                                                // the only one with NOT NULL false, and id is true,
                                                                                                // 1.
                                                                                                HashMap<String, TableInfo.Column> _columnsSubscriptionTariffTable = new HashMap(7);
                                                                                                _columnsSubscriptionTariffTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("price", new TableInfo.Column("price", "TEXT", true, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("conditions", new TableInfo.Column("conditions", "TEXT", true, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("percent", new TableInfo.Column("percent", "INTEGER", false, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("subscriptionType", new TableInfo.Column("subscriptionType", "INTEGER", true, 0, (String)null, 1));
                                                                                                _columnsSubscriptionTariffTable.put("unitMeasurement", new TableInfo.Column("unitMeasurement", "INTEGER", true, 0, (String)null, 1));
                                                                                                HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionTariffTable = new HashSet(0);
                                                                                                HashSet<TableInfo.Index> _indicesSubscriptionTariffTable = new HashSet(0);
                                                                                                TableInfo _infoSubscriptionTariffTable = new TableInfo("subscriptionTariffTable", _columnsSubscriptionTariffTable, _foreignKeysSubscriptionTariffTable, _indicesSubscriptionTariffTable);
                                                                                                TableInfo _existingSubscriptionTariffTable = TableInfo.read(_db, "subscriptionTariffTable");
                                                                                                if (!_infoSubscriptionTariffTable.equals(_existingSubscriptionTariffTable)) {
                                                                                                   return new RoomOpenHelper.ValidationResult(false, "subscriptionTariffTable(com.zalderia.staff.database.room.tables.subscription.DatabaseTariff).\n Expected:\n" + _infoSubscriptionTariffTable + "\n Found:\n" + _existingSubscriptionTariffTable);
                                                                                                } else {
                                                                                                   // notificationTable: internalId true, 1, since its
                                                                                                   // declaration adds NOT NULL to AUTOINCREMENT; all
                                                                                                   // five other columns are NOT NULL.
                                                                                                   HashMap<String, TableInfo.Column> _columnsNotificationTable = new HashMap(6);
                                                                                                   _columnsNotificationTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("message", new TableInfo.Column("message", "TEXT", true, 0, (String)null, 1));
                                                                                                   _columnsNotificationTable.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, (String)null, 1));
                                                                                                   HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTable = new HashSet(0);
                                                                                                   HashSet<TableInfo.Index> _indicesNotificationTable = new HashSet(0);
                                                                                                   TableInfo _infoNotificationTable = new TableInfo("notificationTable", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
                                                                                                   TableInfo _existingNotificationTable = TableInfo.read(_db, "notificationTable");
                                                                                                   if (!_infoNotificationTable.equals(_existingNotificationTable)) {
                                                                                                      return new RoomOpenHelper.ValidationResult(false, "notificationTable(com.zalderia.staff.database.room.tables.notifications.DatabaseNotification).\n Expected:\n" + _infoNotificationTable + "\n Found:\n" + _existingNotificationTable);
                                                                                                   } else {
                                                                                                      // notificationRemoteKeysTable: id true, 1; prevKey
                                                                                                      // and nextKey are nullable INTEGER entries.
                                                                                                      HashMap<String, TableInfo.Column> _columnsNotificationRemoteKeysTable = new HashMap(3);
                                                                                                      _columnsNotificationRemoteKeysTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                                                      _columnsNotificationRemoteKeysTable.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, (String)null, 1));
                                                                                                      _columnsNotificationRemoteKeysTable.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, (String)null, 1));
                                                                                                      HashSet<TableInfo.ForeignKey> _foreignKeysNotificationRemoteKeysTable = new HashSet(0);
                                                                                                      HashSet<TableInfo.Index> _indicesNotificationRemoteKeysTable = new HashSet(0);
                                                                                                      TableInfo _infoNotificationRemoteKeysTable = new TableInfo("notificationRemoteKeysTable", _columnsNotificationRemoteKeysTable, _foreignKeysNotificationRemoteKeysTable, _indicesNotificationRemoteKeysTable);
                                                                                                      TableInfo _existingNotificationRemoteKeysTable = TableInfo.read(_db, "notificationRemoteKeysTable");
                                                                                                      if (!_infoNotificationRemoteKeysTable.equals(_existingNotificationRemoteKeysTable)) {
                                                                                                         return new RoomOpenHelper.ValidationResult(false, "notificationRemoteKeysTable(com.zalderia.staff.database.room.tables.notifications.DatabaseNotificationRemoteKeys).\n Expected:\n" + _infoNotificationRemoteKeysTable + "\n Found:\n" + _existingNotificationRemoteKeysTable);
                                                                                                      } else {
                                                                                                         // unreadNotificationsCountTable: both columns NOT
                                                                                                         // NULL, id at key position 1.
                                                                                                         HashMap<String, TableInfo.Column> _columnsUnreadNotificationsCountTable = new HashMap(2);
                                                                                                         _columnsUnreadNotificationsCountTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
                                                                                                         _columnsUnreadNotificationsCountTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, (String)null, 1));
                                                                                                         HashSet<TableInfo.ForeignKey> _foreignKeysUnreadNotificationsCountTable = new HashSet(0);
                                                                                                         HashSet<TableInfo.Index> _indicesUnreadNotificationsCountTable = new HashSet(0);
                                                                                                         TableInfo _infoUnreadNotificationsCountTable = new TableInfo("unreadNotificationsCountTable", _columnsUnreadNotificationsCountTable, _foreignKeysUnreadNotificationsCountTable, _indicesUnreadNotificationsCountTable);
                                                                                                         TableInfo _existingUnreadNotificationsCountTable = TableInfo.read(_db, "unreadNotificationsCountTable");
                                                                                                         if (!_infoUnreadNotificationsCountTable.equals(_existingUnreadNotificationsCountTable)) {
                                                                                                            return new RoomOpenHelper.ValidationResult(false, "unreadNotificationsCountTable(com.zalderia.staff.database.room.tables.notifications.DatabaseUnreadNotificationsCount).\n Expected:\n" + _infoUnreadNotificationsCountTable + "\n Found:\n" + _existingUnreadNotificationsCountTable);
                                                                                                         } else {
                                                                                                            // sbpBanksTable is the last check; a mismatch here
                                                                                                            // still returns false even though all 32 earlier
                                                                                                            // tables matched.
                                                                                                            HashMap<String, TableInfo.Column> _columnsSbpBanksTable = new HashMap(5);
                                                                                                            _columnsSbpBanksTable.put("internalId", new TableInfo.Column("internalId", "INTEGER", false, 1, (String)null, 1));
                                                                                                            _columnsSbpBanksTable.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 0, (String)null, 1));
                                                                                                            _columnsSbpBanksTable.put("logoURL", new TableInfo.Column("logoURL", "TEXT", true, 0, (String)null, 1));
                                                                                                            _columnsSbpBanksTable.put("schema", new TableInfo.Column("schema", "TEXT", true, 0, (String)null, 1));
                                                                                                            _columnsSbpBanksTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, (String)null, 1));
                                                                                                            HashSet<TableInfo.ForeignKey> _foreignKeysSbpBanksTable = new HashSet(0);
                                                                                                            HashSet<TableInfo.Index> _indicesSbpBanksTable = new HashSet(0);
                                                                                                            TableInfo _infoSbpBanksTable = new TableInfo("sbpBanksTable", _columnsSbpBanksTable, _foreignKeysSbpBanksTable, _indicesSbpBanksTable);
                                                                                                            TableInfo _existingSbpBanksTable = TableInfo.read(_db, "sbpBanksTable");
                                                                                                            if (!_infoSbpBanksTable.equals(_existingSbpBanksTable)) {
                                                                                                               return new RoomOpenHelper.ValidationResult(false, "sbpBanksTable(com.zalderia.staff.database.room.tables.payment.DatabaseSbpBank).\n Expected:\n" + _infoSbpBanksTable + "\n Found:\n" + _existingSbpBanksTable);
                                                                                                            } else {
                                                                                                               // Reached only after all 33 comparisons matched; the
                                                                                                               // message is null because there is nothing to
                                                                                                               // report.
                                                                                                               return new RoomOpenHelper.ValidationResult(true, (String)null);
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
      // Combines config.context, config.name and the callback into one value. config.sqliteOpenHelperFactory then turns that
      // value into the result, so the callback has no effect unless it is passed in here.
      androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      // Each call builds a fresh delegate, RoomOpenHelper, configuration and helper; nothing is
      // cached in this method, so whatever calls it owns the helper it returns, and the factory in
      // config decides its concrete class.
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   /**
    * Declares no automatic migrations: Arrays.asList over a zero-length array gives an empty,
    * fixed-size list, so adding to it throws UnsupportedOperationException. The autoMigrationSpecs
    * map passed in is not read.
    */
   @Override
   public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
      return Arrays.asList(new androidx.room.migration.Migration[0]);
   }

   /**
    * Returns a fresh, empty, modifiable HashSet on each call, so no AutoMigrationSpec class is
    * required; this fits the empty list from getAutoMigrations.
    */
   @Override
   public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   /**
    * Maps each of the 32 data-access interfaces to the converter classes its implementation
    * reports through a static getRequiredConverters(). Keys are the interface types the accessors
    * return, not the implementation classes; for example OfferDao.class is paired with
    * RalneLorDaoImpl, the class ralneLorDao() builds. A second put with the same key would replace
    * the first, so each interface appears once.
    */
   @Override
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
      // The key is NotificationRemoteKeysDao.class while the class asked for converters is
      // RemoteKeysDaoImpl, the same pair that notificationRemoteKeysDao() builds.
      _typeConvertersMap.put(NotificationRemoteKeysDao.class, RemoteKeysDaoImpl.getRequiredConverters());
      _typeConvertersMap.put(UnreadNotificationsCountDao.class, UnreadCountDaoImpl.getRequiredConverters());
      // A new map is built on every call, so changing the returned map has no effect on later
      // calls.
      return _typeConvertersMap;
   }

   /**
    * Empties all 33 tables in one pass but leaves their structure and room_master_table in place,
    * so the checks in onValidateSchema still match afterwards. The super calls come in a fixed order: assertNotMainThread() first,
    * then beginTransaction() inside the try, setTransactionSuccessful() only after the last DELETE returns, and endTransaction() in the finally
    * block.
    */
   @Override
   public void clearAllTables() {
      // Checked before anything else, so a call on the main thread is rejected before any database
      // is opened or any table is changed.
      super.assertNotMainThread();
      // Getting the writable database may open it, which runs the delegate's create or migration
      // steps before any DELETE below.
      androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         // beginTransaction() is called inside the try, so even if it throws, endTransaction() and the statements after it in
         // the finally block still run.
         super.beginTransaction();
         // No table declares a foreign key, as every foreign-key set in onValidateSchema is empty,
         // so the DELETE order carries no constraint meaning; it follows createAllTables.
         _db.execSQL("DELETE FROM `bankCardTable`");
         _db.execSQL("DELETE FROM `cardTable`");
         _db.execSQL("DELETE FROM `referralsTable`");
         _db.execSQL("DELETE FROM `placeTable`");
         _db.execSQL("DELETE FROM `newsItemTable`");
         _db.execSQL("DELETE FROM `specialOffersItemTable`");
         _db.execSQL("DELETE FROM `operationTable`");
         _db.execSQL("DELETE FROM `userTable`");
         _db.execSQL("DELETE FROM `giftCardFromHistoryTable`");
         _db.execSQL("DELETE FROM `extraFieldsTable`");
         _db.execSQL("DELETE FROM `karoFilmsTable`");
         _db.execSQL("DELETE FROM `giftCardBackgroundsTable`");
         _db.execSQL("DELETE FROM `pointTable`");
         _db.execSQL("DELETE FROM `goodTable`");
         _db.execSQL("DELETE FROM `deliveryAddressTable`");
         _db.execSQL("DELETE FROM `deliveryOrderTable`");
         _db.execSQL("DELETE FROM `deliveryBasketTable`");
         _db.execSQL("DELETE FROM `balanceTable`");
         _db.execSQL("DELETE FROM `starGoodTable`");
         _db.execSQL("DELETE FROM `starGoodCategoryTable`");
         _db.execSQL("DELETE FROM `starCurrencyTable`");
         _db.execSQL("DELETE FROM `boughtStarGoodTable`");
         _db.execSQL("DELETE FROM `ralneLorTable`");
         _db.execSQL("DELETE FROM `ralneLorCategoryTable`");
         _db.execSQL("DELETE FROM `ralneLorTableStateFilter`");
         _db.execSQL("DELETE FROM `ralneLorBasketTable`");
         _db.execSQL("DELETE FROM `subscriptionBasketTable`");
         _db.execSQL("DELETE FROM `subscriptionTable`");
         _db.execSQL("DELETE FROM `subscriptionTariffTable`");
         _db.execSQL("DELETE FROM `notificationTable`");
         _db.execSQL("DELETE FROM `notificationRemoteKeysTable`");
         _db.execSQL("DELETE FROM `unreadNotificationsCountTable`");
         _db.execSQL("DELETE FROM `sbpBanksTable`");
         // setTransactionSuccessful() is reached only if every DELETE returned. A throw from any of them skips it and
         // goes straight to the finally block.
         super.setTransactionSuccessful();
      } finally {
         // endTransaction() runs on every path before the checkpoint. The checkpoint and the VACUUM check
         // therefore also run when a DELETE has failed.
         super.endTransaction();
         // Checkpoint the WAL, then vacuum unless a transaction is still open.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite rejects VACUUM inside a transaction. If clearAllTables ran within an outer
         // transaction, endTransaction only closes this level, the connection is still in a
         // transaction, and the vacuum is skipped instead of failing.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   /**
    * There are no shadow tables or views, so both maps are empty. The name array must list the
    * same 33 tables that createAllTables creates. A table missing from it is left out of what the
    * InvalidationTracker is given.
    */
   @Override
   protected InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap<String, Set<String>> _viewTables = new HashMap(0);
      // The tracker receives this database object, so it belongs to this instance; the names are
      // in the same order as in createAllTables, the DROP list and the DELETE list.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"bankCardTable", "cardTable", "referralsTable", "placeTable", "newsItemTable", "specialOffersItemTable", "operationTable", "userTable", "giftCardFromHistoryTable", "extraFieldsTable", "karoFilmsTable", "giftCardBackgroundsTable", "pointTable", "goodTable", "deliveryAddressTable", "deliveryOrderTable", "deliveryBasketTable", "balanceTable", "starGoodTable", "starGoodCategoryTable", "starCurrencyTable", "boughtStarGoodTable", "ralneLorTable", "ralneLorCategoryTable", "ralneLorTableStateFilter", "ralneLorBasketTable", "subscriptionBasketTable", "subscriptionTable", "subscriptionTariffTable", "notificationTable", "notificationRemoteKeysTable", "unreadNotificationsCountTable", "sbpBanksTable"});
   }

   /**
    * Lazily builds StoreBalanceStoreImpl. Its position after clearAllTables and
    * createInvalidationTracker does not matter; the first call, wherever it comes from, triggers
    * the build under the shared monitor.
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
    * Last of the 32 accessors: returns the UserDaoImpl built on the first call and stored in
    * userDao. The converter map pairs UserDao.class with UserDaoImpl.getRequiredConverters(), and
    * clearAllTables leaves this cached object in place.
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
