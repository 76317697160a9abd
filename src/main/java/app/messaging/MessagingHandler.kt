package app.messaging

import app.callbacks.HeadersConsumer
import com.zalderia.staff.domain.models.push.Push
import push.prefs.PushStore

/**
 * Takes the data of a push that reaches the running app and keeps it as the last push, which the
 * main screen picks up (rating prompt, unread count) as it does for a tapped notification.
 */
class MessagingHandler(private val pushStore: PushStore) : HeadersConsumer {

    override fun setHeaders(headers: Map<String, String>) {
        val push = Push(
            headers[Push.BALANCE_KEY],
            headers[Push.PUSH_ID_KEY]?.toIntOrNull(),
            headers[Push.POINT_ID_KEY]
        )
        // A push without any of these keys carries nothing for the main screen.
        if (push.balance != null || push.pushId != null || push.pointId != null) {
            pushStore.savePush(push)
        }
    }
}
