/*
 * Drives gift card payment on top of the draft-payment base class. It mirrors the interactor's
 * gift card into an eagerly started state flow and combines that with an error flag into view
 * state. Edits to the phone and congratulation go back through the interactor. The card's amount
 * is used when the draft is created, and its other fields when the draft is processed. Draft
 * creation waits for a loaded card, and processing waits for a created draft id and a known QR
 * permission.
 */
package com.zalderia.ui.giftcard.giftcardpayment

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zalderia.staff.domain.models.giftcard.CreatingGiftCard
import com.zalderia.staff.domain.models.payment.CreateDraftData
import com.zalderia.staff.domain.models.payment.ProcessDraftData
import interactor.GiftCardInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.inject
import app.text.isCompletePhone
import payment.viewmodel.BaseDraftPaymentsViewModel

class GiftCardPaymentViewModel : BaseDraftPaymentsViewModel() {

    private val giftCardInteractor by inject<GiftCardInteractor>()
    /**
     * Eager sharing keeps value current for the synchronous reads in the update methods; it is
     * null until the first card arrives.
     */
    private val giftCardState = giftCardInteractor
            .observeGiftCard()
            .asFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * This starts false and is set only by showErrors; nothing here resets it.
     */
    private val needShowError = MutableStateFlow(false)
    /**
     * Because of filterNotNull, no state exists until a card is loaded; each card or flag change
     * yields a new state, with phone validity recomputed.
     */
    private val viewStateFlow: StateFlow<GiftCardPaymentViewState?> =
            combine(giftCardState.filterNotNull(), needShowError) { giftCard, showError ->
                GiftCardPaymentViewState(giftCard, isCompletePhone(giftCard.phone), showError)
            }
                    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    var draftId: Long? = null

    /** The amount of the card being paid, or null before the card is loaded. */
    fun getPaymentSum() = viewStateFlow.value?.giftCard?.amount

    fun observeViewState(): Flow<GiftCardPaymentViewState> = viewStateFlow.filterNotNull()

    /**
     * Returns false until a card with a complete phone is loaded.
     */
    fun isPhoneValid(): Boolean {
        val phone = viewStateFlow.value?.giftCard?.phone
        return phone != null && isCompletePhone(phone)
    }

    fun showErrors() {
        needShowError.value = true
    }

    /**
     * Does nothing before the card loads, and skips the interactor call when the new text equals
     * the current one.
     */
    fun updateCongratulation(congratulation: String) {
        val giftCard = giftCardState.value ?: return
        val updateGiftCard = giftCard.copy(congratulation = congratulation)
        if (updateGiftCard != giftCard) {
            giftCardInteractor.updateGiftCard(updateGiftCard)
        }
    }

    /**
     * Follows the same rules as updateCongratulation: no card means no call, and an unchanged
     * phone means no write.
     */
    fun updatePhone(phone: String) {
        val giftCard = giftCardState.value ?: return
        val updateGiftCard = giftCard.copy(phone = phone)
        if (updateGiftCard != giftCard) {
            giftCardInteractor.updateGiftCard(updateGiftCard)
        }
    }

    fun resetGiftCard() {
        giftCardInteractor.resetGiftCard()
    }

    override val paymentType: String = "giftCardV2"

    override fun buildCreateDraftData(currentDraftState: BaseDraftPaymentsViewModel.CreateDraftRequestState): CreateDraftData? {
        // Returns null while no gift card has been loaded, so no draft is built before the amount
        // is known.
        // The base asks once while this class is still being built (no view state yet).
        val giftCard = (viewStateFlow as StateFlow<GiftCardPaymentViewState?>?)?.value?.giftCard ?: return null
        return paymentsRepository.createGiftCardDraft(
                accountType = currentDraftState.accountType,
                spendBonus = currentDraftState.spendBonus,
                paymentType = currentDraftState.paymentType,
                amount = giftCard.amount
        )
    }

    override fun buildProcessDraftData(paymentToken: String): ProcessDraftData? {
        // A missing draft id or an unknown QR permission returns null, which aborts processing.
        // The card fields read below come from the latest view state and may each be null.
        val draftId = getCreatedDraftId() ?: return null
        val isQrPaymentAllowed = isQrPaymentAllowed() ?: return null
        val email = getEmailFlow().value
        val congratulation = viewStateFlow.value?.giftCard?.congratulation
        val phone = viewStateFlow.value?.giftCard?.phone
        val bgUrl = viewStateFlow.value?.giftCard?.backgroundUrl
        return ProcessDraftData(
            draftId = draftId,
            paymentToken = paymentToken,
            qrPaymentAllowed = isQrPaymentAllowed,
            email = email,
            congratulation = congratulation,
            phone = phone,
            backgroundUrl = bgUrl
        )
    }

    /**
     * isPhoneValid is captured when the state is built, so it tracks the phone inside giftCard.
     */
    data class GiftCardPaymentViewState(
        val giftCard: CreatingGiftCard,
        val isPhoneValid: Boolean,
        val needShowError: Boolean
    )
}
