package core

import app.credentials.SessionStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import preferences.PreferenceManager

/**
 * App-wide values read where no Koin injection reaches: the session's auth token and the last
 * location fix, which the location tracker stores on each update.
 */
class App private constructor() : KoinComponent {

    val preferences: Preferences by lazy { Preferences(get(), get()) }

    class Preferences(private val prefs: PreferenceManager, private val session: SessionStore) {
        /** Empty while no user is signed in. */
        val authToken: String get() = session.getAuthToken()

        /** Latitude and longitude of the last fix; null until one has come. */
        var lastLocation: Pair<Double, Double>?
            get() = if (prefs.contains(LAST_LATITUDE)) {
                prefs.getDouble(LAST_LATITUDE, 0.0) to prefs.getDouble(LAST_LONGITUDE, 0.0)
            } else null
            set(value) {
                if (value == null) {
                    prefs.remove(LAST_LATITUDE)
                } else {
                    prefs.putDouble(LAST_LONGITUDE, value.second)
                    prefs.putDouble(LAST_LATITUDE, value.first)
                }
            }
    }

    companion object {
        private const val LAST_LATITUDE = "lastLocationLatitude"
        private const val LAST_LONGITUDE = "lastLocationLongitude"

        val instance: App by lazy { App() }
    }
}
