/*
 * Gson target for the JSON count field, left null when absent.
 */
package app.notifications

import com.google.gson.annotations.SerializedName

data class NotificationCountResponse(
        @SerializedName("count")
        val count: Int? = null
)
