/*
 * Loads store balances and, when a point is given, the matching place, and publishes each result
 * through its own LiveData; it also keeps the typed amount. onUpdate calls loadData only after the
 * account checks pass, and loadData may also be called directly; the Koin-injected components
 * supply the data.
 */
package payment.qrinput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback2.AccountManager
import app.places2.PlaceSorter
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import payment.PaymentUseCase
import resource.Resource

class QrPaymentInputAmountViewModel(
    val point: String?,
    additionalInfo: String?,
    id: String?,
) : BaseViewModel() {
    val additionalInfo = additionalInfo
    val id = id

    private val balanceRepository: PaymentUseCase by inject()
    private val placeRepository: PlaceSorter by inject()
    private val stateChecker: AccountManager by inject()

    private var balanceJob: Job? = null
    private var placeJob: Job? = null

    private val _placeState = MutableLiveData<Resource<Place>>()
    val placeState: LiveData<Resource<Place>> = _placeState

    private val _balanceState = MutableLiveData<Resource<List<StoreBalance>>>()
    val balanceState: LiveData<Resource<List<StoreBalance>>> = _balanceState

    private val _amount = MutableLiveData<String>()
    val amountInput: LiveData<String> = _amount

    override fun onUpdate() {
        super.onUpdate()

        when {
            // Loading runs if either check returns true; otherwise nothing is requested.
            stateChecker.isNotificationsEnabled() || stateChecker.isSignedIn() -> {
                loadData()
            }
        }
    }

    fun loadData() {
        loadBalance()
        point?.let { loadPlaceInfo(it) }
    }

    private fun loadBalance() {
        when {
            // A new balance request starts only when isJobDone accepts the previous job, so
            // repeated updates don't stack requests; place loads have no such guard and replace
            // placeJob each call.
            isJobDone(balanceJob) ->
                balanceJob = launchLoadableJobWithDefaults(_balanceState) {
                    balanceRepository.getStoreBalances()
                }
        }
    }

    private fun loadPlaceInfo(point: String) {
        placeJob = launchLoadableJobWithDefaults(_placeState) {
            // point must be a decimal integer string, since toInt throws NumberFormatException
            // otherwise.
            placeRepository.getPlace(point.toInt())
        }
    }

    fun setAmount(amount: String) {
        _amount.value = amount
    }
}
