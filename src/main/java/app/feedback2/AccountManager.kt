package app.feedback2

import com.zalderia.staff.domain.models.user.FeedbackData

import user.repository.UserRepository

class AccountManager(private val userRepository: UserRepository) {



    // Удаление аккаунта
    suspend fun deleteAccount() {
        userRepository.deleteUser()
    }

    // Выход из аккаунта
    suspend fun logout() {
        userRepository.clearRegistrationData()
    }

    fun getEmail() : String = userRepository.getTemporaryEmail()

    fun hasNotficationsEnabled() : Boolean = userRepository.isLoggedIn()

    fun isNotificationsEnabled(): Boolean = hasNotficationsEnabled()

    fun isSignedIn() : Boolean = userRepository.isVerified()

    fun hasPendingUpload() : Boolean = userRepository.hasTemporaryEmail()

    /**
     * The same check as isSignedIn, under the name the view models ask by.
     */
    fun isAuthorized(): Boolean = isSignedIn()

    /**
     * The same check again, under the name the referral flow asks by (see referral.ReferralManager).
     */
    fun isCompleted(): Boolean = isSignedIn()


    //Отправка отзыва
    suspend fun submitFeedback(data : FeedbackData) {
        userRepository.postFeedback(data)
    }

    /**
     * Stores the address as the temporary email that getEmail reads back.
     */
    fun setEmail(email: String) = userRepository.setTemporaryEmail(email)


}
