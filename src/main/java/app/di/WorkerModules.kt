/*
 * Registers LinkScreenFactory as a singleton that is also resolvable as WebViewApi, so both
 * lookups return the same instance.
 */
package app.di

import app.home.navigation.LinkScreenFactory
import app.navigation.WebViewApi
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object WorkerModules {
    val koinModule = module {

        singleOf(::LinkScreenFactory) { bind<WebViewApi>() }

    }
}
