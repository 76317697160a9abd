/*
 * Contract for user session work: stored user data, push token registration, feedback, logout and
 * account deletion, plus session and temporary email queries.
 */
package user.repository

import com.zalderia.staff.domain.models.user.FeedbackData
import com.zalderia.staff.domain.models.user.User

interface UserRepository {
    suspend fun getUserAuthData(): User?

    suspend fun saveUser(userData: User)

    suspend fun deleteUser()

    /**
     * Posts the push id only when it differs from the one already registered.
     */
    suspend fun checkAndPostPushId(
        pushId: String,
        allowedInputType: String,
        pushProvider: PushProvider
    )

    suspend fun postFeedback(data: FeedbackData)

    suspend fun logout()

    suspend fun clearRegistrationData()

    fun isLoggedIn(): Boolean

    fun isVerified(): Boolean

    fun getSessionToken(): String

    fun setTemporaryEmail(email: String)

    fun getTemporaryEmail(): String

    fun hasTemporaryEmail(): Boolean
}
