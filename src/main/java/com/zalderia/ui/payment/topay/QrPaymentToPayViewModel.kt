/*
 * Drives a QR payment screen. It turns constructor arguments into draft-creation data and loads
 * the place shown on the receipt. When features contain "e_c", it replaces the inherited balance
 * and widget flows with versions that prefer the retail draft's possibleToSpend amounts over
 * stored balances. onUpdate starts the retail draft request and the place load only if
 * notifications are enabled or the user is signed in. The created draft then feeds
 * buildProcessDraftData and buildPaymentOperation, and the latter reads whatever place
 * placeLiveData already holds.
 */
package com.zalderia.ui.payment.topay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.mapper.DateUtils.formatDate
import app.util2.formatTime
import sh.UiChequeProduct
import app.places2.PlaceSorter
import resource.Resource
import payment.viewmodel.BaseDraftPaymentsViewModel
import com.zalderia.staff.domain.models.payment.CreateDraftData
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.ProcessDraftData
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.component.inject
import java.util.Date

class QrPaymentToPayViewModel(
    private val placeId: String,
    private val additionalInfo: String,
    private val amount: Double,
    private val id: String,
    private val terminalId: String,
    private val features: String
): BaseDraftPaymentsViewModel() {

    /**
     * Holds the current place load, so loadExtraInfo starts a new one only after this job is done.
     */
    private var extraInfoJob: Job? = null

    var qrPaymentOperation: QrPaymentOperation? = null

    private val _placeLiveData = MutableLiveData<Resource<Place>>()

    /**
     * Place liveData
     */
    val placeLiveData: LiveData<Resource<Place>>
        get() = _placeLiveData

    /**
     * Computed once at construction. The e_c branches below read it, except buildCreateDraftData,
     * which checks features itself.
     */
    private val isEc: Boolean = features.contains("e_c")

    /**
     * Maps each good of the retail draft bill to a row whose id is the hash of the good code, so
     * goods with equal codes get equal ids. A missing draft, bill or goods list gives null data
     * while keeping the resource status.
     */
    val goodsFlow: LiveData<Resource<List<UiChequeProduct>?>> = retailDraftResult.map { response ->
        response.map { retail ->
            retail?.bill?.goods?.map { good ->
                UiChequeProduct(
                    id = good.code.hashCode(),
                    title = good.name,
                    price = good.price,
                    count = good.count
                )
            }
        }
    }

    override val balancesFlow: Flow<List<StoreBalance>> =
        if (isEc) {
            // Picks the source in order: signed in and still loading gives an empty list, so
            // stored balances stay hidden until the draft arrives. Signed in with a non-empty
            // possibleToSpend gives those amounts. Otherwise the repository balances are used. The
            // 500 ms debounce emits only the last value of a quick burst.
            balancesRepository.balances.combine(retailDraftResult.asFlow()) { balances, retailResult ->
                val amounts = retailResult.data?.possibleToSpend
                if (authService.isSignedIn && retailResult.status == Resource.Status.LOADING) {
                    emptyList()
                } else if (authService.isSignedIn && !amounts.isNullOrEmpty()) {
                    amounts
                } else {
                    balances
                }
            }
                .debounce(500)
        } else {
            super.balancesFlow
        }

    override val widgetsState: Flow<WidgetsState> =
        if (isEc) {
            combine(
                balancesRepository.balances,
                currentDraftStateFlow,
                retailDraftResult.asFlow()
            ) { balances, draftState, retailDataResource ->
                val possibleToSpend = retailDataResource.data?.possibleToSpend
                // Follows the same order as balancesFlow, except that the loading case yields
                // null, which filterNotNull drops. The widgets therefore keep their previous state
                // instead of being rebuilt. When possibleToSpend is used, bonus spending is passed
                // as available regardless of the draft state.
                if (authService.isSignedIn && retailDataResource.status == Resource.Status.LOADING) {
                    // Skipped until the retail draft has finished loading
                    null
                } else if (authService.isSignedIn && !possibleToSpend.isNullOrEmpty()) {
                    buildWidgetsState(true, possibleToSpend)
                } else {
                    buildWidgetsState(draftState.spendBonusAvailable, balances)
                }
            }
                .filterNotNull()
                .debounce(500)
        } else {
            super.widgetsState
        }

    override val paymentType: String
        get() = "qrPayment"

    override fun onUpdate() {
        super.onUpdate()
        // If neither flag is set, no retail draft and no place load happen here.
        if (authService.isNotificationsEnabled || authService.isSignedIn) {
            if (isEc) {
                retailDraft(terminalId)
            }
            loadExtraInfo()
        }
    }

    override fun buildProcessDraftData(paymentToken: String): ProcessDraftData? {
        // Both the created draft id and isQrPaymentAllowed must be set; if either is missing, the
        // result is null and no process data is built.
        val draftId = createdDraftId ?: return null
        val draftType = isQrPaymentAllowed ?: return null

        return ProcessDraftData(
            draftId = draftId,
            paymentToken = paymentToken,
            bindCard = draftType,
            email = emailFlow.value
        )
    }

    override fun buildCreateDraftData(
        currentDraftState: CreateDraftRequestState
    ): CreateDraftData? {
        // For example, terminal id "T1" with features lacking "e_c" still takes the place-based
        // branch, which sends amount and uses id as clientRequestId.
        return if (
            terminalId.isNotEmpty() &&
            features.contains("e_c")
        ) {
            paymentsRepository.createTerminalDraft(
                amountType = currentDraftState.accountType,
                spendsBonuses = currentDraftState.spendBonus,
                receiptType = currentDraftState.paymentType,
                orderId = currentDraftState.orderId,
                deviceId = terminalId
            )
        } else {
            paymentsRepository.createDraft(
                placeId = placeId,
                amountType = currentDraftState.accountType,
                spendsBonuses = currentDraftState.spendBonus,
                paymentType = currentDraftState.paymentType,
                totalAmount = amount,
                additionalInfo = additionalInfo,
                clientRequestId = id
            )
        }
    }

    /**
     * The place title and address are null when the place has not loaded yet or failed. Date and
     * time come from two separate Date() calls.
     */
    fun buildPaymentOperation(draft: CreateDraftResult): QrPaymentOperation {
        return QrPaymentOperation(
            bonusesChanges = buildBonusesChanges(draft, amount),
            placeTitle = placeLiveData.value?.data?.title,
            placeAddress = placeLiveData.value?.data?.address?.addressStreetAndHouse,
            date = formatDate(Date()),
            time = Date().formatTime(),
            operationCode = draft.draftId
        )
    }

    fun loadExtraInfo() {
        if (extraInfoJob.isJobDone()) {
            // Look the place up by its numeric id, falling back to the terminal id
            extraInfoJob = launchLoadableJobWithDefaults(_placeLiveData) {
                // A non-numeric placeId, including an empty one, falls back to the lookup by
                // terminal id.
                placeId.toIntOrNull()?.let { gateway.getPlace(it) } ?: gateway.getPlaceByTerminalId(terminalId)
            }
        }
    }

    class QrPaymentToPayViewModelFactory(
        private val placeId: String?,
        private val additionalInfo: String?,
        private val amount: Double?,
        private val requestId: String?,
        private val terminalId: String?,
        private val features: String?
    ): ViewModelProvider.NewInstanceFactory() {
        /**
         * Whatever modelClass is requested, a QrPaymentToPayViewModel is returned through an
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return QrPaymentToPayViewModel(
                placeId.orEmpty(),
                additionalInfo.orEmpty(),
                amount ?: 0.0,
                requestId.orEmpty(),
                terminalId.orEmpty(),
                features.orEmpty()
            ) as T
        }
    }

    /**
     * Resolved lazily by Koin on first use, which happens only when loadExtraInfo runs the job.
     */
    private val gateway: PlaceSorter by inject()
}
