/*
 * Suspending contract for phone-based registration: requesting and approving verification codes,
 * registering, and looking up a VK profile by phone, each reporting an ApiResult.
 */
package app.registration

import api.model.ApiResult
import api.model.SuccessResponse
import social.SocialInfoResponse

interface BmsRegistrationRepository {

    /**
     * Remaining resend wait for verification codes.
     */
    val timeout: Long

    suspend fun requestPhoneCall(phone: String): ApiResult<SuccessResponse>

    suspend fun registration(): ApiResult<Unit>

    suspend fun getVkProfileInfo(phone: String): ApiResult<SocialInfoResponse>

    suspend fun sendSmsCode(phone: String, password: String): ApiResult<Unit>

    suspend fun requestSmsCode(phone: String): ApiResult<SuccessResponse>

}
