package notifications

import app.util2.reformatIsoToDate
import com.zalderia.staff.domain.models.notifications.Notification

internal sealed class ListItem {
    class DateHeader(val date: String) : ListItem()

    data class Item(
        val id: Long,
        val date: String,
        val title: String,
        val message: String,
        val isRead: Boolean
    ) : ListItem() {
        /**
         * A date that cannot be reformatted becomes an empty string rather than null.
         */
        constructor(notification: Notification) : this(
            notification.id,
            reformatIsoToDate(notification.date).orEmpty(),
            notification.title,
            notification.message,
            notification.isRead
        )
    }
}
