/*
 * Declares storage access for delivery addresses: a Flow of the list, lookups by id or of the
 * selected address, plus insert and delete.
 */
package app.delivery.dao

import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryAddress
import kotlinx.coroutines.flow.Flow

interface DeliveryAddressDao {
    fun observeAddresses(): Flow<List<DatabaseDeliveryAddress>>
    fun deleteAddress(id: Long)
    fun insertAddress(address: DatabaseDeliveryAddress)
    fun getAddressById(id: Long): DatabaseDeliveryAddress?
    fun getSelectedAddress(): DatabaseDeliveryAddress?
}
