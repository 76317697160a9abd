/*
 * Declares storage for an unread notification count: insert a count row, watch one row by id as a
 * Flow that can emit null, and clear all rows.
 */
package app.database.notifications

import com.zalderia.staff.database.room.tables.notifications.DatabaseUnreadNotificationsCount
import kotlinx.coroutines.flow.Flow

interface UnreadNotificationsCountDao {
    fun insertUnreadCount(count: DatabaseUnreadNotificationsCount)

    fun observeUnreadCount(id: Int): Flow<DatabaseUnreadNotificationsCount?>

    fun clearUnreadCount()
}
