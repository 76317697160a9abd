package app.domain

import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import kotlinx.coroutines.flow.Flow
import specialoffers.repository.SpecialOffersRepository

/**
 * The personal special offers as the screens use them: the stored list, a fetch from the server
 * and the switch of one offer on or off. Also known to its callers as SpecialOffersUc,
 * SpecialUnitsUc and specialoffers.SpecialOffersRepository.
 */
class SpecialOffersService(private val repository: SpecialOffersRepository) {

    fun getSpecialOffers(): Flow<List<SpecialOffersItem>> = repository.specialOffers

    suspend fun changeActivation(id: Long) = repository.changeActivationSpecialOffersById(id)

    suspend fun fetch() = repository.updateSpecialOffers()

    suspend fun loadOffers() = fetch()
}
