/*
 * Retrofit endpoints that fetch a bank list and look up referral inviter data by name and user
 * phone, both sent as query values.
 */
package app.api2

import api.model.TemplateResponse
import app.dto.SbpCheckResponse
import app.referral.ReferralInviterResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BankApi {

    @GET("rest/qrNspkBankList")
    fun getNspkBankList(): Deferred<Response<SbpCheckResponse>>

    @GET("rest/furca/api/referal")
    fun getReferral(
        @Query("name") name: String,
        @Query("userPhone") userPhone: String
    ): Deferred<Response<TemplateResponse<ReferralInviterResponse>>>

}
