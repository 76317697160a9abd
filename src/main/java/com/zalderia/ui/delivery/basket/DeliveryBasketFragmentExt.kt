package com.zalderia.ui.delivery.basket

import app.delivery.basket.BasketDeliveryAdapter
import app.delivery.basket.BasketDeliveryItem
import com.zalderia.ui.widgets.payments.PriceButton

/** Sends the basket and its point when the screen leaves. */
internal fun DeliveryBasketViewModel.loadBasket() = sendBasketAndPointId()

/** Checks the local basket against the remote one. */
internal fun DeliveryBasketViewModel.checkBasket() = updateBasket()

internal var DeliveryBasketViewModel.deliveryEnabled: Boolean
    get() = isDeliveryEnabled
    set(value) { isDeliveryEnabled = value }

internal fun BasketDeliveryAdapter.submitItems(items: List<BasketDeliveryItem>) = submitList(items)

internal fun PriceButton.startLoading() = showLoader()

internal fun PriceButton.stopLoading() = hideLoader()
