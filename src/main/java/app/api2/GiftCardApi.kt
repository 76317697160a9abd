package app.api2

import app.giftcard4.GiftCardResponse
import iv.o0_2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface GiftCardApi {
    /**
     * The declared Content-Type header is sent even though these GET requests carry no body.
     */
    @Headers("Content-Type: application/json")
    @GET("temprest/giftCards")
    fun getGiftCards(): o0_2<Response<List<GiftCardResponse>>>

    @Headers("Content-Type: application/json")
    @GET("temprest/giftCards/Images")
    fun getGiftCardImages(): o0_2<Response<List<String>>>
}
