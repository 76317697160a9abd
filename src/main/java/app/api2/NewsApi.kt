/*
 * A single GET that returns the news items from rest/points/news as a plain list.
 */
package app.api2

import app.newsmodel.NewsItemResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface NewsApi {

    @GET("rest/points/news")
    fun getNews(): Deferred<Response<List<NewsItemResponse>>>

}
