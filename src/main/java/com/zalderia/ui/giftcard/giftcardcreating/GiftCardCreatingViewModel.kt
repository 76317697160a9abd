/*
 * Drives the gift card creation screen: it keeps a draft card in GiftCardInteractor and combines
 * it with the backgrounds and the store discount into one view state. Changes from the UI, such as
 * setAmount and setBackground, are written back through saveCard. The new draft then comes back
 * through getCreatingGiftCard and rebuilds the state, so the draft is never edited locally. On the
 * first emission an empty draft is replaced by a default one, and a differing saved draft prompts
 * the user to continue or start over. onUpdate refreshes the balance and discount, and submit
 * checks the amount before firing continueEvent.
 */
package com.zalderia.ui.giftcard.giftcardcreating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import resource.Resource
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import app.viewmodel.UiEvent
import com.zalderia.patriot.R
import interactors.GiftCardInteractor
import com.zalderia.staff.domain.models.giftcard.CreatingGiftCard
import com.zalderia.staff.domain.models.giftcard.GiftCardBackground
import com.zalderia.staff.domain.models.payment.StoreBalance
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.inject
import payment.PaymentUseCase
import kotlin.math.roundToInt

class GiftCardCreatingViewModel : BaseViewModel() {
    companion object {
        val amounts = listOf(500, 1000, 2000, 3000, 5000, 10000, 50000, 100000)
    }

    private var initJob: Job? = null
    private var balanceJob: Job? = null
    private var discountJob: Job? = null

    private val giftCardRepository: GiftCardInteractor by inject()

    private val storeRepository: PaymentUseCase by inject()

    val balances: LiveData<List<StoreBalance>> = storeRepository.getStoreBalancesFlow().asLiveData()
    private val _balanceResult = MutableLiveData<Resource<Unit>>()
    val balanceResult: LiveData<Resource<Unit>> get() = _balanceResult
    private val _createResult = MutableLiveData<Event<Resource<Unit>>>()
    val createResult: LiveData<Event<Resource<Unit>>> get() = _createResult
    /**
     * A UI flag kept apart from the view state's isAmountValid: submit and markAmountInvalid clear
     * it, and markAmountValid sets it back.
     */
    val amountValid = MutableStateFlow(true)

    private val giftCardState = giftCardRepository.getCreatingGiftCard()
        .asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val discountRate = MutableStateFlow(0.0)

    /**
     * Background emissions less than 500 ms apart collapse to the last one, and combine emits
     * nothing until each source has emitted once.
     */
    private val backgroundList = giftCardRepository.getBackgrounds().debounce(500)

    // Default background is the one in the middle of the list
    private fun backgroundPositionFor(index: Int) : Int {
        // Picks the middle index for a list of size index: size 5 gives round(2.5)=3, minus 1, so
        // 2; size 4 gives 1; size 1 gives 0; size 0 gives -1, which getOrNull turns into no
        // background.
        return (index / 2.0).roundToInt() - 1
    }

    private val viewState =
        combine(giftCardState, discountRate, backgroundList) { giftCardState, discountRate, backgroundList ->
            val backgroundUrl = backgroundList.getOrNull(backgroundPositionFor(backgroundList.size))
                ?.url
            val populatedState = if (backgroundUrl != null) {
                CreatingGiftCard(backgroundUrl = backgroundUrl)
            } else {
                CreatingGiftCard()
            }
            // With no stored draft, a default one is saved and null is emitted; getViewState
            // filters the null out, and the saved draft arrives as the next emission.
            if (giftCardState == null) {
                saveCard(populatedState)
                return@combine null
            }
            // Only the first real draft is compared with the default, so the continue dialog
            // appears at most once per view model.
            if (firstRun) {
                if (giftCardState != populatedState) {
                    showContinueDialog(populatedState)
                }
            }
            firstRun = false

            // Any amount of zero or below marks the state invalid; backgroundPosition is -1 when
            // the draft's URL matches no background.
            val amountEntered = giftCardState.amount > 0
            val backgroundUrlIndex = backgroundList.indexOfFirst { it.url == giftCardState.backgroundUrl }
            GiftCardCreatingViewState(
                giftCard = giftCardState,
                discountPercentRate = discountRate,
                backgroundList = backgroundList,
                isAmountValid = amountEntered,
                backgroundPosition = backgroundUrlIndex
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _continueEvent = MutableLiveData<Event<Unit>>()
    val continueEvent: LiveData<Event<Unit>> get() = _continueEvent

    private var firstRun = true

    init {
        // Refreshes the stored draft once at creation, with the job's outcome published as
        // Resource values in _createResult.
        if (initJob.isJobDone()) {
            initJob = launchLoadableJobWithDefaults(_createResult) {
                giftCardRepository.refresh()
            }
        }
    }

    fun getViewState(): Flow<GiftCardCreatingViewState> {
        return viewState.filterNotNull()
    }

    /**
     * Each refresh is skipped while its previous job is still running, as isJobDone reports.
     */
    override fun onUpdate() {
        super.onUpdate()
        updateBalance()
        updateDiscount()
    }

    fun submit() {
        val state = viewState.value
        // A null state, meaning nothing loaded yet, is not treated as invalid, so continueEvent
        // still fires.
        if (state != null && !state.isAmountValid) {
            amountValid.value = false
            postMessage(R.string.invalid_nominal_value)
            return
        }
        _continueEvent.value = Event(Unit)
    }

    fun setAmount(amount: Int) {
        val item = giftCardState.value ?: return
        val updatedItem = item.copy(amount = amount)
        // Saving only on a real change avoids a needless write and the state rebuild it would
        // trigger.
        if (updatedItem != item) {
            saveCard(updatedItem)
        }
    }

    fun markAmountValid() {
        amountValid.value = true
    }

    fun setBackground(position: Int) {
        // Positions index the list in the current view state; an out-of-range position or a
        // background without a URL is ignored.
        val background = viewState.value?.backgroundList?.getOrNull(position) ?: return
        val backgroundUrl = background.url ?: return

        val item = giftCardState.value ?: return
        val updatedItem = item.copy(backgroundUrl = backgroundUrl)
        if (updatedItem != item) {
            saveCard(updatedItem)
        }
    }

    fun markAmountInvalid() {
        amountValid.value = false
    }

    private fun saveCard(updatedItem: CreatingGiftCard) {
        giftCardRepository.saveCreatingGiftCard(updatedItem)
    }

    private fun showContinueDialog(populatedState: CreatingGiftCard) {
        postMessage(UiEvent.MessagesDialog(
            titleRes = R.string.gift_card_creating_title_continue_creating,
            messageRes = R.string.gift_card_creating_msg_continue_creating,
            positiveButtonRes = R.string.action_start_over,
            negativeButtonRes = R.string.action_continue,
            onDismiss = {},
            onPositive = {
                saveCard(populatedState)
            },
            cancelable = false
        ))
    }

    private fun updateBalance() {
        if (balanceJob.isJobDone()) {
            balanceJob = launchLoadableJobWithDefaults2(_balanceResult) {
                storeRepository.resetPayments()
            }
        }
    }

    private fun updateDiscount() {
        if (discountJob.isJobDone()) {
            discountJob = launchJobWithDefaults {
                // A new rate goes into discountRate, which makes combine build a new view state.
                discountRate.value = storeRepository.getStoreDiscount().percentRate
            }
        }
    }

    data class GiftCardCreatingViewState(
        val giftCard: CreatingGiftCard,
        val discountPercentRate: Double,
        val backgroundList: List<GiftCardBackground>,
        val isAmountValid: Boolean,
        val backgroundPosition: Int
    )


}
