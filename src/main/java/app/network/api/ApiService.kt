/*
 * Declares the suspending network calls for carts, catalog, delivery ranges, zones, points,
 * settings, orders and payments, and each one wraps its response in ApiResult. Most calls take a
 * Long id. Calls that send data pass a request object from delivery3 alongside the id. Both
 * createOrder and completePayment return DeliveryOrderResponse, so either call ends in the same
 * order result type.
 */
package app.network.api

import api.model.ApiResult
import delivery3.CompletePaymentRequest
import delivery3.DeliveryCartRequest
import delivery3.DeliveryCartResponse
import delivery3.DeliveryGoodResponse
import delivery3.DeliveryMapFeaturesResponse
import delivery3.DeliveryOrderRequest
import delivery3.DeliveryOrderResponse
import delivery3.DeliveryPointResponse
import delivery3.DeliveryRangeRequest
import delivery3.DeliveryRangeResponse
import delivery3.DeliveryZonePropertiesRequest
import delivery3.DeliveryZonePropertiesResponse
import delivery3.PointsRequest
import delivery3.TypedWorkTimeResponse

interface ApiService {
    /**
     * Only this call and getCatalog accept a null id; what a null id selects is up to the
     * implementation.
     */
    suspend fun updateCart(id: Int?, request: DeliveryCartRequest) : ApiResult<DeliveryCartResponse>
    suspend fun getCatalog(id: Long?) : ApiResult<List<DeliveryGoodResponse>>
    suspend fun getDeliveryRanges(id: Long, request: DeliveryRangeRequest) : ApiResult<List<DeliveryRangeResponse>>
    /**
     * Returns the same DeliveryOrderResponse type as createOrder, so callers can handle the result
     * of either call the same way.
     */
    suspend fun completePayment(id: Long, request: CompletePaymentRequest) : ApiResult<DeliveryOrderResponse>
    suspend fun getSettings(id: Long) : ApiResult<TypedWorkTimeResponse>
    /**
     * Takes only a PointsRequest and no separate id, unlike every other call that sends a request.
     */
    suspend fun getPoints(request: PointsRequest) : ApiResult<List<DeliveryPointResponse>>
    suspend fun getZoneProperties(id: Long, request: DeliveryZonePropertiesRequest) : ApiResult<DeliveryZonePropertiesResponse>
    /**
     * Takes no arguments and returns the same cart response type as updateCart.
     */
    suspend fun getCart() : ApiResult<DeliveryCartResponse>
    suspend fun createOrder(id: Long, request: DeliveryOrderRequest) : ApiResult<DeliveryOrderResponse>
    suspend fun getDeliveryZones(id: Long) : ApiResult<List<DeliveryMapFeaturesResponse>>
}
