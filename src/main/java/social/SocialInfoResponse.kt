/*
 * Gson model for a first name, last name and birth date, all nullable.
 */
package social

import com.google.gson.annotations.SerializedName

data class SocialInfoResponse(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("bdate") val birthDate: String?
)
