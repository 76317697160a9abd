package jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.main.AppRule
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.reservation.ReservationFragment
import com.zalderia.ui.reservation.ReservationViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** News, cinema, the more menu, contacts, about, partner places, a place card, table reservation and the mall map. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    @get:Rule val app = AppRule()

    private fun <T : View> find(root: View, type: Class<T>, match: (T) -> Boolean = { true }): T? = when {
        type.isInstance(root) && match(type.cast(root)!!) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type, match) }
        else -> null
    }

    /** Taps the button [id] of the list row (a list's item holding no list itself, unlike a pager's page) that shows [text]. */
    private fun tapInRow(activity: Activity, text: String, id: Int) {
        assertTrue("no \"$text\" in ${app.texts(activity)}", app.shows(activity, text))
        find(activity.window.decorView, View::class.java) {
            it.parent is RecyclerView && find(it, RecyclerView::class.java) == null && app.texts(it).contains(text)
        }!!.findViewById<View>(id).performClick()
    }

    private fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun fragmentName(main: MainActivity) = app.currentFragment(main)?.javaClass?.simpleName

    @Test
    fun j18_newsListOpensOneNewsItem() {
        val main = app.startMain()
        // A news item of the News tab (promotions go to the carousel, which a card holder's home fills).
        app.tap(main, "Открылся детский центр")
        assertTrue(app.waitUntil { fragmentName(main) == "SeparateNewsFragment" })
        // The article's text is shown in a WebView.
        val article = { find(main.window.decorView, WebView::class.java)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        assertTrue(app.texts(main).toString(), app.waitUntil { article()?.contains("На втором этаже открылся детский центр") == true })
    }

    @Test
    fun j19_cinemaTabListsTheScheduleAndOpensAFilmPage() {
        val main = app.startMain()
        app.tap(main, "Кино")
        app.tap(main, "Снежная королева")
        assertEquals("http://127.0.0.1:18080/cinema/film/102", startedIntent()?.dataString)
    }

    @Test
    fun j20_moreMenuOpensAConfiguredWebSection() {
        val main = app.startMain()
        app.open(main, R.id.moreMenu)
        assertTrue(app.shows(main, "Контакты"))
        app.tap(main, "Лаборатория")
        assertTrue(app.waitUntil { fragmentName(main) == "WebViewFragment" })
        val web = find(main.window.decorView, WebView::class.java)!!
        assertEquals("http://127.0.0.1:18080/pages/lab", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun j21_contactsShowHoursAndDialThePhone() {
        val main = app.startMain()
        app.open(main, R.id.contacts)
        assertTrue(app.texts(main).toString(), app.shows(main, "10:00–22:00"))
        app.tap(main, "+7 (800) 000-00-00")
        val dial = startedIntent()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+7 (800) 000-00-00", Uri.decode(dial.dataString))
    }

    @Test
    fun j22_aboutSharesTheAppSite() {
        val main = app.startMain()
        app.open(main, R.id.about)
        app.tap(main, "Поделиться")
        val chooser = startedIntent()!!
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://127.0.0.1:18080/pages/site", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun j23_placesListFiltersByCategory() {
        val main = app.startMain()
        app.open(main, R.id.places)
        assertTrue(app.texts(main).toString(), app.shows(main, "Патриот Гипермаркет"))
        app.tap(main, "Кафе и рестораны")
        assertTrue(app.waitUntil { !app.texts(main).contains("Патриот Гипермаркет") })
        assertTrue(app.texts(main).containsAll(listOf("Кофейня «Зерно»", "Ресторан «Невский берег»")))
    }

    @Test
    fun j24_placeCardShowsThePartner() {
        val main = app.startMain()
        app.open(main, R.id.places)
        tapInRow(main, "Ресторан «Невский берег»", R.id.address_detailed)
        assertTrue(app.waitUntil { fragmentName(main) == "PlaceFragment" })
        assertTrue(app.texts(main).toString(), app.shows(main, "Русская и европейская кухня, банкеты."))
    }

    @Test
    fun j25_reservationRequestReachesTheRestaurant() {
        val main = app.startMain()
        app.open(main, R.id.places)
        assertTrue(app.shows(main, "Кофейня «Зерно»"))
        val screen = app.open(main, R.id.reservationFragment, Bundle().apply { putInt("placeId", 2) }) as ReservationFragment
        assertTrue(app.shows(main, "Кофейня «Зерно»"))
        main.findViewById<EditText>(R.id.reservation_edit_text_first_name).setText("Анна")
        main.findViewById<EditText>(R.id.reservation_edit_text_phone_number).setText("9991234567")
        // The date and time pickers' choices: tomorrow, its first slot.
        ViewModelProvider(screen)[ReservationViewModel::class.java].apply { selectDate(1); selectTime(0) }
        main.findViewById<View>(R.id.reservation_button_reserve_table).performClick()
        assertTrue(app.waitUntil { fragmentName(main) == "ReservationSuccessFragment" })
        assertEquals(listOf(1), app.backend.content.tables.values.toList())
    }

    @Test
    fun j26_mallMapSheetShowsTheFirmTheMapPicks() {
        val main = app.startMain()
        app.open(main, R.id.places)
        assertTrue(app.shows(main, "Кофейня «Зерно»"))
        app.open(main, R.id.miteRenFragment)
        val web = find(main.window.decorView, WebView::class.java)!!
        // No map engine runs the page here: the test loads it and picks a firm as the page's script would.
        app.waitUntil { shadowOf(web).webViewClient != null }
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("file:///android_asset/2gis/complex_map.html")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request)
        val bridge = shadowOf(web).getJavascriptInterface("Callback")
        bridge.javaClass.getMethod("onFirmSelected", String::class.java).apply { isAccessible = true }.invoke(bridge, "1003")
        // The screen shows the sheet half a second after the pick: the looper's clock is moved on while waiting.
        assertTrue(app.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(app.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Ресторан «Невский берег»"))
        assertFalse(fragmentName(main) == null)
    }
}
