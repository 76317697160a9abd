/*
 * Keeps the geo-push settings in a PreferenceManager under fixed keys: an enabled flag, a
 * dialog-shown flag, and a push status split into a last-push time and a list of ints. The status
 * accessors and the flag accessors are synchronized on the instance, so a status write and a
 * status read never interleave. getEnabledPreference reads the same enabled key with the same
 * default of false as isEnabled.
 */
package app.jallavel

import app.di3.AppModules
import com.zalderia.staff.domain.models.push.JallaVelNotificationStatus
import java.text.ParseException
import java.util.Date
import preferences.Preference
import preferences.PreferenceManager

class JallaVelStorageImpl(prefsManager: PreferenceManager) : JallaVelStorage {
    private val prefs: PreferenceManager = prefsManager

    override fun getStatusText(enabled: Boolean): String {
        return if (enabled)
            // The text comes from the app config, and which of the two texts is returned depends
            // only on the flag passed in.
            AppModules.config.params.jallaVelParams.jallaVelText
        else
            AppModules.config.params.jallaVelParams.jallaVelTextNotAuthorized
    }

    @Synchronized
    override fun getStatus(): JallaVelNotificationStatus? {
        try {
            // setStatus writes STATUS_KEY last, so its presence marks that a status was stored.
            // Without it, this returns null.
            if (!prefs.contains(STATUS_KEY)) {
                return null
            }
            val placedPushedToday =
                prefs.getIntList(STATUS_PLACED_PUSHED_TODAY_KEY) ?: mutableListOf()
            val lastPush =
                prefs.getLong(STATUS_LAST_PUSH_TIME_KEY, -1)
            return JallaVelNotificationStatus(Date(lastPush), placedPushedToday)
        } catch (e: ParseException) {
            throw RuntimeException("WTF?", e) //should never happen
        }
    }

    @Synchronized
    override fun setStatus(value: JallaVelNotificationStatus) {
        prefs.putLong(STATUS_LAST_PUSH_TIME_KEY, value.lastPushTime.time)
        prefs.putIntList(STATUS_PLACED_PUSHED_TODAY_KEY, value.placesPushedToday)
        prefs.putBoolean(STATUS_KEY, true)
    }

    override var isEnabled: Boolean
        @Synchronized get() = prefs.getBoolean(GEO_PUSH_ENABLED, false)
        @Synchronized set(value) {
            prefs.putBoolean(GEO_PUSH_ENABLED, value)
        }

    @Synchronized
    override fun markDialogShown() {
        prefs.putBoolean(GEO_PUSH_DIALOG_WAS_SHOWN, true)
    }

    /**
     * This is not synchronized. Each call returns a new Preference over the GEO_PUSH_ENABLED key
     * with a default of false.
     */
    override fun getEnabledPreference(): Preference<Boolean> {
        return Preference(prefs, GEO_PUSH_ENABLED, false)
    }

    @Synchronized
    override fun isDialogShown(): Boolean =
        prefs.getBoolean(GEO_PUSH_DIALOG_WAS_SHOWN, false)


    companion object {
        private const val GEO_PUSH_ENABLED = "GEO_PUSH_ENABLED"
        private const val GEO_PUSH_DIALOG_WAS_SHOWN = "GEO_PUSH_DIALOG_WAS_SHOWN"


        private const val STATUS_KEY = "STATUS_KEY"
        private const val STATUS_LAST_PUSH_TIME_KEY = "STATUS_LAST_PUSH_TIME_KEY"
        private const val STATUS_PLACED_PUSHED_TODAY_KEY = "STATUS_PLACED_PUSHED_TODAY_KEY"
    }
}
