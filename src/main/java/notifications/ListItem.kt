/*
 * Sealed list rows for notifications: a date header holding plain text, or an item built from a
 * Notification.
 */
package notifications

import app.util2.reformatIsoToDate
import com.zalderia.staff.domain.models.notifications.Notification

sealed class ListItem {
    class DateItem(val date: String) : ListItem()

    data class Item(
        val id: Long,
        val date: String,
        val title: String,
        val message: String,
        val read: Boolean
    ) : ListItem() {
        /**
         * The ISO date is reformatted, and a null result becomes an empty string.
         */
        constructor(notification: Notification) : this(
            notification.id,
            notification.date.reformatIsoToDate().orEmpty(),
            notification.title,
            notification.message,
            notification.isRead
        )
    }
}
