/*
 * Gson wrapper whose nullable "response" key holds a SocialInfoResponse.
 */
package social

import com.google.gson.annotations.SerializedName

data class SocialInfoResponseRoot(
    @SerializedName("response") val response: SocialInfoResponse?
)
