/*
 * Drives the gift-card build of the app under Robolectric through AppRule. Each test signs in,
 * starts MainActivity, taps views by their visible text, then polls with app.waitUntil until the
 * screen or the in-memory backend reaches the expected state. The purchase in boughtGiftCard is
 * shared: the buy test checks the card it issues, and the share test goes on from the share screen
 * it leaves open. Screens that debounce their state only move on when later() advances the main
 * looper's clock, so their wait conditions call it on each poll.
 */
package jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.facebook.shimmer.ShimmerFrameLayout
import app.main.AppRule
import backend.GiftCard as IssuedGiftCard
import com.zalderia.patriot.R
import com.zalderia.ui.giftcard.choose_gift_card.ChooseGiftCardFragment
import com.zalderia.ui.giftcard.giftcardpayment.GiftCardPaymentFragment
import com.zalderia.ui.giftcard.share_gift_card.ShareGiftCardFragment
import com.zalderia.ui.main.MainActivity
import giftcard.GiftCardInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Gift cards (choose, buy, share) of the gift-card app, each from the home's gift-card card on. */
@RunWith(RobolectricTestRunner::class)
class GiftCardJobsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule, backend and
     * users.
     */
    @get:Rule val app = AppRule("config_gift_cards")

    /**
     * single() throws unless the backend holds exactly one user, so this is called only after
     * app.signIn().
     */
    private fun user() = app.backend.users.values.single()

    private fun dialog(): AlertDialog {
        // The wait's result is not asserted; the cast that follows requires the latest dialog to
        // be an AlertDialog.
        app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun j31ChooseGiftCard() {
        app.signIn()
        // Each pair is split into a balance and a number, and also() adds the built card to the
        // backend before the screen loads, so cards[1] is the card numbered 6300000033334444.
        val cards = listOf(1500.0 to "6300000011112222", 4000.0 to "6300000033334444").map { (sum, number) ->
            IssuedGiftCard(app.backend.nextId(), user(), user().phone, null, sum, number, "01.12.2026").also { app.backend.loyalty.giftCards += it }
        }
        val main = app.startMain()
        // The home widget shows the selected card and stops its loading shimmer once the cards are in.
        assertTrue(app.waitUntil { app.texts(main).any { it.startsWith("•••• ") } })
        assertTrue(app.waitUntil { !main.findViewById<ShimmerFrameLayout>(R.id.gift_card_app_logo_shimmer).isShimmerVisible })
        app.tap(main, "Изменить")
        // The row label is the last five digits of the card number: 6300000033334444 gives "••••
        // 34444", the second card.
        app.tap(main, "•••• 34444")
        app.tap(main, "Сохранить")
        // The dialog's one button sits in the negative slot.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The selection is read from the interactor Koin serves, and it must equal the second
        // card's id.
        assertEquals(cards[1].id, GlobalContext.get().get<GiftCardInteractor>().selectedId)
        assertTrue(app.waitUntil { app.currentFragment(main) !is ChooseGiftCardFragment })
    }

    /** Lets the main looper's clock run on, as time passes on a device (the gift card screens debounce their state). */
    private fun later() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))

    @Test
    fun j32BuyGiftCard() {
        val main = boughtGiftCard()
        val card = app.backend.loyalty.giftCards.single()
        // The entered "+7 (999) 000-00-02" reaches the backend as the digits 79990000002, and the
        // tapped 500 becomes the balance; both are compared in one list.
        assertEquals(listOf(500.0, "79990000002"), listOf(card.balance, card.phone))
        app.assertShows(main, card.number)
    }

    /** Buys a gift card of 500 for +7 999 000-00-02 from the start, through the bank's card form, to its share screen. */
    private fun boughtGiftCard(): MainActivity {
        app.signIn()
        val main = app.startMain()
        app.tap(main, "Подарить")
        val amount = main.findViewById<EditText>(R.id.gift_card_creating_edit_text_amount)
        // The amount field is polled until the screen fills it, and each poll moves the clock by
        // 200 ms.
        assertTrue(app.waitUntil { later(); amount.text.isNotEmpty() })
        app.tap(main, "500")
        assertTrue(app.waitUntil { later(); amount.text.toString() == "500" })
        // The backend's gift card discount rate.
        app.assertShows(main, "Скидка 5%")
        app.tap(main, "Продолжить")
        assertTrue(app.waitUntil { app.currentFragment(main) is GiftCardPaymentFragment })
        main.findViewById<EditText>(R.id.gift_card_payment_edit_text_phone).apply { requestFocus(); setText("+7 (999) 000-00-02") }
        main.findViewById<EditText>(R.id.gift_card_payment_email_edit_text).setText("ivan@example.com")
        // Pay is tapped only once the backend holds a GIFT_CARD draft totalling 500, which appears
        // after the phone and e-mail are entered.
        assertTrue(app.waitUntil { later(); app.backend.loyalty.drafts.values.any { it.product == "GIFT_CARD" && it.total == 500.0 } })
        // The click goes to the inner price_button inside the pay button's layout.
        main.findViewById<View>(R.id.gift_card_payment_button_pay).findViewById<View>(R.id.price_button).performClick()
        assertEquals(Activity.RESULT_OK, app.payInWebView(main))
        assertTrue(app.texts(main).toString(), app.waitUntil { later(); app.currentFragment(main) is ShareGiftCardFragment })
        return main
    }

    @Test
    fun j33ShareBoughtGiftCard() {
        val main = boughtGiftCard()
        // A tap on the link field shows a toast that repeats the field's text after "Ссылка
        // скопирована: ".
        main.findViewById<View>(R.id.gift_card_sharing_url_edit_text).performClick()
        assertEquals("Ссылка скопирована: " + main.findViewById<TextView>(R.id.gift_card_sharing_url_edit_text).text, ShadowToast.getTextOfLatestToast())
        main.findViewById<View>(R.id.gift_card_sharing_share_button).performClick()
        // Sharing starts a chooser, so the send intent it wraps is read from EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.backend.loyalty.giftCards.single().number))
        // The cheque goes to the e-mail of the user's card, for the paid draft.
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.sendCheque).isEnabled })
        main.findViewById<View>(R.id.sendCheque).performClick()
        val draft = app.backend.loyalty.drafts.values.single { it.product == "GIFT_CARD" }
        // Exactly one cheque is expected, pairing the paid draft's id with the e-mail entered in
        // boughtGiftCard.
        assertTrue(app.waitUntil { app.backend.loyalty.mailedCheques == listOf(draft.id to "ivan@example.com") })
    }
}
