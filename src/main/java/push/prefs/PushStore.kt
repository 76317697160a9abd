package push.prefs

import com.zalderia.staff.domain.models.push.Push
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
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

    // The switch under the names the push settings screen and the notifications screen use
    fun saveIsPushEnabled(enabled: Boolean) = setPushEnabled(enabled)
    fun observePushStatus(): LiveData<Boolean> = observeSwitch().asFlow().asLiveData()

    fun clearPush()
}
