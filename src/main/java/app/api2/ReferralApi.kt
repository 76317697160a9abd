/*
 * Reads a range of referrals and registers an inviter.
 */
package app.api2

import api.model.StateResponse
import app.referral.InviterRequest
import app.referral.ReferralsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface ReferralApi {
    /**
     * This GET path ends with a slash while the PUT path does not. from and to go out as query
     * values, for example ?from=0&to=10.
     */
    @GET("rest/refer/")
    fun getReferrals(
        @Query("from") from: Int,
        @Query("to") to: Int
    ): Deferred<Response<List<ReferralsResponse>>>

    @PUT("rest/refer")
    fun createReferral(@Body refer: InviterRequest): Deferred<Response<StateResponse>>
}
