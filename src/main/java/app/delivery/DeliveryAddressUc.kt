/*
 * Keeps the address store and the current delivery order in step. A saved address is put on the
 * order straight away. Deleting the address the order is using moves the order to the repository's
 * selected address and clears its time properties. Flat, entrance and floor edits each read the
 * address by id, copy it with one field changed and save it.
 */
package app.delivery

import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import app.delivery2.DeliveryAddressRepository
import app.delivery2.DeliveryOrderRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use cases for managing user delivery addresses.
 */
class DeliveryAddressUc(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val deliveryOrderRepository: DeliveryOrderRepository
) {
    fun getAddresses(): Flow<List<DeliveryAddress>> {
        return deliveryAddressRepository.getAddresses()
    }

    val addresses: Flow<List<DeliveryAddress>> @JvmName("addressesFlow") get() = getAddresses()

    suspend fun insertAddress(address: DeliveryAddress) {
        val saved = deliveryAddressRepository.saveAddress(address)
        deliveryOrderRepository.setAddress(saved)
    }

    suspend fun deleteAddress(id: Long) {
        // Both reads must come before the delete so the comparison still sees the removed address.
        val toDelete = deliveryAddressRepository.getAddressById(id)
        val current = deliveryOrderRepository.getCurrentOrder().deliveryAddress
        deliveryAddressRepository.deleteAddress(id)
        if (toDelete == current) {
            val newAddress = deliveryAddressRepository.getSelectedAddress()
            deliveryOrderRepository.setAddress(newAddress)
            deliveryOrderRepository.setTimeProperties(null)
        }
    }

    suspend fun updateFlat(id: Long, flat: String) {
        // An unknown id saves nothing.
        deliveryAddressRepository.getAddressById(id)?.let {
            deliveryAddressRepository.saveAddress(it.copy(apartment = flat))
        }
    }

    suspend fun updateEntrance(id: Long, entrance: String) {
        deliveryAddressRepository.getAddressById(id)?.let {
            deliveryAddressRepository.saveAddress(it.copy(entrance = entrance))
        }
    }

    suspend fun updateFloor(id: Long, floor: String) {
        deliveryAddressRepository.getAddressById(id)?.let {
            deliveryAddressRepository.saveAddress(it.copy(floor = floor))
        }
    }
}
