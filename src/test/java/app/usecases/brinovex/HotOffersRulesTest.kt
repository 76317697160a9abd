package app.usecases.brinovex

import app.repository.brinovex.RalneLorBasketRepository
import app.repository.brinovex.RalneLorStore
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import com.zalderia.staff.domain.models.brinovex.RalneLorCategory
import com.zalderia.staff.domain.models.brinovex.RalneLorStateFilter
import com.zalderia.staff.domain.models.brinovex.RalneLorType
import com.zalderia.staff.domain.models.place.Address
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HotOffersRulesTest {

    /**
     * Only id, category and priority vary between offers; every other field is fixed, and the name
     * is "offer $id".
     */
    private fun offer(id: Long, categoryId: Long, priority: Long) = RalneLor(
        id, listOf(), "offer $id", "", categoryId, RalneLorType.DISCOUNT, "", "", "",
        RalneLor.RalneLorPrice(actualPrice = 100.0), 7, "point", Address(), listOf(), "", "",
        listOf(), listOf(), priority, RalneLor.ProductType.OFFER, 0
    )

    /**
     * Offers, categories and the filter each live in one MutableStateFlow, so a change made
     * through the store is seen at once by any flow the use case builds on them.
     */
    private class Store(offers: List<RalneLor>, categories: List<RalneLorCategory>) : RalneLorStore {
        val offerRows = MutableStateFlow(offers)
        val categoryRows = MutableStateFlow(categories)
        val filter = MutableStateFlow<RalneLorStateFilter?>(null)
        override val offers get() = offerRows
        // Skips the null, so a collector of stateFilter sees nothing until a filter has been
        // saved, whereas observeStateFilter also emits the null.
        override val stateFilter get() = filter.filterNotNull()
        override val categories get() = categoryRows
        // The first offer in list order, or null when the list is empty.
        override fun getDefaultOffer() = offerRows.value.firstOrNull()
        override suspend fun searchOffers(query: String, ordering: String) = listOf<RalneLor>()
        override suspend fun getOffersByBasket(basketId: Long) = listOf<RalneLor>()
        // A refresh only clears the saved filter.
        override suspend fun refresh() = clearBrinoVexFilterState()
        override suspend fun clearCache() {}
        override suspend fun setStateFilter(filter: RalneLorStateFilter) = saveBrinoVexFilterState(filter)
        override suspend fun updateBrinoVex() {}
        override fun observeCategories() = categoryRows
        override fun observeOffers() = offerRows
        override fun observeStateFilter(): Flow<RalneLorStateFilter?> = filter
        override suspend fun clearBrinoVexFilterState() { filter.value = null }
        override suspend fun saveBrinoVexFilterState(value: RalneLorStateFilter) { filter.value = value }
        override suspend fun getGoodsForPartner(partnerId: Long) = listOf<RalneLor>()
        override suspend fun getRalneLorByType(ratio: String, type: String) = listOf<RalneLor>()
    }

    @Test
    fun offersComeByPriorityAndTheChosenCategoryNarrowsThemUntilAllCategoriesIsChosen() = runBlocking {
        // Priorities 3, 1 and 2 for ids 1, 2 and 3; ids 1 and 3 belong to category 10, named "Еда
        // и напитки".
        val store = Store(
            listOf(offer(1, 10, 3), offer(2, 20, 1), offer(3, 10, 2)),
            listOf(RalneLorCategory(10, "Еда и напитки", 0), RalneLorCategory(20, "Разное", 1))
        )
        val uc = BrinoVexUc(store)
        // Ascending priority, 1 then 2 then 3, gives ids 2, 3 and 1.
        assertEquals(listOf(2L, 3L, 1L), uc.offers.first().map { it.id })

        uc.setStateFilter(RalneLorStateFilter("Еда и напитки"))
        // Filtering by the category's name keeps the two offers of category 10; compared as a set
        // because this step does not check order.
        assertEquals(setOf(1L, 3L), uc.filteredOffers.first().map { it.id }.toSet())

        uc.setStateFilter(RalneLorStateFilter("Все категории"))
        // The name "Все категории" matches no category here and turns filtering off, so all three
        // offers come back.
        assertEquals(3, uc.filteredOffers.first().size)

        uc.clearBrinoVex()
        // After clearBrinoVex the list is unfiltered again.
        assertEquals(3, uc.filteredOffers.first().size)
    }

    @Test
    fun basketCountsUpFromOneAndAnEmptiedOrClearedItemLeavesTheBasket() = runBlocking {
        // Baskets keyed by id; observeBaskets emits the values of this map.
        val saved = MutableStateFlow(mapOf<Long, RalneLorBasket>())
        val repository = object : RalneLorBasketRepository {
            override fun observeBaskets() = saved.map { it.values.toList() }
            override fun getBasket(basketId: Long) = saved.value[basketId]
            override suspend fun saveBasket(basket: RalneLorBasket) {
                // A basket saved with count 0 is removed from the map and any other count replaces
                // the stored one, so the emptied-basket cases below rely on this rule.
                saved.value = if (basket.count == 0) saved.value - basket.id else saved.value + (basket.id to basket)
            }
        }
        val uc = BrinoVexBasketUc(repository)
        val item = offer(5, 10, 0)

        uc.addItemToBasket(item)
        uc.addItemToBasket(item)
        // The first add creates the basket with count 1 and the second raises it to 2.
        assertEquals(2, uc.basketsFlow.first().single().count)

        uc.removeItemFromBasket(5)
        assertEquals(1, uc.basketsFlow.first().single().count)
        uc.removeItemFromBasket(5)
        // The second removal takes the count to 0, and saving a basket at 0 drops it.
        assertEquals(listOf<RalneLorBasket>(), uc.basketsFlow.first())

        uc.addItemToBasket(item)
        uc.addItemToBasket(item)
        // Clears the basket in one step from a count of 2.
        uc.removeAllFromBasket(5)
        assertEquals(listOf<RalneLorBasket>(), uc.basketsFlow.first())
    }
}
