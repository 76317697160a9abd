/*
 * Declares the suspending notification operations that callers depend on, each returning an
 * ApiResult so the backing source can be replaced.
 */
package notification.repository

import api.model.ApiResult
import app.notifications.NotificationCountResponse
import app.notifications.NotificationResponse
import app.notifications.NotificationsReadingRequest
import com.google.gson.JsonObject

/**
 * BmsNotificationRepositoryImpl implements this by backing every method with PushHistoryApi.
 */
interface NotificationRepository {

    /**
     * Получить список нотификаций.
     */
    suspend fun fetchNotifications(page: Int, limit: Int): ApiResult<List<NotificationResponse>>

    /**
     * Отправить прочтение уведомления.
     */
    suspend fun sendReading(request: NotificationsReadingRequest): ApiResult<JsonObject>

    /**
     * Получить количество уведомлений.
     */
    suspend fun fetchCount(unreadOnly: Boolean): ApiResult<NotificationCountResponse>

}
