package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.main.AppRule
import backend.BankCard
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.parking.input.ParkingCameraFragment
import com.zalderia.ui.parking.input.ParkingManualInputFragment
import com.zalderia.ui.parking.payment.ParkingPaymentFragment
import com.zalderia.ui.parking.successfulpayment.SuccessfulPaymentFragment
import com.zalderia.ui.payment.operation.QrPaymentOperationFragment
import com.zalderia.ui.payment.scanner.QrScannerFragment
import com.zalderia.ui.payment.topay.QrPaymentToPayFragment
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

/** Payments (QR at a merchant, SBP, receipts, bank cards, parking) and gift cards, from MainActivity on. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    @get:Rule val app = AppRule()

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun user() = app.backend.users.values.single()

    /** The list row that shows [text]; its parts are found by id. */
    private fun row(root: View, text: String): View {
        assertTrue("no «$text» in ${app.texts(root)}", app.waitUntil { app.texts(root).any { text in it } })
        return generateSequence(root) { (it as? ViewGroup)?.let { group -> (0 until group.childCount).map(group::getChildAt)
            .firstOrNull { child -> app.texts(child).any { text in it } } } }.first { it.parent is androidx.recyclerview.widget.RecyclerView }
    }

    /** A guest opens the QR tab, scans a merchant's payment QR and enters 500 ₽; returns at the to-pay screen. */
    private fun payAtMerchant(): MainActivity {
        val main = app.startMain()
        app.scan("https://loyalty.example/?p=1") {
            app.tapTab(main, R.id.qrPayment)
            assertTrue(app.waitUntil { app.currentFragment(main) is QrScannerFragment })
        }
        assertTrue(app.shows(main, "Сумма покупки"))
        // The place's bonus is a percentage; «Продолжить» waits for an amount.
        assertTrue(app.shows(main, "Вы получите 5% бонусов") && !main.findViewById<View>(R.id.qr_payment_input_continue_button).isEnabled)
        main.type(R.id.qr_payment_input_sum_edit_text, "500")
        main.click(R.id.qr_payment_input_continue_button)
        assertTrue(app.shows(main, "Новая банковская карта"))
        return main
    }

    @Test
    fun j14PayAtMerchantByPaymentQr() {
        val main = payAtMerchant()
        assertTrue(app.currentFragment(main) is QrPaymentToPayFragment)
        assertTrue(app.shows(main, "Патриот Гипермаркет"))
        main.type(R.id.qr_payment_to_pay_email_edit_text, "buyer@mail.ru")
        assertTrue(app.waitUntil { app.backend.loyalty.drafts.isNotEmpty() && !main.findViewById<View>(R.id.qr_payment_to_pay_loader).isShown })
        app.tap(main, "Оплатить")
        // A new bank card: the bank's card form, then the operation's screen.
        assertEquals(Activity.RESULT_OK, app.payInWebView(main))
        assertTrue(app.waitUntil { app.currentFragment(main) is QrPaymentOperationFragment })
        assertEquals("PAID", app.backend.loyalty.drafts.values.last().state)
        // The paid draft's own operation code.
        assertTrue(app.texts(main).toString(), app.backend.loyalty.drafts.values.last().confirmation.let { it > 0 && app.shows(main, "Код операции: $it") })
    }

    @Test
    fun j15PayViaSbpInBankApp() {
        val main = payAtMerchant()
        // Of the banks the backend lists for SBP, this device has one app installed.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.idamob.tinkoff.android"
            applicationInfo = ApplicationInfo().apply { packageName = "com.idamob.tinkoff.android" }
        })
        main.type(R.id.qr_payment_to_pay_email_edit_text, "buyer@mail.ru")
        app.tap(main, "Изменить")
        row(app.sheet(), "СБП").findViewById<View>(R.id.bank_card_clickable_overlay).performClick()
        assertTrue(app.waitUntil { app.backend.loyalty.drafts.values.any { it.payment == "SBP_QR" } &&
            !main.findViewById<View>(R.id.qr_payment_to_pay_loader).isShown })
        app.tap(main, "Оплатить")
        // The SBP sheet lists only the banks whose app is installed.
        val banks = { ShadowDialog.getLatestDialog()?.window?.decorView }
        assertTrue(app.waitUntil { banks()?.let(app::texts) == listOf("Т-Банк") })
        app.tap(banks()!!, "Т-Банк")
        // The bank app opens the payment form's address under its own scheme.
        val formUrl = app.backend.loyalty.drafts.values.last().formUrl
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        val form = Uri.parse(formUrl)
        assertEquals(listOf("bank100000000004", form.authority, form.path), started.data!!.run { listOf(scheme, authority, path) })
        // The payer pays in the bank app (the bank confirms the form) and comes back: the payment screen completes the draft.
        app.payOnBankPage(formUrl)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null)
        assertTrue(app.waitUntil { app.currentFragment(main) is QrPaymentOperationFragment })
    }

    @Test
    fun j17ManageBankCards() {
        val main = app.startSignedIn()
        user().bankCards += BankCard(1, "4276**1111", "MIR", "CARD").apply { active = true }
        // The personal account's tab of bank cards (the menus list no entry of their own for them).
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Личный кабинет")
        app.tap(main, "Банковские карты")
        app.tap(main, "Привязать карту")
        app.tap(app.sheet(), "Привязать карту")
        assertEquals(Activity.RESULT_OK, app.payInWebView(main))
        val added = user().bankCards.last().mask.takeLast(4)
        row(main.findViewById(R.id.bank_cards_recycler), added).findViewById<View>(R.id.bank_card_clickable_overlay).performClick()
        assertTrue(app.waitUntil { user().bankCards.last().active })
        app.tap(main, "Удалить карту")
        row(app.sheet(), "1111").findViewById<View>(R.id.bank_card_remove_btn).performClick()
        app.tap(app.sheet(), "Да")
        assertTrue(app.waitUntil { user().bankCards.size == 1 })
        assertEquals(added, user().bankCards.single().mask.takeLast(4))
    }

    @Test
    fun j27PayForParking() {
        app.signIn()
        user().card!!.accounts["GLOBAL"] = 1000.0
        // The home screen loads the card with its balance; the parking payment reads that stored card.
        val main = app.startMain()
        assertTrue(app.waitUntil { app.texts(main).any { it.filter(Char::isDigit) == "1000" } })
        app.tapTab(main, R.id.moreMenu)
        app.tap(main, "Парковка")
        // The ticket's barcode: the scanner opens, and the user types its number through the scanner's link for a code that doesn't read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        app.tap(main, "Сканировать")
        assertTrue(app.waitUntil { app.currentFragment(main) is ParkingCameraFragment })
        val link = main.findViewById<TextView>(R.id.scanner_dont_read)
        (link.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java).single().onClick(link) }
        assertTrue(app.waitUntil { app.currentFragment(main) is ParkingManualInputFragment })
        // The ticket entered 260 minutes ago: two free hours, as the start screen says, then three started hours at 100 ₽.
        main.type(R.id.parking_manual_edit_text_number, "1000000000000000000000000003")
        main.click(R.id.parking_manual_input_button_continue)
        assertTrue(app.waitUntil { app.currentFragment(main) is ParkingPaymentFragment })
        assertTrue(app.waitUntil { main.findViewById<TextView>(R.id.ticket_free_time_text).text.toString() == "2 часа" })
        // With 1000 bonuses on the card, bonuses cover the whole 300 ₽ and nothing is left to pay.
        assertTrue(app.waitUntil { main.findViewById<TextView>(R.id.ticket_bonuses_withdraw_text).text.startsWith("300 ") })
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.parking_pay_button).isEnabled })
        main.click(R.id.parking_pay_button)
        assertTrue(app.waitUntil { app.currentFragment(main) is SuccessfulPaymentFragment })
        assertEquals(700.0, user().card!!.accounts["GLOBAL"]!!, 0.0)
        // The exit barcode counts down the 15 minutes the backend allows for leaving.
        assertTrue(app.waitUntil { main.findViewById<TextView>(R.id.barcode_expiration_timer).text.contains(Regex("1[45]:\\d\\d")) })
    }

    @Test
    fun j16EmailReceiptAndOpenCheque() {
        val main = payAtMerchant()
        main.type(R.id.qr_payment_to_pay_email_edit_text, "payer@mail.ru")
        assertTrue(app.waitUntil { app.backend.loyalty.drafts.isNotEmpty() && !main.findViewById<View>(R.id.qr_payment_to_pay_loader).isShown })
        app.tap(main, "Оплатить")
        assertEquals(Activity.RESULT_OK, app.payInWebView(main))
        assertTrue(app.waitUntil { app.currentFragment(main) is QrPaymentOperationFragment })
        val paid = app.backend.loyalty.drafts.values.last()
        // On the operation's screen: the receipt by e-mail, then the cheque.
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.sendCheque)?.isShown == true })
        main.type(R.id.emailTextInputQrPayment, "buyer@mail.ru")
        assertTrue(app.waitUntil { main.findViewById<View>(R.id.sendCheque).isEnabled })
        main.click(R.id.sendCheque)
        assertTrue(app.waitUntil { app.texts(app.sheet()).any { "Чек придёт на указанную почту" in it } })
        assertEquals(listOf(paid.id to "buyer@mail.ru"), app.backend.loyalty.mailedCheques)
        main.click(R.id.openCheque)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.backend.url + "api/cheque/${paid.id}", opened.dataString)
    }
}
