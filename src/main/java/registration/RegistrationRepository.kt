/*
 * Declares the registration steps: code requests by SMS or phone call, code check with password,
 * VK profile lookup and temporary user creation; only getServerTime does not suspend.
 */
package registration

import api.model.SuccessResponse
import social.SocialInfoResponse

interface RegistrationRepository {
    suspend fun requestPhoneCall(phone: String): SuccessResponse
    suspend fun getUserFieldsFromVk(token: String): SocialInfoResponse?
    fun getServerTime(): Long
    suspend fun sendCheckCodeAndSavePassword(code: String, password: String)
    suspend fun requestSmsCode(phone: String): SuccessResponse
    suspend fun createTempUser()

}
