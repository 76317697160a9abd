/*
 * Starts Koin with the database module before each test and takes the BMSDatabase it provides.
 * Each test then writes and reads through one DAO on Dispatchers.IO by way of io(). After each
 * test the database is closed before Koin stops, so the next test gets a freshly built instance
 * from a new Koin context.
 */
package app.database

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.di.DatabaseModules
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.card.DatabaseCard
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryBasketGood
import com.zalderia.staff.database.room.tables.notifications.DatabaseNotification
import com.zalderia.staff.database.room.tables.notifications.DatabaseNotificationRemoteKeys
import com.zalderia.staff.database.room.tables.notifications.DatabaseUnreadNotificationsCount
import com.zalderia.staff.database.room.tables.operation.DatabaseOperation
import com.zalderia.staff.database.room.tables.place.DatabasePlace
import com.zalderia.staff.domain.models.operation.Operation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Opens the database the way the app's Koin module builds it and writes and reads through the
 * DAOs that cards, operations, notifications, the delivery basket and places rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseDaoTest {
    /**
     * Set in open before every test. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var db: BMSDatabase

    @Before
    fun open() {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(DatabaseModules.koinModule)
        }.koin
        // The type BMSDatabase comes from the field, so Koin resolves whatever definition the
        // module gives for it.
        db = koin.get()
    }

    @After
    fun close() {
        // Closed while the Koin context that created it still exists. Stopping Koin afterwards
        // lets the next test's startKoin build a new instance.
        db.close()
        stopKoin()
    }

    // Room refuses blocking queries on the main thread, which is the test thread here.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun cardIsStoredReplacedAndCleared() = io {
        val dao = db.cardDao()
        dao.insertCard(DatabaseCard(cardNum = "1000", phone = "79990000000", id = 7, balance = 120.5))
        // Same cardNum and id as the row above with a new balance: the single 80.0 below shows
        // that this insert replaces the row rather than adding a second one.
        dao.insertCard(DatabaseCard(cardNum = "1000", phone = "79990000000", id = 7, balance = 80.0))
        assertEquals(listOf(80.0), dao.observeAllCards().first().map { it.balance })
        // Returns the number of rows changed: 1, because the copy keeps the key of the stored row.
        assertEquals(1, dao.updateCard(dao.getAllCards().single().copy(stars = 3.0)))
        assertEquals(3.0, dao.getAllCards().single().stars, 0.0)
        dao.clear()
        assertEquals(0, dao.getAllCards().size)
    }

    @Test
    fun operationsRoundTripThroughTheFlow() = io {
        val dao = db.operationDao()
        val operation = Operation(place = "Кафе", dateOperation = "2024-05-01 12:30:00", amount = "150", id = "op-1")
        dao.insertOperations(listOf(DatabaseOperation(operation)))
        // The database assigns internalId on insert, so the expected value takes it from the
        // stored row and every other field must survive the round trip.
        val stored = dao.observeOperations().first().single()
        assertEquals(operation.copy(internalId = stored.internalId), stored.toDomain())
        dao.clearOperations()
        assertEquals(0, dao.observeOperations().first().size)
    }

    @Test
    fun notificationsPageRemoteKeysAndUnreadCount() = io {
        db.notificationDao().insertNotifications(listOf(
            DatabaseNotification(id = 1, date = "2024-05-01", title = "Бонусы", message = "Начислено 50", isRead = false),
            DatabaseNotification(id = 2, date = "2024-05-02", title = "Парковка", message = "Оплачено", isRead = true)
        ))
        // A Refresh with no key and a load size of 10 loads the first page. Any other result type
        // makes the cast throw.
        val page = db.notificationDao().pagingSource()
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(1L to false, 2L to true), page.data.map { it.id to it.isRead })

        // The assertions show that the keys stored under 2 come back with prevKey 0 and nextKey
        // null.
        db.notificationRemoteKeysDao().insertRemoteKeys(listOf(DatabaseNotificationRemoteKeys(2, 0, null)))
        val keys = db.notificationRemoteKeysDao().findRemoteKeys(2)!!
        assertEquals(0, keys.prevKey)
        assertNull(keys.nextKey)

        db.unreadNotificationsCountDao().insertUnreadCount(DatabaseUnreadNotificationsCount(1, 4))
        assertEquals(4, db.unreadNotificationsCountDao().observeUnreadCount(1).first()?.count)
        // With no row for 2, the flow emits null instead of never emitting, so first() returns at
        // once.
        assertNull(db.unreadNotificationsCountDao().observeUnreadCount(2).first())
    }

    @Test
    fun deliveryBasketCountsAndReplacesGoods() = io {
        val dao = db.deliveryBasketDao()
        dao.insertGood(DatabaseDeliveryBasketGood(id = "g1", uniqueId = "u1", name = "Пицца", imageUrl = "", price = "500", oldPrice = null, count = 1))
        val stored = dao.getGood("g1")!!
        // Inserting the same id with count 1 + 1 replaces the good: the count reads 2 and the
        // basket still holds one good.
        dao.insertGood(stored.copy(count = stored.count + 1))
        assertEquals(2, dao.observeGood("g1").first()!!.count)
        assertEquals(1, dao.size())
        // replaceAll drops g1 and leaves only the goods passed in, here g2.
        dao.replaceAll(listOf(
            DatabaseDeliveryBasketGood(id = "g2", uniqueId = "u2", name = "Салат", imageUrl = "", price = "300", oldPrice = "350", count = 3)
        ))
        assertEquals(listOf("g2"), dao.getAllGoods().map { it.id })
        dao.deleteGood("g2")
        assertEquals(0, dao.size())
    }

    @Test
    fun placesKeepTheirUnitsAndListColumns() = io {
        val dao = db.placeDao()
        // Holds two list fields, webAddresses and units, which must come back equal from a single
        // row.
        val place = DatabasePlace(
            id = 5, title = "Кинотеатр", webAddresses = listOf("https://example.org"),
            units = listOf(DatabasePlace.DatabasePlaceUnit("Зал 1", "IMAX", 1)), gisFirmId = "42"
        )
        dao.insertPlaces(listOf(place))
        assertEquals(place.units, dao.getPlaceUnits(5))
        assertEquals(place.webAddresses, dao.observePlace(5).first().webAddresses)
        assertEquals(listOf(5), dao.getAllPlaces().map { it.id })
        // A missing id gives null rather than throwing.
        assertNull(dao.getPlace(6))
    }
}
