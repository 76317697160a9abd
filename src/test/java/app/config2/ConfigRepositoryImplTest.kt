/*
 * Starts Koin with the app module on a Robolectric Application and checks the config that
 * AppModules exposes: both API addresses, a qrPayment module that is also a bottom menu entry, and
 * the label. Koin is started inside the test and stopped after it.
 */
package app.config2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di3.AppModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryImplTest {

    @After
    fun tearDown() {
        // Clears the global Koin context so that the next test's startKoin does not fail because
        // an application is already started.
        stopKoin()
    }

    @Test
    fun shippedConfigLoadsIntoBmsConfig() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(AppModules.module)
        }

        val config = AppModules.config

        assertEquals("http://127.0.0.1:18080/api/", config.params.apiAddress)
        assertEquals("http://127.0.0.1:18080/reservation/", config.params.reservationParams.apiAddress)
        assertTrue(config.modules.any { it.moduleId == "qrPayment" })
        assertTrue("qrPayment" in config.bottomMenuModules)
        assertEquals("config", AppModules.label)
    }
}
