package jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.location.LocationProvider
import app.feedback2.AccountManager
import app.main.AppRule
import app.usecases.brinovex.BrinoVexUc
import com.zalderia.patriot.R
import com.zalderia.service.jallavel.JallaVelWorker
import com.zalderia.ui.brinovex.basket.BasketGoodsFragment
import com.zalderia.ui.brinovex.detail.BrinoVexDetailsFragment
import com.zalderia.ui.brinovex.detailspartner.BrinoVexPartnerFragment
import com.zalderia.ui.brinovex.types.BrinoVexTypedGoodsFragment
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.payments.draft.success.PaymentSuccessFragment
import com.zalderia.ui.payments.draft.topay.ToPayFragment
import com.zalderia.ui.subscription.default_type.ChooseTariffFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.MapStateStore
import java.time.Duration

/** Hot offers (list, details, cart, tariffs, profile, geo-push) of the hot-offers app, each from its start on. */
@RunWith(RobolectricTestRunner::class)
class HotOffersJobsTest {
    @get:Rule val app = AppRule("config_hot_offers")

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The app's user: the session the hot-offers app opens at its start, which its screens take as logged in (its phone
     * login skips the card, so it adds nothing that these jobs read).
     */
    private fun started(): MainActivity = app.startMain().also {
        assertTrue(app.waitUntil { GlobalContext.get().get<AccountManager>().isNotificationsEnabled() })
    }

    private fun user() = app.backend.guests.values.single()

    @Test
    fun j34BrowseHotOffers() {
        val main = started()
        app.assertShows(main, "Капучино и круассан")
        app.assertShows(main, "Горячие предложения (6)")
        // The categories' sheet: each shows its offers alone.
        app.tap(main, "Все категории")
        app.tap(app.sheet(), "Разное")
        app.assertShows(main, "Мастер-класс по лепке")
        assertTrue(app.waitUntil { app.texts(main).none { "Капучино и круассан" in it } })
        app.tap(main, "Разное")
        app.tap(app.sheet(), "Еда и напитки")
        app.assertShows(main, "Капучино и круассан")
        assertTrue(app.waitUntil { app.texts(main).none { "Мастер-класс по лепке" in it } })
    }

    @Test
    fun j35HotOfferDetailsPartnerAndDiscountGroup() {
        val main = started()
        app.tap(main, "Капучино и круассан")
        app.assertShows(main, "Завтрак в кофейне «Зерно».")
        app.assertShows(main, "+78120000102")
        // The partner's goods, then those of an offer's ratio («3 по цене 2»), each with a screen of its own.
        app.tap(main, "Кофейня «Зерно»")
        assertTrue(app.waitUntil { app.currentFragment(main) is BrinoVexPartnerFragment })
        app.assertShows(main, "Эклеры к кофе")
        assertTrue(app.texts(main).none { "Ужин на двоих" in it })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.hot_offer_details_partner_goods)?.isShown == true })
        app.tap(main.findViewById(R.id.hot_offer_details_partner_goods), "Эклеры к кофе")
        app.assertShows(main, "Три эклера по цене двух.")
        app.tap(main.findViewById(R.id.hot_offer_details_types_goods), "Все")
        assertTrue(app.waitUntil { app.currentFragment(main) is BrinoVexTypedGoodsFragment })
        val typed = main.findViewById<RecyclerView>(R.id.hot_offers_typed_goods_list)
        assertTrue(app.waitUntil { typed.adapter?.itemCount == 3 })
        typed.scrollToPosition(2)
        app.assertShows(main, "Бизнес-ланч")
    }

    @Test
    fun j37BuyHotOffersSubscriptionTariff() {
        val main = started()
        // The list's subscription prompt: its tariff's «Оформить».
        app.tap(main, "Оформить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ChooseTariffFragment })
        // The button shows before the tariffs load; until then it has no tariff to take on. No code was entered, none applied.
        app.assertShows(main, "1 месяц")
        assertTrue(app.texts(main).none { "Промокод применён" in it })
        app.tap(main, "Оформить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ToPayFragment })
        app.assertShows(main, "1 месяц")
    }

    @Test
    fun j36PayForHotOffersCart() {
        val main = started()
        app.tap(main, "В корзину")
        app.tapTab(main, R.id.cart)
        app.assertShows(main, "Капучино и круассан")
        // The cart sells the hot-offers tariff first (J37): its «Оформить» takes the tariff shown, once the tariffs are in.
        app.tap(main, "Купить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ChooseTariffFragment })
        app.assertShows(main, "1 месяц")
        app.tap(main, "Оформить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ToPayFragment })
        // The receipt's address: the app's user has no card whose e-mail it could take.
        main.findViewById<EditText>(R.id.to_pay_to_email_text).setText("buyer@mail.ru")
        // The screen takes the tap once its draft is in.
        assertTrue(app.waitUntil { !main.findViewById<View>(R.id.to_pay_loader).isShown })
        app.tap(main, "Оплатить")
        app.payInWebView(main)
        assertTrue(app.waitUntil { user().subscription != null && app.currentFragment(main) is PaymentSuccessFragment })
        // The success screen has no bottom menu: it closes back to the cart.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { app.currentFragment(main) is BasketGoodsFragment })
        assertTrue("the tariff unlocks the cart", app.waitUntil { app.texts(main).none { it == "Купить" } })
        app.tap(main, "+")
        app.assertShows(main, "500 ₽")
        app.tap(main, "+")
        app.assertShows(main, "750 ₽")
        // The cart asks for a draft half a second after its last change (the looper's clock stands still unless moved).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.tap(main, "Оформить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ToPayFragment })
        app.assertShows(main, "Кофейня «Зерно»")
        app.assertShows(main, "3 товара")
        assertEquals(750.0, app.backend.loyalty.drafts.values.last().toPay, 0.0)
        app.assertShows(main, "buyer@mail.ru")
        // The screen takes the tap once its draft is in.
        assertTrue(app.waitUntil { !main.findViewById<View>(R.id.to_pay_loader).isShown })
        app.tap(main, "Оплатить")
        app.payInWebView(main)
        assertTrue(app.waitUntil { app.currentFragment(main) is PaymentSuccessFragment })
        app.assertShows(main, "Оплата прошла успешно")
        val paid = app.backend.loyalty.drafts.values.last { it.state == "PAID" }
        app.tap(main, "Отправить чек")
        assertTrue(app.waitUntil { app.backend.loyalty.mailedCheques == listOf(paid.id to "buyer@mail.ru") })
    }

    @Test
    fun j43_myProfileShowsTheTariffs() {
        val main = started()
        app.tapTab(main, R.id.profile)
        // The card of the first subscription tariff the backend serves: its term and price (the card shows no conditions).
        assertTrue(app.texts(main).toString(), app.shows(main, "1 месяц") && app.shows(main, "299 ₽"))
    }

    @Test
    fun j52_nearAPartnerTheUserGetsAGeoPush() {
        freshGeoPush()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The device's location: a fix 50 m from the first partner (Play's fused provider is not here).
        loadKoinModules(module { single<LocationProvider> { NearPartner() } })
        GlobalContext.get().get<MapStateStore>().setJallaVelEnabled(true)
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The start loads the places the worker looks near and the hot offers; the push carries the featured one.
        val offer = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<BrinoVexUc>().featuredOffer } }
        val places = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<MapStateStore>().places() } }
        assertTrue(app.waitUntil { offer() != null && places().isNotEmpty() })
        start.pause().stop().destroy()
        // The periodic run, as WorkManager starts it once its constraints hold.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(JallaVelWorker::class.java))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val geoPush = { notifications.allNotifications.firstOrNull { it.extras.getCharSequence("android.title") == "Вы рядом!" } }
        assertTrue(app.waitUntil { geoPush() != null })
        // It names the offer it opens and the place.
        val text = geoPush()!!.extras.getCharSequence("android.text").toString()
        assertTrue(text, text.startsWith("Горячее предложение: ${offer()!!.title}. Патриот Гипермаркет: ") && "метр" in text)
        // The user taps it with the app closed: MainActivity starts with the push's intent and opens the offer.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(geoPush()!!.contentIntent).savedIntent).setup().get()
        assertTrue(app.waitUntil { app.currentFragment(main) is BrinoVexDetailsFragment })
        assertTrue(app.texts(main).toString(), app.shows(main, offer()!!.description))
    }

    private class NearPartner : LocationProvider {
        override suspend fun getCurrentLocation(
            context: Context, callAddress: Boolean, timeMethodWaiting: Int, completionBlock: (Location) -> Unit
        ): ListenableWorker.Result {
            if (!callAddress) return ListenableWorker.Result.failure()
            completionBlock(Location("gps").apply { latitude = 59.9315; longitude = 30.3609 })
            return ListenableWorker.Result.success()
        }
    }
}
