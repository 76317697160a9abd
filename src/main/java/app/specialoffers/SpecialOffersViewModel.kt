/*
 * Holds one special offer for display and toggles its activation. loadSpecialOffer collects the
 * service's offers flow and stores the first item whose id matches, or null if none does. It posts
 * an error message if the flow fails. changeActivation takes that stored offer's id and runs the
 * service call on the IO dispatcher. It publishes the outcome as a one-shot event in
 * activationResult.
 */
package app.specialoffers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import resource.Resource
import app.domain.SpecialOffersService
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.get

class SpecialOffersViewModel : BaseViewModel() {

    private val service: SpecialOffersService by lazy { get() }
    private val offer = MutableLiveData<SpecialOffersItem>()
    private val activationResult = MutableLiveData<Event<Resource<Unit>>>()
    private var activationJob: Job? = null

    fun changeActivation() {
        // Returns early unless isJobDone reports the previous activation job finished, so repeated
        // calls cannot overlap.
        if (!isJobDone(activationJob)) return
        getCurrentOffer()?.id?.let { offerId ->
            activationJob = launchEventLoadableJob(activationResult, Dispatchers.IO) {
                service.changeActivation(offerId)
            }
        }
    }

    fun getActivationResult(): LiveData<Event<Resource<Unit>>> = activationResult

    fun getOffer(): LiveData<SpecialOffersItem> = offer

    fun getCurrentOffer(): SpecialOffersItem? = offer.value

    fun loadSpecialOffer(offerId: Long) {
        viewModelScope.launch {
            service.getSpecialOffers()
                .catch { postMessage(R.string.special_offers_error_loading) }
                .collect { offer.value = it.firstOrNull { it.id == offerId } }
        }
    }
}
