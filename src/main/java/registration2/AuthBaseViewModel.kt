/*
 * Base view model that starts loading the current user when it is built and saves a phone number
 * on request. Results reach screens through one Event-wrapped LiveData. Each stored Job lets a new
 * request start only when isJobDone returns true for the previous one, so calls made in the
 * meantime are ignored.
 */
package registration2

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import resource.Resource
import app.text.digitsOnly
import app.text.isCompletePhone
import app.usecases.card.RegistrationUc
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.staff.domain.models.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.inject

open class AuthBaseViewModel : BaseViewModel() {

    /**
     * Outcomes posted by savePhoneNumber.
     */
    enum class SavePhoneResult : ResultState {
        SUCCESS,
        ERROR_PHONE,
        ERROR_AGREE,
        ERROR_NON_UNIQUE_RESULT
    }

    private var userDataJob: Job? = null
    private var phoneNumberJob: Job? = null

    internal val repository: RegistrationUc by inject()

    protected val mutableResultLiveData: MutableLiveData<Event<ResultState>> = MutableLiveData()
    val resultLiveData: LiveData<Event<ResultState>>
        get() = mutableResultLiveData
    /**
     * Both protected accessors return the same MutableLiveData as resultLiveData, so a value
     * posted through any of them reaches the same observers.
     */
    protected val mutableResultLiveDataAccess: MutableLiveData<Event<ResultState>>
        get() = mutableResultLiveData
    protected val status: MutableLiveData<Event<ResultState>>
        get() = mutableResultLiveData

    /**
     * Marks the stored result as handled, so a screen observing it again does not receive it.
     */
    fun resetResult() {
        // contentIfNotHandled is read only for its side effect and its value is discarded; when
        // nothing has been posted yet, the null value makes this a no-op.
        mutableResultLiveData.value?.contentIfNotHandled
    }

    private val mutableUserLiveData: MutableLiveData<Resource<User>> = MutableLiveData()
    val userLiveData: LiveData<Resource<User>>
        get() = mutableUserLiveData

    private fun requestUserData() {
        if (isJobDone(userDataJob)) {
            userDataJob = launchLoadableJob(mutableUserLiveData) {
                // A null user from the repository becomes a default User(), so the loaded value is
                // never null.
                repository.getUser() ?: User()
            }
        }
    }

    fun savePhoneNumber(isCheck: Boolean, phoneNumber: String) {
        Log.d(TAG, "savePhoneNumber, isCheck: $isCheck, phoneNumber: $phoneNumber")
        if (isJobDone(phoneNumberJob)) {
            phoneNumberJob = launchJob(Dispatchers.IO) {
                val phoneNumberDigits = phoneNumber.digitsOnly()
                // The digits are stored before they are checked, so the result chosen below does
                // not stop the update.
                repository.updatePhoneNumberAuthData(phoneNumberDigits)
                // Runs on the IO dispatcher, so the value is posted to the main thread
                mutableResultLiveDataAccess.postValue(
                    Event(
                        when {
                            // The phone check comes first, e.g. an incomplete number with isCheck
                            // false yields ERROR_PHONE, not ERROR_AGREE.
                            !phoneNumberDigits.isCompletePhone() -> SavePhoneResult.ERROR_PHONE
                            !isCheck -> SavePhoneResult.ERROR_AGREE
                            else -> SavePhoneResult.SUCCESS
                        }
                    )
                )
            }
        }
    }

    init {
        // Runs on construction, after the properties declared above are set, so
        // mutableUserLiveData already exists; moving this block above them would leave it
        // uninitialized.
        requestUserData()
    }

    companion object {
        private const val TAG = "AuthBaseViewModel"
    }
}
