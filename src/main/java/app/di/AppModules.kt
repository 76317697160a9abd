/*
 * Declares a Koin module of app-wide singletons, each built once on first request and then shared
 * by every consumer. Plain single blocks pass constructor arguments through get(), while singleOf
 * infers them from the constructor and bind exposes the same instance under an interface.
 */
package app.di

import app.callbacks.HeadersConsumer
import app.device.StoreConfig
import app.location3.LocationTracker
import app.location4.LocationProvider
import app.messaging.MessagingHandler
import app.notifications2.NotificationsPagingSource
import app.permission2.ApiClient
import app.permission2.SessionStore
import app.playservices.PlayServicesChecker
import app.playservices.PlayServicesGuard
import app.startup.SdkStarter
import preferences.PreferenceManager
import app.update.AppUpdateHelper
import barcode.BarcodeAnalyzer
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import payment.gpay.GooglePayController

object AppModules {
    val koinModule = module {
        // get() looks up the argument type in the Koin graph at first resolution, so a missing
        // definition throws then rather than when the module loads.
        single { PreferenceManager(get()) }

        single { GooglePayController() }

        single { BarcodeAnalyzer() }

        single { AppUpdateHelper(get()) }

        single { NotificationsPagingSource(get()) }

        // The following singletons are also resolvable through the bound interface
        singleOf(::PlayServicesChecker) { bind<PlayServicesGuard>() }

        singleOf(::MessagingHandler) { bind<HeadersConsumer>() }

        singleOf(::LocationProvider) { bind<LocationTracker>() }

        singleOf(::ApiClient) { bind<SdkStarter>() }

        singleOf(::SessionStore) { bind<StoreConfig>() }
    }
}
