package app.main

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import app.di3.AppModules
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start, as the launcher does it: the manifest's App, then the launcher activity, then the
 * activity it hands over to, against the backend stand-in. Prints what each screen shows; the
 * README's start commands run this class for the app of the shipped config the property `app.config` names; without
 * it, each shipped config's app starts.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class AppStartTest(config: String) {
    @get:Rule val app = AppRule(config)

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun configs() = (System.getProperty("app.config")?.let(::listOf) ?: listOf("config", "config_gift_cards", "config_hot_offers"))
            .map { arrayOf<Any>(it) }
    }

    private fun show(step: String, activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        println("== $step: ${activity.javaClass.simpleName}")
        app.texts(activity).forEach { println("   $it") }
    }

    @Test
    fun splashHandsOverToMainWithTheConfiguredBottomMenu() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        app.waitUntil { splash.findViewById<View>(R.id.page_close_btn).hasOnClickListeners() }
        show("splash (first start: onboarding)", splash)
        splash.findViewById<View>(R.id.page_close_btn).performClick()
        app.waitUntil { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        app.waitUntil { main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size() > 0 }
        show("main", main)
        val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        println("   bottom menu: $titles")
        // The config's bottom menu modules in order (the QR payment tab shows only its icon), then "More".
        val configured = AppModules.config.bottomMenuModules.map { id -> main.resources.getIdentifier(id, "id", main.packageName) }
        assertEquals(configured + R.id.moreMenu, (0 until menu.size()).map { menu.getItem(it).itemId })
        // The app starts on its first tab's screen. A session without a card may be led from it to the login at the start
        // (AbstractRedirectActivity): the guest session this start opens counts once it is in before that check.
        Navigation.findNavController(main, R.id.nav_host_fragment).getBackStackEntry(configured.first())
        assertTrue(titles.first().isNotEmpty())
    }
}
