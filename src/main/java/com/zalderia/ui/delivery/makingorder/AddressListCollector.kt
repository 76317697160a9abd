/*
 * Turns each emitted list of delivery items into updates on the order fragment's views. Each
 * emission rebinds the change-location click, and a click logs an analytics event with the list
 * size. It then runs the address item's edit action, or asks the view model for its default
 * message when there is none. A list of exactly two fills the entrance, flat and floor fields from
 * its second entry, and longer lists go to the address adapter instead.
 */
package com.zalderia.ui.delivery.makingorder

import android.view.View
import app.analytics.events.DeliveryEvent
import app.ui2.setTextIfUnfocused
import com.zalderia.analytics.model.DeliveryOrderParams
import delivery.address.DeliveryItem
import delivery.address.OrderAddressItem
import kotlinx.coroutines.flow.FlowCollector

class AddressListCollector(private val fragment: DeliveryOrderFragment) : FlowCollector<List<DeliveryItem>> {
    override suspend fun emit(value: List<DeliveryItem>) {
        updateAddresses(value)
    }

    private suspend fun updateAddresses(list: List<DeliveryItem>) {
        // Only index 1 is read; this is null when the list has fewer than two entries or that
        // entry is another item type.
        var item: OrderAddressItem? = list.getOrNull(1) as? OrderAddressItem
        fragment.binding.changeLocation.setOnClickListener { view -> onAddressClick(list, item, view) }
        // With two entries but no address item at index 1, all three fields are set to empty
        // strings; lists of zero or one leave the fields and adapter untouched.
        if (list.size == 2) {
            setTextIfUnfocused(fragment.binding.deliveryOrderEntranceText, item?.entrance ?: "")
            setTextIfUnfocused(fragment.binding.deliveryOrderFlatText, item?.apartment ?: "")
            setTextIfUnfocused(fragment.binding.deliveryOrderFloorText, item?.floor ?: "")
        }
        if (list.size > 2) {
            fragment.getAddressAdapter().submitList(list)
        }
    }

    private fun onAddressClick(uiAddresses: List<DeliveryItem>, item: OrderAddressItem?, view: View) {
        fragment.baseBinder.trackDeliveryOrder(DeliveryEvent.CLICK_DELIVERY_CHANGE_ADDRESS_ON_ORDER_SCREEN, DeliveryOrderParams(addressesCount = uiAddresses.size))
        // Falls back to the view model when the item has no edit action.
        item?.onClickedEdit?.invoke() ?: fragment.viewModel.showDefaultMessage()
    }
}
