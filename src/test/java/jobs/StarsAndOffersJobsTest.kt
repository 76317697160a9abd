package jobs

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import app.main.AppRule
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.stars.successfulbuy.StarsSuccessfulBuyFragment
import com.zalderia.ui.stars.showcase.StarsShowcaseFragment
import com.zalderia.ui.brinovex.detailspartner.BrinoVexPartnerFragment
import com.zalderia.ui.brinovex.types.BrinoVexTypedGoodsFragment
import com.zalderia.ui.payments.draft.topay.ToPayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import android.content.Intent
import android.widget.EditText
import com.zalderia.ui.giftcard.giftcardpayment.GiftCardPaymentFragment
import backend.GiftCard as IssuedGiftCard
import giftcard.GiftCardInteractor
import com.zalderia.ui.giftcard.choose_gift_card.ChooseGiftCardFragment
import java.time.format.DateTimeFormatter
import android.app.Activity
import com.zalderia.ui.giftcard.share_gift_card.ShareGiftCardFragment
import com.zalderia.ui.payments.draft.success.PaymentSuccessFragment

/** Stars (receipts, showcase, bought goods) and hot offers (list, details, cart, tariffs), each from the nav graph on. */
@RunWith(RobolectricTestRunner::class)
class StarsAndOffersJobsTest {
    @get:Rule val app = AppRule()

    private fun signedIn(): MainActivity = app.startMain().also { app.signIn() }

    private fun user() = app.backend.users.values.single()

