/*
 * Declares storage for the geo-push settings: the enabled switch, the last push status and whether
 * the dialog was shown. The default methods route observing and saving the switch through
 * getEnabledPreference and isEnabled, so an implementation supplies only those.
 */
package app.jallavel

import com.zalderia.staff.domain.models.push.JallaVelNotificationStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import preferences.Preference

interface JallaVelStorage {
    var isEnabled: Boolean

    fun getStatusText(enabled: Boolean): String
    fun getStatus(): JallaVelNotificationStatus?
    fun setStatus(value: JallaVelNotificationStatus)

    fun getEnabledPreference(): Preference<Boolean>

    // The geo-push switch under the names the push settings and the hot-offers map use
    fun observeLocationAccepted(): LiveData<Boolean> = getEnabledPreference().asFlow().asLiveData()
    fun saveLocationAccepted(accepted: Boolean) { isEnabled = accepted }
    /**
     * saveLocationAccepted and setJallaVelChecked both end up writing isEnabled.
     */
    fun setJallaVelChecked(checked: Boolean) = saveLocationAccepted(checked)

    fun isDialogShown(): Boolean
    fun markDialogShown()
}
