/*
 * Starts a goods fetch through StarsApi on the IO dispatcher as soon as the view model is created,
 * using the phone number given to the factory.
 */
package com.zalderia.ui.stars.successfulbuy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.StarsApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.inject
import app.viewmodel.BaseViewModel

class StarsSuccessfulBuyViewModel(phone: String) : BaseViewModel() {

    class ViewModelFactory(
        private val phone: String
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model with the stored phone.
            return StarsSuccessfulBuyViewModel(phone) as T
        }
    }

    /**
     * Resolved through Koin on first use, which happens inside the init job.
     */
    private val service: StarsApi by inject()

    init {
        // Runs during construction, so there is one fetch for each view model instance.
        launchJob(Dispatchers.IO) {
            service.fetchGoods("currency,DESC", phone)
        }
    }
}
