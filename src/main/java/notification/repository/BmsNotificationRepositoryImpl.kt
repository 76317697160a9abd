/*
 * Wraps push history API calls as ApiResult values for the notification repository contract. Each
 * method makes one PushHistoryApi request, awaits it inside a wrapper and returns what the wrapper
 * yields. The list and count reads use safeApiCallTemplate, while marking as read uses
 * safeApiCall.
 */
package notification.repository

import api.model.ApiResult
import app.api2.PushHistoryApi
import app.network.safeApiCall
import app.network.safeApiCallTemplate
import app.notifications.NotificationCountResponse
import app.notifications.NotificationResponse
import app.notifications.NotificationsReadingRequest
import com.google.gson.JsonObject

class BmsNotificationRepositoryImpl(
    private val notificationApi: PushHistoryApi,
) : NotificationRepository {

    override suspend fun fetchNotifications(page: Int, limit: Int): ApiResult<List<NotificationResponse>> {
        return safeApiCallTemplate {
            // The page is passed on unchanged, and limit is sent as the size parameter.
            notificationApi.getPushHistory(page = page, size = limit).await()
        }
    }

    override suspend fun sendReading(request: NotificationsReadingRequest): ApiResult<JsonObject> {
        return safeApiCall {
            notificationApi.markPushRead(request).await()
        }
    }

    override suspend fun fetchCount(unreadOnly: Boolean): ApiResult<NotificationCountResponse> {
        return safeApiCallTemplate {
            notificationApi.getPushCount(unreadOnly).await()
        }
    }

}
