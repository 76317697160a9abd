/*
 * Gson target for one notification; every field is nullable and defaults to null.
 */
package app.notifications

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("sendingTime")
    val sendingTime: String? = null,
    @SerializedName("isRead")
    val isRead: Boolean? = null,
    val model: NotificationModel? = null
)
