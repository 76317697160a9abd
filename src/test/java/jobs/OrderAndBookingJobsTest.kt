package jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import app.delivery.DeliveryOrderUc
import app.main.AppRule
import com.zalderia.patriot.R
import androidx.recyclerview.widget.RecyclerView
import booking.calendar.model.BookingDayInfoItem
import calendar.selection.DayStatus
import com.zalderia.ui.booking.calendar.BookingCalendarFragment
import com.zalderia.ui.booking.calendar.BookingCalendarViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalderia.ui.booking.main.BookingMainInfoFragment
import com.zalderia.ui.booking.roomlist.BookingRoomListFragment
import com.zalderia.ui.booking.summary.BookingSummaryFragment
import com.zalderia.ui.booking.tariff.BookingTariffsFragment
import com.zalderia.ui.delivery.basket.DeliveryBasketFragment
import com.zalderia.ui.delivery.goodslist.DeliveryGoodsListFragment
import com.zalderia.ui.delivery.makingorder.DeliveryOrderFragment
import com.zalderia.ui.delivery.map.DeliveryMapFragment
import com.zalderia.ui.delivery.partners.DeliveryPartnersFragment
import com.zalderia.ui.delivery.success.DeliverySuccessFragment
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.payments.draft.topay.ToPayFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Date
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Delivery orders (J38–J40) and hotel booking (J41–J42), from MainActivity through the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderAndBookingJobsTest {
    @get:Rule val app = AppRule()

    /** Where a failed step stopped: the screen and what it shows. */
    private fun at(main: MainActivity) = "${app.currentFragment(main)?.javaClass?.simpleName}: ${app.texts(main)}"

    /** Waits until [done] holds, or says where it stopped. */
    private fun waitFor(main: MainActivity, done: () -> Boolean) = app.waitUntil(done).let { assertTrue(at(main), it) }

    private fun reaches(main: MainActivity, screen: Class<*>) = waitFor(main) { screen.isInstance(app.currentFragment(main)) }

    /** The first view of [root] (depth first) that shows [text]. */
    private fun viewWith(root: View, text: String): View? = when {
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWith(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the nearest clickable view around the one that shows [text]. */
    private fun click(root: View, text: String) {
        var view: View? = viewWith(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("nothing to click shows $text", view!!.performClick())
    }

    /** Taps a pay button (PriceButton): its listener is on the button inside. */
    private fun press(button: View) = assertTrue(button.findViewById<View>(R.id.price_button).performClick())

    /** The row of a list that shows [text]. */
    private fun rowWith(root: View, text: String): View {
        var view: View = viewWith(root, text) ?: error("no row shows $text")
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** More → «Доставка»: the order's methods. */
    private fun openOrder(main: MainActivity) {
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Доставка")
        assertTrue(at(main), app.shows(main, "Самовывоз"))
    }

    /** The food order from its start: the methods of the module, pickup picked, a point of the list, its menu. */
    private fun openFoodMenu(main: MainActivity) {
        openOrder(main)
        click(main.window.decorView, "Самовывоз")
        reaches(main, DeliveryPartnersFragment::class.java)
        assertTrue(at(main), app.shows(main, "Кофейня «Зерно»"))
        click(main.window.decorView, "Кофейня «Зерно»")
        reaches(main, DeliveryGoodsListFragment::class.java)
    }

    @Test
    fun j38_pickupMethodLeadsToTheMenuOfTheFoodPoint() {
        app.signIn()
        val main = app.startMain()
        openFoodMenu(main)
        assertTrue(at(main), app.shows(main, "Капучино"))
        assertTrue(at(main), app.shows(main, "Круассан с миндалём"))
        // Then a delivery to the address at the map's centre, kept with its entrance and flat: the menu of the point serving it.
        openOrder(main)
        click(main.window.decorView, "Доставка")
        reaches(main, DeliveryMapFragment::class.java)
        main.findViewById<View>(R.id.delivery_map_continue_button).performClick()
        waitFor(main) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.save_address) != null }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(app.texts(sheet).toString(), app.texts(sheet).any { "Приморский проспект, 1" in it })
        listOf(R.id.entrance_text to "2", R.id.flat_text to "15").forEach { (id, text) -> sheet.findViewById<TextView>(id).text = text }
        sheet.findViewById<View>(R.id.save_address).performClick()
        reaches(main, DeliveryGoodsListFragment::class.java)
        // The hotel's services from «Ещё» are still offered.
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Услуги")
        reaches(main, DeliveryPartnersFragment::class.java)
        assertTrue(at(main), app.shows(main, "Гостиница «Патриот»"))
    }

    /** Adds [good] from the menu and goes on to the basket. */
    private fun basketWith(main: MainActivity, good: String) {
        assertTrue(at(main), app.shows(main, good))
        val arrange = main.findViewById<View>(R.id.delivery_goods_list_arrange_button)
        // The screen first takes the server's cart (its loader on the arrange button); a tap before that is undone.
        waitFor(main) { arrange.findViewById<View>(R.id.button_price_loader).visibility == View.GONE }
        rowWith(main.window.decorView, good).findViewById<View>(R.id.prices_card).performClick()
        waitFor(main) { arrange.isShown }
        press(arrange)
        reaches(main, DeliveryBasketFragment::class.java)
        assertTrue(at(main), app.shows(main, good))
    }

    @Test
    fun j39_aGoodAddedFromTheMenuIsInTheBasketAndTheServerCart() {
        app.signIn()
        val main = app.startMain()
        openFoodMenu(main)
        waitFor(main) { app.shows(main, "с 08:00 до 22:00") }
        basketWith(main, "Капучино")
        serverCartIsIn(main)
    }

    /** Waits until the delivery service holds the basket's cart (one «Капучино» of the coffee shop), of which it makes the order. */
    private fun serverCartIsIn(main: MainActivity) = waitFor(main) {
        (app.backend.users.values + app.backend.guests.values).any { it.cart == mapOf("g1" to 1) && it.cartPoint == 2L }
    }

    @Test
    fun j40_theSignedInUserPlacesTheOrderAndItsPaymentFormOpens() {
        app.signIn()
        val main = app.startMain()
        openFoodMenu(main)
        basketWith(main, "Капучино")
        serverCartIsIn(main)
        val pay = main.findViewById<View>(R.id.delivery_basket_btnPay)
        waitFor(main) { pay.isShown && pay.isEnabled }
        press(pay)
        reaches(main, DeliveryOrderFragment::class.java)
        val order = main.findViewById<View>(R.id.delivery_order_pay_button)
        waitFor(main) { order.isShown && order.isEnabled }
        assertTrue(at(main), app.shows(main, "Новая банковская карта"))
        // The screen loads the point's time ranges («Загрузка…»), then keeps the first as the pickup time, which it doesn't show.
        val kept = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<DeliveryOrderUc>().getDeliveryOrder().dateAndTime } }
        waitFor(main) { !main.findViewById<View>(R.id.delivery_order_loader).isShown && kept() != null }
        press(order)
        app.waitUntil { app.backend.content.orders.values.any { it.point == 2L && it.sum == 220.0 } }.let { made ->
            assertTrue("${at(main)}; the service answered ${app.backend.answers.filter { "orders" in it }}; dialog: " +
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { app.texts(it.window!!.decorView) }, made)
        }
        assertEquals(Activity.RESULT_OK, app.payInWebView(main))
        reaches(main, DeliverySuccessFragment::class.java)
    }

    /** Booking from its start (More → «Отель»): stay dates on the price calendar, then the rooms free for them. */
    private fun openRoomsForTwoNights(main: MainActivity, guests: () -> Unit = {}) {
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Отель")
        reaches(main, BookingMainInfoFragment::class.java)
        guests()
        main.findViewById<View>(R.id.booking_main_dates_text).performClick()
        reaches(main, BookingCalendarFragment::class.java)
        val calendar = ViewModelProvider(app.currentFragment(main)!!)[BookingCalendarViewModel::class.java]
        var shown: Map<Date, Int?>? = null
        MainScope().launch { shown = calendar.uiState.first().calendarInfo }
        waitFor(main) { shown != null }
        val prices = shown!!
        val first = prices.keys.sorted().first { prices[it] != null }
        listOf(0, 2).forEach { night ->
            val day = LocalDate.fromDateFields(first).plusDays(night)
            calendar.onDaySelected(BookingDayInfoItem(0, 0, day, day.dayOfMonth, false, DayStatus.NORMAL, 1))
        }
        main.findViewById<View>(R.id.booking_calendar_continue_button).performClick()
        reaches(main, BookingMainInfoFragment::class.java)
        main.findViewById<View>(R.id.item_booking_info_choose_room_button).performClick()
        reaches(main, BookingRoomListFragment::class.java)
    }

    /** Picks the first placement of the tariff [name] and chooses it: back on the booking's main screen. */
    private fun chooseTariff(main: MainActivity, name: String) {
        val list = main.findViewById<RecyclerView>(R.id.booking_tariffs_recycler)
        // A person scrolls the list down until the tariff shows.
        waitFor(main) { (viewWith(list, name) != null).also { if (!it) list.scrollBy(0, 100) } }
        rowWith(main.window.decorView, name).findViewById<RecyclerView>(R.id.item_booking_tariff_placement_recycler).getChildAt(0).performClick()
        app.waitUntil { true }
        rowWith(main.window.decorView, name).findViewById<View>(R.id.item_booking_tariff_button).performClick()
        reaches(main, BookingMainInfoFragment::class.java)
    }

    @Test
    fun j41_twoChildrenOfTheirOwnAgesAreBookedInTheRoomOfTheirTariff() {
        app.signIn()
        val main = app.startMain()
        openRoomsForTwoNights(main) {
            // One adult and two children (the pickers' «−» and «+» twice), then 5 for the first and 11 for the second, and the hotel's promo code.
            main.findViewById<View>(R.id.item_booking_info_adults_picker).findViewById<View>(R.id.buttonBarPositiveButton).performClick()
            repeat(2) { main.findViewById<View>(R.id.item_booking_info_children_picker).findViewById<View>(R.id.buttonBarNegativeButton).performClick() }
            val ages = main.findViewById<RecyclerView>(R.id.item_booking_info_children_recycler)
            waitFor(main) { viewWith(ages, "Возраст ребёнка 2")?.isShown == true }
            listOf(1 to 5, 2 to 11).forEach { (child, age) ->
                rowWith(ages, "Возраст ребёнка $child").findViewById<Spinner>(R.id.layout_spinner_spinner).setSelection(age)
                waitFor(main) { viewWith(ages, "$age лет")?.isShown == true }
            }
            waitFor(main) { app.texts(ages) == listOf("5 лет", "Возраст ребёнка 1", "11 лет", "Возраст ребёнка 2") }
            type(main.window.decorView, R.id.booking_main_promo_code_text, "ЗАЛИВ")
        }
        assertTrue(at(main), app.shows(main, "Стандарт"))
        assertTrue(at(main), app.shows(main, "Люкс с видом на залив"))
        assertEquals(listOf("5", "11"), app.backend.content.roomSearches.last())
        rowWith(main.window.decorView, "Стандарт").performClick()
        reaches(main, BookingTariffsFragment::class.java)
        chooseTariff(main, "Промо")
        // The room stays chosen for the group with the children, through to the summary.
        val next = main.findViewById<View>(R.id.booking_main_continue_button)
        waitFor(main) { next.isEnabled }
        next.performClick()
        reaches(main, BookingSummaryFragment::class.java)
    }

    /** Types [text] into the field [id] as a person does: focused first, as the screen saves only typed text. */
    private fun type(root: View, id: Int, text: String) = root.findViewById<TextView>(id).run {
        requestFocus()
        setText(text)
    }

    @Test
    fun j42_theBookingWithGuestDetailsIsVerifiedAndGoesToPayment() {
        app.signIn()
        val main = app.startMain()
        openRoomsForTwoNights(main)
        assertTrue(at(main), app.shows(main, "Стандарт"))
        rowWith(main.window.decorView, "Стандарт").performClick()
        reaches(main, BookingTariffsFragment::class.java)
        chooseTariff(main, "Без завтрака")
        val next = main.findViewById<View>(R.id.booking_main_continue_button)
        waitFor(main) { next.isEnabled }
        next.performClick()
        reaches(main, BookingSummaryFragment::class.java)
        type(main.window.decorView, R.id.booking_summary_confirmation_name_text, "Анна")
        type(main.window.decorView, R.id.booking_summary_confirmation_lastname_text, "Смирнова")
        type(main.window.decorView, R.id.booking_summary_confirmation_phone_text, "79990000001")
        type(main.window.decorView, R.id.booking_summary_confirmation_email_text, "anna@example.ru")
        main.findViewById<View>(R.id.booking_summary_on_phone_agree_checkbox).performClick()
        click(main.window.decorView, "Взрослый*")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<TextView>(R.id.bsh_booking_guest_name_text).text = "Анна"
        sheet.findViewById<TextView>(R.id.bsh_booking_guest_lastname_text).text = "Смирнова"
        type(sheet, R.id.bsh_booking_guest_citizenship_text, "Рос")
        waitFor(main) { viewWith(sheet, "Россия")?.isShown == true }
        click(sheet, "Россия")
        sheet.findViewById<View>(R.id.bsh_booking_guest_button_apply).performClick()
        assertTrue(at(main), app.shows(main, "Смирнова А.") && app.texts(main).none { "Загрузка" in it })
        main.findViewById<View>(R.id.booking_summary_continue_button).performClick()
        waitFor(main) { app.backend.content.bookings.values.any { it.rooms == mapOf("11" to 1) } }
        reaches(main, ToPayFragment::class.java)
    }
}
