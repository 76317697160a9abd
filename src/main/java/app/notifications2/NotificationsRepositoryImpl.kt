/*
 * Notifications pass between the server, Room and the paging UI. The remote mediator fetches
 * server pages through this repository as its delegate and writes them to notificationTable, where
 * a table observer invalidates the paging source on show. Marking read reports to the server and
 * then re-reads the unread count, and deletions remove rows together with their remote keys.
 */
package app.notifications2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.room.InvalidationTracker
import androidx.paging.map
import androidx.room.withTransaction
import app.notifications.NotificationResponse
import app.notifications.NotificationsReadingRequest
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.notifications.DatabaseNotification
import com.zalderia.staff.database.room.tables.notifications.DatabaseUnreadNotificationsCount
import com.zalderia.staff.domain.models.notifications.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Notifications are paged from notificationTable, which [remoteMediator] fills page by page from
 * the server's push history; the unread count is kept in unreadNotificationsCountTable.
 */
@OptIn(ExperimentalPagingApi::class)
class NotificationsRepositoryImpl(
    private val database: BMSDatabase,
    private val remoteMediator: NotificationsRemoteMediator,
) : BaseRepository(), NotificationRepository, NotificationsRemoteMediator.FetchNotificationsDelegate {

    init {
        // This is set at construction, so every page the mediator loads is fetched through
        // fetchNotifications below.
        remoteMediator.setFetchNotificationsDelegate(this)
    }

    override suspend fun fetchNotifications(page: Int, pageSize: Int): List<NotificationResponse> =
        executeApiCall { BmsSdk.instance.getCouponService().fetchNotifications(page, pageSize) }

    // Room's paging source drops a table change that lands while its first page loads (as the
    // mediator's first write can): the source on show is invalidated on every change instead.
    private var source: PagingSource<Int, DatabaseNotification>? = null
    /**
     * It watches notificationTable only; onInvalidated drops the current source, and the Pager
     * then asks its factory for a new one.
     */
    private val tableObserver = object : InvalidationTracker.Observer("notificationTable") {
        override fun onInvalidated(tables: Set<String>) { source?.invalidate() }
    }

    /**
     * The argument is the page size, not a page number: getNotificationsPaged(20) loads 20 rows a
     * page.
     */
    override fun getNotificationsPaged(page: Int): Flow<PagingData<Notification>> =
        Pager(PagingConfig(pageSize = page), remoteMediator = remoteMediator) {
            database.invalidationTracker.addObserver(tableObserver)
            // The factory runs for each new source, so source holds the newest one, which is the
            // one the observer invalidates.
            database.notificationDao().pagingSource().also { source = it }
        }.flow.map { data ->
            data.map { Notification(it.id, it.date, it.title, it.message, it.isRead) }
        }

    override fun observeUnreadCount(): Flow<Int> =
        database.unreadNotificationsCountDao().observeUnreadCount(UNREAD_COUNT_ID).map { it?.count ?: 0 }

    /**
     * A null count from the server is stored as 0 under UNREAD_COUNT_ID, the row that
     * observeUnreadCount watches.
     */
    override suspend fun refreshUnreadCount() {
        // The count query takes the read flag to count by, so false counts the unread ones.
        val count = executeApiCall { BmsSdk.instance.getCouponService().fetchCount(false) }.count ?: 0
        withContext(Dispatchers.IO) {
            database.unreadNotificationsCountDao().insertUnreadCount(DatabaseUnreadNotificationsCount(UNREAD_COUNT_ID, count))
        }
    }

    override suspend fun markAsRead(ids: List<Long>) {
        // An empty list sends no request; otherwise the server marks the ids read and the count is
        // fetched anew rather than lowered locally.
        if (ids.isEmpty()) return
        executeApiCall { BmsSdk.instance.getCouponService().sendReading(NotificationsReadingRequest(ids, true)) }
        refreshUnreadCount()
    }

    override suspend fun deleteByIds(ids: List<Long>) {
        if (ids.isEmpty()) return
        // There is one placeholder per id: ids 4 and 9 give "id IN (?, ?)" with arguments 4 and 9.
        val where = "id IN (${ids.joinToString { "?" }})"
        val args = ids.map { it as Any }.toTypedArray()
        // Both deletes share a transaction, so no remote key with a deleted id outlives its
        // notification row.
        database.withTransaction {
            database.openHelper.writableDatabase.delete("notificationTable", where, args)
            database.openHelper.writableDatabase.delete("notificationRemoteKeysTable", where, args)
        }
    }

    override suspend fun deleteAll() {
        // Notifications, remote keys and the unread count are emptied together in one transaction.
        database.withTransaction {
            database.notificationDao().clearNotifications()
            database.notificationRemoteKeysDao().clearRemoteKeys()
            database.unreadNotificationsCountDao().clearUnreadCount()
        }
    }

    private companion object {
        // The one row of unreadNotificationsCountTable
        const val UNREAD_COUNT_ID = 0
    }
}
