package app.jallavel

import com.zalderia.staff.domain.models.push.JallaVelNotificationStatus
import preferences.Preference

interface JallaVelStorage {
    var isEnabled: Boolean

    fun getStatusText(enabled: Boolean): String
    /**
     * Null when no status has been saved yet.
     */
    fun getStatus(): JallaVelNotificationStatus?
    fun setStatus(value: JallaVelNotificationStatus)

    fun getEnabledPreference(): Preference<Boolean>

    /**
     * Stays true once markDialogShown has been called.
     */
    fun isDialogShown(): Boolean
    fun markDialogShown()
}
