/*
 * Keeps the delivery basket in the Room database and reaches the remote cart through BmsSdk's
 * delivery service. The local methods call deliveryBasketDao directly and convert between
 * DatabaseDeliveryBasketGood rows and DeliveryBasketGood domain objects, and the observers map the
 * DAO flows in the same way. clearGood builds on removeGoodFromBasket, and addGoods swaps the
 * whole basket inside one transaction. The two remote methods wrap a service call in
 * executeApiCall and map its result with toCartResult.
 */
package app.delivery2

import androidx.room.withTransaction
import app.mapper.toCartResult
import app.mapper.toGoodDto
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryBasketGood
import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood
import com.zalderia.staff.domain.models.delivery.DeliveryBasketGoodData
import com.zalderia.staff.domain.models.delivery.DeliveryCartResult
import delivery3.DeliveryCartRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DeliveryBasketRepositoryImpl(
    private val roomStorage: BMSDatabase,
) : BaseRepository(), DeliveryBasketRepository {

    // Decrements the good's count; the last one is removed from the basket.
    override suspend fun clearGood(id: String) {
        val good = roomStorage.deliveryBasketDao().getGood(id)

        good?.let {
            // A count of 3 is stored back as 2, while a count of 1 or lower deletes the row. An id
            // with no row does nothing.
            if (it.count > 1) {
                roomStorage.deliveryBasketDao().insertGood(
                    it.copy(count = it.count - 1)
                )
            } else {
                removeGoodFromBasket(id)
            }
        }
    }

    override suspend fun removeGoodById(id: String) {
        val good = roomStorage.deliveryBasketDao().getGood(id)

        good?.let {
            roomStorage.deliveryBasketDao().insertGood(
                it.copy(count = it.count + 1)
            )
        }
    }

    override suspend fun removeGoodFromBasket(id: String) {
        roomStorage.deliveryBasketDao().deleteGood(id)
    }

    override suspend fun clearBasket() {
        roomStorage.deliveryBasketDao().clearGoods()
    }

    override suspend fun isGoodInBasket(id: String): Boolean {
        val good = roomStorage.deliveryBasketDao().getGood(id)
        return good != null
    }

    override suspend fun getBasketCount(): Int = roomStorage.deliveryBasketDao().size()

    override suspend fun addGoods(goods: List<DeliveryBasketGood>) {
        // The clear and the insert run in one Room transaction, so they commit together. If
        // replaceAll throws, the previous goods stay in place and the basket is never left empty.
        roomStorage.withTransaction {
            roomStorage.deliveryBasketDao().clearGoods()
            roomStorage.deliveryBasketDao().replaceAll(goods.map { DatabaseDeliveryBasketGood(it) })
        }
    }

    override suspend fun updateGood(item: DeliveryBasketGood) {
        // This writes through insertGood, the same DAO call clearGood uses to store a changed
        // count.
        roomStorage.deliveryBasketDao().insertGood(DatabaseDeliveryBasketGood(item))
    }

    override suspend fun getGoods(): List<DeliveryBasketGood> =
        roomStorage.deliveryBasketDao().getAllGoods().map { it.toDomain() }

    /**
     * Each DAO emission is mapped to domain objects, and distinctUntilChanged drops any list that
     * equals the one before it.
     */
    override fun observeGoods(): Flow<List<DeliveryBasketGood>> =
        (
            roomStorage.deliveryBasketDao().observeAllGoods().map { goods: List<DatabaseDeliveryBasketGood> ->
                goods.map { good: DatabaseDeliveryBasketGood ->
                    good.toDomain()
                }
            }
        ).distinctUntilChanged()

    override fun observeGood(id: String): Flow<DeliveryBasketGood?> =
        roomStorage.deliveryBasketDao().observeGood(id).map { it?.toDomain() }

    override suspend fun submitCart(point: Int?, goods: List<DeliveryBasketGoodData>): DeliveryCartResult {
        // The value returned by executeApiCall is converted to a DeliveryCartResult only after the
        // block finishes.
        return executeApiCall {
            BmsSdk.getDeliveryService().updateCart(
                point,
                request = DeliveryCartRequest(goods.map { it.toGoodDto() })
            )
        }.toCartResult()
    }

    override suspend fun getCart() : DeliveryCartResult {
        return executeApiCall {
            BmsSdk.getDeliveryService().getCart()
        }.toCartResult()
    }

}
