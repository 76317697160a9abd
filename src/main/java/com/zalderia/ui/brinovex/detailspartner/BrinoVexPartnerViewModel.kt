/*
 * Backs a screen listing one retail point's offers. updateGoods loads the offers for retailPointId
 * into the goods state flow, and getGoodsFlow combines that list with the basket's items into
 * GoodPartnerItem rows. Each row's callbacks change the basket or post navigation events. A load
 * starts from onUpdate or reloadGoods, and only once updateJob reports that the previous load is
 * done. The place is a separate flow taken from the place sorter.
 */
package com.zalderia.ui.brinovex.detailspartner

import brinovex.base.adapters.GoodPartnerItem
import brinovex.base.adapters.BrinoVexItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import brinovex.base.BaseBrinoVexViewModel
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.place.Place
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import app.basket.toLabel
import org.koin.core.component.inject
import app.places2.PlaceSorter
import resource.Resource
import app.usecases.brinovex.BrinoVexUc
import app.viewmodel.Event

class BrinoVexPartnerViewModel(
    private val retailPointId: Long
) : BaseBrinoVexViewModel() {

    /**
     * Holds the last load started by updateGoods; updateGoods checks it with isJobDone before it
     * starts another.
     */
    private var updateJob: Job? = null

    private val brinoVexRepository: PlaceSorter by inject()
    private val basketRepository: BrinoVexUc by inject()

    /**
     * Null values from observePlace are dropped, so collectors receive only non-null places.
     */
    private val place: Flow<Place> = brinoVexRepository.observePlace(retailPointId.toInt()).filterNotNull()
    /**
     * Starts empty, so until the first load finishes the combined flow emits an empty row list.
     */
    private val goods: MutableStateFlow<List<RalneLor>> = MutableStateFlow(emptyList())

    private val updateEvents = MutableLiveData<Resource<Unit>>()
    private val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

    fun getGoodsFlow(): Flow<List<BrinoVexItem>> = goods
        .combine(
            basketService.observeBasketItems(),
            {
                // Runs whenever goods or the basket emits. Offers from other retail points are
                // dropped. inBasket takes the count of the basket item with the same id, or 0 if
                // there is none; for example, basket item 7 with count 2 gives offer 7 a value of
                // 2. Both open callbacks post the same OpenOffer event.
                goods, basketItems ->
                goods.filter { it.retailPointId == retailPointId }
                    .map { offer ->
                        GoodPartnerItem(
                            id = offer.id.toInt(),
                            image = offer.images.firstOrNull() ?: "",
                            label = offer.toLabel(),
                            title = offer.title,
                            retailPointName = offer.retailPointName,
                            mall = offer.address.addressTextShort,
                            actualPrice = offer.price.actualPrice,
                            oldPrice = offer.price.oldPrice,
                            benefit = offer.price.benefit,
                            color = offer.type.color,
                            inBasket = basketItems.firstOrNull { offer.id == it.id }?.count ?: 0,
                            position = 0,
                            onIncreaseBasketCallback = { addItemToBasket(offer) },
                            onDecreaseBasketCallback = { removeItemFromBasket(offer.id) },
                            onOpenCardCallback = {
                                navigationEvents.setValue(Event(NavigationEvent.OpenOffer(offer)))
                            },
                            onOpenDetailsCallback = {
                                navigationEvents.setValue(Event(NavigationEvent.OpenOffer(offer)))
                            }
                        )
                    }
            }
        )

    fun getNavigationEvents(): LiveData<Event<NavigationEvent>> = navigationEvents

    fun getPlace() = place

    fun getUpdateEvents(): LiveData<Resource<Unit>> {
        return updateEvents
    }



    /**
     * Refreshes the offers after the base class has run its own update.
     */
    override fun onUpdate() {
        super.onUpdate()
        updateGoods()
    }

    fun reloadGoods() {
        updateGoods()
    }

    /**
     * Passes updateEvents to launchLoadableJobWithDefaults. The loaded list replaces goods on the
     * Main dispatcher, and that replacement makes getGoodsFlow emit again.
     */
    private fun updateGoods() {
        if (!updateJob.isJobDone())
            return
        updateJob = launchLoadableJobWithDefaults(updateEvents) {
            val goods = basketRepository.getOfferById(retailPointId)
            withContext(Dispatchers.Main) {
                this@BrinoVexPartnerViewModel.goods.value = goods
            }
        }
    }

    sealed class NavigationEvent {
        class OpenOffer(val ralneLor: RalneLor) : NavigationEvent()
    }
}
