package app.notifications3

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import notifications.ListItem as UiNotification
import com.zalderia.staff.domain.models.notifications.Notification
import interactor.ProfileInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import app.viewmodel.BaseViewModel

/**
 * A viewmodel class to fetch a paging list and also set notifications as read.
 */
class NotificationsViewModel : BaseViewModel() {

    // The job marking the pending notifications as read and the job debouncing shown notifications.
    private var markReadJob: Job? = null
    private var debounceJob: Job? = null

    /**
     * The repository instance, injected by Koin.
     */
    private val repository: ProfileInteractor by inject()

    /**
     * The IDs of shown notifications that are waiting to be marked as read.
     */
    private val pendingReadIds = MutableStateFlow<List<Long>>(emptyList())

    /**
     * The return paging data flow of notifications.
     */
    private val notificationsFlow = repository.notifications(20)
        // The extension function converting [Notification] to [UiNotification]
        .toUiNotificationsFlow()
        // Make sure we fetch it on IO
        .flowOn(Dispatchers.IO)
        // cache the data in the scope of this view model
        .cachedIn(viewModelScope)
        // combine the paging data with a flow
        .combineWithPendingReadIds()

    /**
     * Whether there are unread notifications.
     */
    val hasUnread: LiveData<Boolean> get() = repository.hasUnread()

    /**
     * The paged notifications with date separators. The caller can then call .collect on this result.
     */
    val notifications: Flow<PagingData<UiNotification>> get() = notificationsFlow

    /**
     * Once the host has paused, call the repository function to mark the pending notifications as read.
     */
    fun onPause() {
        // Check if the job is done
        if (markReadJob.isJobDone()) {
            // Fetch all remaining ids and mark as read.
            markReadJob = launchJob(Dispatchers.IO + NonCancellable) {
                // NonCancellable keeps the write running even if the view model scope is cancelled
                // right after the pause.
                repository.markAsRead(pendingReadIds.value)
            }
        }
    }

    /**
     * Set all elements that have been shown as read. Just finds the ids and debounces for 500ms, then the IDs are
     * added to a queue which is marked as read when the host pauses.
     */
    fun onShownNotificationsChanged(shownNotifications: List<UiNotification.Item>) {
        // Filter the unread ID's from items, so only unread notifications are set as read
        val unreadIds = shownNotifications.filter { !it.read }.map { it.id }

        // Simple outcome guard in case we have nothing to update
        if (unreadIds.isEmpty()) return

        // Collect all the current ids and the unread ones to a list
        val ids = unreadIds + pendingReadIds.value

        // Cancel the other job if possible, we don't need a thousand jobs
        debounceJob?.cancel()

        // Debounce a new job
        if (debounceJob.isJobDone()) {
            // A job cancelled during its delay never queues its ids. Within a 500 ms burst, only
            // the last launched call's ids, plus those already pending, reach the queue.
            debounceJob = launchJobWithDefaults {
                // After 500 ms, we'll take any available requests we have and add them to the queue
                delay(500)
                // Assigning a new list emits from the state flow. The combined flow then re-maps
                // the cached paging data, so these rows show as read without a refetch.
                pendingReadIds.value = (ids + pendingReadIds.value).distinct()
            }
        }
    }

    /**
     * This bit essentially...
     * - Obtain all values from the paging source
     * - Collect all values from the data source queue, which has been set by [onShownNotificationsChanged]
     * - Map the paging data to mark the queued elements as read and return as a new paging data item
     *
     */
    private fun Flow<PagingData<UiNotification>>.combineWithPendingReadIds(): Flow<PagingData<UiNotification>> =
        combine(this, pendingReadIds) { pagingData, readIds ->
            pagingData.map {
                // Separators pass through untouched. A queued Item gets read = true, so its
                // contents differ from the old copy while its id stays the same, and the row is
                // rebound with its badge hidden.
                if (it !is UiNotification.Item) it
                else if (it.id in readIds) it.copy(read = true)
                else it
            }
        }

    /**
     * An extension function which maps the [Notification] data and inserts separator headers using
     * [PagingData.insertSeparators].
     */
    private fun Flow<PagingData<Notification>>.toUiNotificationsFlow() =
        map {
            // For example, dates A, A, B give DateItem(A), item, item, DateItem(B), item. No
            // footer separator is ever produced. SOURCE_COMPLETE lets the header appear once the
            // source has no earlier page, ignoring any remote mediator.
            it
                .map { e -> UiNotification.Item(e) }
                .insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
                    if (before == null && after != null) {
                        // If there is no element before, insert the date of the first element as a separator
                        UiNotification.DateItem(after.date)
                    } else if (before != null && after != null && before.date != after.date) {
                        // If we have an element and the element above has a different date, we can insert the current
                        // elements date.
                        UiNotification.DateItem(after.date)
                    } else {
                        // otherwise, return nothing
                        null
                    }
                }
        }
}
