/*
 * Loads one bought star good by id, off the main thread, as soon as the view model is created. It
 * then exposes the good as read-only LiveData. Factory passes the id into the constructor.
 */
package com.zalderia.ui.stars.getgood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalderia.staff.domain.models.stars.BoughtStarGood
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import com.zalderia.models.stars.UiBoughtStarGood
import org.koin.core.component.get
import repositories.GoodRepository
import app.viewmodel.BaseViewModel

class GetStarGoodViewModel(
    goodId: Int
) : BaseViewModel() {

    /**
     * The repository is looked up through Koin on first use, inside the IO job.
     */
    private val repository by lazy { get<GoodRepository>() }

    private val goodLiveData = MutableLiveData<BoughtStarGood>()
    fun getGood(): LiveData<BoughtStarGood> = goodLiveData

    init {
        launchJob(Dispatchers.IO) {
            // Takes only the first emission of the flow, then the first item whose
            // UiBoughtStarGood id equals goodId. If no item matches, first throws
            // NoSuchElementException inside the job and nothing is posted.
            val response = repository.getBoughtGoods().first().first { UiBoughtStarGood(it).id == goodId }

            // Uses postValue because this runs on an IO thread.
            goodLiveData.postValue(response)
        }
    }

    class Factory(private val goodId: Int) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, and modelClass is ignored, so this factory always builds a
            // GetStarGoodViewModel.
            return GetStarGoodViewModel(goodId) as T
        }
    }
}
