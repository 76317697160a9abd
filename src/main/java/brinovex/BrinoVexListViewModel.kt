/*
 * Builds the item list for an offers screen and reports item clicks back to that screen. Each time
 * any of four flows emits (filtered offers, basket contents, tariffs, subscription), the list is
 * rebuilt from scratch. An optional tariffs row comes first, then one partner item per offer
 * carrying its basket count. Click callbacks inside the items push one-shot events into a private
 * LiveData that the screen observes through stateLiveData. Buy and remove clicks go to the
 * inherited addItemToBasket and removeItemFromBasket.
 */
package brinovex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.BrinoVexEvent
import app.basket.toLabel
import app.viewmodel.Event as SingleEvent
import app.mapper2.ParamsMapper
import app.subscription.basket.SubscriptionUc
import app.tariff.units.toPeriodUnit
import app.usecases.brinovex.BrinoVexBasketUc
import app.usecases.brinovex.BrinoVexUc
import com.zalderia.models.subscription.UiTariff
import com.zalderia.staff.domain.models.brinovex.RalneLor
import brinovex.base.BaseBrinoVexViewModel
import brinovex.base.adapters.GoodPartnerItem
import brinovex.base.adapters.BrinoVexItem
import brinovex.base.adapters.TariffsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import org.koin.core.component.inject

class BrinoVexListViewModel : BaseBrinoVexViewModel() {

    private val brinoVexRepository: BrinoVexUc by inject()
    private val basketRepository: BrinoVexBasketUc by inject()
    private val tariffRepository: SubscriptionUc by inject()
    private val api: AnalyticsTracker by inject()
    /**
     * Only the item click callbacks below write to this. Each event is wrapped in SingleEvent.
     */
    private val state = MutableLiveData<SingleEvent<Event>>()

    /**
     * Every read of this property builds a new combined flow. Nothing is produced until all four
     * sources have emitted at least once. conflate lets a slow collector skip straight to the
     * newest list.
     */
    val mainList: Flow<List<BrinoVexItem>>
        get() = combine(
            brinoVexRepository.filteredOffers,
            basketRepository.basketsFlow,
            tariffRepository.globalPercentTariffsFlow(),
            tariffRepository.subscriptionFlow()
        ) { brinoVex, baskets, tariffs, subscription ->
            val list = mutableListOf<BrinoVexItem>()
            //Если подписка активна или нет доступных тарифов, не отображаем их
            if (subscription?.isActive != true && tariffs.isNotEmpty()) {
                // This row is added only when the subscription is null or inactive and tariffs
                // exist. For example, an inactive subscription with two tariffs makes a
                // TariffsItem holding two UiTariffs the first element. A price string that cannot
                // be parsed, such as "abc", becomes 0.0.
                list.add(TariffsItem(tariffs.map { t ->
                    UiTariff(
                        id = t.id.toInt(),
                        price = t.price.toDoubleOrNull() ?: 0.0,
                        duration = t.duration,
                        conditions = t.conditions,
                        unitMeasurement = t.unitMeasurement.toPeriodUnit(),
                        onClicked = {
                            state.value =
                                SingleEvent(Event.TariffClick(t.id))
                        }
                    )
                }))
            }
            // The count comes from the first basket entry with the same id, or is 0 when the offer
            // is not in the basket.
            brinoVex.forEach { offer ->
                val count = baskets.firstOrNull { it.id == offer.id }?.count ?: 0
                // An item click logs an analytics event first and then emits OfferClick with the
                // full offer.
                list.add(
                    GoodPartnerItem(
                        id = offer.id.toInt(),
                        image = offer.images.firstOrNull() ?: "",
                        campaign = offer.toLabel(),
                        title = offer.title,
                        retailPointTitle = offer.retailPointName,
                        description = offer.address.addressTextShort,
                        price = offer.price.actualPrice,
                        oldPrice = offer.price.oldPrice,
                        benefit = offer.price.benefit,
                        count = count,
                        isMorePartnerItem = offer.moreFromPartner,
                        themeColor = offer.type.color,
                        onBuyClick = { addItemToBasket(offer) },
                        onRemoveClick = { removeItemFromBasket(offer.id) },
                        onRetailPointClick = {
                            state.value = SingleEvent(Event.RetailPointClick(offer.retailPointId))
                        },
                        onItemClick = {
                            api.trackRalneLor(
                                BrinoVexEvent.CLICK_HOT_OFFERS_ITEM_ON_LIST_SCREEN,
                                ParamsMapper.toRalneLorParams(offer)
                            )

                            state.value = SingleEvent(Event.OfferClick(offer))
                        }
                    )
                )
            }
            // List order is the tariffs row, if present, followed by the offers in the order the
            // offers flow delivers them.
            list
        }
            .conflate()

    /**
     * Exposes the event stream as read-only, so only this view model can emit.
     */
    val stateLiveData: LiveData<SingleEvent<Event>>
        get() = state

    /**
     * The screen handles three events: a tariff id, a whole offer, and a retail point id.
     */
    sealed class Event {
        class TariffClick(val tariffId: Long) : Event()
        class OfferClick(val ralneLor: RalneLor) : Event()
        class RetailPointClick(val retailPointId: Long) : Event()
    }
}
