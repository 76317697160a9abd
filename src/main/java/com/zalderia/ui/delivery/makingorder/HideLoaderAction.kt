/*
 * Hides the order screen's loader on each call, ignoring its Unit argument.
 */
package com.zalderia.ui.delivery.makingorder

import view.hide

class HideLoaderAction(private val fragment: DeliveryOrderFragment) : Function1<Unit, Unit> {
    final override fun invoke(unit: Unit) {
        fragment.binding.deliveryOrderLoader.hide()
    }
}
