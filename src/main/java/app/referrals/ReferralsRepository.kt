/*
 * Defines the referral data source. It exposes the current auth token and user id, plus suspend
 * calls that fetch an inviter, submit one and page through referrals, each returning an ApiResult.
 */
package app.referrals

import api.model.ApiResult
import api.model.StateResponse
import app.referral.InviterRequest
import app.referral.ReferralInviterResponse
import app.referral.ReferralsResponse

interface ReferralsRepository {

    val authToken: String

    /** The id of the signed-in user, empty while there is none. */
    fun getUserId(): String

    suspend fun fetchReferralInviter(inviterId: String): ApiResult<ReferralInviterResponse>

    suspend fun sendInviter(request: InviterRequest): ApiResult<StateResponse>

    suspend fun getReferrals(page: Int, pageSize: Int): ApiResult<List<ReferralsResponse>>
}
