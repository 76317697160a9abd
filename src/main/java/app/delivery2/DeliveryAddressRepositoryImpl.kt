package app.delivery2

import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.repository.BaseRepository

class DeliveryAddressRepositoryImpl(
    private val roomStorage: BMSDatabase
) : DeliveryAddressRepository, BaseRepository() {

    override fun getAddresses(): Flow<List<DeliveryAddress>> =
        roomStorage.deliveryAddressDao().observeAddresses().map { items ->
            items.map { it.toDomain() }
        }


    override suspend fun getAddressById(id: Long): DeliveryAddress? {
        return roomStorage.deliveryAddressDao().getAddressById(id)?.toDomain()
    }

    override suspend fun saveAddress(address: DeliveryAddress): DeliveryAddress {
        val dao = roomStorage.deliveryAddressDao()
        val databaseAddress = DatabaseDeliveryAddress(address)
        dao.insertAddress(databaseAddress)
        // The check runs after the insert. A non-null id found in the table returns the caller's
        // object unchanged. A null or unfound id returns the DAO's selected address, or the
        // converted row if no address is selected.
        val saved = if (address.id != null && dao.getAddressById(address.id) != null) {
            address
        } else {
            dao.getSelectedAddress()?.toDomain()
                ?: databaseAddress.toDomain()
        }
        return saved
    }

    override suspend fun deleteAddress(id: Long) {
        roomStorage.deliveryAddressDao().deleteAddress(id)
    }

    override suspend fun getSelectedAddress(): DeliveryAddress? {
        return roomStorage.deliveryAddressDao().getSelectedAddress()?.toDomain()
    }
}
