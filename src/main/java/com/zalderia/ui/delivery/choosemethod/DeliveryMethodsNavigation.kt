package com.zalderia.ui.delivery.choosemethod

import app.home.navigation.NavigationRouter
import com.zalderia.common.assets.widgets.CustomPlaceHolder
import com.zalderia.staff.domain.models.delivery.DeliveryOrder

/** The chosen delivery method goes on to the address on the map. */
internal fun NavigationRouter.openDeliveryChosen() = openDeliveryAddress()

/** A method picked without the list opens the next screen of the order for that type. */
internal fun NavigationRouter.openDeliveryType(deliveryType: DeliveryOrder.DeliveryType, deliveryAvailable: Boolean) =
    openOrder(deliveryType, deliveryAvailable)

internal fun CustomPlaceHolder.renderErrorPlaceholder(retryAction: () -> Unit, backAction: () -> Unit) =
    renderErrorState(actionMainBtnListener = retryAction, actionCloseListener = backAction)
