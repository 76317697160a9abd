package preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The app's key-value store on SharedPreferences. Plain values keep their own type; other objects
 * and lists are stored as JSON strings.
 */
class PreferenceManager(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    fun <T : String?> getString(key: String, defaultValue: T): T = prefs.getString(key, defaultValue) as T
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** Doubles are kept as the bits of a long, so no precision is lost. */
    fun getDouble(key: String, defaultValue: Double): Double =
        if (prefs.contains(key)) java.lang.Double.longBitsToDouble(prefs.getLong(key, 0)) else defaultValue
    fun putDouble(key: String, value: Double) = putLong(key, java.lang.Double.doubleToRawLongBits(value))

    fun getIntList(key: String): MutableList<Int>? =
        prefs.getString(key, null)?.let { gson.fromJson(it, object : TypeToken<MutableList<Int>>() {}.type) }
    fun putIntList(key: String, value: List<Int>) = putString(key, gson.toJson(value))

    /** Stores a plain value under its own type and any other object as JSON. */
    fun put(key: String, value: Any) = when (value) {
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Double -> putDouble(key, value)
        is String -> putString(key, value)
        else -> putString(key, gson.toJson(value))
    }

    /** The object stored by [put] under [key], or null when there is none. */
    fun <T> get(key: String, type: Class<T>): T? = prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    operator fun set(key: String, value: Any) = put(key, value)

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: String, defaultValue: T): T = when (defaultValue) {
        is Boolean -> getBoolean(key, defaultValue)
        is Int -> getInt(key, defaultValue)
        is Long -> getLong(key, defaultValue)
        is Double -> getDouble(key, defaultValue)
        is String -> getString(key, defaultValue)
        else -> get(key, defaultValue.javaClass) ?: defaultValue
    } as T

    fun contains(key: String) = prefs.contains(key)
    fun containsKey(key: String) = contains(key)

    fun remove(key: String) = prefs.edit().remove(key).apply()
    fun clear() = prefs.edit().clear().apply()

    /** Emits at once and again each time [key] is written or removed. */
    fun changes(key: String): Flow<Unit> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key || changed == null) trySend(Unit)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        trySend(Unit)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /** The object stored under [key], now and after each change; nothing while there is none. */
    fun <T> observe(key: String, type: Class<T>): Flow<T> = changes(key).mapNotNull { get(key, type) }
}
