/*
 * Loads one star good by id as soon as the view model is created and lets the UI buy it. The
 * private MutableLiveData fields hold the state, and only their read-only LiveData views are
 * exposed. Loading and buying each hand a repository call and the LiveData that should receive its
 * result to launchLoadableJob, which comes from BaseViewModel.
 */
package com.zalderia.ui.stars.good

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import com.zalderia.staff.domain.models.stars.StarGood
import data.StarGoodRepository
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import resource.Resource

class StarGoodViewModel(id: Long) : BaseViewModel() {

    private val repository: StarGoodRepository by inject()

    private val _goodState = MutableLiveData<Resource<StarGood>>()
    val goodState: LiveData<Resource<StarGood>>
        get() = _goodState

    private val _buyState = MutableLiveData<Resource<BuyStarGoodResult>>()
    val buyState: LiveData<Resource<BuyStarGoodResult>>
        get() = _buyState

    private var buyJob: Job? = null

    /**
     * Loading starts in the constructor, so observers of goodState need no extra call. The id is
     * not stored anywhere else.
     */
    init {
        loadGood(id)
    }

    class Factory(private val id: Long) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Widens an Int id to Long before calling the primary constructor, so an id of 7 arrives
         * as 7L.
         */
        constructor(id: Int) : this(id.toLong())

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return StarGoodViewModel(id) as T
        }
    }

    private fun loadGood(id: Long) {
        launchLoadableJob(_goodState) {
            repository.getGood(id)
        }
    }

    fun buyGood(good: StarGood) {
        // buyJob is kept so isJobDone can judge a new purchase against the previous one. A call it
        // refuses is dropped, not queued.
        if (isJobDone(buyJob)) {
            // The returned Job replaces the previous one, so the next buyGood call is checked
            // against this purchase.
            buyJob = launchLoadableJob(_buyState) {
                repository.buy(good)
            }
        }
    }
}
