/*
 * Registers preference, file storage and config repository singletons with Koin, and binds the
 * repository as NewsSource. The object then reads the config, image names and title back through
 * that NewsSource.
 */
package app.di3

import app.config.BmsConfig
import preferences.PreferenceManager
import app.config2.ConfigRepositoryImpl
import app.news3.NewsSource
import storage.ConfigFileStorage
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

object AppModules {
    /**
     * The delegate resolves lazily on first read, so none of the properties below may be read
     * before Koin has started with this module loaded.
     */
    private val service: NewsSource by KoinJavaComponent.inject<NewsSource>(NewsSource::class.java)
    val config: BmsConfig get() = service.getDetailLink()
    /** The config, under the name the main view model reads it by. */
    val instance: BmsConfig get() = config
    val names: List<String> get() = service.getImages()
    val label: String? get() = service.getTitle()

    val module = module {
        singleOf(::PreferenceManager)
        singleOf(::ConfigFileStorage)
        // Binding the repository to NewsSource is what lets the injected service above resolve.
        singleOf(::ConfigRepositoryImpl) {
            bind<NewsSource>()
        }
    }

    fun startWith(name: String, doAfter: () -> Unit) {
        // No-op: neither argument is used.
    }
}
