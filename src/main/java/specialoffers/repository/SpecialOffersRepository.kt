/*
 * Exposes special offers as a flow of domain items, with suspending refresh and per-id
 * activation-change calls.
 */
package specialoffers.repository

import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import kotlinx.coroutines.flow.Flow

interface SpecialOffersRepository {
    suspend fun updateSpecialOffers()
    val specialOffers: Flow<List<SpecialOffersItem>>
    suspend fun changeActivationSpecialOffersById(id: Long)
}
