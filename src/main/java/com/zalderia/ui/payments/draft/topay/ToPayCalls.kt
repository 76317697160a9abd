package com.zalderia.ui.payments.draft.topay

import android.content.ContentResolver
import app.basket.BasketAddressItem
import app.basket.BasketBookingItem
import app.basket.BasketTariffItem
import booking.usecases.BookingSelectionViewModel
import com.zalderia.analytics.model.SubscriptionParams
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.booking.BookingGroupId
import com.zalderia.staff.domain.models.booking.room.BookingRoomId
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import com.zalderia.staff.domain.models.payment.AccountType
import com.zalderia.staff.domain.models.payment.PaymentType
import com.zalderia.staff.domain.models.subscription.Tariff
import com.zalderia.ui.booking.main.model.UiBookingShortRoomInfo
import payment.DraftDataFactory

/*
 * The basket rows, the booking selection and the draft factory in the forms the payment basket
 * screen calls them.
 */

fun BookingSelectionViewModel.getStateFlow() = stateFlow

fun BookingSelectionViewModel.getState() = state

val BookingGroupId.value: Int get() = id

/** A booking row: the group's id, its position among the groups and the chosen room. */
fun BasketBookingItem(bookingId: Int, periodNumber: Pair<Int, Int?>, roomInfo: UiBookingShortRoomInfo?) =
    BasketBookingItem(periodNumber, bookingId, roomInfo)

/** The chosen room: discountPrice is what is paid, basePrice the price before the discount. */
fun UiBookingShortRoomInfo(id: BookingRoomId, image: String?, name: String, discountPrice: Double?, basePrice: Double?) =
    UiBookingShortRoomInfo(id.code, image, name, discountPrice, basePrice)

/** A tariff row, shown with the app's logo. */
fun BasketTariffItem(tariffId: Long, duration: Int, unitMeasurement: Tariff.MeasurementType, percent: Int?) =
    BasketTariffItem(
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://com.zalderia.patriot/${R.drawable.ic_logo}",
        duration, percent, tariffId.toInt(), unitMeasurement
    )

fun BasketAddressItem(retailPointId: Long, retailPointName: String, retailAddress: String, count: Int) =
    BasketAddressItem(retailPointId, retailPointName, retailAddress, count)

fun SubscriptionParams(tariffId: Long?, tariffDuration: Long?, tariffDiscount: Long?) =
    SubscriptionParams(tariffId, tariffDuration, tariffDiscount)

/** spendBonus spends bonuses; accountType is the chosen way to pay. */
fun DraftDataFactory.createSubscriptionDraft(tariff: Tariff, spendBonus: Boolean?, accountType: PaymentType?) =
    createSubscriptionDraft(tariff, spendBonus, accountType)

fun DraftDataFactory.createMultiDraft(basket: List<RalneLorBasket>, spendBonus: Boolean?, accountType: PaymentType?) =
    createMultiDraft(basket, spendBonus, accountType)

/** acquirerName is the reservation request the booking draft pays. */
fun DraftDataFactory.createBookingCartDraft(
    accountType: AccountType, spendBonus: Boolean?, paymentType: PaymentType?, acquirerName: String?, terminalCode: String?
) = createBookingCartDraft(accountType, spendBonus, paymentType, acquirerName, terminalCode)
