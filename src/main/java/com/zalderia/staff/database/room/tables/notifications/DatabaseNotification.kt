package com.zalderia.staff.database.room.tables.notifications

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.notifications.Notification

/**
 * internalId 0 lets the database hand out the next key; id is the server's notification id.
 */
@Entity(tableName = "notificationTable")
data class DatabaseNotification(
    @PrimaryKey(autoGenerate = true)
    val internalId: Long = 0,
    val id: Long,
    val date: String,
    val title: String,
    val message: String,
    val isRead: Boolean
) {
    constructor(notification: Notification) : this(
        id = notification.id,
        date = notification.date,
        title = notification.title,
        message = notification.message,
        isRead = notification.isRead
    )
}
