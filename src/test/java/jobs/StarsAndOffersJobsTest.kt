package jobs

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.main.AppRule
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.stars.successfulbuy.StarsSuccessfulBuyFragment
import com.zalderia.ui.payments.draft.topay.ToPayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.Manifest
import barcode.BarcodeAnalyzer
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import backend.GiftCard as IssuedGiftCard
import giftcard.GiftCardInteractor
import com.zalderia.ui.giftcard.choose_gift_card.ChooseGiftCardFragment
import java.time.format.DateTimeFormatter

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
        assertShows(main, "Горячие предложения (3)")
    }

    @Test
    fun j35HotOfferDetailsPartnerAndDiscountGroup() {
        val main = signedIn()
        app.open(main, R.id.brinoVex)
        app.tap(main, "Капучино и круассан")
        assertShows(main, "Завтрак в кофейне «Зерно».")
        assertShows(main, "+78120000102")
    }

    @Test
    fun j37BuyHotOffersSubscriptionTariff() {
        val main = signedIn()
        app.open(main, R.id.chooseTariffFragment)
        // The button shows before the tariffs load; until then it has no tariff to take on.
        assertShows(main, "1 месяц")
        app.tap(main, "Оформить")
        assertTrue(app.waitUntil { app.currentFragment(main) is ToPayFragment })
        assertShows(main, "1 месяц")
    }

    /** Opens the stars' receipt scanner and hands it [text] as its barcode decoder would on reading a code. */
    private fun scanReceipt(main: MainActivity, text: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        app.open(main, R.id.starsScannerFragment)
        val analyzer = GlobalContext.get().get<BarcodeAnalyzer>()
        val processor = BarcodeAnalyzer::class.java.getDeclaredField("analyzer").apply { isAccessible = true }
        assertTrue("the scanner starts decoding", app.waitUntil { processor.get(analyzer) != null })
        val decoder = processor.get(analyzer)
        @Suppress("UNCHECKED_CAST")
        (decoder.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(decoder) as (String) -> Unit)(text)
    }

    @Test
    fun j28EarnStarsByReceipt() {
        val main = signedIn()
        val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm"))
        scanReceipt(main, "t=$time&s=350.00&fn=9289000100412345&i=20512&fp=3021445566&n=1")
        val earned = dialog()
        assertTrue(app.texts(earned.window!!.decorView).toString(), app.texts(earned.window!!.decorView).any { "3" in it })
        assertEquals(3.0, user().stars, 0.0)
    }

    @Test
    fun j30MyBoughtStarGoodCode() {
        val main = signedIn()
        user().bought += mapOf("_id" to "b1", "name" to "Билет в кино", "activation_code" to "40817263", "nominal" to 50,
            "currency" to "star", "how_to" to "Покажите код на кассе")
        app.open(main, R.id.myStarsGoodsFragment)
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
}
