/*
 * Request body that sets the isRead flag on every id sent as listId.
 */
package app.notifications

import com.google.gson.annotations.SerializedName

data class NotificationsReadingRequest(
        @SerializedName("listId")
        private val ids: List<Long>,
        @SerializedName("isRead")
        private val isRead: Boolean,
)
