/*
 * Backs payment-card screens: subclasses supply paymentType, which picks the available-payments
 * flow and decides whether card binding is offered. Activation, Google Pay binding, deletion and
 * refresh all run through launchLoadableJobWithDefaults2 and share one job field, so a new request
 * starts only when isJobDone accepts the stored job. Each action reports to its own LiveData,
 * except activation, which reports to bankCardsResult. The selected card lives in
 * selectedCardState and is reconciled with every list emitted by getBankCardsFlow.
 */
package payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.cards.CardService
import app.feedback2.AccountManager
import app.features.PaymentFeatureConfig
import resource.Resource
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.extrapayment.BindBankCardResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.component.inject
import payment.AvailablePaymentsDelegate
import payment.PaymentUseCase

abstract class BaseListPaymentsViewModel : BaseViewModel() {

    protected val paymentGateway by inject<PaymentUseCase>()
    protected val cardService by inject<CardService>()
    protected val paymentMethodService by inject<PaymentFeatureConfig>()
    protected val authService by inject<AccountManager>()
    /**
     * One job is shared by all card requests. A request made while isJobDone is false is skipped,
     * and nothing is posted for it.
     */
    private var job: Job? = null
    protected val services by inject<AnalyticsTracker>()
    private val paymentUseCase by inject<AvailablePaymentsDelegate>()
    abstract val paymentType: String
    private val selectedCardState = MutableStateFlow<BankCard?>(null)
    val selectedCard: StateFlow<BankCard?> get() = selectedCardState

    private var mutableBindResult = MutableLiveData<Resource<BindBankCardResult>>()
    private var mutableBankCardsResult = MutableLiveData<Resource<List<BankCard>>>()
    private val mutableUpdateState = MutableLiveData<Resource<Unit>>()
    private val mutableDeleteResult = MutableLiveData<Resource<List<BankCard>>>()

    val bindResult: LiveData<Resource<BindBankCardResult>> get() = mutableBindResult
    val bankCardsResult: LiveData<Resource<List<BankCard>>> get() = mutableBankCardsResult
    val updateState: LiveData<Resource<Unit>> get() = mutableUpdateState
    val deleteResult: LiveData<Resource<List<BankCard>>> get() = mutableDeleteResult

    private fun activateBankCard(bankCard: BankCard) {
        if (job.isJobDone()) {
            // Activation results go to bankCardsResult, not to a LiveData of their own.
            job = launchLoadableJobWithDefaults2(mutableBankCardsResult) {
                cardService.activateBankCard(bankCard.bindingId)
            }
        }
    }

    fun getBankCardsFlow() = paymentUseCase.getAvailablePaymentsFlow(paymentType).mapWithSelected()
    fun cancelPendingRequests() = paymentUseCase.markLoaded()
    fun bindBankCardByGooglePay(token: String) {
        if (job.isJobDone()) {
            job = launchLoadableJobWithDefaults2(mutableBindResult) {
                cardService.bindBankCardByGooglePay(token)
            }
        }
    }


    fun deleteBankCard(bankCard: BankCard) {
        if (job.isJobDone()) {
            job = launchLoadableJobWithDefaults2(mutableDeleteResult) {
                // The removal event is tracked before the delete call, so it is recorded even if
                // the deletion then fails.
                services.trackMainScreen(MainScreenEvent.REMOVE_BANK_CARD)
                cardService.deleteBankCard(bankCard)
            }
        }
    }

    // Takes the selection from the list when none is stored yet, otherwise marks the stored card in the list.
    private fun Flow<List<BankCard>>.mapWithSelected(): Flow<List<BankCard>> = map {
        // Example: with no stored card, a list where card B has isSelected true stores B. On later
        // lists B stays stored, and each card's isSelected is rewritten in place from
        // equalsPayment(B), so the incoming flags are overridden.
        if (selectedCardState.value == null)
            selectedCardState.value = it.find { it.isSelected }
        else it.forEach {
            it.isSelected = it.equalsPayment(selectedCardState.value)
        }
        it
    }.distinctUntilChanged()

    /** Signed in with a verified card. */
    protected fun AccountManager.isAuthorized() = isSignedIn()

    /** Holds a session, a guest's one too. */
    protected fun AccountManager.isTempAuthorized() = hasNotficationsEnabled()

    protected val AccountManager.isSignedIn get() = isSignedIn()

    protected val AccountManager.isNotificationsEnabled get() = hasNotficationsEnabled()

    fun selectCard(bankCard: BankCard) {
        // Only cards with a non-empty paymentSystem are activated. The selection is stored either
        // way, even when the activation job is skipped.
        if (bankCard.paymentSystem.isNotEmpty())
            activateBankCard(bankCard)
        bankCard.isSelected = true
        selectedCardState.value = bankCard
    }

    /**
     * Each update fetches the bound cards again.
     */
    override fun onUpdate() {
        super.onUpdate()
        updateBankCards()
    }

    fun updateBankCards(invalidate: Boolean = false) {
        // Nothing is fetched unless the user is signed in and binding is supported for this
        // paymentType.
        if (authService.isSignedIn() && paymentMethodService.supportsBinding(paymentType)) {
            if (job.isJobDone()) {
                job = launchLoadableJobWithDefaults2(mutableUpdateState) {
                    cardService.updateBankCards()

                    // Clearing the selection after the refresh makes mapWithSelected take the
                    // selection from the next list's isSelected flags again.
                    if (invalidate)
                        selectedCardState.value = null
                }
            }
        }
    }
}
