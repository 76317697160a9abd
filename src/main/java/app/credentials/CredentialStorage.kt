/*
 * Keeps several credential sets and session values in one SharedPreferences file under fixed keys,
 * and builds credentials from them afresh on every property read, so reads always reflect the
 * latest write. The composite getters choose credentials by priority: registration, then
 * temporary, then service credentials, with service values falling back to built-in defaults.
 * saveProfile mirrors the user id and token into the temporary credentials. clearSessionData
 * removes registration, temporary, profile, SMS timer, last phone and build-check values but keeps
 * service, order-service and project settings.
 */
package app.credentials

import android.content.SharedPreferences
import androidx.core.content.edit
import api.model.UsernamePasswordCredentials

class CredentialStorage(
    private val preferences: SharedPreferences,
    override val packageName: String
) : SessionStore {
    override val apiCredentials =
        UsernamePasswordCredentials("API_LOGIN_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER")
    override val defaultCredentials = UsernamePasswordCredentials("admin", "admin")

    /**
     * Skips registration credentials: temporary credentials when both their values are saved,
     * otherwise service credentials.
     */
    override val activeCredentials: UsernamePasswordCredentials
        get() = temporaryCredentials ?: loadServiceCredentials()

    override val storedCredentials: UsernamePasswordCredentials
        get() = registrationCredentials ?: temporaryCredentials ?: loadServiceCredentials()

    override val savedCredentials: UsernamePasswordCredentials?
        get() = registrationCredentials ?: temporaryCredentials

    /**
     * Both values must be non-empty; a missing key or an empty string for either gives null, e.g.
     * a saved phone with an empty password yields null.
     */
    override val registrationCredentials: UsernamePasswordCredentials?
        get() {
            val phone = preferences.getString("registrationPhone", "") as String
            val password = preferences.getString("registrationPassword", "") as String
            return if (phone.isEmpty() || password.isEmpty()) null else UsernamePasswordCredentials(
                phone,
                password
            )
        }

    override val temporaryCredentials: UsernamePasswordCredentials?
        get() {
            val login = preferences.getString("temporaryLogin", "") as String
            val password = preferences.getString("temporaryPassword", "") as String
            return if (login.isEmpty() || password.isEmpty()) null else UsernamePasswordCredentials(
                login,
                password
            )
        }

    override val demoCredentials: UsernamePasswordCredentials
        get() = UsernamePasswordCredentials("admin", "DEMO_PASSWORD_PLACEHOLDER")

    override val buildCheck: String?
        get() = preferences.getString("buildCheck", null)

    override val orderServiceCredentials: UsernamePasswordCredentials
        get() {
            // With no saved order-service values, the defaults given here are returned, so this
            // getter is never null.
            val login = preferences.getString("orderServiceLogin", "delivery") as String
            val password =
                preferences.getString("orderServicePassword", "ORDER_SERVICE_PASSWORD_PLACEHOLDER") as String
            return UsernamePasswordCredentials(login, password)
        }

    /**
     * Each edit block applies on its own, so login and password are written as two separate
     * changes.
     */
    fun storeServiceCredentials(value: UsernamePasswordCredentials) {
        preferences.edit { putString("serviceLogin", value.userName) }
        preferences.edit { putString("servicePassword", value.password) }
    }

    fun storeOrderServiceCredentials(value: UsernamePasswordCredentials) {
        preferences.edit { putString("orderServiceLogin", value.userName) }
        preferences.edit { putString("orderServicePassword", value.password) }
    }

    /**
     * Passing null writes null with putString, which removes the key, so registrationCredentials
     * reads null afterwards.
     */
    fun storeRegistrationCredentials(credentials: UsernamePasswordCredentials?) {
        preferences.edit { putString("registrationPhone", credentials?.userName) }
        preferences.edit { putString("registrationPassword", credentials?.password) }
    }

    override fun setServiceCredentials(serviceLogin: String, servicePassword: String) {
        storeServiceCredentials(UsernamePasswordCredentials(serviceLogin, servicePassword))
    }

    /**
     * If either argument is null nothing is written and earlier order-service values stay.
     */
    override fun setOrderServiceCredentials(login: String?, password: String?) {
        if (login != null && password != null) {
            storeOrderServiceCredentials(UsernamePasswordCredentials(login, password))
        }
    }

    override fun setRegistrationCredentials(phoneNumber: String, password: String) {
        storeRegistrationCredentials(UsernamePasswordCredentials(phoneNumber, password))
    }

    override fun setProjectId(projectId: String) {
        preferences.edit { putString("projectId", projectId) }
    }

    override fun setBuildCheck(salt: String) {
        preferences.edit { putString("buildCheck", salt) }
    }

    fun storeTemporaryCredentials(credentials: UsernamePasswordCredentials?) {
        preferences.edit { putString("temporaryLogin", credentials?.userName) }
        preferences.edit { putString("temporaryPassword", credentials?.password) }
    }

    override fun setTemporaryCredentials(login: String, password: String) {
        storeTemporaryCredentials(UsernamePasswordCredentials(login, password))
    }

    /**
     * Last step of every fallback chain; with no saved service values it returns admin/admin.
     */
    override fun loadServiceCredentials(): UsernamePasswordCredentials {
        val login = preferences.getString("serviceLogin", "admin") as String
        val password = preferences.getString("servicePassword", "admin") as String
        return UsernamePasswordCredentials(login, password)
    }

    // Null when no phone number has been saved yet
    override val lastPhoneNumber: String?
        get() = if (preferences.contains("lastPhoneNumber")) {
            preferences.getString("lastPhoneNumber", "") as String
        } else {
            null
        }

    override val projectId: String
        get() = preferences.getString("projectId", "") as String

    override fun saveSmsCodeSentTime() {
        preferences.edit { putLong("lastSmsCodeSentTime", System.currentTimeMillis()) }
    }

    override fun saveLastPhoneNumber(phoneNumber: String) {
        preferences.edit { putString("lastPhoneNumber", phoneNumber) }
    }

    override fun clearTimer() {
        preferences.edit { remove("lastSmsCodeSentTime") }
    }

    /**
     * Both non-null makes id and token the temporary credentials, so activeCredentials switches to
     * them; either null removes the temporary credentials.
     */
    override fun saveProfile(userId: String?, token: String?) {
        preferences.edit { putString("userId", userId) }
        preferences.edit { putString("token", token) }
        // The temporary user's session: its id and token are the credentials its calls sign with.
        storeTemporaryCredentials(if (userId != null && token != null) UsernamePasswordCredentials(userId, token) else null)
    }

    override fun token(): String? = preferences.getString("token", null)

    override fun userId(): String? = preferences.getString("userId", null)

    override val smsCooldownRemaining: Long
        get() {
            val lastSentTime = preferences.getLong("lastSmsCodeSentTime", 0L)
            // Example: sent at T and now T+15000 gives 45000 ms left; the result goes negative
            // once the cooldown has passed, and is far below zero when nothing was ever sent,
            // because the time then defaults to 0.
            return (lastSentTime + RESEND_COOLDOWN_MS) - System.currentTimeMillis()
        }

    override fun clearSessionData() {
        // Once registration and temporary values are gone, all three composite getters fall back
        // to service credentials or null.
        storeRegistrationCredentials(null)
        storeTemporaryCredentials(null)
        // Clears userId and token and, through storeTemporaryCredentials, the temporary values a
        // second time.
        saveProfile(null, null)
        preferences.edit { remove("lastSmsCodeSentTime") }
        preferences.edit { remove("lastPhoneNumber") }
        preferences.edit { remove("buildCheck") }
    }

    companion object {
        /**
         * Minimum wait between SMS code sends, one minute in milliseconds.
         */
        private const val RESEND_COOLDOWN_MS = 60000L
    }
}
