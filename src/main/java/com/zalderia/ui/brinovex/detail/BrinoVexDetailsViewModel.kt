/*
 * Backs the details screen for one RalneLor offer. It exposes that offer, its live basket count
 * and two short lists of related offers, and it reports navigation as one-shot events. On creation
 * it loads the partner's offers and, when the price ratio is non-empty, offers of the same
 * category, each into its own state flow. Each list flow combines its state with the basket flow,
 * so the in-cart counts refresh whenever the basket changes. The callbacks built for each item
 * lead back into this class's add, remove and navigation methods.
 */
package com.zalderia.ui.brinovex.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.basket.toLabel
import app.usecases.brinovex.BrinoVexBasketUc
import app.usecases.brinovex.BrinoVexUc
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import brinovex.base.adapters.GoodPartnerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class BrinoVexDetailsViewModel(
    private val ralneLor: RalneLor
) : BaseViewModel() {

    /**
     * Each state is wrapped in an Event before it is posted. CloseScreen comes from navigateBack,
     * DetailsScreen from tapping a list item, PartnerScreen from openPartner and TypeGoodsScreen
     * from openTypeGoods.
     */
    sealed class DetailsScreenState {
        object CloseScreen : DetailsScreenState()
        data class DetailsScreen(val ralneLor: RalneLor) : DetailsScreenState()
        data class PartnerScreen(val retailPointId: Long) : DetailsScreenState()
        data class TypeGoodsScreen(val ratio: String) : DetailsScreenState()
    }

    /**
     * Koin resolves these lazily through the getters below. The basketCount initializer touches
     * the basket use case while the object is being built.
     */
    private val basketRepository: Lazy<BrinoVexBasketUc> = inject()
    private val offersRepository: Lazy<BrinoVexUc> = inject()

    private val events: MutableLiveData<Event<DetailsScreenState>> = MutableLiveData()

    // Количество текущего товара в корзине
    private val basketCount: Flow<Int> = getBasketRepository()
        .getBasketsFlow()
        .map { list -> list.firstOrNull { it.id == ralneLor.id }?.count ?: 0 }

    private fun getBasketRepository() = basketRepository.value
    private fun getOffersRepository() = offersRepository.value

    companion object

    class ViewModelFactory(
        private val ralneLor: RalneLor
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is ignored and the cast is unchecked, so the result is only usable when
         * modelClass is this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BrinoVexDetailsViewModel(ralneLor) as T
        }
    }

    fun getRalneLor(): RalneLor = ralneLor
    fun getEvents(): LiveData<Event<DetailsScreenState>> = events
    fun getBasketCount(): Flow<Int> = basketCount

    fun navigateBack() {
        events.value = Event(DetailsScreenState.CloseScreen)
    }

    /**
     * A null offer means the screen's own offer, while list items pass in their own offer. The
     * call runs on the IO dispatcher.
     */
    fun addItemToBasket(offer: RalneLor? = null) {
        launchJob(Dispatchers.IO) {
            val item = offer ?: ralneLor
            getBasketRepository().addItemToBasket(item)
        }
    }

    /**
     * Only the id is passed on, so removal matches basket entries by id.
     */
    fun removeItemFromBasket(offer: RalneLor? = null) {
        launchJob(Dispatchers.IO) {
            val item = offer ?: ralneLor
            getBasketRepository().removeItemFromBasket(item.id)
        }
    }

    // Данные о товарах партнёра
    private val partnerGoodsState = MutableStateFlow<List<RalneLor>>(emptyList())

    // Данные о товарах выбранного типа
    private val typeGoodsState = MutableStateFlow<List<RalneLor>>(emptyList())

    /**
     * The getter builds a new combined flow on every access. The list keeps offers from the same
     * retail point, leaves out the current offer and takes the first five. For example, a partner
     * with 8 offers, the current one among them, gives 7 others, of which 5 are shown. The
     * more-offers count is forced to 0 here.
     */
    val partnerGoodsFlow: Flow<List<GoodPartnerItem>>
        get() = combine(
            partnerGoodsState, getBasketRepository().getBasketsFlow()
        ) { goods, basket ->
            goods.filter { it.retailPointId == ralneLor.retailPointId && it.id != ralneLor.id }
                .take(5)
                .mapToUiItems(basket, true)
        }

    /**
     * Unlike the partner list, this list does not filter by retail point and keeps each item's
     * more-offers count.
     */
    val goodsByTypeFlow: Flow<List<GoodPartnerItem>>
        get() = combine(
            typeGoodsState, getBasketRepository().getBasketsFlow()
        ) { goods, basket ->
            goods.filter { it.id != ralneLor.id }
                .take(5)
                .mapToUiItems(basket)
        }

    /**
     * The jobs use launchJob's default dispatcher and publish their results on Main. The category
     * request runs only when the price ratio is neither null nor empty; otherwise typeGoodsState
     * stays an empty list.
     */
    init {
        // Запускаем запрос товаров выбранного партнера
        launchJob {
            val partner = getOffersRepository().getOfferById(ralneLor.retailPointId)
            withContext(Dispatchers.Main) {
                partnerGoodsState.value = partner
            }
        }
        // Запускаем запрос товаров выбранного типа предложений
        ralneLor.price.ratio?.takeIf { it.isNotEmpty() }?.let { ratio ->
            launchJob {
                val goods = getOffersRepository()
                    .getOffersByCategory(ratio, ralneLor.type)
                withContext(Dispatchers.Main) {
                    typeGoodsState.value = goods
                }
            }
        }
    }

    /**
     * inCart takes the count of the basket entry with the same id, or 0 when there is none. image
     * is the first image, or an empty string when there are no images.
     */
    private fun List<RalneLor>.mapToUiItems(
        basket: List<RalneLorBasket>,
        disabledTitleMoreInOffers: Boolean = false
    ): List<GoodPartnerItem> = map { goodPartner ->

        val itemBasket = basket.firstOrNull { it.id == goodPartner.id }

        GoodPartnerItem(
            id = goodPartner.id.toInt(),
            image = goodPartner.images.firstOrNull().orEmpty(),
            hotLabel = goodPartner.toLabel(),
            hotTypeTitle = goodPartner.title,
            partnerTitle = goodPartner.retailPointName,
            partnerAddress = goodPartner.address.addressTextShort,
            price = goodPartner.price.actualPrice,
            priceOld = goodPartner.price.oldPrice,
            percent = goodPartner.price.benefit,
            inCart = itemBasket?.count ?: 0,
            moreOffers = if (!disabledTitleMoreInOffers)
                goodPartner.moreFromPartner else 0,
            hotTypeColor = goodPartner.type.color,
            /**
             * Функции
             * */
            addToCart = { addItemToBasket(goodPartner) },
            removeFromCart = { removeItemFromBasket(goodPartner) },
            openPartnerOffers = { openPartner(goodPartner.retailPointId) },
            navigate = { events.value = Event(DetailsScreenState.DetailsScreen(goodPartner)) }
        )
    }

    /**
     * A null id falls back to the retail point of the screen's own offer.
     */
    fun openPartner(id: Long? = null) {
        val retailPoint = id ?: ralneLor.retailPointId
        events.value = Event(DetailsScreenState.PartnerScreen(retailPoint))
    }

    /**
     * Only a null ratio posts nothing here; an empty ratio still posts TypeGoodsScreen.
     */
    fun openTypeGoods() {
        ralneLor.price.ratio?.let { ratio ->
            events.value = Event(DetailsScreenState.TypeGoodsScreen(ratio))
        }
    }
}
