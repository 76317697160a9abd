package app.feedback2

import com.zalderia.staff.domain.models.user.FeedbackData

import user.repository.UserRepository

class AccountManager(private val userRepository: UserRepository) {



    // Удаление аккаунта
    suspend fun deleteAccount() {
        // Account deletion only clears registration data through the repository.
        userRepository.clearRegistrationData()
    }

    // Выход из аккаунта
    suspend fun logout() {
        userRepository.deleteUser()
    }

    fun getEmail() : String = userRepository.getTemporaryEmail()

    fun hasNotficationsEnabled() : Boolean = userRepository.isLoggedIn()

    fun isNotificationsEnabled(): Boolean = hasNotficationsEnabled()

    fun isSignedIn() : Boolean = userRepository.isVerified()

    fun hasPendingUpload() : Boolean = userRepository.hasTemporaryEmail()


    //Отправка отзыва
    suspend fun submitFeedback(feedack : FeedbackData) {
        userRepository.postFeedback(feedack)
    }

    /**
     * Stores the address as the temporary email that getEmail reads back.
     */
    fun setEmail(email: String) = userRepository.setTemporaryEmail(email)


}
