/*
 * Backs the details screen of one delivery good. It exposes the good, its basket count and the
 * basket loading state as flows, and turns add and remove taps into basket repository calls on
 * background jobs. Adding first checks which retail point the basket belongs to; if it is another
 * one, a dialog asks the user, and only a positive answer adds the good with force set to true.
 */
package com.zalderia.ui.delivery.gooddetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.delivery.DeliveryBasketUc
import app.delivery.DeliveryUc
import app.viewmodel.BaseViewModel
import app.viewmodel.UiEvent
import com.zalderia.patriot.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.component.inject

class DeliveryGoodDetailsViewModel(private val goodId: String) : BaseViewModel() {
	private val goodsRepository: DeliveryUc by inject()
	private val basketRepository: DeliveryBasketUc by inject()
	private val analytics: AnalyticsTracker by inject()

	val good = goodsRepository.getDeliveryGoodFlow(goodId)
	val basketCount = basketRepository.getCountInBasketFlow(goodId)
	/**
	 * distinctUntilChanged drops repeated equal loading values, so collectors react only when the
	 * value changes.
	 */
	val inBasket = basketRepository.loading.distinctUntilChanged()

	/**
	 * force is false on the first attempt and true only after the user accepts clearing the basket
	 * in the dialog.
	 */
	private fun addItemToBasket(force: Boolean) {
		analytics.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_ADD_GOOD_ON_DETAILS_SCREEN)

		launchJobWithDefaults {
			basketRepository.addItemToBasket(goodId, force)
		}
	}

	fun addItemToBasketWithCheck() {
		launchJob(Dispatchers.IO) {
			// A non-null name means the basket belongs to another retail point
			basketRepository.checkRetailPointId { retailPointName ->
				if (retailPointName == null) {
					addItemToBasket(false)
				} else {
					showMessageRetailPointUpdate(retailPointName)
				}
			}
		}
	}

	private fun showMessageRetailPointUpdate(retailPointName: String) {
		// The dialog is posted on the main dispatcher because the check callback may run inside
		// the IO job.
		launch(Dispatchers.Main) {
			postMessage(
				UiEvent.MessagesDialog(
					titleRes = null,
					messageRes = R.string.delivery_message_basket_will_be_cleared, messageText = arrayOf(retailPointName),
					positiveButtonRes = R.string.ok,
					negativeButtonRes = R.string.action_cancel,
					onPositive = { addItemToBasket(true) },
					onNegative = {}
				)
			)
		}
	}

	fun removeItemFromBasket() {
		analytics.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_REMOVE_GOOD_ON_DETAILS_SCREEN)

		launchJobWithDefaults {
			basketRepository.removeItemFromBasket(goodId)
		}
	}

	fun sendBasketAndPointId() {
		// Sending is not cancelled when the screen goes away
		launchJob(Dispatchers.IO + NonCancellable) {
			basketRepository.sendBasketAndPointId()
		}
	}

	fun showBasketUpdatedMessage() {
		postMessage(UiEvent.Toast(R.string.message_basket_updated))
		basketRepository.resetLoading()
	}

	class GoodDetailsViewModelFactory(private val goodId: String) : ViewModelProvider.NewInstanceFactory() {
		/**
		 * modelClass is ignored, so this factory always builds this view model with the given
		 * goodId and casts it unchecked.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>) =
			DeliveryGoodDetailsViewModel(goodId) as T
	}
}
