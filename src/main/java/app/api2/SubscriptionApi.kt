package app.api2

import api.model.TemplateResponse
import iv.o0_2
import retrofit2.Response
import retrofit2.http.GET
import subscription.SubscriptionResponse
import subscription.TariffResponse

interface SubscriptionApi {

    @GET("rest/subscription")
    fun getSubscription(): o0_2<Response<TemplateResponse<SubscriptionResponse>>>

    /**
     * Tariffs come as a list inside TemplateResponse, not a bare list.
     */
    @GET("rest/tariffs")
    fun getTariffs(): o0_2<Response<TemplateResponse<List<TariffResponse>>>>
}
