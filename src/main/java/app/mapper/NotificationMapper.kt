/*
 * Converts a notification response into the domain Notification, replacing each missing field with
 * a fixed default: id 0, an empty date, message and title, and unread.
 */
package app.mapper

import app.notifications.NotificationResponse
import com.zalderia.staff.domain.models.notifications.Notification

fun NotificationResponse.toNotification(): Notification {
    return Notification(
        id = id ?: 0,
        date = sendingTime ?: "",
        message = model?.message ?: "",
        title = model?.title ?: "",
        isRead = isRead ?: false
    )
}

/**
 * The mapping above in the object form NotificationsRemoteMediator calls.
 */
object NotificationMapper {
    fun toNotification(response: NotificationResponse): Notification = response.toNotification()
}
