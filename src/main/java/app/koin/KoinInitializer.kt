package app.koin

import android.content.Context
import app.credentials.SessionStore
import app.di2.createAppModule
import app.di2.createStorageModule
import app.di2.repositoryModule
import app.di2.sectionModule
import app.di2.serviceModule
import app.sdk.BmsSdkParams
import org.koin.core.Koin
import org.koin.dsl.koinApplication

/**
 * The SDK's own dependency container, kept apart from the app's global Koin.
 */
class KoinInitializer {
    private val application = koinApplication()

    val koin: Koin get() = application.koin

    fun start(context: Context, packageName: String) {
        application.modules(
            createStorageModule(context, packageName),
            sectionModule(context),
            serviceModule(context),
            repositoryModule()
        )
    }

    /**
     * Stores the credentials and project id, and rebuilds the APIs for the given addresses: their module takes the place
     * of the earlier one's definitions in one step, so a lookup on another thread meanwhile never finds them missing.
     */
    fun configure(params: BmsSdkParams) {
        with(koin.get<SessionStore>()) {
            setServiceCredentials(params.adminUserName, params.adminPassword)
            setOrderServiceCredentials(params.deliveryLogin, params.deliveryPassword)
            setProjectId(params.projectIdFromConfig)
        }
        koin.loadModules(listOf(createAppModule(
            params.baseUrl, params.deliveryUrl, params.ralneLorUrl, params.karoBaseURL, params.starsUrl
        )))
    }
}
