/*
 * Backs the invite screen: shows referrals, fetches a referral link and refreshes referrals,
 * reporting each action through its own Resource LiveData.
 */
package feature.refer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.feedback2.AccountManager
import app.referrals3.UiReferralsInfo
import app.referrals4.ReferralsUseCase
import app.viewmodel.BaseViewModel
import resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class InviteViewModel : BaseViewModel() {

    private val referralRepository by inject<ReferralsUseCase>()

    private val inviteRepository by inject<AccountManager>()

    /**
     * Holds the last link request; null until sendInvite first runs.
     */
    private var sendJob: Job? = null

    /**
     * Maps each emitted list of models to UiReferralsInfo; asLiveData collects the flow only while
     * observed.
     */
    val referrals: LiveData<List<UiReferralsInfo>> = referralRepository.getReferrals().map {
        it.map { model -> UiReferralsInfo(model) }
    }.asLiveData()

    private val _updateState: MutableLiveData<Resource<Unit>> = MutableLiveData()
    val updateState: LiveData<Resource<Unit>> get() = _updateState

    private val _sendResult: MutableLiveData<Resource<String>> = MutableLiveData()
    val sendResult: LiveData<Resource<String>> get() = _sendResult

    fun sendInvite() {
        // A new link request starts only when isJobDone accepts the stored job, so repeated taps
        // don't stack requests.
        if (sendJob.isJobDone()) {
            sendJob = launchLoadableJob(_sendResult, Dispatchers.IO) { referralRepository.getReferralLink() }
        }
    }

    fun updateReferrals() {
        // With notifications disabled the refresh is skipped and updateState gets nothing.
        if (inviteRepository.isNotificationsEnabled()) {
            launchLoadableJobWithDefaults(_updateState) { referralRepository.refreshReferrals() }
        }
    }
}
