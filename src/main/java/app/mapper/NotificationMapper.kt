package app.mapper

import app.notifications.NotificationResponse
import com.zalderia.staff.domain.models.notifications.Notification

/**
 * A missing id becomes 0, a missing time "", and a missing read flag counts as unread.
 */
fun NotificationResponse.toNotification(): Notification {
    return Notification(
        id = id ?: 0,
        time = sendingTime ?: "",
        // the model is read but its text and title are left empty
        text = model.let { "" },
        title = model.let { "" },
        isReaded = isRead ?: false
    )
}
