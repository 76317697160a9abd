/*
 * The absolute URL in @GET overrides the Retrofit base URL, and the access token is appended after
 * the fixed v query.
 */
package app.api2

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import social.SocialInfoResponseRoot

interface VkApi {

    @GET("https://api.vk.ru/method/account.getProfileInfo?v=5.199")
    fun getProfileInfo(
        @Query("access_token") accessToken: String
    ): Deferred<Response<SocialInfoResponseRoot>>

}
