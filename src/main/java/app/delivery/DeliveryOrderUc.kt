/*
 * Builds and submits delivery orders from a persisted current order and keeps two in-memory
 * selections, the point type and the delivery type, next to it. Setters write through to the
 * repository, and the read methods expose its watched order stream, narrowed to single fields with
 * duplicates dropped. makeOrder reads the current order, totals the basket, picks request fields
 * by point type and delivery type, then submits. setPointType must run first: updateDeliveryType,
 * the cutlery limits, getOrderTypeKey and makeOrder all read pointTypeState. deliveryTypeState is
 * set only while getDeliveryTypeFlow is being collected.
 */
package app.delivery

import app.delivery2.DeliveryBasketRepository
import app.delivery2.DeliveryOrderRepository
import app.mapper.toAddressDto
import app.mapper.toDtoDeliveryType
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryCompleteOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryTimeProperties
import com.zalderia.staff.domain.models.payment.PaymentType
import delivery3.DeliveryAddressRequest
import delivery3.DeliveryOrderRequest
import delivery3.DeliveryUserRequest
import kotlin.text.substringAfterLast
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

// Use case for delivery orders
class DeliveryOrderUc(
    private val repository: DeliveryOrderRepository,
    private val basketRepository: DeliveryBasketRepository
) {
    /**
     * Written only inside the map of getDeliveryTypeFlow, so it stays null, and getOrderTypeKey
     * returns "" for FOOD, until some collector has received an order.
     */
    private val deliveryTypeState = MutableStateFlow<DeliveryOrder.DeliveryType?>(null)
    /**
     * Null until setPointType is called, and while null updateDeliveryType does nothing,
     * getOrderTypeKey returns "" and makeOrder returns null.
     */
    private val pointTypeState = MutableStateFlow<DeliveryPoint.PointType?>(null)

    /**
     * Emits only when the field itself changes, so an order update that touches only the comment
     * does not re-emit the same date.
     */
    private val dateAndTime = orderFlow().map { o -> o?.dateAndTime }.distinctUntilChanged()
    private val deliveryTimeProperties = orderFlow().map { o -> o?.deliveryProperties }.distinctUntilChanged()

    companion object {
        private const val SUCCESS_URL = "https://www.google.ru/"
    }

    suspend fun resetOrder() = repository.resetOrder()

    /**
     * The requested type is dropped without a call to the repository if no point type has been
     * chosen yet.
     */
    suspend fun updateDeliveryType(type: DeliveryOrder.DeliveryType) {
        val p = pointTypeState.value ?: return
        repository.setPointType(p, type)
    }

    suspend fun clearRetailPointId() = repository.setOrderLimit(null)

    // Orders
    suspend fun updateOrderNumber(orderNumber: String) = repository.setOrderStatus(orderNumber)
    suspend fun updateFastDelivery(orderNumber: String, fast: Boolean) = repository.setPickupRequired(orderNumber, fast)
    suspend fun updateDeliveryTime(properties: DeliveryTimeProperties) = repository.setTimeProperties(properties)
    suspend fun updateUserPhone(userPhone: String) = repository.cancelOrder(userPhone)
    suspend fun updateUserName(userName: String) = repository.rejectOrder(userName)
    suspend fun updateUserEmail(userEmail: String) = repository.startDelivery(userEmail)
    suspend fun updateOrderComment(orderComment: String) = repository.assignCourier(orderComment)
    /**
     * Each of these three reads the stored address and saves a copy with one field replaced, so
     * the other fields are kept. If the order has no address yet, the value is dropped.
     */
    suspend fun updateFloorAddress(f: String) { getDeliveryOrder().deliveryAddress?.let { saveDeliveryAddress(it.copy(floor = f)) } }
    suspend fun updateEntranceAddress(e: String) { getDeliveryOrder().deliveryAddress?.let { saveDeliveryAddress(it.copy(entrance = e)) } }
    suspend fun updateFlatAddress(a: String) { getDeliveryOrder().deliveryAddress?.let { saveDeliveryAddress(it.copy(apartment = a)) } }
    suspend fun saveDeliveryAddress(address: DeliveryAddress) = repository.setAddress(address)
    suspend fun updateOrderId(id: Long) = repository.setPreparationTime(id.toInt())
    /**
     * Uses != rather than <, so the count steps only while it is not exactly at the limit. For
     * example, with a maximum of 5, a count of 4 becomes 5 and a count of 5 stays.
     */
    suspend fun addCutlery() = repository.getCurrentOrder().let { if (it.cutleryCount != DatabaseDeliveryOrder.getMaxCutleryCount(pointTypeState.value, it.deliveryType)) repository.setMaxDistance(it.cutleryCount + 1) }
    /**
     * Mirrors addCutlery against the minimum, for example a minimum of 0 stops 0 from going to -1.
     */
    suspend fun removeCutlery() = repository.getCurrentOrder().let { if (it.cutleryCount != DatabaseDeliveryOrder.getMinCutleryCount(pointTypeState.value, it.deliveryType)) repository.setMaxDistance(it.cutleryCount - 1) }
    
    fun getDateAndTime(): Flow<String?> = dateAndTime
    // Also remembers the latest delivery type for getOrderTypeKey()
    fun getDeliveryTypeFlow(): Flow<DeliveryOrder.DeliveryType?> = repository.watchOrders().map {
        // This side effect runs for each upstream emission of each collector, before
        // distinctUntilChanged, so the state follows the latest order even when nothing is emitted
        // downstream.
        deliveryTypeState.value = it?.deliveryType
        it?.deliveryType
    }.distinctUntilChanged()
    
    fun getPointTypeState(): Flow<DeliveryPoint.PointType?> = pointTypeState
    fun getDeliveryTimeProperties(): Flow<DeliveryTimeProperties?> = deliveryTimeProperties
    
    fun setPointType(pointType: DeliveryPoint.PointType) { pointTypeState.value = pointType }
    /**
     * For example, FOOD with PICKUP gives "orderPickup". SERVICES ignores the delivery type, and
     * an unset point type gives "".
     */
    fun getOrderTypeKey(): String = when (pointTypeState.value) {
        DeliveryPoint.PointType.FOOD -> when (deliveryTypeState.value) {
            DeliveryOrder.DeliveryType.DELIVERY -> "orderDelivery"
            DeliveryOrder.DeliveryType.PICKUP -> "orderPickup"
            DeliveryOrder.DeliveryType.IN_RETAIL -> "orderInRetailPoint"
            DeliveryOrder.DeliveryType.ROOM_DELIVERY -> "orderRoomDelivery"
            else -> ""
        }
        DeliveryPoint.PointType.SERVICES -> "services"
        else -> ""
    }

    /**
     * Each call builds a new flow over watchOrders, which drops consecutive equal orders.
     */
    fun orderFlow(): Flow<DeliveryOrder?> = repository.watchOrders().distinctUntilChanged()

    // The same streams as properties, as the order screen reads them.
    val orderFlow: Flow<DeliveryOrder?> get() = orderFlow()
    val timeProperties: Flow<DeliveryTimeProperties?> get() = deliveryTimeProperties
    val deliveryType: Flow<DeliveryOrder.DeliveryType?> get() = getDeliveryTypeFlow()
    val deliveryDate: Flow<String?> get() = dateAndTime
    val pointType: Flow<DeliveryPoint.PointType?> get() = pointTypeState
    /**
     * Computed anew on every read from the two current states, not cached.
     */
    val orderTableId: String get() = getOrderTypeKey()

    /**
     * Saves the chosen slot as the order's date and time, with its fast-delivery flag.
     */
    suspend fun updateDeliveryTime(date: String, isFast: Boolean) = updateFastDelivery(date, isFast)
    suspend fun getDeliveryOrder(): DeliveryOrder = repository.getCurrentOrder()
    suspend fun setRetailPointId(id: Int) = repository.setOrderLimit(id)
    suspend fun fetchRetailPointId() = repository.getOrdersCount()
    suspend fun fetchCutleryCount() = repository.getPendingCount()
    /**
     * Returns null without submitting when the basket point id, phone, email or name is missing,
     * when the point type is unset, when a FOOD order has no delivery type, or when DELIVERY has
     * no address.
     */
    suspend fun makeOrder(paymentType: PaymentType, token: String?): DeliveryOrderResult? {
        val order = repository.getCurrentOrder()
        val retailPointId = order.retailPointIdBasket?.toLong() ?: return null
        val phone = order.userPhone ?: return null
        val email = order.userEmail ?: return null
        val name = order.userName ?: return null
        val user = DeliveryUserRequest(phone, email, name)
        val goods = basketRepository.getGoods()
        // The sum is kept in BigDecimal, as price times count per item. For example, 2.50×3 plus
        // 1.00×1 gives 8.50.
        var total = BigDecimal.valueOf(0)
        goods.forEach { 
            total = total.add(it.price.multiply(BigDecimal(it.count)))
        }
        // Converted to Double only once, after the exact sum is complete.
        val totalSum = total.toDouble()
        // These are vals with no initializer, so each branch below must assign all five or return
        // before the request is built.
        val address: DeliveryAddressRequest?
        val dateAndTime: String?
        val isFast: Boolean?
        val table: String?
        val roomNumber: String?
        when (pointTypeState.value) {
            DeliveryPoint.PointType.FOOD -> {
                // This when has no else, so every delivery type needs its own branch that assigns
                // all five values.
                when (order.deliveryType ?: return null) {
                    DeliveryOrder.DeliveryType.DELIVERY -> {
                        address = order.deliveryAddress?.toAddressDto() ?: return null
                        dateAndTime = order.dateAndTime
                        isFast = order.isFast
                        table = null
                        roomNumber = null
                    }
                    DeliveryOrder.DeliveryType.PICKUP -> {
                        address = null
                        dateAndTime = order.dateAndTime
                        isFast = order.isFast
                        table = null
                        roomNumber = null
                    }
                    DeliveryOrder.DeliveryType.IN_RETAIL -> {
                        address = null
                        dateAndTime = null
                        isFast = null
                        // The same tableNumber field is sent as the table here and as the room
                        // number for ROOM_DELIVERY.
                        table = order.tableNumber
                        roomNumber = null
                    }
                    DeliveryOrder.DeliveryType.ROOM_DELIVERY -> {
                        address = null
                        dateAndTime = order.dateAndTime
                        isFast = order.isFast
                        table = null
                        roomNumber = order.tableNumber
                    }
                }
            }
            // SERVICES sends the time and fast flag without an address, whatever the stored
            // delivery type is.
            DeliveryPoint.PointType.SERVICES -> {
                address = null
                dateAndTime = order.dateAndTime
                isFast = order.isFast
                table = null
                roomNumber = null
            }
            else -> return null
        }
        // deliveryType can be null only on the SERVICES path. There the safe call yields null, and
        // toString() turns it into the text "null". SUCCESS_URL is sent as successUrl in every
        // request.
        val request = DeliveryOrderRequest(
            user = user,
            address = address,
            sum = totalSum,
            cutleryCount = order.cutleryCount,
            date = dateAndTime,
            isFast = isFast,
            paymentType = paymentType.toString(),
            successUrl = SUCCESS_URL,
            paymentToken = token,
            table = table,
            roomNumber = roomNumber,
            comment = order.comment,
            deliveryType = order.deliveryType?.toDtoDeliveryType().toString()
        )
        // The basket's retail point id, widened from Int to Long, selects where the order is
        // submitted.
        return repository.submitOrder(retailPointId, request)
    }

    suspend fun completeOrder(url: String): DeliveryCompleteOrderResult? {
        val id = fetchRetailPointId() ?: return null
        // The last "mdOrder=" is used, and the value is cut at the next '&'. For example,
        // "...?mdOrder=abc&lang=en" gives "abc". If the marker is absent, the default "" leads to
        // null below.
        val mdOrder = url.substringAfterLast("mdOrder=", "").substringBefore('&')
        if (mdOrder.isEmpty()) return null
        return repository.completeOrder(id.toLong(), mdOrder)
    }
}
