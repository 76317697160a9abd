/*
 * Runs a draft-based payment flow: a request state held in a StateFlow is turned into draft data
 * by subclass builders, and create, process, complete and retail calls go to the payment gateway,
 * each result being published as LiveData of Resource. Widget visibility comes from combining
 * store balances with that request state. Every state change goes through updateDraftState, which
 * posts to the main dispatcher and drops equal values. Create, process and complete share
 * draftJob, so each one launches only when isJobDone reports the previous draft job finished, and
 * completePayment needs a created draft id first.
 */
package payment.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.basket.BasketBookingItem
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import com.zalderia.staff.domain.models.payment.AccountType
import com.zalderia.staff.domain.models.payment.CompleteDraftResult
import com.zalderia.staff.domain.models.payment.CreateDraftData
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.PaymentType
import com.zalderia.staff.domain.models.payment.ProcessDraftData
import com.zalderia.staff.domain.models.payment.ProcessDraftResult
import com.zalderia.staff.domain.models.payment.RetailDraftResult
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.zalderia.staff.domain.models.payment.getGlobalAvailableBonuses
import com.zalderia.staff.domain.models.subscription.Tariff
import com.zalderia.ui.payment.topay.QrPaymentOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import payment.DraftDataFactory
import resource.Resource

/**
 * Subclasses supply buildCreateDraftData and buildProcessDraftData; everything else here feeds
 * state into them or reacts to their output.
 */
abstract class BaseDraftPaymentsViewModel : BaseListPaymentsViewModel() {

    protected val paymentsRepository: DraftDataFactory by inject()

    private val paymentUseCase get() = paymentGateway

    /** The feature id of this payment in the app config. */
    private val paymentPlace get() = paymentType

    /**
     * True when the payment method service lists at least one account for this payment place.
     */
    fun hasAvailableAccounts(): Boolean {
        return paymentMethodService.availableAccounts(paymentPlace).isNotEmpty()
    }

    private val _retailDraftResult = MutableLiveData<Resource<RetailDraftResult>>()
    /**
     * Each job handle guards its own kind of call against a second launch while the first is still
     * running; draftJob is shared by create, process and complete.
     */
    private var retailDraftJob: Job? = null
    private var draftJob: Job? = null
    private var connectionRefreshJob: Job? = null

    /**
     * Auth flags are read once at construction; later changes arrive only through
     * setTempAuthorized and resetCreateDraft.
     */
    protected val widgetState = MutableStateFlow(
        CreateDraftRequestState(
            isAuthorized = authService.isAuthorized(),
            isTempAuthorized = authService.isTempAuthorized()
        )
    )

    private val storeBalances = paymentUseCase.storeBalancesFlow

    open val balancesFlow get() = storeBalances

    protected val balancesRepository get() = paymentUseCase

    protected val currentDraftStateFlow get() = widgetState

    /**
     * Keeps status and error and transforms only the data, which may be null.
     */
    protected fun <T, R> Resource<T>.map(transform: (T?) -> R) = Resource(status, transform(data), error)

    /**
     * Emits whenever balances or request state change, and the 500 ms debounce passes on only the
     * last value of a burst. buildWidgetsState may itself change widgetState, which triggers one
     * more emission; it stops there because isSpendBonus is no longer null.
     */
    private val widgetsStateFlow: Flow<WidgetsState> = combine(
        paymentUseCase.storeBalancesFlow,
        widgetState
    ) { balances, state ->
        buildWidgetsState(state.isAuthorized, balances)
    }.debounce(500)

    open val widgetsState: Flow<WidgetsState> get() = widgetsStateFlow

    /**
     * Data of the last successful createDraft, used to skip identical repeat requests; cleared by
     * resetCreateDraft.
     */
    private var lastCreateDraftData: CreateDraftData? = null
    val debouncedWidgetState get() = widgetState.debounce(500)

    /**
     * A data class, so the StateFlow and updateDraftState treat a copy with equal fields as no
     * change.
     */
    data class CreateDraftRequestState(
        val accountType: AccountType = AccountType.GLOBAL,
        val isSpendBonus: Boolean? = null,
        val paymentType: PaymentType? = null,
        val isAuthorized: Boolean,
        val isTempAuthorized: Boolean,
        val orderId: String? = null,
        val basket: BasketSource? = null
    ) {
        val spendBonus get() = isSpendBonus

        // Follows only full authorization; temp authorization does not make bonus spending
        // available.
        val spendBonusAvailable get() = isAuthorized
    }

