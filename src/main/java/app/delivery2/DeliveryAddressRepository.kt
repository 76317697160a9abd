/*
 * Declares storage for delivery addresses: a live Flow of all of them, lookup by id that may
 * return null, save, delete, and the selected address.
 */
package app.delivery2

import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import kotlinx.coroutines.flow.Flow

interface DeliveryAddressRepository {
    fun getAddresses(): Flow<List<DeliveryAddress>>

    suspend fun getAddressById(id: Long): DeliveryAddress?

    suspend fun saveAddress(address: DeliveryAddress): DeliveryAddress

    suspend fun deleteAddress(id: Long)

    suspend fun getSelectedAddress(): DeliveryAddress?
}
