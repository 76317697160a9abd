/*
 * Two GETs under temprest: one lists gift cards and the other lists image strings.
 */
package app.api2

import app.giftcard4.GiftCardResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface GiftCardApi {
    /**
     * This static Content-Type header is attached even though these GETs send no body.
     */
    @Headers("Content-Type: application/json")
    @GET("temprest/giftCards")
    fun getGiftCards(): Deferred<Response<List<GiftCardResponse>>>

    @Headers("Content-Type: application/json")
    @GET("temprest/giftCards/Images")
    fun getGiftCardImages(): Deferred<Response<List<String>>>
}
