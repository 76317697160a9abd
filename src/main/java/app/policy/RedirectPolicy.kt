package app.policy

import android.content.Context

/**
 * Where the app leads the user when it starts: once to the onboarding, and at most once a run
 * from the main screen to the login.
 */
class RedirectPolicy(context: Context) {

    private val prefs = context.getSharedPreferences("redirect_policy", Context.MODE_PRIVATE)

    private var redirectDone = false

    /** Whether the main screen has already had its redirect in this run of the app. */
    fun isRedirectDone(): Boolean = redirectDone

    /** The main screen has made its redirect decision; later intents don't repeat it. */
    fun enforce() {
        redirectDone = true
    }

    /** True the first time only: the onboarding counts as shown from then on. */
    fun shouldShowOnboarding(): Boolean {
        if (prefs.getBoolean(ONBOARDING_SHOWN, false)) return false
        prefs.edit().putBoolean(ONBOARDING_SHOWN, true).apply()
        return true
    }

    private companion object {
        const val ONBOARDING_SHOWN = "onboarding_shown"
    }
}