    /**
     * These subclasses are plain classes with identity equality, so passing a new instance with
     * the same items still counts as a state change.
     */
    sealed class BasketSource {
        class BookingBasket(val booking: List<BasketBookingItem>) : BasketSource()
        class BrinoVexBasket(val basket: List<RalneLorBasket>) : BasketSource()
        class TariffBasket(val tariff: Tariff?) : BasketSource()
    }

    data class WidgetsState(
        val widgetBonusesIsVisible: Boolean,
        val loginTextIsVisible: Boolean,
        @StringRes val loginTextRes: Int,
        val widgetSpendBonusIsVisible: Boolean,
        val widgetSpendBonusIsEnable: Boolean
    )

    /**
     * Null unless authorized or temp-authorized. Eager sharing keeps .value current for
     * synchronous reads such as onConnectionRefresh.
     * It starts on first read, once the subclass that builds the draft data is constructed.
     */
    val createDraftDataFlow by lazy { widgetState
        .map {
            if (it.isAuthorized || it.isTempAuthorized) {
                // The builder may also return null, so null covers both an unauthorized state and
                // a case the subclass declines.
                buildCreateDraftData(it)
            } else {
                null
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null) }

    /**
     * An empty string means nothing has been typed yet.
     */
    private val emailState = MutableStateFlow("")

    // The entered e-mail wins; otherwise the last saved one is used.
    val emailFlow = combine(emailState, paymentUseCase.emailFlow) { emailState, emailLast ->
        if (emailState.isNotBlank()) {
            emailState
        } else {
            // A null saved value and a blank saved value both fall through to "", and typed
            // whitespace counts as blank, so the saved value still wins over it.
            if (!emailLast.isNullOrBlank())
                emailLast
            else ""
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The e-mail the receipt goes to, as the draft screens read it. */
    val email get() = emailFlow

    /**
     * The result type is nullable because a create job started with null data yields null.
     */
    private val _createDraftResult = MutableLiveData<Resource<CreateDraftResult?>>()

    val createDraftResult: LiveData<Resource<CreateDraftResult?>> get() = _createDraftResult


    private val _processDraftResult = MutableLiveData<Resource<ProcessDraftResult>>()
    private val _completeDraftResult = MutableLiveData<Resource<CompleteDraftResult>>()
    /**
     * Null until a create result carrying data has arrived.
     */
    val createdDraftId: Long?
        get() = _createDraftResult.value?.data?.draftId

    val completeDraftResult: LiveData<Resource<CompleteDraftResult>>
        get() = _completeDraftResult

    val processDraftResult: LiveData<Resource<ProcessDraftResult>>
        get() = _processDraftResult

    val retailDraftResult: LiveData<Resource<RetailDraftResult>>
        get() = _retailDraftResult


    /**
     * Payments are reset only when authorized and no earlier refresh job is still running.
     * createDraft runs either way and does not wait for the reset job.
     */
    override fun onConnectionRefresh() {
        super.onConnectionRefresh()
        if (authService.isAuthorized() || authService.isTempAuthorized()) {
            if (isJobDone(connectionRefreshJob)) {
                connectionRefreshJob = launchJobWithDefaults {
                    paymentUseCase.resetPayments()
                }
            }
        }
        createDraft(createDraftDataFlow.value)
    }

    /**
     * Returning null makes processDraft skip the gateway call.
     */
    abstract fun buildProcessDraftData(paymentToken: String): ProcessDraftData?

    abstract fun buildCreateDraftData(state: CreateDraftRequestState): CreateDraftData?

    fun isBonusPaymentAvailable(): Boolean {
        return paymentMethodService.isBonusPaymentAllowed(paymentPlace)
    }

    /**
     * Example: bonus payment allowed, not authorized, global bonuses 150 gives bonuses widget
     * visible, qr_payment_login text, spend widgets hidden. loginTextIsVisible reads the auth
     * service live rather than the authorized argument.
     */
    protected fun buildWidgetsState(authorized: Boolean, balances: List<StoreBalance>): WidgetsState {
        val bonusPaymentAllowed = isBonusPaymentAvailable()
        val bonusesSumIsPositive = balances.getGlobalAvailableBonuses() > 0
        val hasPositiveBonusBalance = balances.hasPositiveBonusBalance()

        // isSpendBonus is seeded only while it is null. The update is asynchronous, so the value
        // returned below is built before the seed lands.
        if (widgetState.value.isSpendBonus == null) {
            updateDraftState { it.copy(isSpendBonus = authorized && hasPositiveBonusBalance) }
        }

        return WidgetsState(
            widgetBonusesIsVisible = bonusPaymentAllowed &&
                    (authorized || bonusesSumIsPositive),
            loginTextIsVisible = !authService.isAuthorized(),
            loginTextRes = if (bonusPaymentAllowed && bonusesSumIsPositive && !authorized)
                R.string.qr_payment_login
            else R.string.qr_input_to_pay_login_without_bonuses,
            widgetSpendBonusIsVisible = authorized && bonusPaymentAllowed,
            widgetSpendBonusIsEnable = authorized && hasPositiveBonusBalance
        )
    }

    /**
     * Example: GLOBAL 0.0 and COMPLIMENTARY 50 with "COMPLIMENTARY" allowed gives true. A null
     * amount counts as 0.
     */
    private fun List<StoreBalance>.hasPositiveBonusBalance(): Boolean {
        val allowedBonusesLimitedAccountTypes =
            paymentMethodService.allowedBonusAccountTypes(paymentPlace)
        return this.any {
            ((it.availableAmount ?: 0.0) > 0) && allowedBonusesLimitedAccountTypes.contains(it.accountType.name)
        }
    }

    /**
     * Null when no card is selected or the card has no QR type; false when not authorized or the
     * type is neither NEW_CARD nor SBP_QR.
     */
    fun isQrPaymentAllowed(): Boolean? {
        return selectedCard.value?.qrPaymentType?.let { paymentType ->
            authService.isAuthorized() && when (paymentType) {
                PaymentType.NEW_CARD, PaymentType.SBP_QR -> {
                    when (paymentType) {
                        PaymentType.NEW_CARD -> paymentMethodService.isNewCardAllowed(paymentPlace)
                        PaymentType.SBP_QR -> paymentMethodService.isSbpQrAllowed(paymentPlace)
                        else -> false
                    }
                }

                else -> false
            }
        }
    }

    /**
     * The JVM name avoids a signature clash with the same-named function.
     */
    val isQrPaymentAllowed: Boolean?
        @JvmName("qrPaymentAllowed") get() = isQrPaymentAllowed()

    /**
     * A payable of zero or less falls back to billTotal. If an account type repeats, the last
     * entry wins.
     */
    fun buildBonusesChanges(draft: CreateDraftResult, payable: Double): QrPaymentOperation.BonusesChanges {
        val billSum = if (payable > 0) payable else draft.billTotal
        var spendGlobal: Double? = null
        var earnGlobal: Double? = null
        var spendCompl: Double? = null
        var spendBirthday: Double? = null

        draft.accountChanges.forEach {
            when (it.accountType) {
                AccountType.GLOBAL -> {
                    earnGlobal = it.earn
                    spendGlobal = it.spend
                }

                AccountType.COMPLIMENTARY -> {
                    spendCompl = it.spend
                }

                AccountType.HAPPYBIRTHDAY -> {
                    spendBirthday = it.spend
                }

                else -> {}
            }
        }

        // Example: GLOBAL spend 100 and HAPPYBIRTHDAY spend 50 give spend 150, spendGlobal 100 and
        // spendBirthday 50. With no complimentary spend, spend is the global spend and spendGlobal
        // is null.
        val isComplimentary = (spendBirthday ?: 0.0) > 0 || (spendCompl ?: 0.0) > 0

        return QrPaymentOperation.BonusesChanges(
            billSum = billSum,
            earn = earnGlobal,
            spend = if (isComplimentary) {
                (spendGlobal ?: 0.0) +
                        (spendBirthday ?: 0.0) +
                        (spendCompl ?: 0.0)
            } else {
                spendGlobal
            },
            spendGlobal = if (isComplimentary) spendGlobal else null,
            spendComplimentary = spendCompl,
            spendBirthday = spendBirthday,
            leftToPay = draft.getTotal()
        )
    }

    /**
     * The e-mail is saved even when no data is built or a draft job is still busy.
     */
    fun processDraft(paymentToken: String = "") {
        val data = buildProcessDraftData(paymentToken)
        saveEmail(emailFlow.value)

        if (data != null && isJobDone(draftJob)) {
            draftJob = launchLoadableJobWithDefaults2(_processDraftResult) {
                paymentUseCase.processDraft(data)
            }
        }
    }

    /**
     * Fetches at most once: it is skipped once a result with data exists. A success copies orderId
     * into state, which rebuilds createDraftDataFlow.
     */
    protected fun retailDraft(terminalId: String) {
        if (isJobDone(retailDraftJob)) {
            if (_retailDraftResult.value?.data == null) {
                retailDraftJob = launchLoadableJobWithDefaults2(_retailDraftResult) {
                    paymentUseCase.getRetailDraft(terminalId).also {
                        applyRetailDraftResult(it)
                    }
                }
            }
        }
    }

    fun setEmail(email: String) {
        emailState.value = email
    }

    fun updateBasket(source: BasketSource) {
        updateDraftState { it.copy(basket = source) }
    }

    /**
     * Sets isSpendBonus, not isAuthorized; isAuthorized changes only in resetCreateDraft.
     */
    fun setAuthorized(authorized: Boolean) {
        updateDraftState { it.copy(isSpendBonus = authorized) }
    }

    /**
     * Once isTempAuthorized is true, later calls are ignored, so it never returns to false here.
     */
    fun setTempAuthorized(authorized: Boolean) {
        if (!widgetState.value.isTempAuthorized) {
            updateDraftState { it.copy(isTempAuthorized = authorized) }
        }
    }

    private fun applyRetailDraftResult(data: RetailDraftResult) {
        updateDraftState { it.copy(orderId = data.orderId) }
    }

    fun setPaymentType(paymentType: PaymentType) {
        updateDraftState { it.copy(paymentType = paymentType) }
    }

    /**
     * Cancels whichever create, process or complete call currently holds draftJob.
     */
    fun cancelProcessing() {
        draftJob?.cancel()
    }

    /**
     * Acts only when state says unauthorized but the service now says authorized. Clearing
     * lastCreateDraftData lets equal data be sent again, and a null isSpendBonus lets
     * buildWidgetsState seed it anew.
     */
    fun resetCreateDraft() {
        if (!widgetState.value.isAuthorized && authService.isAuthorized()) {
            lastCreateDraftData = null
            updateDraftState {
                it.copy(
                    isSpendBonus = null,
                    isAuthorized = true
                )
            }
        }
    }

    /**
     * Synchronized covers only posting the coroutine. The read-modify-write runs on Main against
     * the value current at that moment, so queued updates see each other's results.
     */
    @Synchronized
    private fun updateDraftState(update: (CreateDraftRequestState) -> CreateDraftRequestState) {
        launch(Dispatchers.Main) {
            widgetState.value.let {
                val newValue = update.invoke(it)
                if (widgetState.value != newValue) {
                    widgetState.value = newValue
                }
            }
        }
    }

    /**
     * Does nothing until a create result holds a draftId.
     */
    fun completePayment() {
        createdDraftId?.let { draftId ->
            if (isJobDone(draftJob)) {
                draftJob = launchLoadableJobWithDefaults2(_completeDraftResult) {
                    paymentUseCase.completeDraft(draftId)
                }
            }
        }
    }

    /**
     * Skipped while busy or when the data equals the last successful data. Example: if the last
     * data is X and null is passed, a job posts a null result and X stays recorded.
     * lastCreateDraftData is set only after the gateway call returns.
     */
    fun createDraft(createDraftData: CreateDraftData?) {
        if (isJobDone(draftJob)) {
            if (lastCreateDraftData != createDraftData) {
                draftJob = launchLoadableJobWithDefaults2<CreateDraftResult?>(_createDraftResult) {
                    createDraftData?.let {
                        paymentUseCase.createDraft(createDraftData).also {
                            lastCreateDraftData = createDraftData
                        }
                    }
                }
            }
        }
    }
}
