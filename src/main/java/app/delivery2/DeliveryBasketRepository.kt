/*
 * Declares the delivery basket. It offers a Flow of all goods and one of a single good by id,
 * suspend calls to add, update, remove, check and count goods, and getCart and submitCart.
 * submitCart takes an optional delivery value with the item data and, like getCart, returns a
 * DeliveryCartResult.
 */
package app.delivery2

import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood
import com.zalderia.staff.domain.models.delivery.DeliveryBasketGoodData
import com.zalderia.staff.domain.models.delivery.DeliveryCartResult
import kotlinx.coroutines.flow.Flow

interface DeliveryBasketRepository {
    val goods: Flow<List<DeliveryBasketGood>>
    fun observeGood(goodId: String): Flow<DeliveryBasketGood?>
    suspend fun addGoods(goods: List<DeliveryBasketGood>)
    suspend fun updateGood(good: DeliveryBasketGood)
    suspend fun clearBasket()
    suspend fun clearGood(goodId: String)
    suspend fun removeGoodById(goodId: String)
    suspend fun removeGoodFromBasket(goodId: String)
    suspend fun isGoodInBasket(goodId: String): Boolean
    suspend fun getBasketCount(): Int
    suspend fun getGoods(): List<DeliveryBasketGood>
    suspend fun getCart(): DeliveryCartResult
    suspend fun submitCart(delivery: Int?, items: List<DeliveryBasketGoodData>): DeliveryCartResult
}
