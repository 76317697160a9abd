/*
 * Keeps a checkout button in step with the basket and a payment draft. Each basket edit turns the
 * loader on and runs the basket call on IO. draftRequestFlow turns settled, changed basket states
 * into draft data, and loadDraft takes that data, fetches the draft on IO and clears the loader on
 * Main. stateBtn combines the draft, the loader flag and the basket into one button state.
 */
package brinovex.base

import app.usecases.brinovex.BrinoVexBasketUc
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.payment.CreateDraftData
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.PaymentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import payment.DraftDataFactory
import payment.PaymentUseCase

open class BaseBrinoVexViewModel : BaseViewModel() {

    protected val basketService: BrinoVexBasketUc by inject()
    protected val paymentService: DraftDataFactory by inject()
    protected val draftService: PaymentUseCase by inject()
    private var loadDraftJob: Job? = null

    /**
     * Null until loadDraft stores a result, and set back to null when loadDraft gets null data.
     */
    protected val draftResult: MutableStateFlow<CreateDraftResult?> = MutableStateFlow(null)

    private val _loaderState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The loader starts on, so it stays on until a draft arrives or a repeated request clears it.
     */
    init {
        enableLoader()
    }

    private fun enableLoader(value: Boolean = true) {
        _loaderState.value = value
    }

    /**
     * Serves as the equality test for distinctUntilChanged. It returns whether the values match,
     * so duplicates are dropped. On a duplicate it also turns the loader off, but only when no
     * draft job is running, because no new draft would come to clear it.
     */
    private fun repeatedRequest(same: Boolean): Boolean {
        // The `!= true` check also treats a null job as not running.
        if (same && loadDraftJob?.isActive != true) enableLoader(false)
        return same
    }

    protected fun addItemToBasket(ralneLor: RalneLor) {
        enableLoader()
        launchJob(Dispatchers.IO) {
            basketService.addItemToBasket(ralneLor)
        }
    }

    /**
     * Each read builds a new chain. Debounce waits 500 ms for basket edits to settle, and equal
     * baskets are dropped. Equal draft data is dropped again after the map.
     */
    val draftRequestFlow: Flow<CreateDraftData?>
        get() = basketService.basketsFlow
            .debounce(500)
            .distinctUntilChanged { old, new -> repeatedRequest(old == new) }
            .map {
                paymentService.createMultiDraft(
                    items = it,
                    showPlatesInClient = false,
                    paymentType = PaymentType.NEW_CARD
                )
            }
            .distinctUntilChanged { old, new -> repeatedRequest(old == new) }

    data class UiBtnPrice(
        val totalPrice: Double? = null,
        val loaderVisibility: Boolean = false,
        val visibility: Boolean = false
    )

    val stateBtn: Flow<UiBtnPrice>
        get() = combine(
            draftResult,
            _loaderState,
            basketService.basketsFlow
        ) { draft, loader, baskets ->
            val isVisible = baskets.isNotEmpty()
            /**
             * With an empty basket the price is null and the button is hidden, even if an older
             * draft is still stored.
             */
            val price = if (isVisible) draft?.getTotal() else null
            val loadVis = isVisible

            UiBtnPrice(
                totalPrice = price,
                loaderVisibility = loader,
                visibility = loadVis
            )
        }

    fun loadDraft(data: CreateDraftData?) {
        // Null data clears the draft but leaves the loader flag unchanged.
        if (data == null) {
            draftResult.value = null
            return
        }
        // Only the latest draft request is kept running
        loadDraftJob?.cancel()
        // The job is stored so the next call can cancel it. A null draft from the service is
        // stored as is.
        loadDraftJob = launchJob(Dispatchers.IO) {
            val draft: CreateDraftResult? = draftService.createDraft(data)
            withContext(Dispatchers.Main) {
                draftResult.value = draft
                enableLoader(false)
            }
        }
    }

    protected fun removeItemFromBasket(id: Long) {
        enableLoader()
        launchJob(Dispatchers.IO) {
            basketService.removeItemFromBasket(id)
        }
    }

    protected fun removeItemFullFromBasket(id: Long) {
        enableLoader()
        launchJob(Dispatchers.IO) {
            basketService.removeAllFromBasket(id)
        }
    }

    // Members above under the names the screens call them by.
    @JvmName("basketServiceOf")
    protected fun getBasketService(): BrinoVexBasketUc = basketService

    /**
     * The JvmName keeps this function's JVM name apart from the draftResult property getter.
     */
    @JvmName("draftResultOf")
    protected fun getDraftResult(): Flow<CreateDraftResult?> = draftResult

    @JvmName("stateBtnOf")
    fun stateBtn(): Flow<UiBtnPrice> = stateBtn

    @JvmName("draftRequestFlowOf")
    fun draftRequestFlow(): Flow<CreateDraftData?> = draftRequestFlow
}
