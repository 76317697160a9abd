/*
 * Gson-mapped reply holding a nullable numeric code and password.
 */
package auth

import com.google.gson.annotations.SerializedName

data class PasswordResponse(
    @SerializedName("code") val code: Int?,
    @SerializedName("password") val password: String?
)
