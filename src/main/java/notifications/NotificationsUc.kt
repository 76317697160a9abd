package notifications

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.notifications2.NotificationRepository
import com.zalderia.staff.domain.models.notifications.Notification
import kotlinx.coroutines.flow.Flow
import push.prefs.PushStore

/**
 * The notifications history: its pages, the unread count behind the menu badges, marking shown
 * notifications as read, and whether pushes are switched on.
 */
class NotificationsUc(
    private val repository: NotificationRepository,
    private val pushStore: PushStore,
) {
    fun notifications(pageSize: Int): Flow<PagingData<Notification>> = repository.getNotificationsPaged(pageSize)

    // True while pushes are switched on; the screen explains an empty history by a switched-off push
    fun hasUnread(): LiveData<Boolean> = pushStore.observePushStatus()

    suspend fun markAsRead(ids: List<Long>) = repository.markAsRead(ids)

    suspend fun refreshUnreadCount() = repository.refreshUnreadCount()

    fun unreadCountFlow(): Flow<Int> = repository.observeUnreadCount()

    fun countFlow(): Flow<Int> = unreadCountFlow()
}
