/*
 * Gson request body whose single field is sent as "password".
 */
package auth

import com.google.gson.annotations.SerializedName

data class ApprovePhoneRequest(
    @SerializedName("password") val password: String
)
