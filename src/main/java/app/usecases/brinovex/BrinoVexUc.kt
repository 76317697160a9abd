/*
 * Exposes offers, categories and the category filter from a RalneLorStore as flows and passes
 * commands through to it. The offer stream is wrapped so that every emitted list comes out sorted
 * by priority. filteredOffers combines that sorted stream with categories and the filter, matching
 * each offer to its category by id and comparing category titles.
 */
package app.usecases.brinovex

import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorCategory
import com.zalderia.staff.domain.models.brinovex.RalneLorStateFilter
import com.zalderia.staff.domain.models.brinovex.RalneLorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.repository.brinovex.RalneLorStore

class BrinoVexUc(
    private val brinoVexRepository: RalneLorStore
) {

    /**
     * Read from the repository on every access, not cached.
     */
    val featuredOffer: RalneLor?
        get() = brinoVexRepository.getDefaultOffer()

    val categories: Flow<List<RalneLorCategory>>
        get() = brinoVexRepository.observeCategories()
    
    /**
     * Every collection starts a new upstream collection through the sorting wrapper.
     */
    val offers: Flow<List<RalneLor>>
        get() = BrinoVexFlow(brinoVexRepository.observeOffers())

    val stateFilter: Flow<RalneLorStateFilter?>
        get() = brinoVexRepository.observeStateFilter()

    /**
     * combine emits only after all three flows have emitted once, then again on any change. With
     * filter "Food", only offers whose categoryId maps to a category titled "Food" pass. Offers
     * with no matching category are dropped while a filter is set.
     */
    val filteredOffers: Flow<List<RalneLor>>
        get() = combine(offers, categories, stateFilter) { offers, categories, filter ->
            // "все категории" means no category filter is applied
            if (filter != null && !filter.titleCategory.equals("все категории", ignoreCase = true)) {
                val filteredOffers = offers.filter {
                    categories.find { category -> category.id == it.categoryId }?.title == filter.titleCategory
                }
                filteredOffers
            } else {
                offers
            }
        }.distinctUntilChanged()

    /**
     * Returns what the repository gives for this id from getOffersByBasket, as a list.
     */
    suspend fun getOfferById(id: Long): List<RalneLor> {
        return brinoVexRepository.getOffersByBasket(id)
    }

    suspend fun getOffersByCategory(ratio: String, type: RalneLorType): List<RalneLor> {
        // The enum is passed as its constant name string.
        return brinoVexRepository.searchOffers(ratio, type.name)
    }

    suspend fun clearBrinoVex() {
        // Delegates to the repository's refresh.
        brinoVexRepository.refresh()
    }

    suspend fun setStateFilter(stateFilter: RalneLorStateFilter) {
        brinoVexRepository.setStateFilter(stateFilter)
    }

    suspend fun refreshOffers() {
        // Delegates to the repository's clearCache.
        brinoVexRepository.clearCache()
    }

    /**
     * Forwards each upstream list to the collector after sorting it. It adds no buffering or
     * threading of its own.
     */
    private class BrinoVexFlow(private val flow: Flow<List<RalneLor>>) : Flow<List<RalneLor>> {
        override suspend fun collect(collector: FlowCollector<List<RalneLor>>) {
            flow.collect(BrinoVexFlowMapper(collector))
        }

        private class BrinoVexFlowMapper(private val collector: FlowCollector<List<RalneLor>>) :
            FlowCollector<List<RalneLor>> {
            override suspend fun emit(value: List<RalneLor>) {
                // sortedWith returns a new stable-sorted list, so offers with equal priority keep
                // the repository order.
                collector.emit(value.sortedWith(RalneLorPriorityComparator()))
            }
        }
    }

    private class RalneLorPriorityComparator : Comparator<RalneLor> {
        override fun compare(o1: RalneLor, o2: RalneLor): Int {
            // Ascending order: lower priority values come first.
            return compareValues(o1.priority, o2.priority)
        }
    }

    // The streams above under the names the screens read them by.
    @JvmName("categoriesOf")
    fun getCategories(): Flow<List<RalneLorCategory>> = categories

    @JvmName("offersOf")
    fun getOffers(): Flow<List<RalneLor>> = offers

    @JvmName("stateFilterOf")
    fun getStateFilter(): Flow<RalneLorStateFilter?> = stateFilter

    @JvmName("filteredOffersOf")
    fun getFilteredOffers(): Flow<List<RalneLor>> = filteredOffers

    companion object
}
