/*
 * Request body carrying a single token string under the JSON key "token".
 */
package app.bankcard2

import com.google.gson.annotations.SerializedName

data class BindGoogleCardRequest(
    @SerializedName("token")
    val token: String
)
