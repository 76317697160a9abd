package pushes

import com.zalderia.staff.domain.models.push.Push
import kotlinx.coroutines.flow.Flow
import push.prefs.PushStore
import user.repository.PushProvider
import user.repository.UserRepository

/**
 * The received push kept for the main screen, the push switch, and the registration of this
 * device's push token with the server.
 */
class PushUc(
    private val pushStore: PushStore,
    private val userRepository: UserRepository,
) {
    fun getPushes(): Flow<Push> = pushStore.observePush()

    fun addPush(push: Push) = pushStore.savePush(push)

    fun clearPushes() = pushStore.clearPush()

    fun isPushEnabled(): Boolean = pushStore.isPushEnabled()

    suspend fun registerToken(token: String, allowedInputType: String, provider: PushProvider) =
        userRepository.checkAndPostPushId(token, allowedInputType, provider)
}
