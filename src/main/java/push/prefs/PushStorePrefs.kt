/*
 * Implements PushStore on a PreferenceManager: the latest push is stored under one key and the
 * enabled switch under another.
 */
package push.prefs

import com.zalderia.staff.domain.models.push.Push
import kotlinx.coroutines.flow.Flow
import preferences.Preference
import preferences.PreferenceManager

class PushStorePrefs(
    private val prefsManager: PreferenceManager
): PushStore {

    override fun observePush(): Flow<Push> = prefsManager.observe(KEY_PUSH, Push::class.java)

    override fun savePush(push: Push) {
        // Any stored push is removed before the new one is written under the same key.
        if (prefsManager.containsKey(KEY_PUSH)) {
            prefsManager.remove(KEY_PUSH)
        }
        prefsManager[KEY_PUSH] = push
    }

    /**
     * This Preference and isPushEnabled both default to true, so pushes count as enabled until a
     * value is saved. A new Preference is created on each call.
     */
    override fun observeSwitch(): Preference<Boolean> = Preference(
        prefsManager, KEY_PUSH_SWITCH_FLAG, true
    )

    override fun isPushEnabled(): Boolean = prefsManager[KEY_PUSH_SWITCH_FLAG, true]

    override fun setPushEnabled(enabled: Boolean) {
        prefsManager[KEY_PUSH_SWITCH_FLAG] = enabled
    }

    override fun clearPush() {
        prefsManager.remove(KEY_PUSH)
    }

    companion object {
        private const val KEY_PUSH = "pushKey"
        private const val KEY_PUSH_SWITCH_FLAG = "pushSwitchFlag"
    }
}
