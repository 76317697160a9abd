/*
 * Retrofit endpoints for goods bought with stars: a paged, sorted listing requested by POST with a
 * filter body, payment, and the count and paged search of sold items.
 */
package app.api2

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import stars2.BoughtStarGoodsCountResponse
import stars2.BoughtStarGoodsResponse
import stars2.BuyStarGoodRequest
import stars2.BuyStarGoodResponse
import stars2.GetStarGoodsRequest
import stars2.StarGoodsResponse

interface SoldApi {

    /**
     * A null size or page is omitted from the URL, while sort is always sent. searchSold follows
     * the same rule but posts no body.
     */
    @POST("cards")
    fun getCards(
        @Query("sort") sort: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @Body request: GetStarGoodsRequest,
    ): Deferred<Response<StarGoodsResponse>>

    @POST("payment")
    fun makePayment(
        @Body request: BuyStarGoodRequest,
    ): Deferred<Response<BuyStarGoodResponse>>

    @GET("sold/count")
    fun getSoldCount(
    ): Deferred<Response<BoughtStarGoodsCountResponse>>

    @POST("sold/search")
    fun searchSold(
        @Query("sort") sort: String,
        @Query("size") size: Int?,
        @Query("page") page: Int?
    ): Deferred<Response<BoughtStarGoodsResponse>>
}
