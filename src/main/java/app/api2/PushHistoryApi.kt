package app.api2

import api.model.TemplateResponse
import app.notifications.NotificationCountResponse
import app.notifications.NotificationResponse
import app.notifications.NotificationsReadingRequest
import iv.o0_2
import kq.l_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PushHistoryApi {
    /**
     * page and size are non-null Ints, so both are always sent.
     */
    @GET("rest/push/history")
    fun getPushHistory(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): o0_2<Response<TemplateResponse<List<NotificationResponse>>>>

    @POST("rest/push/history/read")
    fun markPushRead(@Body request: NotificationsReadingRequest): o0_2<Response<l_2>>

    /**
     * isRead chooses whether read or unread notifications are counted.
     */
    @GET("rest/push/history/count")
    fun getPushCount(
        @Query("isRead") isRead: Boolean
    ): o0_2<Response<TemplateResponse<NotificationCountResponse>>>
}
