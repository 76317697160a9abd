/*
 * Implements the referral repository over two APIs, with credentials taken from a SessionStore.
 * Inviter lookups go to BankApi with the auth token, while creating and listing referrals go to
 * ReferralApi. Each call is awaited inside safeApiCall or safeApiCallTemplate.
 */
package app.referrals

import api.model.ApiResult
import api.model.StateResponse
import app.api2.BankApi
import app.api2.ReferralApi
import app.credentials.SessionStore
import app.network.safeApiCall
import app.network.safeApiCallTemplate
import app.network.withDefault
import app.referral.InviterRequest
import app.referral.ReferralInviterResponse
import app.referral.ReferralsResponse

class ReferralsRepositoryImpl(
    private val referralsApi: ReferralApi,
    private val authStorage: SessionStore,
    private val bmsCommonApi: BankApi
) : ReferralsRepository {

    /**
     * This is a getter, so the token is read from the store on every access instead of being
     * cached.
     */
    override val authToken: String
        get() = authStorage.getAuthToken()

    override fun getUserId(): String = authStorage.userId().orEmpty()

    override suspend fun fetchReferralInviter(inviterId: String): ApiResult<ReferralInviterResponse> {
        // The result is passed to withDefault with an empty ReferralInviterResponse; sendInviter
        // does the same with an empty StateResponse.
        return safeApiCallTemplate {
            bmsCommonApi.getReferral(
                authToken, inviterId
            ).await()
        }
            .withDefault(ReferralInviterResponse())
    }

    override suspend fun sendInviter(request: InviterRequest): ApiResult<StateResponse> =
        safeApiCall {
            referralsApi.createReferral(
                refer = request
            ).await()
        }
            .withDefault(StateResponse())

    override suspend fun getReferrals(page: Int, pageSize: Int): ApiResult<List<ReferralsResponse>> =
        safeApiCall {
            // The page is passed as from and pageSize as to. Unlike the other two calls, no
            // withDefault follows.
            referralsApi.getReferrals(
                from = page,
                to = pageSize
            ).await()
        }
}
