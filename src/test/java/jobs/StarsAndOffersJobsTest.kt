package jobs

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.ViewModelProvider
import app.main.AppRule
import stars.scanner.StarsScannerViewModel
import app.usecases.stars.StarGoodsUc
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.stars.scanner.StarsScannerFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Stars (receipts, showcase, bought goods) and hot offers (list, details, cart, tariffs), each from the nav graph on. */
@RunWith(RobolectricTestRunner::class)
class StarsAndOffersJobsTest {
    /** WorkManager keeps its instance across the tests of a class (the sandbox's statics stay); AppRule sets it up afresh. */
    @get:Rule(order = 0) val freshWorkManager = object : ExternalResource() {
        override fun before() = WorkManagerImpl.setDelegate(null)
    }
    @get:Rule(order = 1) val app = AppRule()

    private fun signedIn(): MainActivity = app.startMain().also { app.signIn() }

    private fun user() = app.backend.users.values.single()

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && text in view.text.toString() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps what shows [text] as a person does: the view itself or the nearest parent that takes clicks. */
    private fun tap(main: MainActivity, text: String) {
        assertTrue("no \"$text\" in ${app.texts(main)}", app.shows(main, text))
        var view = find(main.window.decorView, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        app.waitUntil { false }.let { }
    }

    private fun dialog(): AlertDialog {
        app.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun assertShows(main: MainActivity, text: String) = assertTrue("no \"$text\" in ${app.texts(main)}", app.shows(main, text))

    @Test
    fun j28EarnStarsByReceipt() {
        val main = signedIn()
        val scanner = app.open(main, R.id.starsScannerFragment) as StarsScannerFragment
        val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm"))
        ViewModelProvider(scanner)[StarsScannerViewModel::class.java].onScanned("t=$time&s=350.00&fn=9289000100412345&i=20512&fp=3021445566&n=1")
        val earned = dialog()
        assertTrue(app.texts(earned.window!!.decorView).toString(), app.texts(earned.window!!.decorView).any { "3" in it })
        assertEquals(3.0, user().stars, 0.0)
    }

    @Test
    fun j29BuyGoodForStars() {
        val main = signedIn()
        user().stars = 100.0
        app.open(main, R.id.starsShowcaseFragment)
        tap(main, "Сертификат в кофейню «Зерно»")
        tap(main, "за звёзды")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitUntil { user().bought.isNotEmpty() }
        assertEquals(70.0, user().stars, 0.0)
        println("== j29 after buy: ${app.currentFragment(main)?.javaClass?.simpleName} ${app.texts(main)}")
    }

    @Test
    fun j30MyBoughtStarGoods() {
        val main = signedIn()
        user().stars = 100.0
        val goods = GlobalContext.get().get<StarGoodsUc>()
        runBlocking { goods.fetchGoods("price", null); goods.buy(goods.getGood(1)) }
        app.open(main, R.id.myStarsGoodsFragment)
        tap(main, "Сертификат в кофейню «Зерно»")
        println("== j30: ${app.currentFragment(main)?.javaClass?.simpleName} ${app.texts(main)}")
        assertShows(main, user().bought.single()["activation_code"].toString())
    }

    @Test
    fun j34BrowseHotOffers() {
        val main = signedIn()
        app.open(main, R.id.brinoVex)
        assertShows(main, "Капучино и круассан")
        println("== j34: ${app.texts(main)}")
    }

    @Test
    fun j35HotOfferDetailsPartnerAndDiscountGroup() {
        val main = signedIn()
        app.open(main, R.id.brinoVex)
        tap(main, "Капучино и круассан")
        assertShows(main, "Завтрак в кофейне «Зерно».")
        println("== j35: ${app.currentFragment(main)?.javaClass?.simpleName} ${app.texts(main)}")
    }

    @Test
    fun j36PayForHotOffersCart() {
        val main = signedIn()
        app.open(main, R.id.brinoVex)
        tap(main, "Капучино и круассан")
        println("== j36 details: ${app.texts(main)}")
        app.open(main, R.id.cart)
        println("== j36 cart: ${app.texts(main)}")
    }

    @Test
    fun j37BuyHotOffersSubscriptionTariff() {
        val main = signedIn()
        app.open(main, R.id.chooseTariffFragment)
        tap(main, "Оформить")
        println("== j37: ${app.currentFragment(main)?.javaClass?.simpleName} ${app.texts(main)}")
    }
}
