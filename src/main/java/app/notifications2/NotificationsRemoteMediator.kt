/*
 * Fills the local notification tables from the network for Paging: load picks a page number from
 * the load type and the stored remote keys, fetches that page through the delegate, then writes
 * the notifications and their keys in one transaction. Each stored notification gets a remote-keys
 * row naming the pages before and after the one it came from, and later prepend and append loads
 * read these rows back. setFetchNotificationsDelegate must be called before the first load, or
 * load reports an error.
 */
package app.notifications2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import app.mapper.NotificationMapper
import app.notifications.NotificationResponse
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.notifications.DatabaseNotification
import com.zalderia.staff.database.room.tables.notifications.DatabaseNotificationRemoteKeys

@OptIn(ExperimentalPagingApi::class)
class NotificationsRemoteMediator(
    private val database: BMSDatabase
) : RemoteMediator<Int, DatabaseNotification>() {

    companion object

    // Supplies one page of notifications from the network
    interface FetchNotificationsDelegate {
        suspend fun fetchNotifications(page: Int, pageSize: Int): List<NotificationResponse>
    }

    private var fetchNotificationsDelegate: FetchNotificationsDelegate? = null

    fun setFetchNotificationsDelegate(
        delegate: FetchNotificationsDelegate
    ) {
        fetchNotificationsDelegate = delegate
    }

    /**
     * Takes the first item of the first non-empty loaded page, so empty pages at the start are
     * skipped, and returns null when nothing is loaded yet.
     */
    private suspend fun getRemoteKeysForFirstItem(
        state: PagingState<Int, DatabaseNotification>
    ): DatabaseNotificationRemoteKeys? {
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data
            ?.firstOrNull()
            ?.let { notification ->
                database.notificationRemoteKeysDao()
                    .findRemoteKeys(notification.id)
            }
    }

    /**
     * Mirrors the first-item lookup, using the last item of the last non-empty page.
     */
    private suspend fun getRemoteKeysForLastItem(
        state: PagingState<Int, DatabaseNotification>
    ): DatabaseNotificationRemoteKeys? {
        return state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data
            ?.lastOrNull()
            ?.let { notification ->
                database.notificationRemoteKeysDao()
                    .findRemoteKeys(notification.id)
            }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, DatabaseNotification>): MediatorResult {
        return try {
            val pageKey = when (loadType) {
                LoadType.REFRESH -> 0
                LoadType.PREPEND -> {
                    val remoteKeys = getRemoteKeysForFirstItem(state)
                    // With no keys at all this returns success without ending pagination; keys
                    // with no prevKey mean page 0 is already loaded, so prepending ends.
                    remoteKeys?.prevKey ?: return MediatorResult.Success(remoteKeys != null)
                }
                LoadType.APPEND -> {
                    val remoteKeys = getRemoteKeysForLastItem(state)
                    remoteKeys?.nextKey ?: return MediatorResult.Success(remoteKeys != null)
                }
            }

            val fetchDelegate = fetchNotificationsDelegate
                ?: throw IllegalStateException("fetchNotificationsDelegate is not assigned")

            val notifications = fetchDelegate.fetchNotifications(
                pageKey,
                state.config.pageSize
            )

            val endOfPaginationReached = notifications.isEmpty()
            // Pages count from 0: page 3 gives prevKey 2 and nextKey 4, while page 0 has no
            // previous page.
            val prevKey = if (pageKey == 0) null else pageKey - 1
            val nextKey = if (endOfPaginationReached) null else pageKey + 1

            // An empty page writes nothing, so a refresh that returns no items leaves the stored
            // rows as they were.
            if (!endOfPaginationReached) {
                database.withTransaction {
                    // A refresh clears both tables in the same transaction as the insert, so the
                    // list is never seen half-replaced.
                    if (loadType == LoadType.REFRESH) {
                        database.notificationDao().clearNotifications()
                        database.notificationRemoteKeysDao().clearRemoteKeys()
                    }
                    database.notificationDao().insertNotifications(notifications.map { networkNotification ->
                        DatabaseNotification(
                            NotificationMapper.toNotification(
                                networkNotification
                            )
                        )
                    })

                    database.notificationRemoteKeysDao().insertRemoteKeys(notifications.map {
                        DatabaseNotificationRemoteKeys(
                            notificationId = it.id ?: 0,
                            prevKey = prevKey,
                            nextKey = nextKey
                        )
                    })
                }
            }
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Exception) {
            // Any failure, including a missing delegate, is handed to Paging as an error instead
            // of being thrown.
            MediatorResult.Error(e)
        }
    }
}
