package com.zalderia.ui.giftcard.giftcardpayment

import app.analytics.events.AnalyticsTracker
import app.analytics.events.GiftCardEvent
import app.home.navigation.NavigationRouter
import app.ui.binding2.GiftCardPaymentBinding
import com.zalderia.analytics.model.GiftCardParams
import com.zalderia.staff.domain.models.giftcard.CreatedGiftCard

/*
 * The gift card payment screen's calls in the forms its view model, binding, tracker and router take.
 */

/** From now on an incomplete phone shows its error. */
fun GiftCardPaymentViewModel.validatePhone() = showErrors()

fun GiftCardPaymentViewModel.setDraftId(id: Long) {
    draftId = id
}

fun GiftCardPaymentViewModel.onPhoneChanged(phone: String) = updatePhone(phone)

fun GiftCardPaymentViewModel.onCongratulationChanged(congratulation: String) = updateCongratulation(congratulation)

fun GiftCardPaymentViewModel.getViewState() = observeViewState()

/** The card is paid: the one being put together starts afresh. */
fun GiftCardPaymentViewModel.onGiftCardPaid() = resetGiftCard()

/** The card as the user fills it in. */
val GiftCardPaymentViewModel.GiftCardPaymentViewState.form get() = giftCard

val GiftCardPaymentViewModel.GiftCardPaymentViewState.showErrors get() = needShowError

val GiftCardPaymentBinding.giftCardPaymentPhone get() = giftCardPaymentTextInputPhone

fun AnalyticsTracker.logEvent(event: GiftCardEvent, params: GiftCardParams) = trackGiftCard(event, params)

/** The share screen of the bought [card]; [draftId] is the paid draft's, for which the screen e-mails the cheque. */
fun NavigationRouter.showGiftCardSuccess(card: CreatedGiftCard, chequeUrl: String?, draftId: Long) =
    openGiftCardCreated(card, chequeUrl, draftId)
