/*
 * Contract for session, salt, push-id, feedback and account operations; the network operations
 * suspend and return ApiResult, while the local state checks are plain synchronous calls.
 */
package user

import api.model.ApiResult
import api.model.SuccessResponse
import app.feedback.FeedbackRequest
import app.feedback.ServiceCredentials

interface UserRepository {

    fun getUserId(): String?

    suspend fun logout()

    suspend fun postPushId(credentials: ServiceCredentials): ApiResult<SuccessResponse>

    suspend fun postFeedback(feedback: FeedbackRequest): ApiResult<Unit>

    suspend fun updateSalt(): ApiResult<Unit>

    suspend fun deleteUser(): ApiResult<Unit>

    fun isLoggedIn(): Boolean

    fun hasStoredSalt(): Boolean
}
