package jobs

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import app.main.AppRule
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.mainscreen.MainScreenFragment
import com.zalderia.ui.stars.successfulbuy.StarsSuccessfulBuyFragment
import com.zalderia.ui.stars.showcase.StarsShowcaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Stars (receipts, showcase, bought goods) of the bonus-card app, each from the home's stars card on. */
@RunWith(RobolectricTestRunner::class)
class StarsJobsTest {
    @get:Rule val app = AppRule()

    /** The home's stars card leads to its [button]: the user closes the hint shown over it at the first start, then taps it open. */
    private fun starsCard(main: MainActivity, button: String) {
        app.tap(main, "Нажмите, чтобы закрыть подсказку")
        assertTrue(app.waitUntil { app.texts(main).none { "подсказку" in it } })
        app.tap(main, "Звёзды")
        app.tap(main, button)
    }

    private fun user() = app.backend.users.values.single()

    /** The app's latest alert (the start's subscription offer, a sheet, may show over home before it). */
    private fun dialog(): AlertDialog {
        app.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun j29BuyGoodForStars() {
        val main = app.startSignedIn()
        user().stars = 100.0
        starsCard(main, "Каталог")
        assertTrue(app.waitUntil { app.texts(main.findViewById(R.id.widgetBonusesStars)).any { "100" in it } })
        app.tap(main, "Сертификат в кофейню «Зерно»")
        app.tap(main, "за звёзды")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitUntil { user().bought.isNotEmpty() }
        assertEquals(70.0, user().stars, 0.0)
        assertTrue(app.waitUntil { app.currentFragment(main) is StarsSuccessfulBuyFragment })
    }

    /** The showcase's filter: a lower price bound longer than any price leaves no good. */
    @Test
    fun j29ShowcasePriceFilterTakesALongNumber() {
        val main = app.startSignedIn()
        starsCard(main, "Каталог")
        app.assertShows(main, "Сертификат в кофейню «Зерно»")
        main.findViewById<Toolbar>(R.id.stars_showcase_toolbar).menu.performIdentifierAction(R.id.stars_showcase_menu_filter, 0)
        app.sheet().findViewById<EditText>(R.id.stars_showcase_filter_price_range_start).setText("99999999999")
        assertTrue(app.waitUntil { app.texts(main).none { "Сертификат" in it } })
    }

    @Test
    fun j28EarnStarsByReceipt() {
        val main = app.startSignedIn()
        val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm"))
        app.scan("t=$time&s=350.00&fn=9289000100412345&i=20512&fp=3021445566&n=1") { starsCard(main, "Сканировать") }
        val earned = dialog()
        assertTrue(app.texts(earned.window!!.decorView).toString(), app.texts(earned.window!!.decorView).any { "3" in it })
        assertEquals(3.0, user().stars, 0.0)
        // Both ways on from the dialog leave the scanner: to the showcase, back from it to the scanner, then from a second
        // receipt to home, where the scanner was opened.
        app.tap(earned.window!!.decorView, "Подарки и товары")
        assertTrue(app.waitUntil { app.currentFragment(main) is StarsShowcaseFragment })
        app.scan("t=$time&s=700.00&fn=9289000100412345&i=20513&fp=3021445567&n=1") {
            main.onBackPressedDispatcher.onBackPressed()
        }
        app.tap(dialog().window!!.decorView, "Закрыть")
        assertTrue(app.waitUntil { app.currentFragment(main) is MainScreenFragment })
        assertEquals(10.0, user().stars, 0.0)
        // Home's stars card counts them.
        assertTrue(app.waitUntil { app.texts(main.findViewById(R.id.stars_count_number)) == listOf("10") })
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
        app.assertShows(main, "40817263")
    }
}
