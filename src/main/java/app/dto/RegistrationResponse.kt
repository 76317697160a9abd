/*
 * Gson shape of a registration reply; either field stays null when absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("token") val token: String? = null
)
