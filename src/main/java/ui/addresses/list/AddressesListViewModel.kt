/*
 * Loads places on request and publishes the load's state as Resource<Unit> through states, which
 * is exposed read-only. updatePlaces passes the last job to runIfJobNotActive and stores the newly
 * launched job for the next check. The PlaceSorter is fetched from Koin on first use.
 */
package ui.addresses.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.places2.PlaceSorter
import resource.Resource
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import org.koin.core.component.get

class AddressesListViewModel : BaseViewModel() {
    private var updateJob: Job? = null
    private val useCase : PlaceSorter by lazy { get<PlaceSorter>() }

    private val states = MutableLiveData<Resource<Unit>>()
    fun getStates(): LiveData<Resource<Unit>> = states


    fun updatePlaces() {
        runIfJobNotActive(updateJob) {
                updateJob = launchLoadableJobWithDefaults(states) {
                    useCase.loadPlaces()
                }
            }
    }
}
