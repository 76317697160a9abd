/*
 * Changes item counts in a repository-backed basket and exposes the basket list as a flow. Each
 * change reads the current entry by id, makes a copy with the new count and saves it back.
 */
package app.usecases.brinovex

import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.repository.brinovex.RalneLorBasketRepository

class BrinoVexBasketUc(
    private val brinoVexBasketRepository: RalneLorBasketRepository
) {
    /**
     * Each access builds a new flow; distinctUntilChanged drops consecutive equal lists.
     */
    val basketsFlow: Flow<List<RalneLorBasket>>
        get() = brinoVexBasketRepository.observeBaskets().distinctUntilChanged()

    /**
     * The basket entry is keyed by the item id. The first add creates count 1; an existing count
     * of 2 becomes 3.
     */
    suspend fun addItemToBasket(hotItem: RalneLor) {
        val ralneLorBasket = brinoVexBasketRepository.getBasket(hotItem.id)
        if (ralneLorBasket == null) {
            saveBasket(RalneLorBasket(hotItem.id, 1, hotItem))
        } else {
            saveBasket(ralneLorBasket.copy(count = ralneLorBasket.count + 1))
        }
    }

    /**
     * An unknown id does nothing. Count 1 becomes 0, and the entry stays saved with that count.
     */
    suspend fun removeItemFromBasket(basketId: Long) {
        val ralneLorBasket = brinoVexBasketRepository.getBasket(basketId)
        if (ralneLorBasket != null) {
            saveBasket(ralneLorBasket.copy(count = ralneLorBasket.count - 1))
        }
    }

    /**
     * The entry is kept and saved with count 0 rather than removed.
     */
    suspend fun removeAllFromBasket(basketId: Long) {
        val ralneLorBasket = brinoVexBasketRepository.getBasket(basketId)
        if (ralneLorBasket != null) {
            saveBasket(ralneLorBasket.copy(count = 0))
        }
    }

    private suspend fun saveBasket(basket: RalneLorBasket) {
        brinoVexBasketRepository.saveBasket(basket)
    }

    // The basket stream under the names the screens read it by.
    @JvmName("basketsFlowOf")
    fun getBasketsFlow(): Flow<List<RalneLorBasket>> = basketsFlow

    fun basketFlow(): Flow<List<RalneLorBasket>> = basketsFlow

    fun observeBasketItems(): Flow<List<RalneLorBasket>> = basketsFlow
}
