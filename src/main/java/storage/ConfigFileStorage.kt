package storage

import android.content.Context

/**
 * The config files shipped with the app: each is an asset named after the config, with ".json".
 */
class ConfigFileStorage(private val context: Context) {

    fun readConfig(name: String): String =
        context.assets.open(name + EXTENSION).bufferedReader().use { it.readText() }

    /** Names of the shipped configs, as [readConfig] takes them. */
    fun imageList(): List<String> =
        context.assets.list("").orEmpty().filter { it.endsWith(EXTENSION) }.map { it.removeSuffix(EXTENSION) }

    private companion object {
        const val EXTENSION = ".json"
    }
}
