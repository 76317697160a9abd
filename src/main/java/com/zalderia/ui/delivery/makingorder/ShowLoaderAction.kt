/*
 * Makes the order screen's loader visible; HideLoaderAction and HideLoaderAndShowErrorAction hide
 * it again.
 */
package com.zalderia.ui.delivery.makingorder

import view.show

class ShowLoaderAction(private val fragment: DeliveryOrderFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.deliveryOrderLoader.show()
    }
}
