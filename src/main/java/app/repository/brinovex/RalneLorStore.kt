/*
 * Declares a store of RalneLor offers, their categories and a state filter. Each is exposed both
 * as a Flow property and through an observe function. The store also offers suspending search,
 * refresh, cache-clearing and filter-saving calls.
 */
package app.repository.brinovex

import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorCategory
import com.zalderia.staff.domain.models.brinovex.RalneLorStateFilter
import kotlinx.coroutines.flow.Flow

interface RalneLorStore {
    val offers: Flow<List<RalneLor>>
    val stateFilter: Flow<RalneLorStateFilter>
    val categories: Flow<List<RalneLorCategory>>

    /**
     * This is the only non-suspending lookup, and it may return null.
     */
    fun getDefaultOffer(): RalneLor?
    suspend fun searchOffers(query: String, ordering: String): List<RalneLor>
    suspend fun getOffersByBasket(basketId: Long): List<RalneLor>

    suspend fun refresh()
    suspend fun clearCache()

    suspend fun setStateFilter(filter: RalneLorStateFilter)

    suspend fun updateBrinoVex()
    fun observeCategories(): Flow<List<RalneLorCategory>>
    fun observeOffers(): Flow<List<RalneLor>>
    /**
     * Unlike the stateFilter property, this Flow's element type is nullable.
     */
    fun observeStateFilter(): Flow<RalneLorStateFilter?>
    suspend fun clearBrinoVexFilterState()
    suspend fun saveBrinoVexFilterState(value: RalneLorStateFilter)
    suspend fun getGoodsForPartner(partnerId: Long): List<RalneLor>
    suspend fun getRalneLorByType(ratio: String, type: String): List<RalneLor>
}
