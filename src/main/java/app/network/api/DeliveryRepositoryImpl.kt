/*
 * Adapts RetailApi calls into ApiResult values for the delivery flow, wrapping each awaited
 * response in safeApiCall or safeApiCallTemplate. Most methods return the wrapped result
 * unchanged. getSettings and getDeliveryZones instead unwrap one nullable field of the response
 * and turn a null into an UNKNOWN_ERROR failure. completePayment repeats its request while the
 * server reports an unconfirmed draft payment, and getPoints picks the endpoint from the request
 * variant. The class holds no state besides the injected API, so its methods need no call order.
 */
package app.network.api

import app.api2.RetailApi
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
import com.zalderia.errors.ErrorCode
import kotlinx.coroutines.delay
import api.model.ApiResult
import app.network.safeApiCall
import app.network.safeApiCallTemplate

// Delivery API Implementation
internal class DeliveryRepositoryImpl(
    private val deliveryApi: RetailApi
) : ApiService {

    override suspend fun getCatalog(id: Long?): ApiResult<List<DeliveryGoodResponse>> {
        return safeApiCall { deliveryApi.getCatalog(id).await() }
    }

    override suspend fun getCart(): ApiResult<DeliveryCartResponse> {
        return safeApiCallTemplate { deliveryApi.getCart().await() }
    }

    override suspend fun getZoneProperties(id: Long, it: DeliveryZonePropertiesRequest): ApiResult<DeliveryZonePropertiesResponse> {
        return safeApiCall { deliveryApi.updateDeliveryZones(id, it).await() }
    }

    override suspend fun getDeliveryRanges(id: Long, it: DeliveryRangeRequest): ApiResult<List<DeliveryRangeResponse>> {
        return safeApiCallTemplate { deliveryApi.getDeliveryRanges(id, it).await() }
    }

    /**
     * Callers receive only the workTime part of the settings response, not the whole body.
     */
    override suspend fun getSettings(id: Long): ApiResult<TypedWorkTimeResponse> {
        val response = safeApiCall { deliveryApi.getSettings(id).await() }
        return when (response) {
            is ApiResult.Success -> {
                // A successful response without workTime is reported as UNKNOWN_ERROR, so a
                // Success result from this method always carries a non-null value.
                if (response.data.workTime != null) {
                    ApiResult.Success(response.data.workTime)
                } else {
                    ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR.code)
                }
            }
            is ApiResult.Failure -> response
        }
    }

    override suspend fun updateCart(id: Int?, it: DeliveryCartRequest): ApiResult<DeliveryCartResponse> {
        return safeApiCallTemplate { deliveryApi.updateCart(id, it).await() }
    }

    override suspend fun createOrder(id: Long, it: DeliveryOrderRequest): ApiResult<DeliveryOrderResponse> {
        return safeApiCallTemplate { deliveryApi.createOrder(id, it).await() }
    }

    override suspend fun completePayment(id: Long, it: CompletePaymentRequest): ApiResult<DeliveryOrderResponse> {
        // The same request object is resent on every attempt.
        var response = safeApiCallTemplate { deliveryApi.completePayment(id, it).await() }
        // Retry every 5 seconds while the draft payment is not confirmed yet
        while (
            response is ApiResult.Failure.ApiError &&
            response.code == ErrorCode.DRAFT_PAYMENT_NOT_CONFIRMED_ERROR.code
        ) {
            // The loop ends on any other result, either a success or a failure with a different
            // code. delay suspends and can be cancelled, so cancelling the coroutine stops the
            // waiting.
            delay(5000)
            response = safeApiCallTemplate { deliveryApi.completePayment(id, it).await() }
        }
        return response
    }

    override suspend fun getDeliveryZones(id: Long): ApiResult<List<DeliveryMapFeaturesResponse>> {
        val response = safeApiCall { deliveryApi.getDeliveryZones(id).await() }
        return when (response) {
            is ApiResult.Success -> {
                val mapFeatures = response.data.zones
                // A successful response with null zones becomes UNKNOWN_ERROR, while an empty zone
                // list stays a Success.
                if (mapFeatures != null) ApiResult.Success(mapFeatures) else ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR.code)
            }
            is ApiResult.Failure -> response
        }
    }

    override suspend fun getPoints(it: PointsRequest): ApiResult<List<DeliveryPointResponse>> {
        val response = safeApiCall {
            // AllPointsRequest is matched by equality and the other two variants by type. A
            // coordinates request is sent through createPoint with the whole request as its
            // argument.
            when (it) {
                PointsRequest.AllPointsRequest ->
                    deliveryApi.getPoints().await()
                is PointsRequest.PointsByTypeRequest ->
                    deliveryApi.getPointsByType(it.pointType).await()
                is PointsRequest.PointsByCoordinatesRequest ->
                    deliveryApi.createPoint(it).await()
            }
        }
        return when (response) {
            is ApiResult.Success -> {
                // Only a coordinates request with non-null coordinates turns an empty list into
                // the out-of-zone error. An empty list for any other request is returned as a
                // Success.
                if (it is PointsRequest.PointsByCoordinatesRequest
                    && it.coordinates != null
                    && response.data.isEmpty()
                ) {
                    ApiResult.Failure.ApiError(ErrorCode.COORDINATES_ARE_OUT_OF_THE_DELIVERY_ZONE.code)
                } else {
                    response
                }
            }
            is ApiResult.Failure -> response
        }
    }
}
