package app.prefs

import android.content.Context
import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent

/** A named SharedPreferences file of the app. */
class Prefs(val preferences: SharedPreferences)

object PrefsProvider {
    /** The preferences file [name], opened with the application context that Koin holds. */
    @JvmStatic
    fun getPrefs(name: String): Prefs =
        Prefs(KoinJavaComponent.get<Context>(Context::class.java).getSharedPreferences(name, Context.MODE_PRIVATE))
}
