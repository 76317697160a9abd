package com.zalderia.ui.delivery.makingorder

/**
 * The order screen's pay button, as DeliveryOrderViewModel builds it.
 */
typealias PriceButtonState = DeliveryOrderViewModel.UiPriceButton
