/*
 * Retrofit endpoints for bank cards bound for extra payment: reading the bound cards and the
 * binding info, binding a Google card, and unbinding or activating a binding by id.
 */
package app.api2

import api.model.TemplateResponse
import app.bankcard2.BindBankCardResponse
import app.bankcard2.BindGoogleCardRequest
import app.bankcard2.BoundBankCardsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ExtraPaymentApi {

    @GET("rest/extraPayment/card")
    fun getExtraPaymentCard(): Deferred<Response<BoundBankCardsResponse>>

    @GET("rest/extraPayment/bind")
    fun getBindInfo(): Deferred<Response<BindBankCardResponse>>

    @POST("rest/extraPayment/bind/google")
    fun bindGoogleCard(@Body cardRequest: BindGoogleCardRequest): Deferred<Response<BindBankCardResponse>>

    /**
     * Unbind and activate use the v2 path prefix and return BoundBankCardsResponse inside
     * TemplateResponse. The plain card read returns the same type unwrapped.
     */
    @DELETE("rest/v2/extraPayment/card/{bindingId}")
    fun unbindCard(
        @Path("bindingId") bindingId: Long
    ): Deferred<Response<TemplateResponse<BoundBankCardsResponse>>>

    @PUT("rest/v2/extraPayment/card/activate/{bindingId}")
    fun activateCard(
        @Path("bindingId") bindingId: Long,
    ): Deferred<Response<TemplateResponse<BoundBankCardsResponse>>>
}
