/*
 * Retrofit endpoints for phone verification: request a code by SMS or by flash call, approve the
 * phone with a request body, and read registration data.
 */
package app.api2

import app.dto.RegistrationResponse
import auth.ApprovePhoneRequest
import auth.PasswordResponse
import auth.SmsCodeResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PhoneApi {

    /**
     * With encoded = true, number is inserted as given, so a leading + stays raw here, while
     * approvePhone encodes it as %2B.
     */
    @POST("rest/phones/{number}/token/v2/sms")
    fun requestSmsCode(@Path("number", encoded = true) number: String): Deferred<Response<SmsCodeResponse>>

    @POST("rest/phones/{number}/token/v2/flashcall")
    fun requestFlashCall(@Path("number", encoded = true) number: String): Deferred<Response<SmsCodeResponse>>

    @POST("rest/phones/{number}/approving")
    fun approvePhone(
        @Path("number") number: String,
        @Body data: ApprovePhoneRequest
    ): Deferred<Response<PasswordResponse>>

    @GET("rest/registration")
    fun getRegistration(): Deferred<Response<RegistrationResponse>>

}
