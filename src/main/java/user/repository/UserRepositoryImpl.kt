/*
 * Implements UserRepository by routing session and network calls through the BmsSdk sync service
 * and keeping the user and push token in UserLocalDataSource. The temporary email sits directly in
 * preferences. Network calls run inside executeApiCall from BaseRepository. A push id is posted
 * only when it differs from the saved one, and it is saved only after the post succeeds.
 */
package user.repository

import app.di3.AppModules
import app.feedback.ServiceCredentials
import app.mapper.AppConfigMapper.toAppConfig
import app.mapper.toFeedbackModel
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.tables.user.DatabaseUser
import com.zalderia.staff.domain.models.user.FeedbackData
import com.zalderia.staff.domain.models.user.User
import preferences.PreferenceManager

class UserRepositoryImpl(
    private val localDataSource: UserLocalDataSource,
    private val prefsManager: PreferenceManager,
) : BaseRepository(), UserRepository {

    override suspend fun clearRegistrationData() {
        // Signs out of the sync service, wipes local storage, then resets the SDK parameters from
        // the app config.
        BmsSdk.instance.getSyncService().logout()
        localDataSource.clear()
        BmsSdk.instance.updateParams(
            toAppConfig(AppModules.config),
        )
    }

    override suspend fun checkAndPostPushId(
        pushId: String,
        allowedInputType: String,
        pushProvider: PushProvider,
    ) {
        // Skips the request when this id was already registered successfully.
        if (localDataSource.matchesPushCode(pushId)) return
        val apiResult = executeApiCall {
            BmsSdk.instance.getSyncService().postPushId(
                ServiceCredentials(
                    pushId,
                    allowedInputType,
                    when (pushProvider) {
                        // Each provider maps to the lowercase name sent to the server.
                        PushProvider.FIREBASE -> "firebase"
                        PushProvider.RUSTORE -> "rustore"
                    }
                )
            )
        }
        // Saving only on success means a failed post is retried on the next call.
        if (apiResult.isSuccessful) {
            localDataSource.savePushCode(pushId)
        }
    }

    override fun getSessionToken(): String {
        // The user id serves as the session token and is empty when the sync service has none.
        return BmsSdk.instance.getSyncService().getUserId().orEmpty()
    }

    override suspend fun saveUser(userData: User) {
        localDataSource.saveUser(
            DatabaseUser(
                userData
            )
        )
    }

    override fun getTemporaryEmail(): String {
        return prefsManager.getString("temporaryEmail", "")
    }

    override fun hasTemporaryEmail(): Boolean {
        return prefsManager.getString("temporaryEmail", "").isNotEmpty()
    }

    override suspend fun postFeedback(data: FeedbackData) {
        executeApiCall {
            BmsSdk.instance.getSyncService().postFeedback(data.toFeedbackModel())
        }
    }

    override fun setTemporaryEmail(email: String) = prefsManager.putString(
        "temporaryEmail",
        email,
    )

    /**
     * Logging out asks the sync service to update its salt, and local data stays until
     * clearRegistrationData.
     */
    override suspend fun logout() = executeApiCall { BmsSdk.instance.getSyncService().updateSalt() }

    override suspend fun deleteUser() {
        executeApiCall {
            BmsSdk.instance.getSyncService().deleteUser()
        }
    }

    override fun isLoggedIn(): Boolean = BmsSdk.instance.getSyncService().isLoggedIn()

    override fun isVerified(): Boolean = BmsSdk.instance.getSyncService().hasStoredSalt()

    override suspend fun getUserAuthData(): User? =
        localDataSource.getUser()?.toDomain()
}
