package com.zalderia.ui.delivery.makingorder

/**
 * A day chip of the order screen, as DeliveryOrderViewModel builds it.
 */
typealias DateChip = DeliveryOrderViewModel.UiDateChip