    private fun dialog(): AlertDialog {
        app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun assertShows(main: MainActivity, text: String) = assertTrue("no \"$text\" in ${app.texts(main)}", app.shows(main, text))

    @Test
    fun j29BuyGoodForStars() {
        val main = signedIn()
        user().stars = 100.0
        app.open(main, R.id.starsShowcaseFragment)
        assertTrue(app.waitUntil { app.texts(main.findViewById(R.id.widgetBonusesStars)).any { "100" in it } })
        app.tap(main, "Сертификат в кофейню «Зерно»")
        app.tap(main, "за звёзды")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitUntil { user().bought.isNotEmpty() }
        assertEquals(70.0, user().stars, 0.0)
        assertTrue(app.waitUntil { app.currentFragment(main) is StarsSuccessfulBuyFragment })
    }

    @Test
    fun j34BrowseHotOffers() {
        val main = signedIn()
        app.open(main, R.id.brinoVex)
        assertShows(main, "Капучино и круассан")
        assertShows(main, "Горячие предложения (6)")
        // The categories' sheet: each shows its offers alone.
        app.tap(main, "Все категории")
        app.tap(sheet(), "Разное")
        assertShows(main, "Мастер-класс по лепке")
        assertTrue(app.waitUntil { app.texts(main).none { "Капучино и круассан" in it } })
        app.tap(main, "Разное")
        app.tap(sheet(), "Еда и напитки")
        assertShows(main, "Капучино и круассан")
        assertTrue(app.waitUntil { app.texts(main).none { "Мастер-класс по лепке" in it } })
    }

    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun j35HotOfferDetailsPartnerAndDiscountGroup() {
        val main = signedIn()
        app.open(main, R.id.brinoVex)
        app.tap(main, "Капучино и круассан")
        assertShows(main, "Завтрак в кофейне «Зерно».")
        assertShows(main, "+78120000102")
        // The partner's goods, then those of an offer's ratio («3 по цене 2»), each with a screen of its own.
        app.tap(main, "Кофейня «Зерно»")
        assertTrue(app.waitUntil { app.currentFragment(main) is BrinoVexPartnerFragment })
        assertShows(main, "Эклеры к кофе")
        assertTrue(app.texts(main).none { "Ужин на двоих" in it })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.hot_offer_details_partner_goods)?.isShown == true })
        app.tap(main.findViewById(R.id.hot_offer_details_partner_goods), "Эклеры к кофе")
        assertShows(main, "Три эклера по цене двух.")
        app.tap(main.findViewById(R.id.hot_offer_details_types_goods), "Все")
        assertTrue(app.waitUntil { app.currentFragment(main) is BrinoVexTypedGoodsFragment })
        val typed = main.findViewById<RecyclerView>(R.id.hot_offers_typed_goods_list)
        assertTrue(app.waitUntil { typed.adapter?.itemCount == 3 })
        typed.scrollToPosition(2)
        assertShows(main, "Бизнес-ланч")
    }

    @Test
    fun j37BuyHotOffersSubscriptionTariff() {
        val main = signedIn()
        app.open(main, R.id.chooseTariffFragment)
        // The button shows before the tariffs load; until then it has no tariff to take on. No code was entered, none applied.
        assertShows(main, "1 месяц")
        assertTrue(app.texts(main).none { "Промокод применён" in it })
        app.tap(main, "Оформить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ToPayFragment })
        assertShows(main, "1 месяц")
    }

    @Test
    fun j36PayForHotOffersCart() {
        val main = signedIn()
        app.open(main, R.id.brinoVex)
        app.tap(main, "В корзину")
        app.open(main, R.id.cart)
        assertShows(main, "Капучино и круассан")
        // The cart sells the hot-offers tariff first (J37).
        app.tap(main, "Купить")
        app.tap(main, "Оформить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ToPayFragment })
        app.tap(main, "Оплатить")
        app.payInWebView(main)
        assertTrue(app.waitUntil { user().subscription != null && app.currentFragment(main) is PaymentSuccessFragment })
        app.open(main, R.id.cart)
        assertTrue("the tariff unlocks the cart", app.waitUntil { app.texts(main).none { it == "Купить" } })
        app.tap(main, "+")
        assertShows(main, "500 ₽")
        app.tap(main, "+")
        assertShows(main, "750 ₽")
        // The cart asks for a draft half a second after its last change (the looper's clock stands still unless moved).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.tap(main, "Оформить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ToPayFragment })
        assertShows(main, "Кофейня «Зерно»")
        assertShows(main, "3 товара")
        assertEquals(750.0, app.backend.loyalty.drafts.values.last().toPay, 0.0)
        assertShows(main, "ivan@example.com")
        app.tap(main, "Оплатить")
        app.payInWebView(main)
        assertTrue(app.waitUntil { app.currentFragment(main) is PaymentSuccessFragment })
        assertShows(main, "Оплата прошла успешно")
        val paid = app.backend.loyalty.drafts.values.last { it.state == "PAID" }
        app.tap(main, "Отправить чек")
        assertTrue(app.waitUntil { app.backend.loyalty.mailedCheques == listOf(paid.id to "ivan@example.com") })
    }

    @Test
    fun j28EarnStarsByReceipt() {
        val main = signedIn()
        val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm"))
        app.scan(main, R.id.starsScannerFragment, "t=$time&s=350.00&fn=9289000100412345&i=20512&fp=3021445566&n=1")
        val earned = dialog()
        assertTrue(app.texts(earned.window!!.decorView).toString(), app.texts(earned.window!!.decorView).any { "3" in it })
        assertEquals(3.0, user().stars, 0.0)
        // Both ways on from the dialog leave the scanner: to the showcase, then from a second receipt back there.
        app.tap(earned.window!!.decorView, "Подарки и товары")
        assertTrue(app.waitUntil { app.currentFragment(main) is StarsShowcaseFragment })
        app.scan(main, R.id.starsScannerFragment, "t=$time&s=700.00&fn=9289000100412345&i=20513&fp=3021445567&n=1")
        app.tap(dialog().window!!.decorView, "Закрыть")
        assertTrue(app.waitUntil { app.currentFragment(main) is StarsShowcaseFragment })
        assertEquals(10.0, user().stars, 0.0)
    }

    @Test
    fun j30MyBoughtStarGoodCode() {
        app.signIn()
        val main = app.startMain()
        app.tap(main, "Звёзды")
        user().bought += mapOf("_id" to "b1", "name" to "Билет в кино", "activation_code" to "40817263", "nominal" to 50,
            "currency" to "star", "how_to" to "Покажите код на кассе")
        app.tap(main, "Мои товары")
        app.tap(main, "Билет в кино")
        assertShows(main, "40817263")
    }

    @Test
    fun j31ChooseGiftCard() {
        val main = signedIn()
        val cards = listOf(1500.0 to "6300000011112222", 4000.0 to "6300000033334444").map { (sum, number) ->
            IssuedGiftCard(app.backend.nextId(), user(), user().phone, null, sum, number, "01.12.2026").also { app.backend.loyalty.giftCards += it }
        }
        app.open(main, R.id.choose_gift_card)
        app.tap(main, "•••• 34444")
        app.tap(main, "Сохранить")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(cards[1].id, GlobalContext.get().get<GiftCardInteractor>().selectedId)
        assertTrue(app.waitUntil { app.currentFragment(main) !is ChooseGiftCardFragment })
    }

    /** Lets the main looper's clock run on, as time passes on a device (the gift card screens debounce their state). */
    private fun later() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))

    @Test
    fun j32BuyGiftCard() {
        val main = boughtGiftCard()
        val card = app.backend.loyalty.giftCards.single()
        assertEquals(listOf(500.0, "79990000002"), listOf(card.balance, card.phone))
        assertShows(main, card.number)
    }

    /** Buys a gift card of 500 for +7 999 000-00-02 from the start, through the bank's card form, to its share screen. */
    private fun boughtGiftCard(): MainActivity {
        val main = signedIn()
        app.open(main, R.id.giftCardCreatingFragment)
        val amount = main.findViewById<EditText>(R.id.gift_card_creating_edit_text_amount)
        assertTrue(app.waitUntil { later(); amount.text.isNotEmpty() })
        app.tap(main, "500")
        assertTrue(app.waitUntil { later(); amount.text.toString() == "500" })
        app.tap(main, "Продолжить")
        assertTrue(app.waitUntil { app.currentFragment(main) is GiftCardPaymentFragment })
        main.findViewById<EditText>(R.id.gift_card_payment_edit_text_phone).apply { requestFocus(); setText("+7 (999) 000-00-02") }
        main.findViewById<EditText>(R.id.gift_card_payment_email_edit_text).setText("ivan@example.com")
        assertTrue(app.waitUntil { later(); app.backend.loyalty.drafts.values.any { it.product == "GIFT_CARD" && it.total == 500.0 } })
        main.findViewById<View>(R.id.gift_card_payment_button_pay).findViewById<View>(R.id.price_button).performClick()
        assertEquals(Activity.RESULT_OK, app.payInWebView(main))
        assertTrue(app.texts(main).toString(), app.waitUntil { later(); app.currentFragment(main) is ShareGiftCardFragment })
        return main
    }

    @Test
    fun j33ShareBoughtGiftCard() {
        val main = boughtGiftCard()
        main.findViewById<View>(R.id.gift_card_sharing_url_edit_text).performClick()
        assertEquals("Ссылка скопирована: " + main.findViewById<TextView>(R.id.gift_card_sharing_url_edit_text).text, ShadowToast.getTextOfLatestToast())
        main.findViewById<View>(R.id.gift_card_sharing_share_button).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.backend.loyalty.giftCards.single().number))
        // The cheque goes to the e-mail of the user's card, for the paid draft.
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.sendCheque).isEnabled })
        main.findViewById<View>(R.id.sendCheque).performClick()
        val draft = app.backend.loyalty.drafts.values.single { it.product == "GIFT_CARD" }
        assertTrue(app.waitUntil { app.backend.loyalty.mailedCheques == listOf(draft.id to "ivan@example.com") })
    }
}
