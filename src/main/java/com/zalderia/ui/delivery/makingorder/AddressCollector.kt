package com.zalderia.ui.delivery.makingorder

import android.view.View
import app.ui2.setTextOrHideGone
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission sets both the address text and the icon, and null and blank values both hide the
 * icon.
 */
internal class AddressCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.deliveryOrderAddress.setTextOrHideGone(value)
        // The location icon is only shown next to a non-blank address
        fragment.binding.deliveryOrderIcLocation.visibility =
            if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
