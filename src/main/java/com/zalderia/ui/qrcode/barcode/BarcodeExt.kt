package com.zalderia.ui.qrcode.barcode

import androidx.lifecycle.LiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.home.navigation.NavigationRouter
import androidx.annotation.StringRes
import com.zalderia.ui.main.MainActivity
import com.zalderia.ui.widgets.payments.PaymentsPicker
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem

// The names the barcode screen calls, on the view model, the router and the tracker.

val BarcodeViewModel.specialOffersFlow: LiveData<SpecialOffersItem> get() = specialOffers

fun BarcodeViewModel.getSpecialOffer(): SpecialOffersItem? = specialOffer

/** Steps the shown code type by [step]. */
fun BarcodeViewModel.switchCode(step: Int) = cycleCodeType(step)

fun BarcodeViewModel.onScreenStarted() = startTimer()

fun BarcodeViewModel.onScreenStopped() = stopTimer()

/** The payment methods the picker offers, asked for again. */
fun BarcodeViewModel.loadPayments() = updateBankCards(invalidate = true)

/** The birthday offer and the payment methods, loaded again. */
fun BarcodeViewModel.refreshData() {
    loadSpecialOffer()
    updateBankCards()
}

fun BarcodeViewModel.payWithGooglePay(token: String) = bindBankCardByGooglePay(token)

fun NavigationRouter.openSpecialOffer(id: Long) = openSpecialOffers(id)

fun AnalyticsTracker.logEvent(event: MainScreenEvent) = trackMainScreen(event)

/** The loader of the payment sheet, shown. */
fun PaymentsPicker.showLoading() = setFirstActionVisible(true)

fun MainActivity.setToolbarTitle(@StringRes titleRes: Int) = setToolbarTitleRes(titleRes)
