package app.main

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import app.di3.AppModules
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, as the launcher does it: the manifest's App, then the launcher activity, then the
 * activity it hands over to, against the backend stand-in. Prints what each screen shows; the
 * README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = AppRule.startBackend()
        // What the merged manifest's start-up provider does in a real process; Robolectric runs no providers.
        AppRule.startWorkManager()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /** The app's calls to the backend run on background threads: the main looper is run until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun show(step: String, activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        println("== $step: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    @Test
    fun splashHandsOverToMainWithTheConfiguredBottomMenu() {
        // The notifications prompt that the start asks is answered "allowed".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        waitUntil { splash.findViewById<View>(R.id.page_close_btn).hasOnClickListeners() }
        show("splash (first start: onboarding)", splash)
        splash.findViewById<View>(R.id.page_close_btn).performClick()
        waitUntil { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil { main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size() > 0 }
        show("main", main)
        val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        println("   bottom menu: $titles")
        // The config's bottom menu modules in order (the QR payment tab shows only its icon), then "More".
        val configured = AppModules.config.bottomMenuModules.map { id -> main.resources.getIdentifier(id, "id", main.packageName) }
        assertEquals(configured + R.id.moreMenu, (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals(R.id.main, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(titles.first().isNotEmpty())
    }
}
