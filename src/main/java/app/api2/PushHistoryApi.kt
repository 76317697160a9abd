/*
 * Retrofit endpoints for notification history: paged reads, marking items as read, and counting
 * items by read state.
 */
package app.api2

import api.model.TemplateResponse
import app.notifications.NotificationCountResponse
import app.notifications.NotificationResponse
import app.notifications.NotificationsReadingRequest
import kotlinx.coroutines.Deferred
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PushHistoryApi {
    /**
     * Both values go into the query string, so for example getPushHistory(2, 20) requests
     * ?page=2&size=20.
     */
    @GET("rest/push/history")
    fun getPushHistory(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Deferred<Response<TemplateResponse<List<NotificationResponse>>>>

    /**
     * The reply is read as a raw Gson JsonObject rather than a typed model, so callers parse any
     * fields themselves.
     */
    @POST("rest/push/history/read")
    fun markPushRead(@Body request: NotificationsReadingRequest): Deferred<Response<JsonObject>>

    @GET("rest/push/history/count")
    fun getPushCount(
        @Query("isRead") isRead: Boolean
    ): Deferred<Response<TemplateResponse<NotificationCountResponse>>>
}
