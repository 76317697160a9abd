/*
 * Implements UserRepository over a SessionStore for local session data and CardApi for network
 * calls. Each network method wraps the awaited call in safeApiCall and passes failures through
 * unchanged. A successful response is then judged by its status fields, so a server-level
 * rejection becomes ApiError(UNKNOWN_ERROR) rather than Success. updateSalt is the only network
 * method that writes to the store, and isLoggedIn and hasStoredSalt read the stored values back.
 */
package user

import api.model.ApiResult
import api.model.SuccessResponse
import app.api2.CardApi
import app.credentials.SessionStore
import app.feedback.FeedbackRequest
import app.feedback.ServiceCredentials
import app.network.isSuccessStatus
import app.network.safeApiCall
import com.zalderia.errors.ErrorCode

class UserRepositoryImpl(
    private val authStorage: SessionStore,
    private val apiService: CardApi
) : UserRepository {

    override fun getUserId(): String? = authStorage.userId()

    override suspend fun logout() {
        // Logout is local only: clearing the store is all it does, with no server call.
        authStorage.clear()
    }

    /**
     * Unlike the other calls, a rejected status is not turned into a Failure. It yields Success
     * with isSuccessful false, so callers must check that flag.
     */
    override suspend fun postPushId(
        credentials: ServiceCredentials
    ): ApiResult<SuccessResponse> = when (
        val result = safeApiCall {
            apiService.pushCardId(cardId = credentials).await()
        }
    ) {
        is ApiResult.Success -> ApiResult.Success(SuccessResponse(isSuccessful = result.data.state.isSuccessStatus()))
        is ApiResult.Failure -> result
    }

    override suspend fun postFeedback(
        feedback: FeedbackRequest
    ): ApiResult<Unit> {
        return when (
            val result = safeApiCall {
                apiService.sendFeedback(feedback = feedback).await()
            }
        ) {
            is ApiResult.Success -> {
                // Only the status is checked; the rest of the response body is discarded.
                if (result.data.state.isSuccessStatus()) {
                    ApiResult.Success(Unit)
                } else {
                    ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR)
                }
            }
            is ApiResult.Failure -> result
        }
    }

    override suspend fun updateSalt(): ApiResult<Unit> = when (
        val saltResult = safeApiCall {
            apiService.getCardSalt().await()
        }
    ) {
        is ApiResult.Success -> {
            // The server signals a missing actual card through the response code
            if (saltResult.data.code == ErrorCode.SALT_EXCEPTION_NO_ACTUAL_CARD.code) {
                ApiResult.Failure.ApiError(ErrorCode.SALT_EXCEPTION_NO_ACTUAL_CARD)
            } else {
                // The message field carries the salt itself. A null message yields UNKNOWN_ERROR
                // and nothing is saved.
                val saltText = saltResult.data.message
                if (saltText == null) {
                    ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR)
                } else {
                    // This is the only place the salt is saved, so hasStoredSalt turns true only
                    // after a successful update.
                    authStorage.saveSalt(saltText)
                    ApiResult.Success(Unit)
                }
            }
        }
        is ApiResult.Failure -> saltResult
    }

    override suspend fun deleteUser(): ApiResult<Unit> {
        return when (val result = safeApiCall {
            apiService.deleteUser().await()
        }) {
            is ApiResult.Success -> {
                // The status is read through a nullable nested payload, so a missing payload
                // passes null to isSuccessStatus.
                if (result.data.data?.status.isSuccessStatus()) {
                    ApiResult.Success(Unit)
                } else {
                    ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR)
                }
            }
            is ApiResult.Failure -> result
        }
    }

    /**
     * Logged in means only that a token is stored locally; the server is not checked.
     */
    override fun isLoggedIn(): Boolean = authStorage.token() != null

    override fun hasStoredSalt(): Boolean = authStorage.salt() != null
}
