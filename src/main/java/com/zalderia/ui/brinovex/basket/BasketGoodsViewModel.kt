/*
 * Builds the basket screen's data from two streams that the base view model supplies: the basket
 * service's list and the payment draft result. initBasketList groups basket entries under one
 * partner heading per retail point, in first-seen order. createBasketItem prices each good, minus
 * any free units the draft grants, and wires the item's callbacks to the base view model's add and
 * remove calls. basketType picks a screen state from the same two streams plus the subscription
 * use case, and stateBtnPrice pairs that state with the base button state.
 */
package com.zalderia.ui.brinovex.basket

import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import brinovex.base.BaseBrinoVexViewModel
import app.basket.BasketGoodItem
import basket.BasketItem
import app.basket.BasketTitlePartnerItem
import app.basket.toLabel
import app.subscription.basket.SubscriptionUc
import brinovex.base.BaseBrinoVexViewModel.UiBtnPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class BasketGoodsViewModel : BaseBrinoVexViewModel() {

    private val basketUseCase: SubscriptionUc by inject()

    enum class Type {
        CLEAR_BASKET,
        ERROR_DRAFT,
        BUY_SUBSCRIPTION,
        BUY_HOT_OFFERS
    }

    /**
     * Rebuilds the list whenever either source emits, and distinctUntilChanged drops a rebuilt
     * list that compares equal to the previous one.
     */
    private val basketItems: Flow<List<BasketItem>> =
        combine(
            getBasketService().basketFlow(),
            getDraftResult(),
            ::initBasketList
        ).distinctUntilChanged()

    fun getBasketItems(): Flow<List<BasketItem>> {
        return basketItems
    }

    /**
     * A getter, so each access builds a new combined flow. The when branches are checked in order:
     * an empty basket wins over everything, then the subscription flag, then a missing draft. For
     * example, a non-empty basket with a null draft and no active subscription gives
     * BUY_SUBSCRIPTION, not ERROR_DRAFT.
     */
    val basketType: Flow<BasketScreen>
        get() = combine(
            getBasketService().basketFlow(),
            getDraftResult(),
            // As the offers list: the tariffs that «Купить» sells unlock the cart (ChooseTariffViewModel).
            basketUseCase.subscriptionFlow().map { it?.isActive != true }
        )
        { basketList, draftResult, isSubscription ->
            when {
                basketList.isEmpty() -> BasketScreen.CLEAR_BASKET
                isSubscription -> BasketScreen.BUY_SUBSCRIPTION
                draftResult == null -> BasketScreen.ERROR_DRAFT
                else -> BasketScreen.BUY_HOT_OFFERS
            }
        }

    /**
     * Each access builds a new flow, and collecting it also subscribes to the basket, draft and
     * subscription streams through basketType.
     */
    val stateBtnPrice: Flow<BtnPriceState>
        get() = combine(
            stateBtn(),
            basketType,
            ::BtnPriceState
        )

    private fun initBasketList(
        basketList: List<RalneLorBasket>,
        draftResult: CreateDraftResult?
    ): List<BasketItem> {
        // Holds each distinct heading once, in first-seen order, matched by its equals; its index
        // is the key into tempMap.
        val tempList = mutableListOf<BasketTitlePartnerItem>()
        val tempMap = mutableMapOf<Int, MutableList<BasketGoodItem>>()
        basketList.forEach {
            //Поиск заголовка, если нет - добавляем
            val tempTitlePartnerItem = BasketTitlePartnerItem(
                it.ralneLor.retailPointId,
                it.ralneLor.retailPointName
            )
            if (!tempList.contains(tempTitlePartnerItem)) {
                tempList.add(tempTitlePartnerItem)
            }
            val mapKey = tempList.indexOf(tempTitlePartnerItem)
            if (mapKey >= 0) {
                //Формирование товара с учетом подарков
                val basketItem = createBasketItem(
                    it.ralneLor,
                    it.count,
                    draftResult?.freeGoods
                )
                if (tempMap.keys.contains(mapKey)) {
                    tempMap[mapKey]?.add(basketItem)
                } else {
                    tempMap[mapKey] = mutableListOf(basketItem)
                }
            }
        }
        val tempRetList = mutableListOf<BasketItem>()
        // mutableMapOf keeps insertion order, and its keys are added as 0, 1, 2 as each new
        // heading gets its first good, so the value at position index belongs to tempList[index].
        // For example, entries from points A, B and A give [A, good1, good3, B, good2].
        tempMap.values.forEachIndexed { index, listItems ->
            tempRetList.add(tempList[index])
            tempRetList.addAll(listItems)
        }
        return tempRetList
    }

    private fun createBasketItem(
        offer: RalneLor,
        selectedCount: Int,
        freeGoods: List<CreateDraftResult.FreeGood>?
    ): BasketGoodItem {
        // Only the first free good whose code equals the offer id converted with toInt is used; a
        // null draft or no match counts zero free units.
        val freeGoodsFiltered = freeGoods?.firstOrNull {
            it.code == offer.id.toInt()
        }

        val price = offer.price.actualPrice
        // Free units are not charged. For example, price 100, count 3 and 1 free give priceUnit
        // 100, priceTotal 200 and countFreeGoods 1.
        val priceTotal = offer.price.actualPrice * (selectedCount - (freeGoodsFiltered?.count ?: 0))
        val qFreeGoods = freeGoodsFiltered?.count ?: 0
        // An offer with no images gets an empty image URL.
        return BasketGoodItem(
            id = offer.id,
            imgUrl = offer.images.firstOrNull() ?: "",
            label = toLabel(offer),
            name = offer.title,
            priceUnit = price,
            priceTotal = priceTotal,
            countFreeGoods = qFreeGoods,
            selectedCount = selectedCount,
            onOfferSelected = { addItemToBasket(offer) },
            onIncrement = { removeItemFromBasket(offer.id) },
            onDecrement = { removeItemFullFromBasket(offer.id) }
        )
    }

    /**
     * Pairs the button state with the screen state; equals and hashCode compare both fields, so
     * two states with the same contents are treated as equal.
     */
    class BtnPriceState(
        private val state: UiBtnPrice,
        private val stateScreen: BasketScreen
    ) {

        fun getState(): UiBtnPrice {
            return state
        }

        fun getStateScreen(): BasketScreen {
            return stateScreen
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BtnPriceState) return false

            if (state != other.state) return false
            if (stateScreen != other.stateScreen) return false

            return true
        }

        override fun hashCode(): Int {
            var result = state.hashCode()
            result = 31 * result + stateScreen.hashCode()
            return result
        }

        override fun toString(): String {
            return "BtnPriceState(state=$state, stateScreen=$stateScreen)"
        }
    }
}
