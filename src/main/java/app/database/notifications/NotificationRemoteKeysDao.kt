package app.database.notifications

import com.zalderia.staff.database.room.tables.notifications.DatabaseNotificationRemoteKeys

interface NotificationRemoteKeysDao {
    /**
     * The return type is non-null, so callers do not handle a missing key here.
     */
    fun findRemoteKeys(id: Long): DatabaseNotificationRemoteKeys

    fun insertRemoteKeys(remoteKey: List<DatabaseNotificationRemoteKeys>)

    fun clearRemoteKeys()
}
