/*
 * Serves a BmsConfig parsed from a JSON file through NewsSource, caching the parsed storage and
 * keeping the last loaded file name in preferences. getDetailLink reuses the cache, else loads the
 * saved name or "config"; getTitle returns that saved name.
 */
package app.config2

import app.config.BmsConfig
import app.news3.NewsSource
import com.zalderia.config.data.models.BmsConfigStorage
import com.google.gson.Gson
import preferences.PreferenceManager
import storage.ConfigFileStorage

class ConfigRepositoryImpl(
    private val preferenceManager: PreferenceManager,
    private val configFileStorage: ConfigFileStorage
) : NewsSource {
    /**
     * Stays null until loadConfig runs.
     */
    private var configStorage: BmsConfigStorage? = null

    private fun loadCurrentConfigKey(): String? = preferenceManager.getString(KEY_CURRENT_CONFIG, null)

    private fun saveCurrentConfigKey(value: String?) {
        // A null name leaves the stored key unchanged.
        if (value != null) {
            preferenceManager.putString(KEY_CURRENT_CONFIG, value)
        }
    }

    override fun getTitle(): String? {
        return loadCurrentConfigKey()
    }

    override fun getDetailLink(): BmsConfig {
        (configStorage ?: loadConfig(loadCurrentConfigKey() ?: "config")).run {
            return toDomainConfig()
        }
    }

    override fun getImages(): List<String> {
        return configFileStorage.imageList()
    }

    internal fun loadConfig(configName: String): BmsConfigStorage {
        return configFileStorage.readConfig(configName).let {
            (Gson().fromJson(it, BmsConfigStorage::class.java)).also { config ->
                configStorage = config
                // Saved only after parsing returns, so a file on which Gson throws never becomes
                // the current key.
                saveCurrentConfigKey(configName)
            }
        }
    }

    companion object {
        private const val KEY_CURRENT_CONFIG = "configCurrentKey"
    }
}
