/*
 * Declares the delivery basket contract: suspend functions that read or change stored basket
 * goods, two Flow observers that are plain functions, and two remote cart calls that each return a
 * DeliveryCartResult.
 */
package app.delivery2

import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood
import com.zalderia.staff.domain.models.delivery.DeliveryBasketGoodData
import com.zalderia.staff.domain.models.delivery.DeliveryCartResult
import kotlinx.coroutines.flow.Flow

interface DeliveryBasketRepository {

    suspend fun clearGood(id: String)

    suspend fun removeGoodById(id: String)

    suspend fun removeGoodFromBasket(id: String)

    suspend fun clearBasket()

    suspend fun isGoodInBasket(id: String): Boolean

    suspend fun getBasketCount(): Int

    suspend fun addGoods(goods: List<DeliveryBasketGood>)

    suspend fun updateGood(item: DeliveryBasketGood)

    suspend fun getGoods(): List<DeliveryBasketGood>

    fun observeGoods(): Flow<List<DeliveryBasketGood>>

    fun observeGood(id: String): Flow<DeliveryBasketGood?>

    suspend fun getCart(): DeliveryCartResult

    /**
     * The point is nullable; DeliveryBasketRepositoryImpl passes it unchanged to the service's
     * updateCart together with the mapped goods.
     */
    suspend fun submitCart(point: Int?, goods: List<DeliveryBasketGoodData>): DeliveryCartResult

}
