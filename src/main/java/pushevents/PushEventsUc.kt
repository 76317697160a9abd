package pushevents

import com.zalderia.staff.domain.exception.DomainException
import notifications.NotificationsUc

/**
 * What follows a received push: it is a new entry of the notifications history, so the unread
 * count behind the badges is fetched again.
 */
class PushEventsUc(private val notificationsUc: NotificationsUc) {
    suspend fun onPushReceived() {
        try {
            notificationsUc.refreshUnreadCount()
        } catch (e: DomainException) {
            // Offline or signed out: the stored count stays until the next refresh.
        }
    }
}
