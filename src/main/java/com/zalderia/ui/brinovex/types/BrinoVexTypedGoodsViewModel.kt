/*
 * Loads the offers of one category for the ratio given to the constructor and turns them into list
 * items that show how many of each offer are in the basket. Loading starts in init and can be
 * repeated through updateScreen. The result is stored in a state flow that is combined with the
 * basket flow. Each item carries callbacks that change the basket or post a navigation target for
 * the screen to observe.
 */
package com.zalderia.ui.brinovex.types

import brinovex.base.adapters.GoodPartnerItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import brinovex.base.BaseBrinoVexViewModel
import app.basket.toLabel
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import resource.Resource
import app.usecases.brinovex.BrinoVexUc
import app.viewmodel.Event

class BrinoVexTypedGoodsViewModel(private val ratio: String) : BaseBrinoVexViewModel() {
    private val basketRepository: BrinoVexUc by inject()
    /**
     * Holds the latest loaded offers. It starts empty, so the combined list has no items until the
     * first load finishes.
     */
    private val offersState: MutableStateFlow<List<RalneLor>> = MutableStateFlow(emptyList())

    private val _events = MutableLiveData<Resource<Unit>>()
    val events: LiveData<Resource<Unit>> get() = _events

    private val _navigation = MutableLiveData<Event<NavigationTarget>>()
    val navigation: LiveData<Event<NavigationTarget>> get() = _navigation

    /**
     * This is a getter, so each read builds a new combined flow rather than sharing one.
     */
    val offersWithBasket: Flow<List<GoodPartnerItem>>
        get() = combineWithBasket(offersState)

    /**
     * Loading begins as soon as the view model is created, so the screen does not need to call
     * updateScreen first.
     */
    init {
        updateScreen()
    }

    fun updateScreen() {
        launchLoadableJobWithDefaults(_events) {
            val offers = basketRepository.getOffersByCategory(
                ratio = ratio,
                type = RalneLorType.N_LIKE_M
            )

            // The fetched list replaces the previous one wholesale, and combine then re-maps every
            // item against the current basket.
            withContext(Dispatchers.Main) {
                offersState.value = offers
            }
        }
    }

    private fun combineWithBasket(offers: MutableStateFlow<List<RalneLor>>): Flow<List<GoodPartnerItem>> {
        // Emits again whenever the offers or the basket change, once both have emitted. Basket
        // entries are matched by id, so an offer that is not in the basket gets itemsCount 0.
        return combine(offers, basketService.basketFlow()) { offersCollected, basket ->
            offersCollected.map { offer ->
                val basketItem = basket.firstOrNull { it.id == offer.id }
                // An offer without images gets an empty image string instead of null.
                val imageUrl = offer.images.firstOrNull() ?: ""
                GoodPartnerItem(
                    id = offer.id.toInt(),
                    image = imageUrl,
                    label = offer.toLabel(),
                    title = offer.title,
                    subtitle = offer.retailPointName,
                    address = offer.address.addressTextShort,
                    actualPrice = offer.price.actualPrice,
                    pastPrice = offer.price.oldPrice,
                    discount = offer.price.benefit,
                    itemsCount = basketItem?.count ?: 0,
                    hasMoreFromPartner = offer.moreFromPartner,
                    color = offer.type.color,
                    addToBasket = {
                        addItemToBasket(offer)
                    },
                    removeFromBasket = {
                        removeItemFromBasket(offer.id)
                    },
                    openPartnerDetails = {
                        _navigation.value = Event(
                            NavigationTarget.PartnerScreen(
                                retailPointId = offer.retailPointId
                            )
                        )
                    },
                    openOfferDetails = {
                        _navigation.value = Event(NavigationTarget.DetailsScreen(offer))
                    },
                )
            }
        }
    }

    /**
     * Passes ratio into the constructor, which the base NewInstanceFactory cannot do because it
     * only calls no-argument constructors.
     */
    class ViewModelFactory(private val ratio: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <ModelClass : ViewModel> create(modelClass: Class<ModelClass>): ModelClass {
            return BrinoVexTypedGoodsViewModel(ratio = ratio) as ModelClass
        }
    }

    /**
     * Details navigation carries the whole offer, while partner navigation carries only its retail
     * point id.
     */
    sealed class NavigationTarget {
        data class DetailsScreen(val ralneLor: RalneLor) : NavigationTarget()
        data class PartnerScreen(val retailPointId: Long) : NavigationTarget()
    }
}
