package app.database.notifications

import com.zalderia.staff.database.room.tables.notifications.DatabaseNotificationRemoteKeys

interface NotificationRemoteKeysDao {
    /**
     * Null when the id has no row, e.g. on the first load or after the keys are cleared.
     */
    fun findRemoteKeys(id: Long): DatabaseNotificationRemoteKeys?

    fun insertRemoteKeys(remoteKey: List<DatabaseNotificationRemoteKeys>)

    fun clearRemoteKeys()
}
