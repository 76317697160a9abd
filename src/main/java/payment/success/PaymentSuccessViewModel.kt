/*
 * Holds the address used to email a payment draft and exposes the send result as a Resource
 * through LiveData. On creation it fills the address from getEmail() when isAuthorized() holds.
 * setEmail changes the address later. sendEmail first stores a non-empty current address via
 * saveEmail and then starts the request.
 */
package payment.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.payment.SendDraftEmailData
import com.zalderia.staff.domain.models.payment.SendDraftEmailResult
import kotlinx.coroutines.Job
import resource.Resource
import org.koin.core.component.inject
import payment.PaymentUseCase

class PaymentSuccessViewModel : BaseViewModel() {

    private val useCase by inject<PaymentUseCase>()
    private var sendEmailJob: Job? = null

    private val email = MutableLiveData("")
    val email3: LiveData<String> get() = email

    private val sendEmailResult = MutableLiveData<Resource<SendDraftEmailResult>>()
    val sendEmailResult2: LiveData<Resource<SendDraftEmailResult>> get() = sendEmailResult



    init {
        loadSavedEmail()
    }

    private fun persistEmail() {
        val email = email3.value
        if (!email.isNullOrEmpty()) {
            saveEmail(email)
        }
    }

    fun sendEmail(
        draftId: String
    ) {
        // This runs before the job check, so the address is saved even when no new request starts.
        persistEmail()
        // A request is launched only when isJobDone() holds for the previous job; otherwise this
        // call starts nothing.
        if (sendEmailJob.isJobDone()){
            sendEmailJob = sendEmailResult.launchLoadableJobWithDefaults {
                // The address sent comes from getEmail(), not from the email LiveData.
                useCase.sendDraftEmail(SendDraftEmailData(draftId, getEmail()))
            }
        }
    }

    fun setEmail(email: String){
        // postValue applies the value later on the main thread, so reading email3.value right
        // after this may still give the old address.
        this.email.postValue(email)
    }

    private fun loadSavedEmail() {
        if (isAuthorized()) {
            setEmail(getEmail())
        }
    }
}
