/*
 * Reads the current subscription and the tariff list. Each comes inside TemplateResponse, so the
 * tariffs are not a bare list.
 */
package app.api2

import api.model.TemplateResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import subscription.SubscriptionResponse
import subscription.TariffResponse

interface SubscriptionApi {

    @GET("rest/subscription")
    fun getSubscription(): Deferred<Response<TemplateResponse<SubscriptionResponse>>>

    @GET("rest/tariffs")
    fun getTariffs(): Deferred<Response<TemplateResponse<List<TariffResponse>>>>
}
