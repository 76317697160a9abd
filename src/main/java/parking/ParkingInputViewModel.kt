package parking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.parking.ParkingRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.staff.domain.models.parking.ParkingTicket
import resource.Resource
import kotlinx.coroutines.Job
import org.koin.core.component.inject

class ParkingInputViewModel : BaseViewModel() {

    private var job: Job? = null

    private val service: ParkingRepository by inject()

    private val mutableInputValid = MutableLiveData<Boolean>()
    private val mutableTicketResult = MutableLiveData<Event<Resource<ParkingTicket>>>()

    var number: String = ""
        private set

    val inputValid: LiveData<Boolean>
        get() = mutableInputValid

    val ticketResult: LiveData<Event<Resource<ParkingTicket>>>
        get() = mutableTicketResult

    fun onNumberChanged(number: String) {
        this.number = number
        // Valid only at exactly 28 characters. Both 27 and 29 fail, and the input is not trimmed.
        mutableInputValid.value = number.length == 28
    }

    fun onNumberInputCompleted() {
        // A lookup starts only when the number is valid and isJobDone accepts the previous job. "==
        // true" also rejects the null value seen before any input.
        if (mutableInputValid.value == true && isJobDone(job)) {
            job = launchEventLoadableJob(mutableTicketResult) { service.getParkingTicket(number) }
        }
    }
}
