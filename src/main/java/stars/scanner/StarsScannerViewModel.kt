/*
 * Turns a scanned string into a request to earn stars. EarnStarsData.create parses the string. A
 * parsed value launches a loadable job whose result goes to earnedStars. A null parse instead
 * posts a new Event on scanResult.
 */
package stars.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.staff.domain.models.stars.EarnStarsData
import kotlinx.coroutines.Job
import resource.Resource
import org.koin.core.component.inject
import stars.EarnStarsUseCase

class StarsScannerViewModel : BaseViewModel() {

    private val useCase by inject<EarnStarsUseCase>()
    private var scanJob: Job? = null

    private val scanResult = MutableLiveData<Event<Unit>>()
    val scanResult2: LiveData<Event<Unit>> get() = scanResult

    private val earnedStars = MutableLiveData<Resource<Double>>()
    val earnedStars2: LiveData<Resource<Double>> get() = earnedStars

    fun onScanned(value: String) {
        val data = EarnStarsData.create(value)
        if (data != null) {
            // A new job starts only when isJobDone() holds for the previous scan job; otherwise
            // this scan is ignored.
            if (scanJob.isJobDone()) {
                scanJob = earnedStars.launchLoadableJobWithDefaults {
                    // Only the starsEarned field of the use case's result reaches the LiveData.
                    useCase.earnStars(data).starsEarned
                }
            }
        }
        else {
            // the scanned value gave no stars data
            scanResult.postValue(Event(Unit))
        }
    }
}
