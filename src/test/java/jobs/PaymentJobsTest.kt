package jobs

import android.Manifest
import android.view.View
import android.widget.EditText
import app.main.AppRule
import barcode.BarcodeAnalyzer
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.payment.topay.QrPaymentToPayFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Payments (QR at a merchant, SBP, receipts, bank cards, parking) and gift cards, from MainActivity on. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    @get:Rule val app = AppRule()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Opens the QR scanner and hands it [text] as its barcode decoder would on reading a code. */
    private fun scan(main: MainActivity, text: String) {
        app.open(main, R.id.qrPaymentFragmentScanner)
        val analyzer = GlobalContext.get().get<BarcodeAnalyzer>()
        val processor = BarcodeAnalyzer::class.java.getDeclaredField("analyzer").apply { isAccessible = true }
        assertTrue("the scanner starts decoding", app.waitUntil { processor.get(analyzer) != null })
        val decoder = processor.get(analyzer)
        @Suppress("UNCHECKED_CAST")
        val listener = decoder.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(decoder) as (String) -> Unit
        listener(text)
    }

    /** A guest scans a merchant's payment QR and enters 500 ₽; returns at the to-pay screen. */
    private fun payAtMerchant(): MainActivity {
        // What the camera permission dialog and the ML Kit start-up provider do on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val main = app.startMain()
        scan(main, "https://loyalty.example/?p=1")
        assertTrue(app.shows(main, "Сумма покупки"))
        main.type(R.id.qr_payment_input_sum_edit_text, "500")
        main.click(R.id.qr_payment_input_continue_button)
        assertTrue(app.shows(main, "Новая банковская карта"))
        return main
    }

    @Test
    fun j14PayAtMerchantByPaymentQr() {
        val main = payAtMerchant()
        assertTrue(app.currentFragment(main) is QrPaymentToPayFragment)
        assertTrue(app.shows(main, "Оплатить"))
    }
}
