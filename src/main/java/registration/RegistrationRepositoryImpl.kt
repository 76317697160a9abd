/*
 * Implements RegistrationRepository by calling the messaging service of the BmsSdk instance,
 * wrapping each suspending call in executeApiCall from BaseRepository.
 */
package registration

import api.model.SuccessResponse
import app.repository.BaseRepository
import app.sdk.BmsSdk
import social.SocialInfoResponse

class RegistrationRepositoryImpl : BaseRepository(), RegistrationRepository {

    override suspend fun requestPhoneCall(phone: String): SuccessResponse {
        return executeApiCall { BmsSdk.instance.getMessagingService().requestPhoneCall(phone) }
    }

    override suspend fun getUserFieldsFromVk(token: String): SocialInfoResponse? {
        return executeApiCall { BmsSdk.instance.getMessagingService().getVkProfileInfo(token) }
    }

    /**
     * Read straight from the service's timeout property, without executeApiCall.
     */
    override fun getServerTime(): Long {
      return  BmsSdk.instance.getMessagingService().timeout
    }

    /**
     * The code and the new password travel in one sendSmsCode request.
     */
    override suspend fun sendCheckCodeAndSavePassword(code: String, password: String) {
        return executeApiCall {
            BmsSdk.instance.getMessagingService().sendSmsCode(code, password)
        }

    }

    override suspend fun requestSmsCode(phone: String): SuccessResponse {
        return  executeApiCall { BmsSdk.instance.getMessagingService().requestSmsCode(phone) }
    }



    /**
     * The result of registration() is discarded; callers only wait for the call to finish.
     */
    override suspend fun createTempUser() {
        executeApiCall { BmsSdk.instance.getMessagingService().registration() }
    }
}
