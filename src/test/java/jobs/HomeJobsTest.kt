/*
 * Robolectric tests of the home area, each starting MainActivity under AppRule's default config
 * and checking both what the screens show and what the in-memory backend or the app's BMSDatabase
 * recorded. Most tests sign in with the one fixed phone and then reach the backend's record of
 * that user through account. Database reads go through io, which blocks the test thread on
 * Dispatchers.IO until the DAO returns, and waitUntil polls them until the app's background
 * loading catches up. dialog() and fragmentName() let tests inspect the latest dialog and the
 * current fragment without importing their classes.
 */
package jobs

import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.main.AppRule
import app.picker.DatePickerDialogFragment
import backend.DOTTED
import backend.record
import com.google.android.material.chip.ChipGroup
import com.zalderia.patriot.R
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The home area's jobs, run from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val app = AppRule()

    /**
     * Tests pass this phone to signIn and then look the user up by it; getValue throws for a
     * missing key, so account is read only after sign-in.
     */
    private val phone = "79990000001"
    /**
     * Resolved from Koin on each access rather than held in a field.
     */
    private val db get() = GlobalContext.get().get<BMSDatabase>()
    private val account get() = app.backend.users.getValue(phone)

    /**
     * Runs the suspending block on the IO dispatcher and blocks the calling thread until it
     * returns its value.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Returns the root view of the latest dialog, so taps and text searches stay inside it.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * The simple class name lets tests check screens whose classes they do not import; it is null
     * when no fragment is current.
     */
    private fun MainActivity.fragmentName() = app.currentFragment(this)?.javaClass?.simpleName

    /** The phone is on Wi-Fi, as the app's connectivity check asks. */
    private fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // Gives the active network Wi-Fi transport in the shadow connectivity manager; j56 calls
        // this before startMain, so the start already sees a connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
    }

    @Test
    fun j08_homeShowsTheCardBalance() {
        app.signIn(phone)
        // The balance is set after sign-in but before startMain, so the first home load reads it.
        account.card!!.accounts["GLOBAL"] = 1234.0
        val main = app.startMain()
        // Only digits are compared, so "1 234 ₽" matches, while "1234.0" would not because its
        // digits are 12340.
        assertTrue(app.texts(main).toString(), app.waitUntil { app.texts(main).any { it.filter(Char::isDigit) == "1234" } })
        // The new card's welcome gift, on the card's unfolded side.
        assertTrue(app.waitUntil { main.findViewById<TextView>(R.id.bonus_card_widget_gift_bonuses).text.toString() == "+ 300" })
    }

    @Test
    fun j09_bonusCardCodeIsShownAndSwitched() {
        app.signIn(phone)
        val main = app.startMain()
        app.tapTab(main, R.id.bonuses)
        // The lambda looks the view up again on each call; the failure message lists the child
        // fragments and the texts.
        val code = { main.findViewById<ImageView>(R.id.barcode_view_pager)?.drawable }
        assertTrue("code drawn: ${app.currentFragment(main)?.childFragmentManager?.fragments} ${app.texts(main)}", app.waitUntil { code() != null })
        // Once the code is drawn, the backend must have a salt recorded for the account.
        assertTrue("salt asked", account.salt != null)
        val first = code()
        main.findViewById<View>(R.id.barcode_arrow_right).performClick()
        // !== compares identity, so any new drawable object counts as the other code.
        assertTrue("other code drawn", app.waitUntil { code() !== first })
    }

    @Test
    fun j10_j11_historyListsOperationsAndOpensTheReceipt() {
        app.signIn(phone)
        // The purchase at "Кофейня «Зерно»" carries one receipt item and a receipt address on the
        // backend's own url.
        app.backend.record(account.card!!, "Кофейня «Зерно»", "PURCHASE", 21.0, 0.0, 420.0, 420.0,
            listOf(mapOf("name" to "Сырники со сметаной", "price" to 390.0, "count" to 1)), app.backend.url + "pages/site")
        val main = app.startMain()
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "История операций")
        // Exactly two operations must reach the cached table; first() takes the flow's current
        // list.
        assertTrue("operations cached", app.waitUntil { io { db.operationDao().observeOperations().first().size } == 2 })
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.history_operation_recycler)
        // If no row is ever laid out, the message reports the list's size, visibility and counts.
        assertTrue("list ${list.width}x${list.height} shown=${list.isShown} items=${list.adapter?.itemCount} children=${list.childCount}",
            app.waitUntil { list.childCount > 0 })
        // The search covers the whole window, and the tap opens the operation's details.
        app.tap(main.window.decorView, "Кофейня «Зерно»")
        assertEquals("DetailsOperationFragment", main.fragmentName())
        assertTrue(app.texts(main).toString(), app.shows(main, "Сырники со сметаной"))
        // The receipt button opens the recorded receipt address in a WebViewFragment.
        main.findViewById<View>(R.id.operation_details_receipt_button).performClick()
        assertTrue(app.waitUntil { main.fragmentName() == "WebViewFragment" })
    }

    /** The history's date filter: the device turns while the date picker is on show, and the screen comes back whole. */
    @Test
    fun j10_theDatePickerOutlivesTheScreenTurning() {
        app.signIn(phone)
        val main = app.startMain()
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "История операций")
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.history_operation_filters_icon) != null })
        main.findViewById<View>(R.id.history_operation_filters_icon).performClick()
        app.sheet().findViewById<View>(R.id.history_filters_start_date).performClick()
        // Idling the main looper runs the pending fragment transaction, so the picker is attached
        // before the dialogs are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.dialogs(main).single() is DatePickerDialogFragment)
        // turn recreates the activity and returns the new instance, which the rest of the test
        // inspects.
        val turned = app.turn(main)
        // Its dates and callback were the old screen's: the picker closes, and the history is on show.
        assertTrue(app.waitUntil { app.dialogs(turned).isEmpty() && turned.fragmentName() == "HistoryOperationFragment" })
        // The location switch's receiver is the new screen's alone: the old one let its own go.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .count { it.intentFilter.hasAction(LocationManager.PROVIDERS_CHANGED_ACTION) })
    }

    @Test
    fun j12_specialOfferIsActivatedAndDeactivated() {
        app.signIn(phone)
        // A card holder whose birthday is today: the birthday offer, which home's banner shows, is his to activate.
        account.card!!.birthDate = app.backend.today().minusYears(30).format(DOTTED)
        val main = app.startMain()
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.special_offers_banner).isShown })
        main.findViewById<View>(R.id.special_offers_banner).performClick()
        assertTrue(app.shows(main, "С днём рождения!"))
        main.findViewById<View>(R.id.specialChangeActivation).performClick()
        // The change is confirmed in a dialog whose button carries the action_continue label.
        app.tap(dialog(), main.getString(R.string.action_continue))
        // The offer is tracked as unit 1 among the account's active units.
        assertTrue("activated", app.waitUntil { 1L in account.activeUnits })
        // A second tap on the same switch, confirmed the same way, undoes the activation.
        main.findViewById<View>(R.id.specialChangeActivation).performClick()
        app.tap(dialog(), main.getString(R.string.action_continue))
        assertTrue("deactivated", app.waitUntil { 1L !in account.activeUnits })
    }

    @Test
    fun j13_theOfferedSubscriptionIsChosenAndPaid() {
        app.signIn(phone)
        val main = app.startMain()
        // The offer MainActivity shows once the tariffs are in: its bonus percent.
        val offer = app.sheet()
        // The offer sheet must show its percent, so some text contains "10".
        assertTrue(app.texts(offer).toString(), app.texts(offer).any { "10" in it })
        app.tap(offer, "Хочу")
        for (group in listOf(R.id.subscription_choose_chip_group_bids, R.id.subscription_choose_chip_group_periods)) {
            // The group is looked up again on each call, since its chips arrive after a load.
            val chips = { main.findViewById<ChipGroup>(group) }
            assertTrue(app.texts(main).toString(), app.waitUntil { chips().childCount > 0 })
            // The first chip of each group is chosen: bids first, then periods.
            chips().getChildAt(0).performClick()
            // The chip's choice reaches the next chips and the sum on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The choice offers the offer's percent alone.
        assertEquals(listOf("10%"), app.texts(main.findViewById(R.id.subscription_choose_chip_group_bids)))
        // The pay button is tapped only after it has a click listener.
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.subscription_choose_btn_pay).hasOnClickListeners() })
        main.findViewById<View>(R.id.subscription_choose_btn_pay).performClick()
        assertTrue(app.waitUntil { main.fragmentName() == "ToPayFragment" })
        // The screen takes the tap once its draft is in.
        assertTrue(app.waitUntil { app.backend.loyalty.drafts.isNotEmpty() && !main.findViewById<View>(R.id.to_pay_loader).isShown })
        app.tap(main, "Оплатить")
        // The web payment's result is not checked here; the backend's subscription must show the
        // payment went through.
        app.payInWebView(main)
        assertTrue(app.waitUntil { account.subscription != null })
        // The paid tariff must carry percent 10 and the DEFAULT subscription type.
        assertEquals(10, account.subscription!!.tariff.get("percent").asInt)
        assertEquals("DEFAULT", account.subscription!!.tariff.get("subscriptionType").asString)
    }

    @Test
    fun j50_aPurchasePushAsksToRateThePlace() {
        app.signIn(phone)
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("balance", "21").putExtra("pushId", "7").putExtra("pointId", "2")
        // MainActivity is started with the push's extras, all passed as strings, and setup() takes
        // it through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // The rate sheet (the start's subscription offer may show over it).
        val rate = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.rate_widget) != null } }
        assertTrue(app.texts(main).toString(), app.waitUntil { rate() != null })
        // From here on, all lookups search the rate sheet's decor view.
        val sheet = rate()!!.window!!.decorView
        assertTrue(app.texts(sheet).toString(), app.waitUntil { app.texts(sheet).any { "Кофейня «Зерно»" in it } })
        (sheet.findViewById<ViewGroup>(R.id.rate_widget)).getChildAt(3).performClick()
        // The comment is typed after a tap on the widget's child at index 3, and the posted
        // feedback must carry rating 4.
        sheet.findViewById<TextView>(R.id.rate_edit_text_comment).text = "Вкусно"
        sheet.findViewById<View>(R.id.rate_btn_next).performClick()
        assertTrue("feedback posted", app.waitUntil { app.backend.loyalty.feedbacks.any { it.get("rating").asInt == 4 } })
        // The confirmation is the latest dialog, and its text must contain the rate_sent string.
        assertTrue(app.waitUntil { app.texts(dialog()).any { main.getString(R.string.rate_sent) in it } })
    }

    @Test
    fun j56_connectingRefreshesPlacesNewsAndCinema() {
        // There is no sign-in here: the refresh needs only the connection, which is set before
        // startMain.
        online()
        app.startMain()
        // The counts of 5 places, 3 news items and 3 films must each reach the database; news and
        // films are read as the first value of their flows.
        assertTrue("places cached", app.waitUntil { io { db.placeDao().getAllPlaces().size } == 5 })
        assertTrue("news cached", app.waitUntil { io { db.newsDao().getNewsItems().first().size } == 3 })
        assertTrue("films cached", app.waitUntil { io { db.newsDao().getKaroFilms().first().size } == 3 })
    }
}
