package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import app.main.AppRule
import app.picker.ItemPickerDialogFragment
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun fragmentName(main: MainActivity) = app.currentFragment(main)?.javaClass?.simpleName

    /** Waits until the article screen shows [text] in its WebView. */
    private fun showsArticle(main: MainActivity, text: String) = app.waitUntil {
        fragmentName(main) == "SeparateNewsFragment" &&
            find(main.window.decorView, WebView::class.java)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.contains(text) == true
    }

    /** What the home's news and cinema pager holds (its pages, each made page's items, the current one) and what the service answered for them. */
    private fun homePages(main: MainActivity): String {
        val pager = main.findViewById<ViewPager>(R.id.main_content_view_pager) ?: return "no home pager on ${fragmentName(main)}"
        val made = (0 until pager.childCount).map { pager.getChildAt(it) }.map { page ->
            "${find(page, RecyclerView::class.java)?.run { "${adapter?.itemCount} items, $childCount rows" }} ${app.texts(page)}"
        }
        return "pager ${if (pager.isShown) "shown" else "hidden"}, ${pager.adapter?.count} pages, made $made, current ${pager.currentItem}; " +
            "the service answered ${app.backend.answers.filter { "points/news" in it || "cinema-schedule" in it }}"
    }

    @Test
    fun j18_homeCarouselShowsThePromotionsAndOpensOne() {
        app.signIn()
        val main = app.startMain()
        // The seed's promotions, one a page of the home carousel (the news item goes to the News tab); a swipe shows the next.
        val carousel = main.findViewById<RecyclerView>(R.id.promotions_recycler)
        assertTrue(app.texts(main).toString(), app.waitUntil { "Двойные бонусы по выходным" in app.texts(carousel) })
        carousel.scrollBy(carousel.width, 0)
        app.tap(carousel, "Бизнес-ланч в «Невском береге»")
        assertTrue(app.texts(main).toString(), showsArticle(main, "комплексный обед со скидкой 10% по карте"))
        // The sign-in button is for those not signed in.
        assertFalse(app.texts(main).contains("Войти"))
    }

    @Test
    fun j19_cinemaTabListsTheScheduleAndOpensAFilmPage() {
        val main = app.startMain()
        app.tap(main, "Кино")
        assertTrue(homePages(main), app.shows(main, "Снежная королева"))
        app.tap(main, "Снежная королева")
        assertEquals("http://127.0.0.1:18080/cinema/film/102", startedIntent()?.dataString)
    }

    @Test
    fun j20_moreMenuOpensAConfiguredWebSection() {
        val main = app.startMain()
        app.tapTab(main, R.id.moreMenu)
        assertTrue(app.shows(main, "Контакты"))
        app.tap(main, "Лаборатория")
        assertTrue(app.waitUntil { fragmentName(main) == "WebViewFragment" })
        val web = find(main.window.decorView, WebView::class.java)!!
        assertEquals("http://127.0.0.1:18080/pages/lab", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun j21_contactsShowHoursAndDialThePhone() {
        val main = app.startMain()
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Контакты")
        assertTrue(app.texts(main).toString(), app.shows(main, "10:00–22:00"))
        app.tap(main, "+7 (800) 000-00-00")
        val dial = startedIntent()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+7 (800) 000-00-00", Uri.decode(dial.dataString))
    }

    @Test
    fun j22_aboutSharesTheAppSite() {
        val main = app.startMain()
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "О приложении")
        app.tap(main, "Поделиться")
        val chooser = startedIntent()!!
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://127.0.0.1:18080/pages/site", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun j23_placesListFiltersByCategory() {
        val main = app.startMain()
        app.tapTab(main, R.id.places)
        assertTrue(app.texts(main).toString(), app.shows(main, "Патриот Гипермаркет"))
        // Back on the home tab and again on this one: the same places, and home its news and films.
        app.tapTab(main, R.id.main)
        assertTrue(app.texts(main).toString(), app.shows(main, "Открылся детский центр") && app.shows(main, "Белый Бим"))
        app.tapTab(main, R.id.places)
        assertTrue(app.texts(main).toString(), app.shows(main, "Патриот Гипермаркет"))
        app.tap(main, "Кафе и рестораны")
        assertTrue(app.waitUntil { !app.texts(main).contains("Патриот Гипермаркет") })
        assertTrue(app.texts(main).containsAll(listOf("Кофейня «Зерно»", "Ресторан «Невский берег»")))
    }

    /** With the location allowed, a fix that comes while the places are on show tells how far each one is. */
    @Test
    fun j23_placesListShowsHowFarThePlacesAre() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = app.startMain()
        app.tapTab(main, R.id.places)
        app.assertShows(main, "Патриот Гипермаркет")
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.9300
            longitude = 30.3600
            time = System.currentTimeMillis()
        })
        assertTrue(app.texts(main).toString(), app.waitUntil { app.texts(main).any { it.endsWith(" м") } })
    }

    @Test
    fun j24_placeCardShowsThePartner() {
        val main = app.startMain()
        app.tapTab(main, R.id.places)
        tapInRow(main, "Ресторан «Невский берег»", R.id.address_detailed)
        assertTrue(app.waitUntil { fragmentName(main) == "PlaceFragment" })
        assertTrue(app.texts(main).toString(), app.shows(main, "Русская и европейская кухня, банкеты."))
        // No menu link, no menu button; its promotion opens the article.
        assertFalse(app.texts(main).contains("Меню"))
        app.tap(main, "Бизнес-ланч в «Невском береге»")
        assertTrue(app.texts(main).toString(), showsArticle(main, "комплексный обед со скидкой 10% по карте"))
    }

    /** From the places tab to the table reservation of the coffee house. */
    private fun openReservation(): MainActivity {
        val main = app.startMain()
        app.tapTab(main, R.id.places)
        tapInRow(main, "Кофейня «Зерно»", R.id.address_detailed)
        app.tap(main, "Забронировать стол")
        assertTrue(app.waitUntil { fragmentName(main) == "ReservationFragment" })
        return main
    }

    @Test
    fun j25_reservationRequestReachesTheRestaurant() {
        val main = openReservation()
        assertTrue(app.shows(main, "Кофейня «Зерно»"))
        main.findViewById<EditText>(R.id.reservation_edit_text_first_name).setText("Анна")
        val phone = main.findViewById<EditText>(R.id.reservation_edit_text_phone_number).apply { setText("9991234567") }
        main.findViewById<View>(R.id.buttonBarNegativeButton).performClick()
        // The second day the date picker offers, and its first time.
        val date = pick(main, R.id.reservation_edit_text_date, 1)
        val time = pick(main, R.id.reservation_edit_text_time, 0)
        main.findViewById<View>(R.id.reservation_button_reserve_table).performClick()
        assertTrue(app.waitUntil { fragmentName(main) == "ReservationSuccessFragment" })
        assertEquals(listOf("2", "Анна", phone.text.toString(), "2", date, time), app.backend.content.reservations.single())
    }

    /** The device turns while the reservation's date picker is on show, and the screen comes back whole. */
    @Test
    fun j25_theDatePickerOutlivesTheScreenTurning() {
        val main = openReservation()
        main.findViewById<View>(R.id.reservation_edit_text_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.dialogs(main).single() is ItemPickerDialogFragment)
        val turned = app.turn(main)
        // Its days and callback were the old screen's: the picker closes, and the reservation is on show.
        assertTrue(app.waitUntil { app.dialogs(turned).isEmpty() && fragmentName(turned) == "ReservationFragment" })
    }

    /** Taps the field [id], turns its picker to the item [index] and confirms it; returns the item. */
    private fun pick(main: MainActivity, id: Int, index: Int): String {
        main.findViewById<View>(id).performClick()
        val shown = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.let { find(it.decorView, NumberPicker::class.java) } }
        assertTrue(app.waitUntil { shown() != null })
        val picker = shown()!!.apply { value = index }
        app.tap(picker.rootView, "Готово")
        assertEquals(picker.displayedValues[index], main.findViewById<EditText>(id).text.toString())
        return picker.displayedValues[index]
    }

    @Test
    fun j26_mallMapSheetShowsTheFirmTheMapPicks() {
        val main = app.startMain()
        app.tapTab(main, R.id.places)
        assertTrue(app.shows(main, "Кофейня «Зерно»"))
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Карта ТРК")
        assertTrue(app.waitUntil { fragmentName(main) == "MiteRenFragment" })
        val web = find(main.window.decorView, WebView::class.java)!!
        // No map engine runs the page here: the test reads it as the web view would, ends its load, and picks a firm as its script would.
        app.waitUntil { shadowOf(web).webViewClient != null }
        val page = main.assets.open(shadowOf(web).lastLoadedUrl.removePrefix("file:///android_asset/")).reader().readText()
        assertTrue(listOf("function loadMap(", "function showFirm(", "Callback.onFirmSelected(").all { it in page })
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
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
        // The screen shows the sheet half a second after the pick.
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        assertTrue(app.waitUntil { sheet()?.let { "Ресторан «Невский берег»" in app.texts(it) } == true })
        assertFalse(fragmentName(main) == null)
    }
}
