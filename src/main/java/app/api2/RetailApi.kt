/*
 * Retrofit endpoints for delivery retail: orders and payment completion, delivery ranges and
 * zones, the cart, the catalog, settings and points. Most calls scope themselves to a retail point
 * through the retail_point_id query value. Settings carry the id in the path instead, and the cart
 * read and the points calls send none. Paths have no rest/ prefix and resolve against the base URL
 * of whichever Retrofit instance builds this interface.
 */
package app.api2

import delivery3.CompletePaymentRequest
import delivery3.DeliveryCartRequest
import delivery3.DeliveryCartResponse
import delivery3.DeliveryGoodResponse
import delivery3.DeliveryOrderRequest
import delivery3.DeliveryOrderResponse
import delivery3.DeliveryPointResponse
import delivery3.DeliveryRangeRequest
import delivery3.DeliveryRangeResponse
import delivery3.DeliverySettingsResponse
import delivery3.DeliveryZonePropertiesRequest
import delivery3.DeliveryZonePropertiesResponse
import delivery3.DeliveryZonesResponse
import delivery3.PointsRequest
import api.model.TemplateResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetailApi {

    @POST("orders")
    fun createOrder(
        @Query("retail_point_id") retailPointId: Long,
        @Body request: DeliveryOrderRequest
    ): Deferred<Response<TemplateResponse<DeliveryOrderResponse>>>

    /**
     * This call returns the same DeliveryOrderResponse envelope as createOrder, so one parser
     * serves both.
     */
    @POST("payment/complete")
    fun completePayment(
        @Query("retail_point_id") retailPointId: Long,
        @Body request: CompletePaymentRequest
    ): Deferred<Response<TemplateResponse<DeliveryOrderResponse>>>

    @POST("delivery/range/list")
    fun getDeliveryRanges(
        @Query("retail_point_id") retailPointId: Long,
        @Body request: DeliveryRangeRequest
    ): Deferred<Response<TemplateResponse<List<DeliveryRangeResponse>>>>


    /**
     * retailPointId is a nullable Int here but a Long elsewhere. A null value drops
     * retail_point_id from the URL entirely.
     */
    @PATCH("cart")
    fun updateCart(
        @Query("retail_point_id") retailPointId: Int?,
        @Body request: DeliveryCartRequest
    ): Deferred<Response<TemplateResponse<DeliveryCartResponse>>>

    @GET("cart")
    fun getCart(): Deferred<Response<TemplateResponse<DeliveryCartResponse>>>

    /**
     * A null retailPointId leaves retail_point_id out of the request.
     */
    @GET("catalog")
    fun getCatalog(
        @Query("retail_point_id") retailPointId: Long?
    ): Deferred<Response<List<DeliveryGoodResponse>>>

    /**
     * This call shares GET points with getPoints. When pointType is null, Retrofit omits the query
     * and the request matches getPoints exactly.
     */
    @GET("points")
    fun getPointsByType(
        @Query("pointType") pointType: String?
    ): Deferred<Response<List<DeliveryPointResponse>>>

    @GET("delivery/zones")
    fun getDeliveryZones(
        @Query("retail_point_id") retailPointId: Long
    ): Deferred<Response<DeliveryZonesResponse>>

    @GET("settings/{retail_point_id}")
    fun getSettings(
        @Path("retail_point_id") retailPointId: Long
    ): Deferred<Response<DeliverySettingsResponse>>

    /**
     * It uses the same delivery/zones path as getDeliveryZones, told apart only by the POST method
     * and the properties body.
     */
    @POST("delivery/zones")
    fun updateDeliveryZones(
        @Query("retail_point_id") retailPointId: Long,
        @Body request: DeliveryZonePropertiesRequest
    ): Deferred<Response<DeliveryZonePropertiesResponse>>

    @GET("points")
    fun getPoints(): Deferred<Response<List<DeliveryPointResponse>>>

    /**
     * A POST on points takes a coordinates request and returns a point list, the same type the
     * GETs return.
     */
    @POST("points")
    fun createPoint(
        @Body request: PointsRequest.PointsByCoordinatesRequest
    ): Deferred<Response<List<DeliveryPointResponse>>>
}
