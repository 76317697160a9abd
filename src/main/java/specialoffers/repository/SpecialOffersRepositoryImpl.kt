/*
 * Stores special offers in the Room database and refreshes them from the remote security service.
 * Both suspending calls fetch a SpecialUnitResponse through executeApiCall, map its items to
 * database rows and replace all stored rows, which the specialOffers flow maps to domain items.
 */
package specialoffers.repository

import androidx.room.withTransaction
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.specialoffers.DatabaseSpecialOffers
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.mapper.toDatabaseSpecialOffers
import app.repository.BaseRepository
import app.specialoffers4.SpecialUnitResponse
import app.sdk.BmsSdk

class SpecialOffersRepositoryImpl(roomStorage: BMSDatabase) : BaseRepository(), SpecialOffersRepository {

    private val database = roomStorage

    override val specialOffers: Flow<List<SpecialOffersItem>>
        get() = database.specialOffersDao().specialOffers.map { list -> list.map { it.toDomain() } }

    // Replaces all stored offers in a single transaction.
    private suspend fun saveSpecialOffers(list: List<DatabaseSpecialOffers>) {
        // One transaction means readers never see the emptied table before the new rows land.
        database.withTransaction {
            database.specialOffersDao().clearSpecialOffers()
            database.specialOffersDao().saveSpecialOffers(list)
        }
    }

    override suspend fun updateSpecialOffers() {
        // A response of another type fails the cast with ClassCastException.
        val result = executeApiCall {
            BmsSdk.getSecurityService().getAllSpecialOffersAsync()
        } as SpecialUnitResponse

        saveSpecialOffers(result.items.map { it.toDatabaseSpecialOffers() })
    }

    override suspend fun changeActivationSpecialOffersById(id: Long) {
        val result = executeApiCall {
            BmsSdk.getSecurityService().changeActivationSpecialOffersByIdAsync(id)
        } as SpecialUnitResponse

        // Items returned here become the whole stored set, as in updateSpecialOffers.
        saveSpecialOffers(result.items.map { it.toDatabaseSpecialOffers() })
    }
}
