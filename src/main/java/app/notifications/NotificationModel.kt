/*
 * Gson body of a notification's title and message, each null when absent.
 */
package app.notifications

import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null
)
