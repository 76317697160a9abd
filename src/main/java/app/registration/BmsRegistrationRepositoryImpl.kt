/*
 * Runs phone registration against PhoneApi and VkApi, keeping its state in SessionStore. Each
 * network call goes through safeApiCall, and any Failure it yields is returned unchanged. A
 * successful code request (flash call or SMS) saves the phone and starts the resend timer. A later
 * request for that same phone is refused while the timer runs. Approving the SMS code clears the
 * timer and saves the returned password, while registration stores the user id and token.
 */
package app.registration

import api.model.ApiResult
import api.model.SuccessResponse
import app.api2.PhoneApi
import app.api2.VkApi
import app.credentials.SessionStore
import app.dto.RegistrationResponse
import app.network.safeApiCall
import auth.ApprovePhoneRequest
import com.zalderia.errors.ErrorCode
import social.SocialInfoResponse

class BmsRegistrationRepositoryImpl(
    private val api: PhoneApi,
    private val authStorage: SessionStore,
    private val vkSocialApi: VkApi
) : BmsRegistrationRepository {

    /**
     * Read live from the store on each access, so it reflects timers started by the code requests
     * and cleared by sendSmsCode.
     */
    override val timeout: Long
        get() = authStorage.timeout

    override suspend fun requestPhoneCall(phone: String): ApiResult<SuccessResponse> {
        // The same phone may not request a new code until the resend timeout has passed
        if (phone == authStorage.lastPhone && authStorage.timeout > 0)
            return ApiResult.Failure.ApiError(ErrorCode.NOT_TIME_OUT_ERROR)

        val result = safeApiCall { api.requestFlashCall(phone).await() }
        return when (result) {
            is ApiResult.Success -> {
                val resp = result.data
                // Any sendState other than "SENT" becomes UNKNOWN_ERROR.
                if (resp.sendState == "SENT") {
                    // A null flashCallPossible counts as possible. Only an explicit false returns
                    // Success(false), without starting the timer or saving the phone, so the next
                    // request for that phone is not blocked.
                    if (resp.flashCallPossible != false) {
                        // The timer and the saved phone together feed the resend guard above.
                        authStorage.startTimer()
                        authStorage.savePhone(phone)
                        ApiResult.Success(SuccessResponse(true))
                    } else {
                        ApiResult.Success(SuccessResponse(false))
                    }
                } else {
                    ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR)
                }
            }
            is ApiResult.Failure -> result
        }
    }

    override suspend fun registration(): ApiResult<Unit> {
        val result = safeApiCall { api.getRegistration().await() }
        return when (result) {
            is ApiResult.Success -> {
                val resp: RegistrationResponse = result.data
                // Stores the user id and token for the session.
                authStorage.saveProfile(resp.userId, resp.token)
                ApiResult.Success(Unit)
            }

            is ApiResult.Failure -> result
        }
    }

    override suspend fun getVkProfileInfo(phone: String): ApiResult<SocialInfoResponse> {
        val result = safeApiCall { vkSocialApi.getProfileInfo(phone).await() }
        return when (result) {
            is ApiResult.Success -> {
                // A successful call whose response field is null is turned into an UNKNOWN_ERROR
                // failure.
                result.data.response?.let {
                    ApiResult.Success(it)
                } ?: ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR.code)
            }

            is ApiResult.Failure -> result
        }
    }

    override suspend fun sendSmsCode(phone: String, password: String): ApiResult<Unit> {
        val result = safeApiCall { api.approvePhone(phone, ApprovePhoneRequest(password)).await() }
        return when (result) {
            is ApiResult.Success -> {
                val resp = result.data
                when {
                    // A non-zero server code wins even if a password came back. A code of null or
                    // 0 falls through to the password check.
                    resp.code != null && resp.code != 0 -> {
                        ApiResult.Failure.ApiError(resp.code)
                    }

                    resp.password != null -> {
                        // Clearing the timer lets the same phone request a fresh code at once.
                        authStorage.clearTimer()
                        authStorage.savePassword(phone, resp.password)
                        ApiResult.Success(Unit)
                    }

                    else -> ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR)
                }
            }

            is ApiResult.Failure -> result
        }
    }

    override suspend fun requestSmsCode(phone: String): ApiResult<SuccessResponse> {
        // The same phone may not request a new code until the resend timeout has passed
        if (phone == authStorage.lastPhone && authStorage.timeout > 0)
            return ApiResult.Failure.ApiError(ErrorCode.NOT_TIME_OUT_ERROR)

        val result = safeApiCall { api.requestSmsCode(phone).await() }
        return when (result) {
            is ApiResult.Success -> {
                val resp = result.data
                // Unlike the flash-call path, there is no possibility flag here: "SENT" alone
                // starts the timer.
                if (resp.sendState == "SENT") {
                    authStorage.startTimer()
                    authStorage.savePhone(phone)
                    ApiResult.Success(SuccessResponse(true))
                } else {
                    ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR)
                }
            }

            is ApiResult.Failure -> result
        }
    }
}
