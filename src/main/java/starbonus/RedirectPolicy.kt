package starbonus

import observable.ObservableValue
import preferences.PreferenceManager

/**
 * Whether the user has been led to the stars card already: until then the main screen shows the
 * stars hint; reset records it as done, kept across runs.
 */
class RedirectPolicy(private val preferenceManager: PreferenceManager) {

    private val state = ObservableValue(preferenceManager.getBoolean(KEY_STARS_HINT_DONE, false))

    fun getState(): ObservableValue<Boolean> = state

    fun isAvailable(): Boolean = preferenceManager.getBoolean(KEY_STARS_HINT_DONE, false)

    fun reset() {
        preferenceManager.putBoolean(KEY_STARS_HINT_DONE, true)
        state.postValue(true)
    }

    private companion object {
        const val KEY_STARS_HINT_DONE = "stars_hint_done"
    }
}
