/*
 * Keeps the list of SBP banks as a loadable resource for the screen. A fetch starts only when
 * isJobDone reports the previous job is done, and its states go into a private MutableLiveData
 * that callers read through getAvailableBanks.
 */
package app.payment.sbp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalderia.staff.domain.models.payment.SbpBanksResult
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import payment.PaymentUseCase
import resource.Resource
import app.viewmodel.BaseViewModel

class BottomSpbViewModel : BaseViewModel() {

    private val repository: PaymentUseCase by inject()

    private var banksJob: Job? = null

    private val availableBanks: MutableLiveData<Resource<List<SbpBanksResult>>> =
        MutableLiveData()

    fun checkAvailableBanksForSbp() {
        // Repeated calls while a fetch is still running do nothing, so the repository is not asked
        // twice in parallel.
        if (banksJob.isJobDone()) {
            banksJob = availableBanks.launchLoadableJobWithDefaults {
                repository.getSbpBanks()
            }
        }
    }

    fun getAvailableBanks(): LiveData<Resource<List<SbpBanksResult>>> = availableBanks
}
