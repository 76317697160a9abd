/*
 * Declares basket access: a Flow of all baskets, a lookup by id that may return null, and a
 * suspending save.
 */
package app.repository.brinovex

import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import kotlinx.coroutines.flow.Flow

interface RalneLorBasketRepository {
    fun observeBaskets(): Flow<List<RalneLorBasket>>
    fun getBasket(basketId: Long): RalneLorBasket?
    suspend fun saveBasket(basket: RalneLorBasket)
}
