/*
 * Declares paged notification loading, an observed unread count with a suspending refresh, and
 * suspending mark-as-read and delete operations by id list or for all.
 */
package app.notifications2

import androidx.paging.PagingData
import com.zalderia.staff.domain.models.notifications.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    fun getNotificationsPaged(page: Int): Flow<PagingData<Notification>>
    fun observeUnreadCount(): Flow<Int>
    suspend fun refreshUnreadCount()
    suspend fun markAsRead(ids: List<Long>)
    suspend fun deleteByIds(ids: List<Long>)
    suspend fun deleteAll()
}
