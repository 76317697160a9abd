package push.prefs

import com.zalderia.staff.domain.models.push.Push
import kotlinx.coroutines.flow.Flow
import preferences.Preference

/**
 * Keeps the last received push, plus a separate switch for enabling pushes.
 */
interface PushStore {
    fun observePush(): Flow<Push>
    fun savePush(push: Push)

    fun observeSwitch(): Preference<Boolean>
    fun isPushEnabled(): Boolean
    fun setPushEnabled(enabled: Boolean)

    fun clearPush()
}
