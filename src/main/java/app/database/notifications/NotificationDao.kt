/*
 * Declares notification storage: a PagingSource keyed by Int, a bulk insert of a list, and a clear
 * of all rows.
 */
package app.database.notifications

import androidx.paging.PagingSource
import com.zalderia.staff.database.room.tables.notifications.DatabaseNotification

interface NotificationDao {
    fun pagingSource(): PagingSource<Int, DatabaseNotification>

    fun insertNotifications(notification: List<DatabaseNotification>)

    fun clearNotifications()
}
