package com.zalderia.ui.delivery.partners

import app.home.navigation.NavigationRouter
import delivery.points.ui.DeliveryPointsAdapter
import delivery.points.ui.UiDeliveryPoint
import kotlinx.coroutines.flow.Flow

/** The screen's toolbar and title state, as the view model builds it. */
internal val DeliveryPartnersViewModel.uiState: Flow<DeliveryPartnersViewModel.UiStateDeliveryPartners?>
    get() = uiStateDeliveryPartnersFlow()

internal fun DeliveryPointsAdapter.submitItems(items: List<UiDeliveryPoint>) = submitList(items)

/** A chosen partner opens its goods. */
internal fun NavigationRouter.select(partnerId: Long) = openDeliveryLocation(partnerId)
