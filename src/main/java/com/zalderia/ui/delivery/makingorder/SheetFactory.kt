/*
 * Singleton supplier that builds a new DeliveryAddressAdapter on every invocation.
 */
package com.zalderia.ui.delivery.makingorder

import delivery.address.DeliveryAddressAdapter

object SheetFactory : () -> DeliveryAddressAdapter {
    override fun invoke(): DeliveryAddressAdapter {
        return DeliveryAddressAdapter()
    }
}
