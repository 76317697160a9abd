/*
 * Keeps a single delivery order as one Room row with id 1, and sends order creation and payment
 * completion to the remote delivery service. Each setter runs in a database transaction. It loads
 * the stored row, or a blank one if none is stored, copies it with one or two fields changed and
 * writes the copy back, so the read and the write happen as one unit. The getters use the same
 * loader, and watchOrders streams the row as domain objects through a small wrapping Flow. Remote
 * calls go through executeApiCall from the base repository, and their responses are mapped to
 * result models.
 */
package app.delivery2

import androidx.room.withTransaction
import app.mapper.toCompleteOrderResult
import app.mapper.toOrderResult
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryAddress
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryOrder
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryProperties
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryCompleteOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryTimeProperties
import delivery3.CompletePaymentRequest
import delivery3.DeliveryOrderRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeliveryOrderRepositoryImpl(
    private val database: BMSDatabase
) : BaseRepository(), DeliveryOrderRepository {

    // region DeliveryOrderRepository Implementation

    override fun watchOrders(): Flow<DeliveryOrder?> {
        // Watches the same id-1 row that every setter writes, so a change made by any setter
        // reaches observers as a new emission.
        return database.deliveryOrderDao()
            .observeOrder(1)
            .mapToDomain()
    }

    override suspend fun getCurrentOrder(): DeliveryOrder {
        // Never returns null: when no row is stored, the blank order with id 1 is converted
        // instead.
        return loadOrderOrDefault().toDomain()
    }

    override suspend fun submitOrder(id: Long, orderRequest: DeliveryOrderRequest): DeliveryOrderResult {
        return executeApiCall {
            BmsSdk.instance.getDeliveryService().createOrder(id, orderRequest)
        }.toOrderResult()
    }

    override suspend fun completeOrder(id: Long, request: String): DeliveryCompleteOrderResult {
        return executeApiCall {
            // The raw request string is wrapped in CompletePaymentRequest before it is sent, and
            // the response is mapped with toCompleteOrderResult.
            BmsSdk.instance.getDeliveryService().completePayment(id, CompletePaymentRequest(request))
        }.toCompleteOrderResult()
    }

    /**
     * The copy keeps every other field of the loaded row. For example, if the row holds comment
     * "x", calling this with "5" writes a row with tableNumber "5" and comment still "x".
     */
    override suspend fun setOrderStatus(tableNumber: String) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            it.insertOrder(order.copy(tableNumber = tableNumber))
        }
    }

    override suspend fun resetOrder() {
        // Once the row is cleared, getCurrentOrder and the setters start again from the blank
        // default order.
        database.deliveryOrderDao().clearOrders()
    }

    override suspend fun setPickupRequired(
        deliveryDate: String,
        pickupRequired: Boolean
    ) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            // Both fields change in one write, so dateAndTime and isFast can't be seen
            // half-updated.
            it.insertOrder(order.copy(dateAndTime = deliveryDate, isFast = pickupRequired))
        }
    }

    override suspend fun setPreparationTime(retailPointId: Int) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            it.insertOrder(order.copy(retailPointId = retailPointId))
        }
    }

    override suspend fun setMaxDistance(
        cutleryCount: Int
    ) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            it.insertOrder(order.copy(cutleryCount = cutleryCount))
        }
    }

    override suspend fun setAddress(address: DeliveryAddress?) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            // A null address stores null. A non-null one is wrapped in DatabaseDeliveryAddress
            // first.
            it.insertOrder(order.copy(deliveryAddress = address?.let { DatabaseDeliveryAddress(it) }))
        }
    }

    override suspend fun setTimeProperties(
        properties: DeliveryTimeProperties?
    ) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            // Same rule as setAddress: null clears the stored properties, and anything else is
            // wrapped in DatabaseDeliveryProperties.
            it.insertOrder(order.copy(properties = properties?.let { DatabaseDeliveryProperties(it) }))
        }
    }

    override suspend fun setOrderLimit(
        retailPointIdBasket: Int?
    ) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            it.insertOrder(order.copy(retailPointIdBasket = retailPointIdBasket))
        }
    }

    override suspend fun setPointType(pointType: DeliveryPoint.PointType, deliveryType: DeliveryOrder.DeliveryType) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            // The delivery type is stored as its enum ordinal, so reordering DeliveryType
            // constants would change the meaning of stored rows. The cutlery count is reset to the
            // default for pointType, which overwrites any value set earlier through
            // setMaxDistance.
            it.insertOrder(order.copy(deliveryType = deliveryType.ordinal,
                cutleryCount = DatabaseDeliveryOrder.getDefaultCutleryCount(pointType)))
        }
    }

    override suspend fun assignCourier(comment: String) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            it.insertOrder(order.copy(comment = comment))
        }
    }

    override suspend fun rejectOrder(userName: String) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            it.insertOrder(order.copy(userName = userName))
        }
    }

    override suspend fun cancelOrder(userPhone: String) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            it.insertOrder(order.copy(userPhone = userPhone))
        }
    }

    override suspend fun startDelivery(userEmail: String) = database.withTransaction {
        database.deliveryOrderDao().let {
            val order = loadOrderOrDefault()
            it.insertOrder(order.copy(userEmail = userEmail))
        }
    }

    override suspend fun getPendingCount(): Int? {
        // Returns the retailPointId of the stored row, or of the blank default when no row exists.
        // That value is what setPreparationTime last wrote.
        return loadOrderOrDefault().retailPointId
    }

    override suspend fun getOrdersCount(): Int? {
        // Reads retailPointIdBasket, the field that setOrderLimit writes.
        return loadOrderOrDefault().retailPointIdBasket
    }

    // endregion

    // region Core Operations

    // The order is kept as a single row with id 1; a blank one is used while none is stored.
    private suspend fun loadOrderOrDefault(): DatabaseDeliveryOrder = database.deliveryOrderDao()
        .getOrder(1) ?: DatabaseDeliveryOrder(1)

    // endregion
}

// region Flow Transformations

private class OrderFlow(
    private val flow: Flow<DatabaseDeliveryOrder?>
) : Flow<DeliveryOrder?> {
    /**
     * Nothing runs until this is collected. Each value from the DAO flow is then converted as it
     * arrives, not buffered.
     */
    override suspend fun collect(collector: FlowCollector<DeliveryOrder?>) {
        flow.collect(OrderFlowCollector(collector))
    }

    private class OrderFlowCollector(
        private val collector: FlowCollector<DeliveryOrder?>
    ) : FlowCollector<DatabaseDeliveryOrder?> {
        override suspend fun emit(value: DatabaseDeliveryOrder?) {
            collector.emit(value?.toDomain())
        }
    }
}

/**
 * Null rows pass through as null rather than as the blank default that getCurrentOrder returns.
 */
private fun Flow<DatabaseDeliveryOrder?>.mapToDomain(): Flow<DeliveryOrder?> {
    return OrderFlow(this)
}

// endregion
