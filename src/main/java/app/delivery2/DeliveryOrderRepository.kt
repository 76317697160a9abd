/*
 * Declares the delivery order operations. These cover submitting and completing orders for a
 * point, setters for time, preparation, point type, distance, limit, address and status, and
 * per-order actions addressed by id. Orders are read through getCurrentOrder and the watchOrders
 * Flow.
 */
package app.delivery2

import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryCompleteOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryTimeProperties
import delivery3.DeliveryOrderRequest
import kotlinx.coroutines.flow.Flow

interface DeliveryOrderRepository {
    suspend fun submitOrder(pointId: Long, order: DeliveryOrderRequest) : DeliveryOrderResult
    /**
     * Both setTimeProperties and setAddress accept null, and setOrderLimit takes a nullable Int.
     */
    suspend fun setTimeProperties(time: DeliveryTimeProperties?)
    suspend fun setPreparationTime(minutes: Int)
    suspend fun setPointType(locationType: DeliveryPoint.PointType, deliveryType: DeliveryOrder.DeliveryType)
    suspend fun setMaxDistance(distance: Int)
    suspend fun setOrderLimit(value: Int?)
    suspend fun setPickupRequired(id: String, required: Boolean)
    suspend fun setOrderStatus(status: String)
    /**
     * Per-order actions such as this one and startDelivery and cancelOrder take String ids, while
     * submitOrder and completeOrder take Long ids.
     */
    suspend fun rejectOrder(id: String)
    suspend fun assignCourier(courierId: String)
    suspend fun completeOrder(orderId: Long, receiptNumber: String) : DeliveryCompleteOrderResult
    suspend fun startDelivery(id: String)
    suspend fun cancelOrder(id: String)
    suspend fun setAddress(address: DeliveryAddress?)
    suspend fun resetOrder()
    /**
     * The watchOrders Flow can emit null, whereas getCurrentOrder declares a non-null
     * DeliveryOrder. Both count getters below may return null.
     */
    fun watchOrders() : Flow<DeliveryOrder?>
    suspend fun getCurrentOrder() : DeliveryOrder
    suspend fun getOrdersCount() : Int?
    suspend fun getPendingCount() : Int?
}
